/*
 * Click handler that calls the helper's queryCpMonth, the same call the page triggers with command
 * 10030.
 */
package com.valreria.ring;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.helper.queryCpMonth();
    }
}
