/*
 * Shows one tab of gift coupons from a list handed over in the fragment's arguments. newInstance
 * stores a tab title and the list in a Bundle. onCreateView inflates the layout, then updateList
 * reads both values back and shows either the list, bound to ListAdapter, or an empty-state
 * message built from the title. The adapter reuses row views through a ViewHolder kept in each
 * row's tag. It styles every row by coupon type and use status, and it wires a button that returns
 * to MainActivity plus a toggle that shows or hides the coupon note.
 */
package com.selmenex.loan.mineaccount.giftcoupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.model.bean.GiftCertificateInfo;
import com.selmenex.loancommon.base.BaseFm;
import com.selmenex.utils.kit.ArraysUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 礼券列表fm
 */
@NBSInstrumented
public class GiftFm extends BaseFm
{
    /**
     * 优惠券列表
     */
    public static GiftFm newInstance(String listTitle ,List<GiftCertificateInfo> list)
    {
        // The list is cast to Serializable so it can go into the Bundle, so callers must pass a
        // Serializable implementation such as ArrayList or the cast throws ClassCastException.
        GiftFm fm = new GiftFm();
        Bundle args = new Bundle();
        args.putString("tabname",listTitle);
        args.putSerializable("listData",(Serializable)list);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater ,ViewGroup container ,Bundle savedInstanceState)
    {
        NBSFragmentSession.fragmentOnCreateViewBegin(GiftFm.class.getName(),"com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
        // The layout is inflated with no parent, so its root's layout params are not applied.
        // contentView must be assigned before updateList runs, because updateList looks up every
        // child view through it.
        this.contentView = inflater.inflate(R.layout.fm_gift_certificate ,null);
        updateList();
        View view = this.contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(GiftFm.class.getName(),container,
                "com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
        return view;
    }

    private void updateList()
    {
        // When getArguments returns null, nothing is bound and both the list and the empty-state
        // view keep the visibility the layout gives them.
        View llNoDataLayout = (View) contentView.findViewById(R.id.ll_layout_no_data);
        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        Bundle arg = this.getArguments();
        if(arg != null)
        {
            String listTitle = arg.getString("tabname");
            // Bundle.get returns the stored object untyped, so this unchecked cast relies on
            // newInstance having put a List of GiftCertificateInfo under this key.
            List<GiftCertificateInfo> list = (List<GiftCertificateInfo>) arg.get("listData");
            if(ArraysUtils.isListNotEmpty(list))
            {
                listView.setVisibility(View.VISIBLE);
                // Every visibility change is followed by a matching tracking call that reports the
                // same view and value.
                VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                llNoDataLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llNoDataLayout, View.GONE);
                listView.setAdapter(new ListAdapter(getActivity() ,list));
            }else
            {
                listView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(listView, View.GONE);
                llNoDataLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llNoDataLayout, View.VISIBLE);
                TextView nodatatext = (TextView) contentView.findViewById(R.id.tv_tips_nodata);
                // String concatenation turns a null title into the text "null", so a Bundle
                // without "tabname" produces "暂无null礼券".
                nodatatext.setText("暂无" + listTitle + "礼券");
            }

        }

    }

    /**
     * Adapts the coupon list to the ListView. getCount returns 0 and getItem returns null when the
     * list is null, so the view shows no rows instead of throwing.
     */
    private class ListAdapter extends BaseAdapter
    {
        private List<GiftCertificateInfo> coupons;
        private Context context;

        /**
         * 优惠券列表
         */
        public ListAdapter(Context context ,List<GiftCertificateInfo> coupons)
        {
            this.context = context;
            this.coupons = coupons;
        }

        @Override
        public int getCount()
        {
            return coupons != null ? coupons.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {
            if(coupons != null) return coupons.get(position);
            else return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position ,View convertView ,ViewGroup parent)
        {

            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered. Its child lookups are
            // done once and cached in a ViewHolder stored as the view's tag, and later binds fetch
            // that holder back with getTag.
            if(convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(this.context);
                convertView = inflater.inflate(R.layout.item_ticket ,null);
                holder = new ViewHolder();
                holder.iconLayout = (View) convertView.findViewById(R.id.ll_icon); //图标
                holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount); //金额
                holder.moneySignText = (TextView) convertView.findViewById(R.id.tv_moneysign);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name); //名称
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time); //有效期
                holder.tipsText = (TextView) convertView.findViewById(R.id.tv_tips01); //备注
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_status); //状态
                holder.detailButton = (TextView) convertView.findViewById(R.id.tv_detailbtn); //查看详情

