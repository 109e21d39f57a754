/*
 * Presents the ringback-order screen for users who may still lack the ringback function and, on
 * confirm, orders the tone through EnablerInterface.buyRingBackByOpenRingBack. initContentView
 * builds the labels and must run before updateNetView, which writes into them from policyObj's
 * music info, biz list and club-user list. getBizInfo supplies one entry that drives both the
 * shown price and the code and type sent with the order. The order callback's result, or null on
 * the sms path, goes to mCurActivity.closeActivity, which ends the screen.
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
 * 订购彩铃，非特级会员将同时开通彩铃功能
 */
final class AutoOpenRingbackOrderRingbackView extends OrderView
{

    private static final String LOG_TAG = "AutoOpenRingbackOrderRingbackView";

    // 会员类型信息
    private TextView userLevel;
    
    // 过期时间TextView
    private TextView txtInvalidDate;
    
    // 如果当前用户不是特级会员，则提醒用户订购彩铃将开通5元/月的彩铃功能
    private TextView notes;
    
    // 当前业务信息
    private TextView txtPrice;

    public AutoOpenRingbackOrderRingbackView(Context context, Bundle data)
    {
        
        super(context, data);

    }
    
    /**
     * Converts the yyyyMMdd validity string to yyyy-MM-dd by parsing, switching the same
     * formatter's pattern and formatting again; a ParseException is printed and an empty string
     * comes back.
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
     * Returns the first non-null entry whose bizType is "00", "70" or "11". Otherwise it returns
     * the first entry, which can be null. A null or empty list gives null.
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
                
                info = (BizInfo)iterator.next();
            }
            while(info == null || !"00".equals(info.getBizType()) && !"70".equals(info.getBizType()) && !"11".equals(info.getBizType()));
            
            return info;
            
        }
        else
        {
            return null;
        }        
        
    }

    protected void initContentView(LinearLayout layout)
    {
        
        // The add order fixes the vertical order on screen: member info, level, validity, price,
        // notes.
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
        // Hidden again in the finally block whether the switch completes or throws; a thrown
        // exception is only printed, so the screen stays up.
        mCurActivity.showProgressBar("请稍候...");
        
        try
        {
            switch (orderType)
            {
                case net:
                {
                    Log.d(LOG_TAG, "buy Ringback");
                    
                    BizInfo bizInfo = getBizInfo();
                    // A missing biz entry means no order is sent and the screen stays open.
                    if (bizInfo != null)
                    {
                        EnablerInterface.buyRingBackByOpenRingBack(mCurActivity, curMusicID, bizInfo.getBizCode()
                                ,bizInfo.getBizType(), new CMMusicCallback<OrderResult>()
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
                    
                    // No order is placed here; the screen closes with a null result.
                    mCurActivity.closeActivity(null);
                    break;
                }
                case verifyCode:
                {
                    // Logs only; being the last case it needs no break, and the screen is not
                    // closed.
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
     * Labels change only when music info is present, and the price only when a biz info is found.
     * Otherwise they keep their previous text, and the log reports whatever txtPrice already shows.
     */
    protected void updateNetView()
    {
        
        setUserTip("点击“确认”将该歌曲设置为您的彩铃");
        
        String price;
        String invalidtime;
        String userlevel;
        // This local shadows the notes field, so the TextView is reached as this.notes.
        String notes;
        MusicInfo music = policyObj.getMusicInfo();
        if (music != null)
        {
            // 彩铃过期时间
            invalidtime = "彩铃有效期：" + getFormatTime(music);
            // The label is set even if parsing failed, in which case it shows only the prefix.
            txtInvalidDate.setText(invalidtime);
            
            BizInfo bizInfo = getBizInfo();
            List<ClubUserInfo> list = policyObj.getClubUserInfos();
            ClubUserInfo userInfo = null;
            if (list != null && list.size() > 0)
            {
                // Only the first club user is consulted; later entries are ignored.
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
            
            // Level "3" is treated as premium and hides the notes; any other level, or null when
            // no club user is listed, shows the notes about opening the ringback function at its
            // monthly price.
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
                
                notes = "\n提示:\n1、订购彩铃将会开通彩铃功能；\n2、开通彩铃功能价格: 5元/月";
                this.notes.setText(notes);
                this.notes.setVisibility(View.VISIBLE);
            }
        }
 
        Log.d(LOG_TAG, "get url by net. user : " + policyObj.getMobile() + " , price : " + txtPrice.getText());
        Log.d(LOG_TAG, "orderType : " + orderType + " , songName : " + curSongName + " , singerName : " + curSingerName);
        
    }
    
}
