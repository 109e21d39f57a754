/*
 * Shows an order screen for setting a song as a ringback tone and, on confirm, buys it through
 * EnablerInterface.buyRingBackByOpenMember. initContentView creates the four labels that
 * updateNetView later fills from policyObj's music, biz and club-member data, so it has to run
 * first or those setText calls hit null fields. getBizInfo picks one biz entry for both the
 * displayed price and the purchase, so the screen and the order agree. The purchase callback's
 * result, or null on the sms path, is handed to mCurActivity.closeActivity.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.BizInfo;
import com.cmsc.cmmusic.common.data.ClubUserInfo;
import com.cmsc.cmmusic.common.data.MusicInfo;
import com.cmsc.cmmusic.common.data.OrderResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 订购彩铃，非特级会员将同时开通特级会员
 */
final class AutoOpenMemberOrderRingbackView extends OrderView
{

    private static final String LOG_TAG = "AutoOpenMemberOrderRingbackView";

    // 会员类型信息
    private TextView userLevel;

    // 过期时间TextView
    private TextView txtInvalidDate;

    // 如果当前用户不是特级会员，则提醒用户订购彩铃将开通6元/月的特级会员
    private TextView notes;

    // 当前业务信息
    private TextView txtPrice;

    public AutoOpenMemberOrderRingbackView(Context context, Bundle data)
    {

        super(context, data);

    }

    /**
     * Turns the compact yyyyMMdd validity into a dash-separated yyyy-MM-dd string by reusing one
     * formatter with a new pattern; on a ParseException it prints the trace and returns an empty
     * string, so the label then shows only its prefix.
     */
    private String getFormatTime(MusicInfo music)
    {

        SimpleDateFormat parseDate = new SimpleDateFormat("yyyyMMdd");
        String invalidtime = "";
        try
        {
            Date invalidate = parseDate.parse(music.getCrbtValidity());
            parseDate.applyPattern("yyyy-MM-dd");
            invalidtime = parseDate.format(invalidate);

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return invalidtime;

    }

    /**
     * Picks the first non-null entry whose bizType is "00", "70" or "11". With no match it falls
     * back to the first entry, which may itself be null. Returns null for a null or empty list.
     */
    private BizInfo getBizInfo()
    {

        ArrayList<BizInfo> bizInfos = policyObj.getBizInfos();

        if (bizInfos != null && !bizInfos.isEmpty())
        {
            Iterator iterator = bizInfos.iterator();
            BizInfo info;

            do
            {
                if (!iterator.hasNext())
                {

                    return bizInfos.get(0);

                }

                info = (BizInfo) iterator.next();
            }
            while (info == null || !"00".equals(info.getBizType()) && !"70".equals(info.getBizType()) && !"11".equals(info.getBizType()));

            return info;

        }
        else
        {
            return null;
        }

    }

    protected void initContentView(LinearLayout layout)
    {

        // Views are appended in this order, which is their top-to-bottom order on screen: member
        // info, level, validity, price, then notes.
        layout.addView(getMemInfoView());

        userLevel = new TextView(mCurActivity);
        userLevel.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(userLevel);

        txtInvalidDate = new TextView(mCurActivity);
        txtInvalidDate.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(txtInvalidDate);

        txtPrice = new TextView(mCurActivity);
        txtPrice.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(txtPrice);

        notes = new TextView(mCurActivity);
        notes.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(notes);

    }

    protected void sureClicked()
    {

        Log.d(LOG_TAG, "sure button clicked");
        // The finally block below hides this progress bar however the switch ends, including when
        // an exception is caught and only printed, which leaves the screen open.
        mCurActivity.showProgressBar("请稍候...");

        try
        {
            switch (orderType)
            {
                case net:
                {
                    Log.d(LOG_TAG, "buy Ringback");

                    BizInfo bizInfo = getBizInfo();
                    // With no biz entry nothing is ordered and the activity stays open with the
                    // progress bar hidden.
                    if (bizInfo != null)
                    {
                        EnablerInterface.buyRingBackByOpenMember(mCurActivity, curMusicID, bizInfo.getBizCode(), bizInfo.getBizType(), new CMMusicCallback<OrderResult>()
                        {

                            public void operationResult(OrderResult result)
                            {

                                mCurActivity.closeActivity(result);
                            }
                        });
                    }
                    break;

                }
                case sms:
                {
                    Log.d(LOG_TAG, "Get download url by sms");

                    // The sms path places no order and closes with a null result.
                    mCurActivity.closeActivity(null);
                    break;
                }
                case verifyCode:
                {
                    // This path only logs; it has no break but is the last case, so control leaves
                    // the switch and nothing closes.
                    Log.d(LOG_TAG, "Get download url by sign code");

                }
            }
        }
        catch (Exception e)
        {

            e.printStackTrace();

        }
        finally
        {
            mCurActivity.hideProgressBar();
        }

    }

    /**
     * Labels are filled only when music info exists, and the price only when a biz info is found.
     * Otherwise they keep earlier text, and the log below prints whatever txtPrice already held.
     */
    protected void updateNetView()
    {

        setUserTip("点击“确认”将该歌曲设置为您的彩铃");

        String price;
        String invalidtime;
        String userlevel;
        // The local notes shadows the field, which is why the TextView is reached through
        // this.notes.
        String notes;
        MusicInfo music = policyObj.getMusicInfo();
        if (music != null)
        {
            // 彩铃过期时间
            invalidtime = "彩铃有效期：" + getFormatTime(music);
            txtInvalidDate.setText(invalidtime);

            BizInfo bizInfo = getBizInfo();
            List<ClubUserInfo> list = policyObj.getClubUserInfos();
            ClubUserInfo userInfo = null;
            if (list != null && list.size() > 0)
            {
                userInfo = list.get(0);
            }

            String memLevel = null;
            if (userInfo != null)
            {
                memLevel = userInfo.getMemLevel();
            }

            // 彩铃价格
            if (bizInfo != null)
            {
                price = "彩铃价格: " + EnablerInterface.getPriceString(bizInfo.getSalePrice());
                txtPrice.setText(price);
            }

            // Only member level "3" counts as premium; any other value, including null when the
            // club list is missing or empty, takes the non-premium branch and shows the notes.
            if ("3".equals(memLevel))
            {

                userlevel = "\n会员级别: 特级会员";
                userLevel.setText(userlevel);

                notes = "";
                this.notes.setText(notes);
                this.notes.setVisibility(View.GONE);

            }
            else
            {
                userlevel = "\n会员级别: 非特级会员";
                userLevel.setText(userlevel);

                notes = "\n提示:\n1、订购彩铃将会开通特级会员；\n2、特级会员开通价格: 6元/月";
                this.notes.setText(notes);
                this.notes.setVisibility(View.VISIBLE);
            }
        }

        Log.d(LOG_TAG, "get url by net. user : " + policyObj.getMobile() + " , price : " + txtPrice.getText());
        Log.d(LOG_TAG, "orderType : " + orderType + " , songName : " + curSongName + " , singerName : " + curSingerName);

    }

}