                convertView.setTag(holder);
            }else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // Goes through getItem so that a null list yields null and the row is returned without
            // any binding.
            GiftCertificateInfo info = (GiftCertificateInfo) this.getItem(position);
            if(info != null)
            {
                //金额
                //如果优惠券的位数大于等于4位就文字变小
                if(info.getCouponsAmount() != null && info.getCouponsAmount().length() > 3)
                {
                    // The amount shrinks to size 25 when its text is longer than three characters.
                    // For example, "1000" (4 chars) is shrunk and "999" keeps the layout's default
                    // size.
                    holder.amountText.setTextSize(25);
                }
                // A percentage amount such as "8.5%" hides the currency-sign view.
                if(info.getCouponsAmount() != null && info.getCouponsAmount().contains("%"))
                {
                    holder.moneySignText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.moneySignText, View.GONE);
                }
                holder.amountText.setText(info.getCouponsAmount());

                //名称
                holder.nameText.setText(info.getCouponsNewName());
                //有效期
                holder.timeText.setText("有效期至：" + info.getEndTime());
                //备注
                holder.tipsText.setText(info.getNote());
                //设置底色
                if("1".equals(info.getCouponsType()))
                {
                    //类型1保持默认底色
                }else if("2".equals(info.getCouponsType()))
                {
                    // Type "2", "3" and "4" each set their own background on the icon area. Type
                    // "1" and any other value leave the background as it already is. Type "3" also
                    // shrinks the amount and hides the currency sign, whatever the amount text is.
                    holder.iconLayout.setBackgroundResource(R.drawable.mygift_bg02);
                }else if("3".equals(info.getCouponsType()))
                {
                    holder.iconLayout.setBackgroundResource(R.drawable.mygift_bg03);
                    //文字变小，隐藏货币符号
                    holder.amountText.setTextSize(25);
                    holder.moneySignText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.moneySignText, View.GONE);
                }else if("4".equals(info.getCouponsType()))
                {
                    holder.iconLayout.setBackgroundResource(R.drawable.mygift_bg04);
                }
                // The use-status branch runs after the type branch, so status "2" replaces any
                // type background with mygift_bg00. Statuses "0" and "1" show the status label
                // with a different text, color and outline.
                if("0".equals(info.getIsUse()))
                {
                    holder.statusText.setText("去使用");
                    holder.statusText.setTextColor(getActivity().getResources().getColor(R.color.tv_color_orange));
                    holder.statusText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.statusText, View.VISIBLE);
                    holder.statusText.setBackgroundResource(R.drawable.rectangle_orange_line);
                    holder.statusText.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        @Instrumented
                        public void onClick(View v)
                        {
                            VdsAgent.onClick(this, v);
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // Opens MainActivity with tab "0" and then finishes the activity
                            // hosting this fragment, so going back does not return to the coupon
                            // list.
                            Intent intent = new Intent(getActivity() ,MainActivity.class);
                            intent.putExtra("tab","0");
                            startActivity(intent);
                            getActivity().finish();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                }else if("1".equals(info.getIsUse()))
                {
                    holder.statusText.setText("已使用");
                    holder.statusText.setTextColor(getActivity().getResources().getColor(R.color.tv_color_black2));
                    holder.statusText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.statusText, View.VISIBLE);
                    holder.statusText.setBackgroundResource(R.drawable.rectangle_grey_line);

                }else if("2".equals(info.getIsUse()))
                {
                    // Status "2" hides the status label entirely, and no click listener is
                    // attached for it.
                    holder.statusText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.statusText, View.GONE);
                    holder.iconLayout.setBackgroundResource(R.drawable.mygift_bg00);
                }

                // A fresh listener is set on every bind. It toggles the note: if the note is
                // showing (isShown also requires every ancestor to be visible), it hides the note
                // and shows a down arrow; otherwise it shows the note and an up arrow.
                holder.detailButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View v)
                    {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if(holder.tipsText.isShown())
                        {
                            holder.tipsText.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(holder.tipsText, View.GONE);
                            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_01);
                            // setCompoundDrawables draws a drawable only inside its bounds, so the
                            // bounds are set to the drawable's minimum size first or the arrow
                            // would not appear.
                            drawable.setBounds(0 ,0 ,drawable.getMinimumWidth() ,drawable.getMinimumHeight());
                            holder.detailButton.setCompoundDrawables(null ,null ,drawable ,null);
                        }else
                        {
                            holder.tipsText.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(holder.tipsText, View.VISIBLE);
                            Drawable drawable = getResources().getDrawable(R.drawable.arrow_up_01);
                            drawable.setBounds(0 ,0 ,drawable.getMinimumWidth() ,drawable.getMinimumHeight());
                            holder.detailButton.setCompoundDrawables(null ,null ,drawable ,null);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                });
            }
            return convertView;
        }


        /**
         * Holds each row's child views so that binding a recycled row needs no further
         * findViewById calls.
         */
        class ViewHolder
        {
            View iconLayout;
            TextView amountText; //金额
            TextView moneySignText; //￥
            TextView nameText; //名称
            TextView timeText; //有效期
            TextView tipsText; //备注
            TextView statusText; //状态
            TextView detailButton; //展开按钮
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// Tracing starts before super.onCreate and ends after it, so the measured span covers the
    	// base class's creation work.
    	NBSTraceEngine.startTracingInFragment(GiftFm.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(GiftFm.class.getName());
    }
    
    @Override
    public void onPause() 
    {
    	// Reports the pause together with whether the fragment is visible at that moment, before
    	// the base class pauses.
    	NBSFragmentSession.getInstance().fragmentSessionPause(GiftFm.class.getName(),isVisible());
    	super.onPause();
    }
    
    @Override
	public void onResume() 
    {
    	// Begin and end calls bracket super.onResume, so the resume time of the base class is
    	// measured.
    	NBSFragmentSession.fragmentSessionResumeBegin(GiftFm.class.getName(),"com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(GiftFm.class.getName(),"com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
	}
    
    @Override
	public void onStart() {
		// Same begin/end bracketing as onResume, this time around super.onStart.
		NBSFragmentSession.getInstance().fragmentSessionStarted(GiftFm.class.getName(),"com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(GiftFm.class.getName(),"com.selmenex.loan.mineaccount.giftcoupon.GiftFm");
	}
    
}
