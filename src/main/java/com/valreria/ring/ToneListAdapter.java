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
    private List tones;
    private View currentView;
    private Context context;

    public ToneListAdapter(Context paramContext, List paramList) {
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
        this.tones = paramList;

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
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int i, View view, ViewGroup arg2) {
        currentView = (View) viewCache.get(i);
        if (currentView == null) {


            currentView = this.inflater.inflate(R.layout.tone_music_t, null);
            ImageView SONGICON = (ImageView) currentView.findViewById(R.id.song_l);
            TextView mNAME = (TextView) currentView.findViewById(R.id.m_name);
            TextView msinger = (TextView) currentView.findViewById(R.id.m_singer);

            String night1 = ((ToneInfo) tones.get(i)).getInfo();

            String NIGHT = "";

            if (night1 != null && night1.length() >= 1)
                NIGHT = "  [" + night1 + "]";
            mNAME.setText(((ToneInfo) this.tones.get(i)).getToneName());
            msinger.setText(String.valueOf(((ToneInfo) this.tones.get(i)).getSingerName()) + NIGHT);

            TextView MV_DATE = (TextView) currentView.findViewById(R.id.m_vdate);


            Log.d("CL", ((ToneInfo) this.tones.get(i)).toString());

            String VALID_DATA = ((ToneInfo) tones.get(i)).getToneValidDay();
            String DURATION = "";
            if (VALID_DATA == null) VALID_DATA = "";

            if (VALID_DATA.length() > 2)
                MV_DATE.setText(DURATION + "有效期:" + VALID_DATA);
            else
                MV_DATE.setText(DURATION);
            mNAME.setSelected(true);
            viewCache.put(i, currentView);
        }
        return currentView;
    }
}
