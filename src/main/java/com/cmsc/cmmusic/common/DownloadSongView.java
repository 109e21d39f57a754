/*
 * Abstract base for song-download order screens. It builds three hidden quality radio buttons, a
 * hidden monthly-package button and a hidden reminder text. updateNetView loads resourceMap from
 * policyObj and then calls the subclass's showOrderPolicyView. setupRadioButton stores a
 * resourceMap key in each button's tag, and sureClicked reads that tag back to find the BizInfo it
 * hands to downloadSong. initContentView must run before setupRadioButton and setupMonTip, and
 * updateNetView must fill resourceMap before any lookup.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.BizInfo;
import com.cmsc.cmmusic.common.data.SongOpenPolicy;

import java.util.HashMap;

/**
 * 歌曲下载订购界面基类
 */
abstract class DownloadSongView extends OrderView {
    private static final String LOG_TAG = "DownloadSongView";
    /**
     * Holds the buttons with ids 100, 101 and 102; sureClicked turns the checked id into a quality
     * code.
     */
    private RadioGroup rdGroup;
    private Button openMonButton;
    private TextView txtMonRemind;
    /**
     * Maps price or resource ids to BizInfo values; it stays null until updateNetView sees
     * non-null bizInfos.
     */
    private HashMap resourceMap;

    public DownloadSongView(Context context, Bundle args) {
        super(context, args);
    }

