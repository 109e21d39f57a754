/*
 * On a tap in LocalActivity's list, toasts the tapped RingInfo's name, which is its file path, and
 * selects that position through LocalActivity.selectRing.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.b.a.RingInfo;

class RingItemClickListener implements AdapterView.OnItemClickListener {
	
	final LocalActivity activity;
	
	RingItemClickListener(LocalActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Toast.makeText(activity, ((RingInfo) activity.ringFiles.get(position)).getName(), Toast.LENGTH_LONG).show();
		activity.selectRing(position);
	}

}
