/*
 * Supplies banner pages to a ViewPager. Each page is a new ImageView that loads the banner picture
 * with rounded corners and, when tapped, opens the banner link and records the click to analytics.
 * instantiateItem adds each page to the container and destroyItem removes it, and isViewFromObject
 * works because the key returned for a page is the view itself.
 */
package com.selmenex.loan.model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.image.GlideApp;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.model.bean.BannerInfo;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;

import java.util.List;

import org.json.JSONObject;

public class LoopBannerPageAdpter extends PagerAdapter {

	private Context context;
	List<BannerInfo.BannerList> banners;

	public LoopBannerPageAdpter(Context context, List<BannerInfo.BannerList> banners) {
		this.context = context;
		this.banners = banners;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the ImageView returned by instantiateItem, so it can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return null == banners ? 0 : banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With no banners getCount is 0, so this guard only matters if the pager asks anyway.
		if (ArraysUtils.isListSizeZero(banners)) return null;
		// The cast requires the container to be a ViewPager.
		ViewPager pager = (ViewPager) container;
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		final BannerInfo.BannerList banner = banners.get(position);
		if (!TextUtils.isEmpty(banner.imageUrl)) {
			// RoundedCorners takes its radius in pixels, so the rounding does not scale with
			// screen density. The placeholder shows while the image loads; with no URL the view
			// stays blank.
			RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
			GlideApp.with(context).load(banner.imageUrl).placeholder(R.drawable.banner_def).apply(options).into(imageView);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The banner object is passed along with its link and title.
				UrlHelper.openUrlWithBanner(context, banner.bannerUrl, banner.bannerTitle, banner);
				AdobeAnalyticsUtil.trackLegacyEvent(context, "首页-banner");

				// JSONObject.put can throw, so tracking is wrapped to keep a failure from escaping
				// the click handler.
				try {
					JSONObject tJsonObject = new JSONObject();
					tJsonObject.put("banner_content_var", "首页-" + banner.bannerTitle);
					// The index is the zero-based page position sent as a string, e.g. "0" for the
					// first banner.
					tJsonObject.put("banner_idx_var", position + "");
					AbstractGrowingIO.getInstance().track("banner_click", tJsonObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// Both adding the view here and returning it are needed for destroyItem and
		// isViewFromObject to pair up.
		pager.addView(imageView);
		return imageView;
	}

}
