/*
 * Membership-opening order screen. initContentView adds a price line. updateNetView hides baseView
 * and fills the tip and a monthly price taken from policyObj with an empty default. On a net
 * order, sureClicked passes the policy's biz code and price to EnablerInterface.openBjhy, and the
 * callback closes the activity with the OrderResult.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.OrderResult;

/**
 * 开通白金会员界面类
 * 
 */
public class OpenBjhyView extends OrderView {
    private static final String LOG_TAG = "OpenBjhyView";
    private TextView memPriceTxt;

    public OpenBjhyView(Context context, Bundle args) {
        super(context, args);
    }

    /**
     * Formats the price that getPrice reads from policyObj, with an empty string as its default.
     */
    private String getBjhyPrice() {
        String price = EnablerInterface.getPriceString(EnablerInterface.getPrice(
                this.policyObj, ""));
        return price;
    }

    @Override
    protected void initContentView(LinearLayout container) {
        memPriceTxt = new TextView(mCurActivity);
        memPriceTxt.setTextAppearance(mCurActivity,
                android.R.style.TextAppearance_Medium);

        container.addView(memPriceTxt);
    }

    @Override
    protected void sureClicked() {
        try {
            // Only net orders are handled; any other orderType makes the confirm button do
            // nothing.
            switch (orderType) {
                case net:
                    String bizCode = EnablerInterface.getBizCode(this.policyObj);
                    EnablerInterface.openBjhy(
                            this.mCurActivity,
                            bizCode,
                            EnablerInterface.getPrice(this.policyObj, ""),
                            new CMMusicCallback<OrderResult>() {
                                @Override
                                public void operationResult(OrderResult values) {
                                    // The order result, whatever it holds, is returned through
                                    // closeActivity.
                                    mCurActivity.closeActivity(values);
                                }
                            });
                    break;
            }
        } catch (Exception e) {
            // Covers exceptions thrown while starting the request; they get a failure toast rather
            // than a callback.
            e.printStackTrace();
            mCurActivity.showToast("开通失败");
        }

    }

    @Override
    protected void updateNetView() {
        // baseView is hidden so that only the tip and the price line show.
        this.baseView.setVisibility(View.GONE);
        setUserTip("点击“确认”将开通咪咕超清白金会员功能。"
                + "\n\n开通即可获尊享权益：\n1、振铃、歌曲无限量下载；\n2、MV无限量观看；\n3、彩铃及数字专辑7折购。\n\n");
        memPriceTxt.setText("会员开通价格："
                + getBjhyPrice() + "/月");

    }

}
