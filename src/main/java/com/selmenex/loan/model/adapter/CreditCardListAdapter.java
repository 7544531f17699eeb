/*
 * Fills a BaseAdapter-backed list with credit cards, showing each card's bank icon, bank name,
 * card number and a bound-state marker. The list is given once in the constructor and may be null,
 * in which case the adapter reports no rows. getView inflates a row only when no recycled view is
 * passed in, and stores the looked-up views in a ViewHolder tag for reuse.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imassbank.loan.R;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.CreditCardListInfo;

import java.util.List;

public class CreditCardListAdapter extends BaseAdapter {

    private Context context;
    private List<CreditCardListInfo> cards;

    public CreditCardListAdapter(Context context, List<CreditCardListInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not asked for any row.
        return null != cards ? cards.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_card_list, null);
            holder = new ViewHolder();
            holder.logoImage = convertView.findViewById(R.id.iv_logo);
            holder.stateImage = convertView.findViewById(R.id.iv_state);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.numberText = convertView.findViewById(R.id.tv_number);
            TextView quotaText = convertView.findViewById(R.id.tv_quota);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (null != holder) {
            CreditCardListInfo item = getItem(position);
            if (null != item) {
                GlideApp.with(context).load(item.getBank_icon()).into(holder.logoImage);
                holder.nameText.setText(item.getBank_name());
                holder.numberText.setText(item.getCard_number());
                // The marker shows only when getIsBind returns the string "1". Calling equals on
                // the literal means a null value simply hides the marker.
                if ("1".equals(item.getIsBind())) holder.stateImage.setVisibility(View.VISIBLE);
                else holder.stateImage.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than cards.
        return position;
    }

    @Override
    public CreditCardListInfo getItem(int position) {
        return null != cards ? cards.get(position) : null;
    }

    /**
     * Holds one row's views, stored as the row's tag so a recycled row can skip the lookups.
     */
    private class ViewHolder {
        ImageView logoImage, stateImage;
        TextView nameText, numberText;
    }
}
