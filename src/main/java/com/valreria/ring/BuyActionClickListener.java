/*
 * Forwards a button click to BuyActivity.dispatchAction, using the view's Integer tag as the
 * action code.
 */
package com.valreria.ring;

import android.view.View;

class BuyActionClickListener implements View.OnClickListener {
    final BuyActivity activity;

    BuyActionClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A view without a tag gives null here, and unboxing it throws a NullPointerException.
        int tag = (Integer) view.getTag();
        BuyActivity.dispatchAction(activity, tag);
    }
}
