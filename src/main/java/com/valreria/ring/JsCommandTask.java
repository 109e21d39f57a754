package com.valreria.ring;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.music.catalog.StorageUtil;

class JsCommandTask implements Runnable {
    final WebBridge bridge;
    private final int arg2;
    private final String pname;
    private final String type;
    private final String self_sn;
    private final String bid;
    private final int what;

    JsCommandTask(WebBridge bridge, int what, int arg2, String pname, String type, String self_sn,
                  String bid) {
        this.bridge = bridge;
        this.what = what;
        this.arg2 = arg2;
        this.pname = pname;
        this.type = type;
        this.self_sn = self_sn;
        this.bid = bid;
    }

    @Override
    public void run() {
        try {

            bridge.activity.logVibrateClick();
            bridge.activity.closeLayer();
            switch (what) {

                case 10000:
                    bridge.activity.selectedIndex = arg2;
                    bridge.activity.playIndex = arg2;
                    if (bridge.activity.lpnLayout.getVisibility() != View.VISIBLE) {
                        bridge.activity.lpnLayout.setVisibility(View.VISIBLE);
                        bridge.activity.lpnLayout.setAnimation(bridge.activity.scaleAnimation);
                    }
                    bridge.activity.songName = pname;
                    bridge.activity.songId = type;
                    bridge.activity.singerName = self_sn;
                    bridge.activity.imageUrl = bid;
                    bridge.activity.progressBar.setProgress(0);

                    bridge.activity.helper.prelistenRing(type);
                    break;
                case 30000:
                    Toast.makeText(bridge.activity, type, Toast.LENGTH_LONG).show();
                    break;
                case 10004:
                    bridge.activity.openLocal();
                    break;

                case 10005:
                    bridge.activity.categoryIndex = arg2;


                    bridge.activity.resetCategory(arg2);


                    break;

                case 10001:
                    if (type.length() > 1)

                        bridge.activity.buyRingBack(type);
                    else
                        bridge.activity.showToast("\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");
                    break;
                case 10002:
                    if (type.length() > 1)

                        bridge.activity.giveRingBack(type);
                    else
                        bridge.activity.showToast("\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");
                    break;
                case 10003:

                    if ((bridge.activity.categoryIndex == 4 && bridge.activity.vipStatus != 2)) {
                        bridge.activity.showMemberDialog();
                        return;
                    }

                    if (!StorageUtil.isSdCardAvailable()) {

                        bridge.activity.showToast("\r\n提示:\r\n下载振铃需要存储卡，请检查存储卡是否安装好！\r\n");
                        return;

                    }


                    String fname = bridge.activity.songNameView.getText().toString();

                    if (type.length() > 1 && fname.length() > 1)

                    {
                        String d = String.valueOf(fname) + ".mp3";

                        if (bridge.activity.categoryIndex == 4 && bridge.activity.vipStatus == 2)
                            bridge.activity.downloadCpRing(bridge.activity.songId, bridge.activity.songNameView.getText().toString());
                        else
                            bridge.activity.downloadVibrateRing(bridge.activity.songId, bridge.activity.songNameView.getText().toString());

                    } else
                        bridge.activity.showToast("\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");

                    break;


                case 10030:

                    bridge.activity.helper.queryCpMonth();
                    break;
                case 10031:
                    bridge.activity.webView.goBack();
                    break;
                case 10032:
                    bridge.activity.openLocal();
                    break;
                case 10034:
                    bridge.activity.showMemberDialog();
                    break;
                case 10035:
                    bridge.activity.helper.cancelCpMonth();
                    break;

                case 10036:

                    Log.d("YTSONG:", ">SO>>>>:" + type);


                    if (type == null || type.length() < 1) {
                        Toast.makeText(bridge.activity, "请输入搜索关键字!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    bridge.sokey(type);


                    break;

                case 10009:

                    bridge.downmigu();


                    break;

                case 10010:

                    Log.d("YTSONG:", ">>>>>");

                    bridge.vdata();


                    break;
                case 10011:

                    Log.d("YTSONG:", ">>by>>>");

                    bridge.vdata1();

                    break;
                case 10012:

                    Log.d("YTSONG:", ">>ZL>>>");

                    bridge.vdata2();

                    break;
                case 10014:

                    Log.d("YTSONG:", ">>CL>>>");

                    bridge.vdata3();

                    break;
                case 20000:
                    bridge.activity.showToast(type);

                default:
                    break;
            }

        } catch (Exception ex) {


            bridge.activity.showToast("\r\n提示:数据加载失败，请稍候重试！\r\n" + ex.getMessage());
        }
    }
}
