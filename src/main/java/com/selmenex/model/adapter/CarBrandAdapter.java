/*
 * List adapter that shows car brand names in rows and groups them under sticky headers keyed by
 * the first letter of each brand's spell field. Header views and row views each cache their
 * TextView in a holder stored as the view's tag, so recycled views skip findViewById. Header id
 * and header text both come from the first character of spell, and every position is read from the
 * brands list passed to the constructor.
 */
package com.selmenex.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmenex.moduleloancommon.R;
import com.selmenex.store.greendao.bean.CarBrand;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.city.StickyListHeadersAdapter;

import java.util.List;

public class CarBrandAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<CarBrand> brands;

    public CarBrandAdapter(Context context,
							  List<CarBrand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            // Inflated against the parent without attaching, so the layout's parameters apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alpha, parent, false);
            holder.initial = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String brand = brands.get(position).spell;// 品牌名拼音
        // With an empty or null spell the view is returned without a letter being set.
        if (StringUtil.isEmptyOrNull(brand))
            return convertView;
        // Only the first character is shown, upper-cased: "abc" shows "A".
        brand = brand.substring(0, 1).toUpperCase();
        holder.initial.setText(brand);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        //以品牌名拼音的首字母标识标头
        String companyname = brands.get(position).spell;
        if (StringUtil.isEmptyOrNull(companyname))
            return 0;
        // The id is the char code of the first character, so "abc" gives 97; rows sharing an
        // initial share a header. An empty or null spell gives 0.
        return companyname.charAt(0);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn.
        return brands != null ? brands.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShowHolderView holder;
        if (convertView == null) {
            holder = new ShowHolderView();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_city_list, null);
            holder.cityName = (TextView) convertView
                    .findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ShowHolderView) convertView.getTag();
        }
        CarBrand bean = getItem(position);
        // Guards against getItem returning null when the list is null.
        if (bean != null) {
            holder.cityName.setText(bean.brand);
        }
        return convertView;
    }

    @Override
    public CarBrand getItem(int position) {
        if(brands!=null){
            return brands.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself, so ids are not stable if the list changes.
        return position;
    }

    static class ShowHolderView {
        TextView cityName;
    }
    class ViewHolder {
    }
    class HeaderViewHolder {
        TextView initial;
    }
}
