/*
 * Lists industry dictionary entries, showing each one's name and a state icon, and reuses row
 * views through a holder kept in the view tag. The list is fixed at construction, and getCount and
 * getItem treat a null list as empty.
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
import com.selmenex.loan.model.bean.PersonInfoSelect;

import java.util.List;

public class IndustryListAdapter extends BaseAdapter{

    private final Context context;
    private final List<PersonInfoSelect.DicKeyEnums.IndustryInfo> industries;

    @Override
    public int getCount() {
        return null != industries ? industries.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_industry_list, null);
            holder = new ViewHolder();
            holder.stateImage = convertView.findViewById(R.id.iv_state);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // A reused row always carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The holder is null only if a reused view had no tag, in which case the row is returned
        // unfilled.
        if (null != holder) {
            PersonInfoSelect.DicKeyEnums.IndustryInfo item = getItem(position);
            if (null != item) {
                holder.nameText.setText(item.jobIndustryDicValue);
                // The icon shows only for the exact string "1"; values such as "0", "01" or null
                // hide it. Calling equals on the literal avoids a NullPointerException on a null
                // status.
                if ("1".equals(item.industryStatus)) holder.stateImage.setVisibility(View.VISIBLE);
                else holder.stateImage.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PersonInfoSelect.DicKeyEnums.IndustryInfo getItem(int position) {
        // Returning null here makes getView skip filling the row.
        return null == industries ? null : industries.get(position);
    }

    public IndustryListAdapter(Context context, List<PersonInfoSelect.DicKeyEnums.IndustryInfo> industries) {
        this.context = context;
        this.industries = industries;
    }

    private class ViewHolder {
        ImageView stateImage;
        TextView nameText;
    }
}
