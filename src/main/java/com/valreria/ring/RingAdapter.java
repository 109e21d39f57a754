/*
 * List adapter for rings: each row shows a RingInfo's code as text and an icon marking the
 * selected row. Selection is stored in the RingInfo objects themselves through their count field,
 * set to 1 or 0 by selectRing and read by getView. A row therefore shows a new selection only when
 * the list is next redrawn.
 */
package com.valreria.ring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.music.catalog.SongCatalog;

import com.b.a.RingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingAdapter extends BaseAdapter {
	private Context context;
	private List ringInfos;
	private int selectedPosition = 0;
	private Map cache = new HashMap();
	private LayoutInflater inflater;

	public RingAdapter(Context context, List ringInfos) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.ringInfos = ringInfos;
	}

	/** The catalog's ringback list (RingInfo name: song id, code: song name). */
	public RingAdapter(Context context) {
		this(context, new ArrayList());
		// Each clSongs row supplies column 3 and column 1 for one RingInfo, added in catalog
		// order.
		String[][] songs = new SongCatalog(7, 0).clSongs;
		for (int i = 0; i < songs.length; i++) {
			RingInfo ring = new RingInfo();
			ring.setName(songs[i][3]);
			ring.setCode(songs[i][1]);
			ringInfos.add(ring);
		}
	}

	/**
	 * Replaces the backing list without notifying the view; selectedPosition keeps its old value.
	 */
	public void setList(List ringInfos) {
		this.ringInfos = ringInfos;
	}

	public void clearCache() {
		this.cache.clear();
	}

	// marks only the given position as selected
	public void selectRing(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// All counts are cleared first so that an earlier selection is removed. The position must
		// lie within the list, or get() throws.
		for (int i = 0; i < ringInfos.size(); i++)
			((RingInfo) ringInfos.get(i)).setCount(0);
		((RingInfo) ringInfos.get(this.selectedPosition)).setCount(1);
	}

	public int getCount() {
		return ringInfos.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, boxed, not the RingInfo at that position.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Rows are recycled. A new row inflates local_music and keeps its views in a ViewHolder
		// tag, and a reused row takes them back from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.local_music, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.song_l);
			holder.nameView = (TextView) convertView.findViewById(R.id.m_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A count of 0 shows the song_l icon; any other count shows clt.
		if (((RingInfo) ringInfos.get(position)).getCount() == 0) {
			holder.icon.setImageResource(R.drawable.song_l);
		} else {
			holder.icon.setImageResource(R.drawable.clt);
		}
		holder.nameView.setText(((RingInfo) ringInfos.get(position))
				.getCode());
		// Selecting the TextView lets marquee scrolling run for long names when the layout enables
		// it.
		holder.nameView.setSelected(true);
		return convertView;
	}
}
