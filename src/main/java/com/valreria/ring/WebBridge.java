/*
 * Entry point for commands from the web page. Execute stores the table and last-index values on
 * the activity and posts a JsCommandTask to mainHandler, so the command runs on that Handler's
 * thread. The list-loading helpers each post their task with a one-second delay on a new Handler.
 */
package com.valreria.ring;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

class WebBridge {
    final MainActivity activity;

    WebBridge(MainActivity activity) {
        this.activity = activity;
    }

    public void Execute(int what, String type, String singer, String imageUrl,
                        String songName, int table, int row, int lastIndex) {
        activity.logVibrateClick();

        try {
            activity.catalogTable = table;
            activity.maxSongCount = lastIndex;
        } catch (Exception e2) {
            activity.catalogTable = 0;
        }

        // The command runs later on mainHandler's thread, not inside this call, so Execute returns
        // before any action happens.
        activity.mainHandler.post(new JsCommandTask(this, what, row, songName, type, singer, imageUrl));
    }

    protected void openMiguDownload() {


        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://download.example:81/miguMusic-client.apk"));
        activity.startActivity(intent);
    }

    protected void search(String keyword) {

        activity.helper.searchMusic(keyword, "0", 1, 30, true);

    }


    protected void loadDefaultLists() {
        // new Handler() binds to the calling thread's Looper; these helpers are called from
        // JsCommandTask on mainHandler's thread, so the delayed task runs there too.
        new Handler().postDelayed(new LoadDefaultListsTask(this), 1000L);

    }

    protected void loadByList() {
        new Handler().postDelayed(new LoadByListTask(this), 1000L);


        // For non-VIP status the membership dialog opens at once, before the delayed list load
        // runs.
        if (activity.vipStatus != 2)
            activity.showMemberDialog();


    }

    protected void loadZlList() {
        new Handler().postDelayed(new LoadZlListTask(this), 1000L);
    }

    protected void loadClList() {
        new Handler().postDelayed(new LoadClListTask(this), 1000L);
    }
}
