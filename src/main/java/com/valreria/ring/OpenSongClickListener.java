/*
 * Opens the selected song in the web page. It first requires a selected row. Category 4 then calls
 * the page's openmv with the song id and vipStatus, and any other category calls openm with only
 * the id. The id is escaped with jsLiteral so it can sit inside the quoted JavaScript argument.
 */
package com.valreria.ring;

import android.util.Log;
import android.view.View;

class OpenSongClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.selectedIndex < 0) {

            activity.showToast("请选择一首歌曲之后操作按钮！");
            return;
        }

        Log.d("YTSONG_MENU", String.format("type:%d-uSER:%d", activity.categoryIndex, activity.vipStatus));


        if (activity.categoryIndex == 4) {
            Log.d("YTSONG", "javascript:openm1('" + activity.songId + "'," + activity.vipStatus + ");");
            activity.webView.loadUrl("javascript:openmv('" + jsLiteral(activity.songId) + "'," + activity.vipStatus + ");");
        } else {
            activity.webView.loadUrl("javascript:openm('" + jsLiteral(activity.songId) + "');");

        }
    }

    private static String jsLiteral(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) && c < 0x80 || c == '_' || c == '-' || c == '.' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
