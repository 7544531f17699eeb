/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing agreement titles above
 * an apply button. The constructor inflates the layout and wires the cancel icon, the list and the
 * button. setAgreements fills the list, and the two setters store callbacks that are read only at
 * tap time. Tapping a row passes its position and title to the item callback and dismisses only
 * when that callback exists, and some titles also log a button event. The apply button runs its
 * callback and dismisses, and does nothing when no callback is set.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.config.Constant;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.view.ListViewUtils;
import com.selmenex.utils.view.ScreenUtil;

/**
 * The dialog serves as its own list-row listener and is registered in initViews.
 */
@NBSInstrumented
/**
 * 商品提额确认借款界面-协议显示dialog
 *
 */
public class LoopLoanApplyAgreementDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * Used by show() to check the owning Activity and by the adapter to inflate rows. If it is not
     * an Activity, the cast in show() throws, the exception is caught and printed, and the dialog
     * is not shown.
     */
    private final Context context;
    private final View contentView;

    private ImageView cancelImage;
    private ListView listView;
    private Button applyButton;
    private View.OnClickListener applyClickListener;

    /**
     * While this is null, row taps neither call back nor dismiss the dialog.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is printed instead of thrown, so the click handlers
        // that call it cannot fail from it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        NBSActionInstrumentation.onItemClickEnter(view, position, this);

        // Each adapter item is the title string itself, and that title is what the callback
        // receives as url.
        String url = (String) parent.getAdapter().getItem(position);
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position, url);
            dismiss();
        }
        //点击事件
        if ("个人信息授权书".equals(url) || "个人征信授权书".equals(url)) {
            AdobeAnalyticsUtil.trackButtonEvent("home", "personInfo", "", false);
        } else if ("风险告知书".equals(url)) {
            AdobeAnalyticsUtil.trackButtonEvent("home", "risknotify", "", false);
        } else if ("信用承诺书".equals(url)) {
            AdobeAnalyticsUtil.trackButtonEvent("home", "creditCommit", "", false);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void show() {
        if (context != null) {
            try {
                // Nothing is shown once the owning Activity is finishing.
                if (!((Activity) context).isFinishing()) {
                    // Gravity and width are set before super.show(), so the window first appears
                    // full width at the bottom.
                    getWindow().setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.width = ScreenUtil.getScreenWidth();
                    getWindow().setAttributes(lp);
                    super.show();
                    VdsAgent.showDialog(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public LoopLoanApplyAgreementDialog(Context context) {
        super(context, R.style.commonBottomDialog);
        setCancelable(true);
        this.context = context;


        contentView = getLayoutInflater().inflate(R.layout.dialog_looploan_apply_agreement, null);
        setContentView(contentView);

        initViews();
    }

    private void initViews() {
        final TextView creditTip = (TextView) contentView.findViewById(R.id.tv_credit_tip);
        // The tip is shown only when the shared Constant.defaultCode is "1" or "4". Any other
        // value, null included, hides it with GONE, so it takes up no space.
        if ("1".equals(Constant.defaultCode) || "4".equals(Constant.defaultCode)) {
            creditTip.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to the instrumentation hook.
            VdsAgent.onSetViewVisibility(creditTip, View.VISIBLE);
        } else {
            creditTip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(creditTip, View.GONE);
        }
        cancelImage = (ImageView) contentView.findViewById(R.id.iv_Cancel);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        listView = (ListView) contentView.findViewById(R.id.lv_list);
        // Row taps are routed to this dialog's onItemClick.
        listView.setOnItemClickListener(this);
        applyButton = (Button) contentView.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog stays open when no apply callback has been set.
                if (applyClickListener != null) {
                    applyClickListener.onClick(v);
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 设置协议
     */
    public void setAgreements(String[] agreements) {
        // A new adapter replaces any earlier list, and a null array gives an empty list because
        // getCount returns 0.
        final ListAdapter adapter = new ListAdapter(context, agreements);
        listView.setAdapter(adapter);
        // The list height is adjusted through ListViewUtils with a limit of 6, after setAdapter so
        // that the new rows are counted.
        ListViewUtils.setListViewHeightUpTo(listView, 6);
    }

    /**
     * list view的回调接口
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setApplyClickListener(View.OnClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }


    /**
     * Receives the tapped row's index and its title text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }

    class ListAdapter extends BaseAdapter {

        private Context context;
        /**
         * The holder is reassigned on every getView call, so it only holds the row being bound.
         */
        private ViewHolder holder;
        private String[] items;

        public ListAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null array reports zero rows.
            return items != null ? items.length : 0;
        }

        @Override
        public Object getItem(int position) {
            // There is no bounds check, so positions must be below getCount.
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row stores its ViewHolder in the view's tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_looploan_apply_agreement, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The title is bound only when the array has entries.
            if (ArraysUtils.isArrayNotEmpty(items))
                holder.nameText.setText(items[position]);
            return convertView;
        }
    }

    class ViewHolder {
        TextView nameText;
    }

}
