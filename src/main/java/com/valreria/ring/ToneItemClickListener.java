/*
 * On a list item click, reads the ToneInfo at that position from activity.ringList and stores its
 * id and name in ringId and ringTitle. These are set before showMenuDialog is called.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.AdapterView;

import com.cmsc.cmmusic.common.data.ToneInfo;

class ToneItemClickListener implements AdapterView.OnItemClickListener {
    final BuyActivity activity;

    ToneItemClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToneInfo info = (ToneInfo) activity.ringList.get(position);

        activity.ringId = info.getToneID();
        activity.ringTitle = info.getToneName();
        activity.showMenuDialog();

    }
}
