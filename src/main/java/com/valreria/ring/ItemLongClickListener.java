package com.valreria.ring;

import android.view.View;
import android.widget.AdapterView;

import com.b.a.RingInfo;

/**
 * A long press on a ring of LocalActivity2 asks whether to delete it.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LocalActivity2 activity;

	ItemLongClickListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		RingInfo ring = (RingInfo) activity.ringList.get(position);
		activity.confirmDelete(ring.getName(), ring.getCode());
		return true;
	}
}
