/*
 * Runs one command from the web page. WebBridge.Execute packs the page's arguments into this task
 * and posts it to the activity's mainHandler. The what code chooses the action, and the type
 * argument changes meaning with it: song id, toast text, search keyword or checked id. Every
 * command first logs the click and closes any open layer. Any exception becomes a toast instead of
 * reaching the Looper.
 */
package com.valreria.ring;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.music.catalog.StorageUtil;

class JsCommandTask implements Runnable {
    final WebBridge bridge;
    private final int row;
    private final String songName;
    /**
     * Overloaded argument: preview song id for 10000, id checked for buy, give and download,
     * search keyword for 10036, and message text for 30000 and 20000.
     */
    private final String type;
    private final String singer;
    private final String imageUrl;
    private final int what;

    JsCommandTask(WebBridge bridge, int what, int row, String songName, String type, String singer,
                  String imageUrl) {
        this.bridge = bridge;
        this.what = what;
        this.row = row;
        this.songName = songName;
        this.type = type;
        this.singer = singer;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {

            bridge.activity.logVibrateClick();
            bridge.activity.closeLayer();
            switch (what) {

                // Preview selects the row. Selection and play index both become row, the player
                // panel animates in only when hidden, the progress bar resets to 0, and then
                // prelistenRing starts with type as the song id.
                case 10000:
                    bridge.activity.selectedIndex = row;
                    bridge.activity.playIndex = row;
                    if (bridge.activity.lpnLayout.getVisibility() != View.VISIBLE) {
                        bridge.activity.lpnLayout.setVisibility(View.VISIBLE);
                        bridge.activity.lpnLayout.setAnimation(bridge.activity.scaleAnimation);
                    }
                    bridge.activity.songName = songName;
                    bridge.activity.songId = type;
                    bridge.activity.singerName = singer;
                    bridge.activity.imageUrl = imageUrl;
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
                    bridge.activity.categoryIndex = row;


                    bridge.activity.resetCategory(row);


                    break;

                // type.length() > 1 rejects empty and one-character ids. A null type throws here
                // and ends in the catch toast.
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

                    // Category 4 needs vipStatus 2. Other users get the membership dialog and
                    // nothing is downloaded.
                    if ((bridge.activity.categoryIndex == 4 && bridge.activity.vipStatus != 2)) {
                        bridge.activity.showMemberDialog();
                        return;
                    }

                    if (!StorageUtil.isSdCardAvailable()) {

                        bridge.activity.showToast("\r\n提示:\r\n下载振铃需要存储卡，请检查存储卡是否安装好！\r\n");
                        return;

                    }


                    // The file name comes from the displayed song name view, not the songName
                    // argument. The download uses songId stored by an earlier 10000 command, while
                    // type is only length-checked.
                    String fname = bridge.activity.songNameView.getText().toString();

                    if (type.length() > 1 && fname.length() > 1)

                    {
                        // Because of the membership check above, category 4 here always means
                        // vipStatus 2, so this picks the CP download. Every other category uses
                        // the vibrate-ring download.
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


                    // Search is the only command that checks type for null; an empty keyword stops
                    // with a toast before any request is made.
                    if (type == null || type.length() < 1) {
                        Toast.makeText(bridge.activity, "请输入搜索关键字!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    bridge.search(type);


                    break;

                case 10009:

                    bridge.openMiguDownload();


                    break;

                case 10010:

                    Log.d("YTSONG:", ">>>>>");

                    bridge.loadDefaultLists();


                    break;
                case 10011:

                    Log.d("YTSONG:", ">>by>>>");

                    bridge.loadByList();

                    break;
                case 10012:

                    Log.d("YTSONG:", ">>ZL>>>");

                    bridge.loadZlList();

                    break;
                case 10014:

                    Log.d("YTSONG:", ">>CL>>>");

                    bridge.loadClList();

                    break;
                // 20000 shows type as a toast and then falls through into default, which does
                // nothing.
                case 20000:
                    bridge.activity.showToast(type);

                default:
                    break;
            }

        } catch (Exception ex) {


            // The exception message is appended to the fixed text; a null message prints as
            // "null".
            bridge.activity.showToast("\r\n提示:数据加载失败，请稍候重试！\r\n" + ex.getMessage());
        }
    }
}
