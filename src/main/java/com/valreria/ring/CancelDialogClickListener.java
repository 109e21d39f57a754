/*
 * Dialog button handler for MainActivity0 that cancels the dialog and then calls delayedStart, the
 * same call DelayedRefreshHandler makes.
 */
package com.valreria.ring;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity0 activity;

    CancelDialogClickListener(MainActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.delayedStart();
    }
}
