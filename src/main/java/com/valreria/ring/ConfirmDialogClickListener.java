/*
 * Dialog button handler for MainActivity0 that calls close(). Unlike the cancel handler, it does
 * not cancel the dialog first.
 */
package com.valreria.ring;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity0 activity;

    ConfirmDialogClickListener(MainActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.close();
    }
}
