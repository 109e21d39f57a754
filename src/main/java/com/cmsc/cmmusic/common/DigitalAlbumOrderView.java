/*
 * Shows a digital-album order screen with sales count, price and a fixed quantity of one, and on
 * confirm orders the album through EnablerInterface.orderDigitalAlbum. initContentView builds the
 * labels that updateNetView later fills from policyObj, so it must run first.
 * getPhonePayTypeBizInfo chooses the biz entry for both the displayed price and the order, and the
 * album id comes from the "MusicId" extra. The order callback's result is passed to
 * mCurActivity.closeActivity.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.AlbumInfo;
import com.cmsc.cmmusic.common.data.BizInfo;
import com.cmsc.cmmusic.common.data.OrderResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 订购数字专辑
 */
class DigitalAlbumOrderView extends OrderView
{

    private static final String LOG_TAG = "DigitalAlbumOrderView";

    /**
     * Shows the sold count; it is set only when policyObj reports a non-null sum.
     */
    private TextView sumTextView;

    private TextView priceTextView;

    /**
     * Builds a horizontal row with a label and a disabled field fixed at "1", so the quantity is
     * shown but cannot be edited.
     */
    private LinearLayout getOrderCountView()
    {
        
        LinearLayout layout;
        TextView text;
        EditText editView;
        
        layout = new LinearLayout(mCurActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        
        text = new TextView(mCurActivity);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(textViewLayoutParams);
        text.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        text.setText("数量：");
        layout.addView(text);
        
        editView = new EditText(mCurActivity);
        editView.setText("1");
        editView.setGravity(Gravity.CENTER);
        editView.setEnabled(false);
        RelativeLayout.LayoutParams editViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editView.setLayoutParams(editViewLayoutParams);
        layout.addView(editView);
        
        return layout;
        
    }
    
    public DigitalAlbumOrderView(Context context, Bundle data)
    {
        
        super(context, data);
        
    }
    
    /**
     * Returns the first entry whose payType is "00", else the first entry; a null list gives null.
     * An empty list reaches bizInfos.get(0) and throws IndexOutOfBoundsException, and a null entry
     * throws NullPointerException on getPayType.
     */
    protected BizInfo getPhonePayTypeBizInfo()
    {
        
        BizInfo bizInfo;
        ArrayList<BizInfo> bizInfos;
        Iterator iterator;
        
        bizInfo = null;
        bizInfos = policyObj.getBizInfos();
        if (bizInfos != null)
        {
            iterator = bizInfos.iterator();
            
            do
            {
                if (!iterator.hasNext())
                {
                    bizInfo = bizInfos.get(0);
                    break;
                }
                
                BizInfo tempInfo = (BizInfo)iterator.next();                
                if ("00".equals(tempInfo.getPayType()))
                {
                    bizInfo = tempInfo;
                    break;
                }
                
            }
            while (true);           
        }
        
        return bizInfo;
        
    }

    protected void initContentView(LinearLayout layout)
    {
        
        sumTextView = new TextView(mCurActivity);
        sumTextView.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(sumTextView);
        
        priceTextView = new TextView(mCurActivity);
        priceTextView.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        layout.addView(priceTextView);
        
        // The quantity row sits below the sold count and price and above the tips.
        layout.addView(getOrderCountView());
        
        TextView tips = new TextView(mCurActivity);
        tips.setTextAppearance(mCurActivity, android.R.style.TextAppearance_Medium);
        tips.setText("\n提示：\n具备彩铃功能的中国移动用户，购买数字专辑内的彩铃才有效。");
        layout.addView(tips);
        
    }

    protected void sureClicked()
    {
        
        BizInfo bizInfo;

        Log.d(LOG_TAG, "sure button clicked");
        // Without a biz entry nothing is sent and the screen stays open; unlike the ringback
        // views, no progress bar is shown here.
        bizInfo = getPhonePayTypeBizInfo();
        if (bizInfo != null)
        {
            // "MusicId" is the key the DigitalAlbumManagerInterface overloads store, and getHold2
            // fills the position that the manager's forwarding call labels bizType.
            EnablerInterface.orderDigitalAlbum(mCurActivity, curExtraInfo.getString("MusicId")
                    ,bizInfo.getBizCode(), bizInfo.getSalePrice(), policyObj.getMonLevel(), bizInfo.getHold2()
                    ,new CMMusicCallback<OrderResult>()
            {

                public void operationResult(OrderResult result)
                {
                    
                    
                    mCurActivity.closeActivity(result);
                    
                }
                
            });
        }
        
    }

    protected void updateNetView()
    {
        
        setUserTip("点击“确认”将订购该专辑");
        
        String price;
        String sum;
        String songName;
        String singerName;
        
        
        sum = policyObj.getSum();
        if (sum != null)
        {
            sumTextView.setText("\n已        售：" + sum + "张");
        }
        
        AlbumInfo albumInfo = policyObj.getAlbumInfo();
        if (albumInfo != null)
        {
            songName = "专   辑:   " + albumInfo.getName();
            // Both current-name fields are replaced with the labelled strings, prefix included, so
            // later readers of curSongName and curSingerName get these labels rather than bare
            // names.
            curSongName = songName;
            
            singerName = "歌   手:   " + albumInfo.getSingerName();
            curSingerName = singerName;
        }
        
        // Uses the same selection as sureClicked, so the price shown matches the entry ordered;
        // the "/张" suffix marks it as a per-copy price.
        BizInfo bizInfo = getPhonePayTypeBizInfo();
        if (bizInfo != null)
        {
            price = "专辑价格：" + EnablerInterface.getPriceString(bizInfo.getSalePrice()) + "/张";
            priceTextView.setText(price);
        }
        
    }

}
