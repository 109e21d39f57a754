/*
 * Runnable that moves from MainActivity0 to MainActivity. It starts the new activity, applies the
 * push-left animations, then finishes itself; overridePendingTransition must come right after
 * startActivity to affect that transition.
 */
package com.valreria.ring;

import android.content.Intent;

class RestartMainActivityTask implements Runnable {
    final MainActivity0 activity;

    RestartMainActivityTask(MainActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.finish();
    }
}
