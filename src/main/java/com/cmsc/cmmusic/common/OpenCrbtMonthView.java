/*
 * Monthly ringback-package order screen. The constructor reads "definedseq" from its arguments,
 * and a net confirm passes it with curMusicID and the policy price to
 * EnablerInterface.openRingbackMonth. The displayed price and the ordered price come from the same
 * getPrice call with default "10". updateNetView builds its tip from the first BizInfo's
 * description, so it needs a non-empty bizInfos list.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.BizInfo;
import com.cmsc.cmmusic.common.data.OrderResult;

/**
 * 彩铃包月产品订购View
 * 
 */
public class OpenCrbtMonthView extends OrderView {
    private static final String LOG_TAG = "OpenCrbtMonthView";
    private TextView monthPriceTxt;

    /**
     * Default passed to getPrice both for display and for the order request, so the shown and the
     * charged value come from one call.
     */
    private static final String Month_DEFAULT_PRICE = "10";
    /** 定制序列号 */
    private String definedseq;

    public OpenCrbtMonthView(Context context, Bundle args) {
        super(context, args);

        // Read once at construction; null if the arguments lack the key, and passed unchanged to
        // the order call.
        definedseq = args.getString("definedseq");

    }

    private String getMonthPrice() {
        String price = EnablerInterface.getPriceString(EnablerInterface.getPrice(
                this.policyObj, Month_DEFAULT_PRICE));
        return price;
    }

    @Override
    protected void initContentView(LinearLayout container) {
        monthPriceTxt = new TextView(mCurActivity);
        monthPriceTxt.setTextAppearance(mCurActivity,
                android.R.style.TextAppearance_Medium);

        container.addView(monthPriceTxt);
    }

    @Override
    protected void sureClicked() {
        try {
            // Only net orders start the request; other order types do nothing on confirm.
            switch (orderType) {
                case net:
                    EnablerInterface.openRingbackMonth(this.mCurActivity,
                            curMusicID, EnablerInterface.getPrice(
                                    this.policyObj, Month_DEFAULT_PRICE),
                            definedseq, new CMMusicCallback<OrderResult>() {
                                @Override
                                public void operationResult(OrderResult values) {
                                    // The callback's OrderResult is passed to closeActivity as the
                                    // screen's result.
                                    mCurActivity.closeActivity(values);
                                }
                            });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while starting the request reach here and show a failure
            // toast.
            mCurActivity.showToast("开通失败");
        }

    }

    @Override
    protected void updateNetView() {
        this.baseView.setVisibility(View.GONE);
        // Reads index 0 of getBizInfos, so a null or empty list throws here.
        setUserTip("您尚未开通“"
                + ((BizInfo) policyObj.getBizInfos().get(0)).getDescription()
                + "”彩铃包月订购功能，请问您是否需要开通？"
                + "\n\n");

        // The price text ends with "/月" after the formatted monthly price.
        monthPriceTxt.setText("彩铃包月开通价格："
                + getMonthPrice() + "/月");
    }

}
