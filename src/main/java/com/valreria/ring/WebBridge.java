package com.valreria.ring;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

class WebBridge {
    final MainActivity activity;

    WebBridge(MainActivity activity) {
        this.activity = activity;
    }

    public void Execute(int what, String type, String id, String ap,
                        String pname, int arg1, int arg2, int playtv) {
        activity.logVibrateClick();

        try {
            activity.tempIndex = arg1;
            activity.maxSongCount = playtv;
        } catch (Exception e2) {
            activity.tempIndex = 0;
        }

        activity.mainHandler.post(new JsCommandTask(this, what, arg2, pname, type, id, ap));
    }

    protected void downmigu() {


        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://download.example:81/miguMusic-client.apk"));
        activity.startActivity(intent);
    }

    protected void sokey(String skey) {

        activity.helper.searchMusic(skey, "0", 1, 30, true);

    }


    protected void vdata() {
        Handler nz = new Handler();
        nz.postDelayed(new LoadDefaultListsTask(this), 1000L);

    }

    protected void vdata1() {
        Handler nz = new Handler();
        nz.postDelayed(new LoadByListTask(this), 1000L);


        if (activity.vipStatus != 2)
            activity.showMemberDialog();


    }

    protected void vdata2() {
        Handler nz = new Handler();
        nz.postDelayed(new LoadZlListTask(this), 1000L);
    }

    protected void vdata3() {
        Handler nz = new Handler();
        nz.postDelayed(new LoadClListTask(this), 1000L);
    }
}
