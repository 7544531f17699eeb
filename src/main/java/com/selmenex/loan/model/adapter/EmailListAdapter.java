/*
 * Adapts a list of email strings for a list widget, with one TextView per row that is reused
 * through a view-holder tag. setEmails swaps the list and asks the widget to redraw.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.imassbank.loan.R;

import java.util.List;

public class EmailListAdapter extends BaseAdapter {

    private Context context;
    private List<String> emails;

    public void setEmails(List<String> emails) {
        // The list is stored as given; null yields zero rows through getCount.
        this.emails = emails;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != emails ? emails.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters are dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_email,null);
            holder = new ViewHolder();
            holder.emailText = convertView.findViewById(R.id.tv_gift_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.emailText.setText(getItem(position));

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        // Null only when no list has been set, and getCount then reports 0.
        return null != emails ? emails.get(position) : null;
    }

    public EmailListAdapter(Context context) {
        this.context = context;
    }

    private class ViewHolder {
        TextView emailText;
    }
}
