/*
 * Binds CompleteDataSingleProInfo.VerifyitemlistInfo entries to item_single_pro_verify rows of a
 * BaseAdapter-backed list. Like the other verify adapter, it tolerates a null list in getCount and
 * getItem and reuses rows through a ShowHolderView kept in the view tag. getView reads the entry's
 * public name, desc, icon and status fields directly. It renders desc as HTML in a tips line,
 * loads the icon with Glide behind a placeholder, and lets the status decide between a success
 * icon and the tips line.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.CompleteDataSingleProInfo;

import java.util.List;


public class VerifyBasicSingleProAdapter extends BaseAdapter {

    private Context context;
    private List<CompleteDataSingleProInfo.VerifyitemlistInfo> verifyItems;

    public VerifyBasicSingleProAdapter(Context context, List<CompleteDataSingleProInfo.VerifyitemlistInfo> verifyItems) {
        this.context = context;
        this.verifyItems = verifyItems;
    }

    @Override
    public int getCount() {
        return verifyItems == null ? 0 : verifyItems.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not checked, so an index outside the list throws from List.get.
        return verifyItems == null ? null : verifyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShowHolderView holderView;
        // Child views are looked up once per inflated row and cached in the holder; recycled rows
        // reuse that holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_pro_verify, null);
            holderView = new ShowHolderView();
            holderView.titleView = (TextView) convertView.findViewById(R.id.tv_qualification_item_title);
            holderView.iconView = (ImageView) convertView.findViewById(R.id.iv_qualification_item_icon);
            holderView.successIconView = (ImageView) convertView.findViewById(R.id.iv_qualification_item_success_icon);
            holderView.tipsView = (TextView) convertView.findViewById(R.id.tv_tips);
            convertView.setTag(holderView);
        } else {
            holderView = (ShowHolderView) convertView.getTag();
        }

        // Nothing is bound when the list is null or empty.
        if (verifyItems != null && !verifyItems.isEmpty()) {
            CompleteDataSingleProInfo.VerifyitemlistInfo item = verifyItems.get(position);
            holderView.titleView.setText(item.name);
             // A non-empty desc is parsed with Html.fromHtml so that markup in it is rendered as
             // styled text; a null or empty desc hides the tips line.
             if (!TextUtils.isEmpty(item.desc)){
                holderView.tipsView.setText(Html.fromHtml(item.desc));
                holderView.tipsView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderView.tipsView, View.VISIBLE);
            }else {
                 holderView.tipsView.setVisibility(View.GONE);
                 VdsAgent.onSetViewVisibility(holderView.tipsView, View.GONE);
            }
            // The placeholder drawable is shown while the image loads, and starting a new request
            // into a recycled ImageView replaces the request from its previous row.
            GlideApp.with(context).load(item.icon)
                    .placeholder(R.drawable.ico_jxd_tx)
                    .into(holderView.iconView);
            // This check runs after the desc branch and sets the final tips visibility: status "1"
            // hides the tips and shows the success icon, while any other status shows the tips
            // even when desc was empty, keeping whatever text the line already had.
            if ("1".equals(item.status)) {
                holderView.successIconView.setVisibility(View.VISIBLE);
                holderView.tipsView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holderView.tipsView, View.GONE);
            } else {
                holderView.successIconView.setVisibility(View.GONE);
                holderView.tipsView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderView.tipsView, View.VISIBLE);
            }
        }
        return convertView;
    }

    static class ShowHolderView {
        TextView titleView;
        ImageView iconView;
        ImageView successIconView;
        TextView tipsView;
    }
}
