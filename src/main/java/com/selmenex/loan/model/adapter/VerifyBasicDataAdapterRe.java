/*
 * Binds a list of CompleteDataInfo.VerifyitemlistInfo entries to rows of a BaseAdapter-backed
 * list, inflating one item_data_verify_re row per entry. getCount and getItem tolerate a null
 * list. getView reuses recycled rows through a ShowHolderView kept in each row's tag, loads the
 * entry's icon with Glide, and shows either a success icon or a status text depending on the
 * entry's status. Required and optional entries get different divider margins, and each visibility
 * change on the status text and the divider is also passed to VdsAgent.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.CompleteDataInfo;
import com.selmenex.utils.view.ScreenUtil;

import java.util.List;


public class VerifyBasicDataAdapterRe extends BaseAdapter {

    /**
     * Both fields are set once in the constructor, and the list is kept by reference, so after the
     * caller changes that list, notifyDataSetChanged is needed for the rows to refresh.
     */
    private Context context;
    private List<CompleteDataInfo.VerifyitemlistInfo> verifyItems;

    public VerifyBasicDataAdapterRe(Context context, List<CompleteDataInfo.VerifyitemlistInfo> verifyItems) {
        this.context = context;
        this.verifyItems = verifyItems;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return verifyItems == null ? 0 : verifyItems.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not checked here, so an index outside the list throws from List.get.
        return verifyItems == null ? null : verifyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShowHolderView holderView;
        // A new row is inflated and its child views are looked up once and cached in the holder; a
        // recycled row gets that holder back from its tag, which skips repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_data_verify_re, null);
            holderView = new ShowHolderView();
            holderView.titleView = (TextView) convertView.findViewById(R.id.tv_qualification_item_title);
            holderView.iconView = (ImageView) convertView.findViewById(R.id.iv_qualification_item_icon);
            holderView.successIconView = (ImageView) convertView.findViewById(R.id.iv_success_icon);
            holderView.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            holderView.necessaryView = (TextView) convertView.findViewById(R.id.tv_necessary);
            holderView.dividerLineView = convertView.findViewById(R.id.view_line);
            convertView.setTag(holderView);
        } else {
            holderView = (ShowHolderView) convertView.getTag();
        }

        // Binding is skipped for a null or empty list; otherwise the position is assumed to be
        // within the list.
        if (verifyItems != null && !verifyItems.isEmpty()) {
            CompleteDataInfo.VerifyitemlistInfo item = verifyItems.get(position);
            holderView.titleView.setText(item.getName());

            GlideApp.with(context).load(item.getIcon()).into(holderView.iconView);

            // Status "1" shows the success icon and hides the text; any other status shows the
            // text, which is set to 认证中 for "2" and 认证失败 for "3" and otherwise keeps what it
            // already held.
            if ("1".equals(item.getStatus())) {
                holderView.successIconView.setVisibility(View.VISIBLE);
                holderView.stateView.setVisibility(View.GONE);
                // Each setVisibility is mirrored to VdsAgent so the analytics SDK sees the same
                // visibility.
                VdsAgent.onSetViewVisibility(holderView.stateView, View.GONE);
            } else {
                holderView.successIconView.setVisibility(View.GONE);
                holderView.stateView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderView.stateView, View.VISIBLE);
                if ("2".equals(item.getStatus())) {
                    holderView.stateView.setText("认证中");
                } else if ("3".equals(item.getStatus())) {
                    holderView.stateView.setText("认证失败");
                }
            }
            // The cast needs the divider's parent to supply margin-capable layout params;
            // requestLayout makes the changed margins take effect on a row that was already laid
            // out.
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holderView.dividerLineView.getLayoutParams();
            // Example: a required item gets 5 dp side margins, an optional one 15 dp; with 4
            // items, an optional item at position 3 (getCount()-1) hides its divider, while
            // positions 0 to 2 show it.
            if ("1".equals(item.getIsNecessary())) {
                holderView.necessaryView.setText("（必填）");
                mp.setMargins(ScreenUtil.dpToPx(5.0F), 0, ScreenUtil.dpToPx(5.0F), 0);
                holderView.dividerLineView.requestLayout();
            } else {
                holderView.necessaryView.setText("（选填）");
                mp.setMargins(ScreenUtil.dpToPx(15.0F), 0, ScreenUtil.dpToPx(15.0F), 0);
                holderView.dividerLineView.requestLayout();
                if (getCount()-1 == position) {
                    holderView.dividerLineView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holderView.dividerLineView, View.GONE);
                } else {
                    holderView.dividerLineView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holderView.dividerLineView, View.VISIBLE);
                }
            }

        }
        return convertView;
    }

    /**
     * Caches one row's child views; each inflated row holds its own instance in its tag.
     */
    static class ShowHolderView {
        TextView titleView;
        ImageView iconView;
        ImageView successIconView;
        TextView stateView;
        TextView necessaryView;
        View dividerLineView;
    }
}
