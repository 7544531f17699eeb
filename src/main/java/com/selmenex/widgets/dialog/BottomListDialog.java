/*
 * Shows a full-width bottom dialog with a title, an optional subtitle, a list of strings and a
 * close icon, and passes the tapped row to a listener the caller sets. The constructor inflates
 * the layout and initViews binds the views, hiding the subtitle until setSubtitle is called.
 * setItems installs an array-backed ListAdapter, and onItemClick forwards the position and string
 * to the listener before dismissing. show() needs an Activity context that is not finishing, and
 * dismiss() catches any exception the framework throws.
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
import android.widget.ImageView;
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

@NBSInstrumented
public class BottomListDialog extends Dialog implements
        android.widget.AdapterView.OnItemClickListener {

    private final Context context;
    private final View contentView;

    private ImageView cancelView;
    private OnItemClickListener itemClickListener;
    private ListView listView;

    private TextView titleView;

    private TextView subtitleView;

    /**
     * Holds the row's TextView in the row tag so recycled rows avoid another lookup.
     */
    class ViewHolder {
        TextView textView;
    }

    class ListAdapter extends BaseAdapter {

        private ViewHolder holder;
        private Context context;
        private String[] items;

        public ListAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null array from setItems gives zero rows rather than failing.
            if (items != null) {
                return items.length;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_list_dialog, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
                // The black text color is applied only when a row is first inflated; recycled rows
                // keep it.
                holder.textView.setTextColor(context.getResources().getColor(R.color.black));

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Guards setText on an empty array; position stays below the array length because
            // getCount bounds it.
            if (ArraysUtils.isArrayNotEmpty(items)) {
                holder.textView.setText(items[position]);
            }
            return convertView;
        }
    }

    public BottomListDialog(Context context) {
        super(context, R.style.commonBottomDialog);
        setCancelable(true);

        this.context = context;
        // Views must exist before initViews runs, since it looks them up in this content view.
        contentView = getLayoutInflater().inflate(R.layout.dialog_bottom_list, null);
        this.setContentView(contentView);

        initViews();
    }

    private void initViews() {
        cancelView = (ImageView) contentView.findViewById(R.id.iv_Cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleView = (TextView) contentView.findViewById(R.id.tv_title);

        subtitleView = (TextView) contentView.findViewById(R.id.tv_title2);
        // Hidden at construction; setSubtitle makes it visible.
        subtitleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(subtitleView, View.GONE);
        listView = (ListView) contentView.findViewById(R.id.lv_list);
        listView.setOnItemClickListener(this);
    }

    /**
     * Any call, even with an empty string, makes the subtitle row visible.
     */
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(subtitleView, View.VISIBLE);
    }

    /**
     * Catches and prints exceptions from the framework dismiss, so the close icon and onItemClick
     * never see them.
     */
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        String item = (String) adapterView.getAdapter().getItem(position);
        // With no listener set, a row tap neither reports nor dismisses.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
            dismiss();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    public void show() {
        if (context == null) {
            return;
        }
        try {
            // Requires an Activity context; another context throws on the cast, the catch below
            // prints it, and nothing is shown.
            if (((Activity) context).isFinishing()) {
                return;
            }
            getWindow().setGravity(Gravity.BOTTOM);
            android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Unlike the action sheet, the width is the full screen width.
            lp.width = ScreenUtil.getScreenWidth();
            getWindow().setAttributes(lp);
            // Sets the list height through ListViewUtils with a limit of 6 before showing.
            ListViewUtils.setListViewHeightUpTo(listView, 6);
            super.show();
            VdsAgent.showDialog(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setTitleText(String title) {
        titleView.setText(title);

    }

    /**
     * Replaces any earlier adapter; a null array is accepted and shows an empty list.
     */
    public void setItems(String[] items) {
        ListAdapter adapter = new ListAdapter(context, items);
        listView.setAdapter(adapter);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
