/*
 * Shows a list of ring tones in a ToneListAdapter and offers ordering, gifting, deleting and
 * refreshing them through RingbackManagerInterface. onCreate builds a RingManager around the
 * BuyResultHandler, wires the list and buttons to listener classes, and posts a BuyRefreshTask 800
 * ms later. Loaded responses reach onRingListLoaded, which refills the ringList shared with the
 * adapter. Listener classes reach handleAction through dispatchAction, and handleAction checks
 * ringId before ordering or gifting.
 */
package com.valreria.ring;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.RingManager;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.Result;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends Activity {
	private TextView cancelButton;
	private ImageButton returnButton;
	public String ringCode = "";
	public String ringId;
	public String ringTitle;
	private String pendingCode = "";
	public ToneListAdapter adapter;
	TextView openButton;
	LinearLayout noRingLayout;
	LinearLayout ringLayout;
	RingManager loader;
	List ringList;
	public ListView listView;

	private String selectedRingId;
	private String[] menuItems = new String[] { "设置为默认铃音", "删除铃音", "刷新", "返回" };

	/**
	 * Acts on positions 1 to 4 only; any other value, such as 0, falls through the switch with no
	 * effect.
	 */
	private void handleAction(int position) {
		switch (position) {
		case 1:
			finish();
			break;
		case 2:
			// The length of ringId picks the case: under 2 counts as no selection, 2 to 9 as not
			// orderable, and 10 or more is ordered. A 5-character id, for example, shows the
			// not-orderable message. ringId must be non-null here.
			if (ringId.length() < 2) {
				showMessage("您没有选择歌，请返回并选择一首歌曲！");
				break;
			} else if (ringId.length() < 10) {
				showMessage("您选择的歌曲暂时不能订购,\n请选择其它歌曲！");
				break;
			} else {
				buyRing(ringId);
				break;
			}
		case 3:
			// Same length rules as case 2, but the 10-or-more case gifts the tone instead of
			// ordering it.
			if (ringId.length() < 2) {
				showMessage("您没有选择歌，请返回并选择一首歌曲！");
				break;
			} else {
				if (ringId.length() < 10) {
					showMessage("您选择的歌曲暂时不能赠送,\n请选择其它歌曲！");
					break;
				} else {
					giveRing(ringId);
					break;
				}
			}
		case 4:
			loader.queryMyRing();
			break;
		}
	}

	// Lets the listener classes of this package reach the private action handler
	static void dispatchAction(BuyActivity activity, int position) {
		activity.handleAction(position);
	}

	final void showMenuDialog() {

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("[" + ringTitle + "]")
				.setItems(menuItems, new RingMenuClickListener(this)).create();

		// Sets the dialog window's alpha to 0.90 before the dialog is shown.
		dialog.getWindow().getAttributes().alpha = 0.90f;
		dialog.show();
	}

	final void showMessage(String msg) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
				.setPositiveButton("确认", null).show();
	}

	protected void openRingback() {
		RingbackManagerInterface.openRingback(this, new BuyOrderCallback(
				this));
	}

	/**
	 * Created with the activity, so it already exists when onCreate hands it to the RingManager
	 * and posts the first refresh on it.
	 */
	Handler handler = new BuyResultHandler(this);

	public void onRingListLoaded(CrbtListRsp response) {
		// ringList is the same list object the adapter was given, so it is refilled in place
		// rather than replaced. getToneInfos must be non-null. Clearing the adapter cache before
		// notifying makes the rows rebuild from the new entries.
		ringList.clear();
		for (int i = 0; i < response.getToneInfos().size(); i++) {
			ringList.add(response.getToneInfos().get(i));
		}
		adapter.clearCache();
		adapter.notifyDataSetChanged();
	}

	public void deleteRing(String id) {
		Result result = RingbackManagerInterface.deletePersonRing(this, id);
		// A null result or a null response code shows nothing. Codes are matched as substrings,
		// and on success the list is queried again before the confirmation appears.
		if (result != null && result.getResCode() != null) {
			if (result.getResCode().indexOf("999002") > -1) {
				// 999002 该铃音不存在
				showMessage("您操作的铃音不存在\n请选择其它铃音!");
			} else if (result.getResCode().indexOf("000000") > -1) {
				loader.queryMyRing();
				new AlertDialog.Builder(this).setTitle("删除铃音结果")
						.setMessage("铃音已经成功删除！").setPositiveButton("确认", null)
						.show();
			} else {
				new AlertDialog.Builder(this).setTitle("删除铃音结果")
						.setMessage(result.getResMsg()).setPositiveButton("确认",
								null).show();
			}
		}
	}

	public void buyRing(String ringId) {
		RingbackManagerInterface.buyRingBack(this, ringId, new BuyCallback(this));
	}

	public void giveRing(String ringId) {
		RingbackManagerInterface.giveRingBack(this, ringId, new GiftRingCallback(this));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myring);
		openButton = (TextView) findViewById(R.id.open_btn);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		// The cancel button is hidden, and the list and empty layouts both start gone until later
		// code shows one of them.
		cancelButton.setVisibility(View.GONE);
		loader = new RingManager(this, handler);
		noRingLayout = (LinearLayout) findViewById(R.id.no_ring_lin);
		ringLayout = (LinearLayout) findViewById(R.id.ring_lin);
		noRingLayout.setVisibility(View.GONE);
		ringLayout.setVisibility(View.GONE);
		returnButton = (ImageButton) findViewById(R.id.return_btn);
		returnButton.setTag(1);
		ringList = new ArrayList();
		listView = (ListView) findViewById(R.id.list1);
		adapter = new ToneListAdapter(this, ringList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ToneItemClickListener(this));
		returnButton.setOnClickListener(new BuyActionClickListener(this));
		// The first refresh runs 800 ms after onCreate, on the same handler, after the list and
		// adapter it fills have been created.
		handler
				.postDelayed(new BuyRefreshTask(this), 800L);
		openButton.setOnClickListener(new OpenButtonClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
}
