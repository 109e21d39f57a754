/*
 * Runnable that calls queryMyRing on the BuyActivity's loader when it runs, so it can be posted to
 * a Handler.
 */
package com.valreria.ring;

class BuyRefreshTask implements Runnable {
    final BuyActivity activity;

    BuyRefreshTask(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loader.queryMyRing();
    }
}
