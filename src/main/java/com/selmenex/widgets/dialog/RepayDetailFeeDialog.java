/*
 * Shows a dialog sized to 80% of the screen width. It holds an adapter that lists cost detail name
 * and value pairs in the R.layout.item_detail row layout, and rows are recycled through a
 * ViewHolder tag.
 */
package com.selmenex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.loan.model.bean.RepayDetailInfo;
import com.selmenex.utils.view.ScreenUtil;

import java.util.List;

public class RepayDetailFeeDialog extends Dialog{

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            int screenWidth = ScreenUtil.getScreenWidth();
            // The width is truncated to an int, so a 1080-pixel screen gives (int)(1080 * 0.8) =
            // 864.
            lp.width = (int)(screenWidth *0.8);
            getWindow().setAttributes(lp);
            super.show();
            VdsAgent.showDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected RepayDetailFeeDialog(Context context) {
        super(context);
    }

    public class FeeDetailListAdapter extends BaseAdapter {

        private Context context;
        List<RepayDetailInfo.CostDetailInfo> costDetails;

        @Override
        public int getCount() {
            // A null list counts as empty, so getView and getItem are never asked for a row.
            return costDetails != null ? costDetails.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated and its two TextViews are cached in the tag. A recycled row
            // skips findViewById and reads the cached holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_detail, null);
                holder = new ViewHolder();
                holder.paramNameText = (TextView) convertView.findViewById(R.id.tv_repay_param_name);
                holder.paramValueText = (TextView) convertView.findViewById(R.id.tv_repay_param_value);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            RepayDetailInfo.CostDetailInfo item = getItem(position);
            // A null item leaves a recycled row showing its previous values.
            if(item != null){
                holder.paramNameText.setText(item.param_name);
                holder.paramValueText.setText(item.param_value);
            }
            return convertView;
        }

        @Override
        public RepayDetailInfo.CostDetailInfo getItem(int position) {
            // A null list yields null. An index outside the list makes List.get throw
            // IndexOutOfBoundsException.
            return costDetails !=  null ? costDetails.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView paramNameText;
            TextView paramValueText;

        }
    }
}
