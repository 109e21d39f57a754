package com.valreria.ring;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.music.catalog.storage.StorageUtils;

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

            bridge.activity.onCommandReceived();
            bridge.activity.prepareCommand();
            switch (what) {

                case 10000:
                    bridge.activity.selectedIndex = arg2;
                    if (bridge.activity.playerPanel.getVisibility() != View.VISIBLE) {
                        bridge.activity.playerPanel.setVisibility(View.VISIBLE);
                        bridge.activity.playerPanel.setAnimation(bridge.activity.panelAnimation);
                    }
                    bridge.activity.songName = pname;
                    bridge.activity.songId = type;
                    bridge.activity.itemId = self_sn;
                    bridge.activity.itemAp = bid;
                    bridge.activity.progressBar.setProgress(0);

                    bridge.activity.musicService.requestPrelisten(type);
                    break;
                case 30000:
                    Toast.makeText(bridge.activity, type, Toast.LENGTH_LONG).show();
                    break;
                case 10004:
                    bridge.activity.openLocalMusic();
                    break;

                case 10005:
                    bridge.activity.listType = arg2;


                    MainActivity.access$2500(bridge.activity, arg2);


                    break;

                case 10001:
                    if (type.length() > 1)

                        bridge.activity.handleSongOrder(type);
                    else
                        MainActivity.access$1300(bridge.activity, "\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");
                    break;
                case 10002:
                    if (type.length() > 1)

                        bridge.activity.handleSongSetting(type);
                    else
                        MainActivity.access$1300(bridge.activity, "\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");
                    break;
                case 10003:

                    if ((bridge.activity.listType == 4 && bridge.activity.userType != 2)) {
                        bridge.activity.showMemberPrompt();
                        return;
                    }

                    if (!StorageUtils.isSdCardAvailable()) {

                        MainActivity.access$1300(bridge.activity, "\r\n提示:\r\n下载振铃需要存储卡，请检查存储卡是否安装好！\r\n");
                        return;

                    }


                    String fname = bridge.activity.fileNameInput.getText().toString();

                    if (type.length() > 1 && fname.length() > 1)

                    {
                        String d = String.valueOf(fname) + ".mp3";

                        if (bridge.activity.listType == 4 && bridge.activity.userType == 2)
                            bridge.activity.downloadMemberSong(bridge.activity.songId, bridge.activity.fileNameInput.getText().toString());
                        else
                            bridge.activity.downloadSong(bridge.activity.songId, bridge.activity.fileNameInput.getText().toString());

                    } else
                        MainActivity.access$1300(bridge.activity, "\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n");

                    break;


                case 10030:

                    bridge.activity.refresh();
                    break;
                case 10031:
                    bridge.activity.goBack();
                    break;
                case 10032:
                    bridge.activity.openLocalMusic();
                    break;
                case 10034:
                    bridge.activity.openSettings();
                    break;
                case 10035:
                    bridge.activity.musicService.reloadMusic();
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
                    MainActivity.access$1300(bridge.activity, type);

                default:
                    break;
            }

        } catch (Exception ex) {


            MainActivity.access$1300(bridge.activity, "\r\n提示:数据加载失败，请稍候重试！\r\n" + ex.getMessage());
        }
    }
}
