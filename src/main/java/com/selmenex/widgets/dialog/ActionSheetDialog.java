/*
 * Shows a bottom-anchored dialog listing strings above a cancel button, and reports the tapped row
 * to a listener the caller sets. Rows reach the ListView through the inner ListAdapter, which
 * populateList builds from either the list constructor or setItems. A row tap goes through
 * onItemClick, which passes the position and string to the listener and then dismisses; the cancel
 * button only dismisses. show() sizes the window and the list before displaying, and needs an
 * Activity context that is not finishing.
 */
package com.selmenex.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.view.ListViewUtils;
import com.selmenex.utils.view.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ActionSheetDialog extends Dialog implements
		android.widget.AdapterView.OnItemClickListener {

	private final Context context;
	private final View contentView;

	private ListView listView;
	private Button cancelButton;
	private OnItemClickListener itemClickListener;

	/**
	 * Keeps the row's TextView in the row tag so recycled rows skip another findViewById.
	 */
	class ViewHolder {
		TextView textView;
	}

	class ListAdapter extends BaseAdapter {

		/**
		 * Reassigned on every getView call; it only holds the holder of the row being bound at
		 * that moment.
		 */
		private ViewHolder holder;
		private Context context;
		private List<String> items;

		public ListAdapter(Context context, List<String> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			// A null list yields zero rows, so the two-argument constructor accepts null.
			if (items != null) {
				return items.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_action_sheet_dialog, null);
				holder = new ViewHolder();
				holder.textView = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Skips setText for an empty list; otherwise position is in range because getCount
			// bounds it.
			if (ArraysUtils.isListNotEmpty(items)) {
				holder.textView.setText(items.get(position));
			}
			return convertView;
		}
	}

	public ActionSheetDialog(Context context) {
		super(context, R.style.commonBottomDialog);
		setCancelable(true);

		this.context = context;
		// The layout is inflated and set before initViews, which looks up its children in
		// contentView.
		contentView = getLayoutInflater().inflate(
				R.layout.dialog_action_sheet, null);
		this.setContentView(contentView);

		initViews();
	}

	public ActionSheetDialog(Context context, List<String> items) {
		this(context);
		populateList(items);
	}

	private void initViews() {

		listView = (ListView) contentView.findViewById(R.id.lv_list);

		listView.setOnItemClickListener(this);

		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	public void setItems(String[] items) {

		// A null or empty array returns early and keeps any adapter set earlier; otherwise the
		// array is copied into a new ArrayList.
		if (items == null || items.length <= 0) {
			return;
		}

		ArrayList<String> itemList = new ArrayList<String>();
		for (String item : items) {
			itemList.add(item);
		}

		populateList(itemList);
	}

	private void populateList(List<String> items) {
		// Each call installs a new adapter, so rows are replaced rather than appended.
		ListAdapter adapter = new ListAdapter(context, items);
		listView.setAdapter(adapter);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		VdsAgent.onItemClick(this, adapterView, view, position, id);
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		String item = (String) adapterView.getAdapter().getItem(position);
		// Without a listener the tap is ignored and the dialog stays open.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(position, item);
			dismiss();
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	public interface OnItemClickListener {
		void onItemClick(int position, String item);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void show() {
		if (context == null) {
			return;
		}
		try {
			// The cast needs an Activity context; any other context throws here, the catch prints
			// it, and the dialog is not shown.
			if (((Activity) context).isFinishing()) {
				return;
			}
			getWindow().setGravity(Gravity.BOTTOM);
			android.view.WindowManager.LayoutParams lp = getWindow()
					.getAttributes();
			// Width is 95% of the screen, truncated, e.g. a 1080 px screen gives 1026.
			lp.width = (int) (ScreenUtil.getScreenWidth() * 0.95);
			getWindow().setAttributes(lp);
			// The list height is set through ListViewUtils with a limit of 6 before the window is
			// shown.
			ListViewUtils.setListViewHeightUpTo(listView, 6);
			super.show();
			VdsAgent.showDialog(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