    /**
     * Builds a full-width horizontal row holding only the monthly-package button, which starts
     * GONE.
     */
    private LinearLayout getPriceView() {
        LinearLayout priceLayout = new LinearLayout(mCurActivity);

        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLayout.setLayoutParams(layoutParams);
        priceLayout.setVisibility(View.VISIBLE);

        openMonButton = new Button(mCurActivity);
        openMonButton.setHeight(30);
        openMonButton.setText("开通包月");
        openMonButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams priceLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        openMonButton.setLayoutParams(priceLayoutParams);
        openMonButton.setVisibility(View.GONE);
        openMonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurActivity.showProgressBar("请稍候...");
                // The policy query runs on a worker thread; the screen swap is posted to mHandler
                // so setContentView runs on the handler's thread.
                new Thread() {
                    public void run() {
                        try {
                            final SongOpenPolicy policy = EnablerInterface
                                    .querySongOpenPolicyByNet(mCurActivity);
                            // A null policy or any result code other than "000000" counts as
                            // failure: a toast is shown and the method returns, and the finally
                            // block still hides the progress bar.
                            if (policy == null
                                    || !"000000".equals(policy.getResCode())) {
                                mCurActivity.showToast("请求失败");
                                return;
                            }

                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    OpenSongMonthView monView = new OpenSongMonthView(
                                            mCurActivity, new Bundle());
                                    mCurActivity.setContentView(monView);
                                    // 更新包月信息
                                    policyObj.setSongMonthInfos(policy.getSongMonthInfos());
                                    monView.updateView(policyObj);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            mCurActivity.showToast("请求失败");
                        } finally {
                            // Runs after success, early return or exception, so the progress bar
                            // shown on click is always hidden.
                            mCurActivity.hideProgressBar();
                        }
                    };
                }.start();
            }
        });
        priceLayout.addView(openMonButton);

        return priceLayout;
    }

    protected abstract void downloadSong(BizInfo bizInfo, String qualityCode);

    /**
     * 根据资源标识获取下载信息实体类
     * 
     * @param resource
     */
    protected BizInfo getBizInfoByResource(String resource) {
        // Returns null for an unknown key; sureClicked then skips the download.
        return (BizInfo) resourceMap.get(resource);
    }

    @Override
    protected void initContentView(LinearLayout container) {
        rdGroup = new RadioGroup(mCurActivity);

        RadioButton btn160Kps = new RadioButton(mCurActivity);
        btn160Kps.setText("标清版（40kbps）");
        // The ids 100, 101 and 102 are matched in sureClicked to quality codes "0", "1" and "2",
        // so changing an id here breaks that mapping.
        btn160Kps.setId(100); //设置id，用于获取选择的品质
        // Checked by default, so getCheckedRadioButtonId yields 100 unless the user picks another;
        // all three buttons stay GONE until setupRadioButton finds a price for them.
        btn160Kps.setChecked(true);
        btn160Kps.setVisibility(View.GONE);

        RadioButton btn320Kps = new RadioButton(mCurActivity);
        btn320Kps.setText("高清版（128kbps）");
        btn320Kps.setId(101);
        btn320Kps.setVisibility(View.GONE);

        RadioButton btnFlac = new RadioButton(mCurActivity);
        btnFlac.setText("杜比高清版"); //杜比版
        btnFlac.setId(102);
        btnFlac.setVisibility(View.GONE);

        rdGroup.addView(btn160Kps);
        rdGroup.addView(btn320Kps);
        rdGroup.addView(btnFlac);

        container.addView(rdGroup);

        // The order of addView calls fixes the vertical order: quality options, membership info,
        // package button row, reminder text.
        container.addView(getMemInfoView()); //获取包月信息所在的view
        container.addView(getPriceView());

        txtMonRemind = new TextView(mCurActivity);
        txtMonRemind.setTextAppearance(mCurActivity,
                android.R.style.TextAppearance_Medium);
        txtMonRemind.setVisibility(View.GONE);

        container.addView(txtMonRemind);

    }

    /**
     * Builds the reminder from the tip, the remaining count and a fixed suffix, for example tips
     * "X" and restTimes "5" give "X5首歌曲"; a null or empty count leaves both views unchanged.
     */
    protected void setupMonTip(String tips) {
        String restTimes = policyObj.getRestTimes();
        Logger.i("TAG", "restTimes = " + restTimes);
        if (restTimes == null || "".equals(restTimes))
            return;

        txtMonRemind.setText(new StringBuilder().append(tips).append(restTimes)
                .append("首歌曲").toString());
        txtMonRemind.setVisibility(View.VISIBLE);
        openMonButton.setVisibility(View.GONE);
    }

    protected void setupRadioButton(int btnId, String priceId,
            String defaultValue) {
        RadioButton rdButton = (RadioButton) rdGroup.findViewById(btnId);
        // The tag is stored even when the button ends up hidden, because sureClicked uses it as
        // the resourceMap key.
        rdButton.setTag(priceId);

        // Needs resourceMap to be loaded first; a missing key hides the button, and a found key
        // shows it with a label such as "高清版/P  ", where P is the formatted sale price.
        if (resourceMap.containsKey(priceId)) {
            BizInfo bizInfo = (BizInfo) resourceMap.get(priceId);
            String price = EnablerInterface.getPriceString(bizInfo
                    .getSalePrice()) + "  ";
            rdButton.setText(defaultValue + "/" + price);
            rdButton.setVisibility(View.VISIBLE);
        } else {
            rdButton.setVisibility(View.GONE);
        }

    }

    /**
     * 显示更新后的UI
     */
    protected abstract void showOrderPolicyView();

    @Override
    protected void sureClicked() {
        Log.d(LOG_TAG, "sure button clicked");
        String qualityCode = "";
        try {
            switch (orderType) {
                case net:
                    int btnID = rdGroup.getCheckedRadioButtonId();
                    switch (btnID) {
                        case 100:
                            qualityCode = "0";
                            break;
                        case 101:
                            qualityCode = "1";
                            break;
                        case 102:
                            qualityCode = "2";
                            break;
                        default:
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // lands here with an empty code.
                            qualityCode = "";
                            break;
                    }

                    View checkedBtn = rdGroup.findViewById(btnID);
                    // The tag was set by setupRadioButton and is the resourceMap key for this
                    // quality.
                    String price = (String) checkedBtn.getTag();
                    BizInfo bizInfo = getBizInfoByResource(price);
                    if (bizInfo != null) {
                        downloadSong(bizInfo, qualityCode);
                    }
                    break;
                case sms:
                    Log.d(LOG_TAG, "Get download url by sms");
                    mCurActivity.closeActivity(null);
                    break;
                case verifyCode:
                    Log.d(LOG_TAG, "Get download url by sign code");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void updateNetView() {
        // resourceMap is replaced and showOrderPolicyView is called only when bizInfos is
        // non-null; otherwise the earlier map stays.
        if (policyObj.getBizInfos() != null) {
            resourceMap = policyObj.getDownloadResourceMap();
            showOrderPolicyView();
        }

        String monLevel = policyObj.getMonLevel();
        // 会员等级为3时不显示开通推荐
        if ("3".equals(monLevel)) {
            if (txtMonRemind != null) {
                txtMonRemind.setVisibility(View.GONE);
                contentView.removeView(txtMonRemind);
            }
            if (specMemInfoView != null) {
                specMemInfoView.setVisibility(View.GONE);
                contentView.removeView(specMemInfoView);
            }
        } else {
            // The view from getSpecMemInfoView is added to contentView before its text is set.
            contentView.addView(getSpecMemInfoView());
            updateSpecMemInfoView("推荐：开通咪咕特级会员专享0元无限量下载。");
        }
        Log.d(LOG_TAG, "orderType : " + orderType + " , songName : "
                + curSongName + " , singerName : " + curSingerName);
    }

}
