package com.valreria.ring;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (((Integer) view.getTag())) {
            case 0:
                MainActivity.access$2800(activity, 0);
                break;
            case 1:
                MainActivity.access$2800(activity, 1);
                break;
            case 2:
                MainActivity.access$2800(activity, 2);
                break;
            case 3:
                activity.openMenu();
                break;
            case 8:
                activity.openSettings();
                break;
            case 9:
                activity.musicService.reloadMusic();
                break;
            default:
                return;
        }
    }
}
