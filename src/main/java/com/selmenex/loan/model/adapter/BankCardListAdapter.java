/*
 * Shows bank cards in a RecyclerView. Each row has a background image that is centre-cropped and
 * given rounded corners, a circular logo, the bank name, the card number and a marker for the
 * default card. The list starts empty and is replaced as a whole by setBankCards, which redraws
 * every row. Tapping a row passes that row's BankCardInfo to the listener, if one is set.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.BankCardInfo;
import com.selmenex.loan.model.interfaces.OnItemSelectListener;
import com.selmenex.utils.Utils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.view.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.BillListHolder> {

	private Context context;
	/**
	 * Never null, because it starts as an empty list and setBankCards replaces null with a new
	 * empty list, so getItemCount and onBindViewHolder need no null check. The adapter keeps the
	 * caller's list itself, so later changes to it show only after another notify.
	 */
	private List<BankCardInfo> bankCards;
	/**
	 * Optional. The click handler reads this field when the tap happens, so the listener may be
	 * set before or after rows are bound.
	 */
	private OnItemSelectListener<BankCardInfo> itemSelectListener;

	public BankCardListAdapter(Context context) {
		this.context = context;
		bankCards = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return bankCards.size();
	}

	public void setOnItemSelectListener(OnItemSelectListener<BankCardInfo> listener) {
		this.itemSelectListener = listener;
	}

	@NonNull
	@Override
	public BillListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card_list, parent, false);
		BillListHolder holder = new BillListHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull BillListHolder holder, int position) {
		final BankCardInfo bankCard = bankCards.get(position);

		// The 8 dp radius is converted to pixels for the current screen, so the corners look the
		// same at any density.
		RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dpToPx(8.0F));
		// centre-crop first, then round the corners
		RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners));
		GlideApp.with(context).load(bankCard.bankBackgroundUrl).apply(options)
				.into(holder.backgroundImage);
		GlideApp.with(context).load(bankCard.bankBackLogoUrl).circleCrop()
				.into(holder.logoImage);
		holder.bankNameText.setText(bankCard.bankName);
		// The stored number first goes through StringUtil.decrypt, and only that result is
		// formatted for display.
		holder.cardNumberText.setText(Utils.formatCardNumber(StringUtil.decrypt(bankCard.bankCardNo)));
		// Only a defaultCard value of 1 shows the marker. Any other value sets GONE, which also
		// clears the marker on a row recycled from a default card.
		holder.defaultImage.setVisibility(1 == bankCard.defaultCard ? View.VISIBLE : View.GONE);

		// A new listener is attached on every bind so that it holds this position's card,
		// replacing the one a recycled view carried before.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Taps are ignored while no listener is set.
				if (null != itemSelectListener) itemSelectListener.onItemSelected(bankCard);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	public void setBankCards(List<BankCardInfo> bankCards) {
		this.bankCards = null == bankCards ? new ArrayList<>() : bankCards;
		// Every visible row is rebound, because the whole list may have changed.
		notifyDataSetChanged();
	}

	/**
	 * Caches the row's views once per inflated layout, so binding does not repeat the findViewById
	 * lookups.
	 */
	static class BillListHolder extends RecyclerView.ViewHolder {

		private ImageView backgroundImage, logoImage;
		private TextView bankNameText, cardNumberText;
		private ImageView defaultImage;

		public BillListHolder(@NonNull View view) {
			super(view);
			backgroundImage = view.findViewById(R.id.img_bg);
			logoImage = view.findViewById(R.id.img_logo);
			bankNameText = view.findViewById(R.id.tv_bank_name);
			cardNumberText = view.findViewById(R.id.tv_bank_num);
			defaultImage = view.findViewById(R.id.img_default);
		}
	}
}
