/*
 * Adapter that shows ToneInfo items as list rows with name, singer plus an optional info tag, and
 * validity date. Each row view is built once per position and kept in viewCache; the recycled view
 * passed in by the list is ignored. Cached rows keep their old text, so clearCache must be called
 * when the tone list changes.
 */
package com.valreria.ring;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.ToneInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToneListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Raw list whose elements must be ToneInfo; getView casts each element it reads.
     */
    private List tones;
    private View currentView;
    private Context context;

    public ToneListAdapter(Context context, List tones) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tones = tones;

    }

    private int position = 0;
    // 创建Map对象    
    private Map viewCache = new HashMap();

    public void clearCache() {
        viewCache.clear();
    }

    @Override
    public int getCount() {
        return this.tones.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ToneInfo; callers needing the item read the list directly,
        // as ToneItemClickListener does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Rows come only from the cache or a fresh inflate; the view argument is never reused.
        currentView = (View) viewCache.get(i);
        if (currentView == null) {


            currentView = this.inflater.inflate(R.layout.tone_music_t, null);
            ImageView songIcon = (ImageView) currentView.findViewById(R.id.song_l);
            TextView nameView = (TextView) currentView.findViewById(R.id.m_name);
            TextView singerView = (TextView) currentView.findViewById(R.id.m_singer);

            String info = ((ToneInfo) tones.get(i)).getInfo();

            String infoText = "";

            // For example, info HQ makes the singer line read the singer name followed by two
            // spaces and [HQ]; null or empty info adds nothing.
            if (info != null && info.length() >= 1)
                infoText = "  [" + info + "]";
            nameView.setText(((ToneInfo) this.tones.get(i)).getToneName());
            singerView.setText(((ToneInfo) this.tones.get(i)).getSingerName() + infoText);

            TextView validDateView = (TextView) currentView.findViewById(R.id.m_vdate);


            Log.d("CL", ((ToneInfo) this.tones.get(i)).toString());

            String validDay = ((ToneInfo) tones.get(i)).getToneValidDay();
            String duration = "";
            if (validDay == null) validDay = "";

            // The validity date shows only when it is longer than two characters. A null or short
            // value leaves the field blank, because duration is always empty.
            if (validDay.length() > 2)
                validDateView.setText(duration + "有效期:" + validDay);
            else
                validDateView.setText(duration);
            nameView.setSelected(true);
            viewCache.put(i, currentView);
        }
        return currentView;
    }
}
