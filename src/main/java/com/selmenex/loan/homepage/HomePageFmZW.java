/*
 * Runs the home-screen fragment. It fetches home data under request code 500, binds it to the top
 * view, and then chains a banner request (700) whose list drives a self-reposting auto-scroll.
 * Top-view buttons reach onAction: getting an amount can pass through a once-a-day permission
 * notice (code 200) into an agreement dialog that posts request 600, and the reply's node picks
 * the next verification screen. Withdraw request 800 routes on its status. The cached homeInfo
 * links these steps, and the visibility callbacks bracket one timed visit report.
 */
package com.selmenex.loan.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.tongdun.android.shell.FMAgent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.jrjiekuan.databinding.FmZwHomePageBinding;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.apply.LoanConfirmAc;
import com.selmenex.loan.apply.ShenpiJinduAc;
import com.selmenex.loan.apply.WithdrawMatchResultAc;
import com.selmenex.loan.apply.infos.BankCardVerifyAc;
import com.selmenex.loan.apply.infos.BaseInfoVerifyAc;
import com.selmenex.loan.apply.infos.ContactsInfoVerifyAc;
import com.selmenex.loan.bill.BillListAc;
import com.selmenex.loan.common.face.IDCardAc;
import com.selmenex.loan.common.face.LivenessAc;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.model.adapter.LoopBannerPageAdpter;
import com.selmenex.loan.model.bean.ApplyInfo;
import com.selmenex.loan.model.bean.HomePageProInfo;
import com.selmenex.loan.model.bean.WithdrawBean;
import com.selmenex.loancommon.base.BaseCenterFm;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.model.bean.BannerInfo;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.specter.utils.StoreUtils;
import com.selmenex.store.Store;
import com.selmenex.utils.DateUtil;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.baidusdk.BaiduLocation;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.dialog.CommonTipsDialog;
import com.selmenex.widgets.dialog.LoopLoanApplyAgreementDialog;
import com.selmenex.widgets.dialog.StopTalkDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 首页
 */
public class HomePageFmZW extends BaseCenterFm implements HomePageFmZWTopView.TopViewCallBack {

	private FmZwHomePageBinding binding;

	private HomePageFmZWTopView topView;

	/**
	 * Last home response. It stays null until request 500 succeeds or fails (onHttpError then
	 * fills a default), so any action that reads it before then sees null.
	 */
	private HomePageProInfo homeInfo;

	/**
	 * Start time of the current visible period, as a string; set in onUserVisible and sent when
	 * the visit is reported.
	 */
	private String visibleTime;

	/**
	 * True from onUserVisible until the first of onPause or onUserInvisible reports the visit, so
	 * each visible period is reported once.
	 */
	private boolean isTrackingVisit;

	@Override
	protected void initData() {
		initTitleLayout();
	}

	@Override
	protected void initListener() {
		// Pulling down from the top only re-requests home data; onHttpSuccess or onResponsFailed
		// later closes the refresh indicator.
		binding.pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		binding.pullToRefreshScrollView.setOnRefreshListener(refreshView -> initTitleLayout());

		binding.bottomJkImage.setOnClickListener(view -> {
			VdsAgent.lambdaOnClick(view);
			UrlHelper.openUrl(getActivity(), "https://ka.lender.example/loans-mobile/event.do?method=tg&a=5820160000047419&tab=1");
		});
		binding.bottomHkImage.setOnClickListener(view -> {
			VdsAgent.lambdaOnClick(view);
			UrlHelper.openUrl(getActivity(), "https://ka.lender.example/loans-mobile/event.do?method=tg&a=5820160000047419&tab=2");
		});
		binding.bottomZnImage.setOnClickListener(view -> {
			VdsAgent.lambdaOnClick(view);
			UrlHelper.openUrl(getActivity(), "https://ka.lender.example/loans-mobile/event.do?method=tg&a=5820160000047419&tab=3");
		});
	}

	/**
	 * Sends request 500 with no parameters. The pull refresh, onUserVisible, the NET_ERROR_REFRESH
	 * action and withdraw status "6" all reload through here.
	 */
	public void initTitleLayout() {
		TreeMap<String, String> map = new TreeMap<String, String>();

		requestHttp("首页", map, 500);

	}

	@Override
	protected void initView() {

	}

	@Override
	public void onPause() {
		super.onPause();
		LogManager.info("HomePageFmMain", "   onPause ");
		if (isTrackingVisit) {
			// One authorization flag is passed for both loan-related arguments of the page-view
			// event.
			boolean anyLoan = isAuthorized();
			AdobeAnalyticsUtil.trackPageView("home", visibleTime, anyLoan, anyLoan);
			isTrackingVisit = false;
		}
		// Stops auto-scroll while paused and marks it, so onResume knows to restart it.
		if (hasBannerLoop) {
			bannerPaused = true;
			getMsgHandler().removeCallbacks(bannerScroller);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 200 is the code used in checkAndRequestPermissions. Grant or denial both proceed:
		// today's time is stored so the notice is not shown again today, and the agreement dialog
		// follows.
		if (200 == requestCode) {
			StoreUtils.putString2(getActivity(), "auth_perm_apply_tick", System.currentTimeMillis() + "");
			showAgreementDialog();
		}
	}

	@Override
	public void onResponsFailed(int reqestCode, HttpErrorInfo error) {
		super.onResponsFailed(reqestCode, error);
		// Only the home request ends the pull refresh here; the progress dialog closes for every
		// code.
		if (500 == reqestCode) {
			binding.pullToRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("加载完成");
			binding.pullToRefreshScrollView.onRefreshComplete();
		}
		dismissProgress();
	}

	private boolean bannerPaused = false;
	/**
	 * Set only by the banner response, and true only when there are at least two banners to
	 * rotate.
	 */
	private boolean hasBannerLoop = false;

	@Override
	public void onResume() {
		super.onResume();
		LogManager.info("HomePageFmMain", "   onResume");
		if (bannerPaused && hasBannerLoop) {
			// Restarts scrolling 3000 ms after resume. The runnable was removed in onPause, so
			// this does not stack a second loop.
			getMsgHandler().postDelayed(bannerScroller, 3000L);
		}
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		binding = FmZwHomePageBinding.inflate(inflater);
		topView = HomePageFmZWTopView.inflate(getActivity());
		// The top view lives inside layoutTopView and reports its buttons back to this fragment
		// through onAction.
		binding.layoutTopView.addView(topView);
		topView.setTopViewCallBack(HomePageFmZW.this);

		// 初始化标题栏
		initTitle();

		return binding.getRoot();
	}

	/**
	 * 是否已授权
	 */
	private boolean isAuthorized() {
		// "1" means authorized; with no home data yet the answer is false.
		return homeInfo != null && "1".equals(homeInfo.isAuthorization);
	}

	/**
	 * Returns true only when the notice dialog was shown, telling the caller to wait for
	 * onRequestPermissionsResult. It returns false when all three permissions are held, when the
	 * notice was already stamped today, or when an exception is caught.
	 */
	private boolean checkAndRequestPermissions() {
		try {
			List<String> permissions = new ArrayList<>();
			String[] permissionsToCheck = {"android.permission.READ_SMS", "android.permission.READ_CALL_LOG",
					"android.permission.ACCESS_FINE_LOCATION"};
			for (int i = 0; i < permissionsToCheck.length; i++) {
				String permission = permissionsToCheck[i];
				// Any result other than 0 (granted) puts the permission on the list to request.
				if (ContextCompat.checkSelfPermission(getActivity(), permission) != 0) {
					permissions.add(permission);
				}
			}

			if (!permissions.isEmpty()) {
				String dateString = StoreUtils.getString2(getActivity(), "auth_perm_apply_tick");
				if (!DateUtil.isToday(dateString)) {
					// 今天没有提示过权限
					CommonDialog commonDialog = new CommonDialog(getActivity());
					commonDialog.setTitleText("示例金融申请获取以下权限");
					commonDialog.setContentText("通话记录/短信权限\n用于资信评估，拒绝后可能会影响您的借款审核\n\n位置权限\n用于借款时获取位置，识别欺诈风险");
					commonDialog.setConfirmButton("知道了", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							NBSActionInstrumentation.onClickEventEnter(v, this);
							// Only the missing permissions are requested; the answer comes back
							// under code 200.
							String[] mPermissionQuests = permissions.toArray(new String[]{});
							requestPermissions(mPermissionQuests, 200);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
					commonDialog.show();
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 显示委托协议弹窗
	 */
	private void showAgreementDialog() {
		// With no agreement documents, no dialog is shown and request 600 is never sent.
		if (homeInfo == null || ArraysUtils.isListSizeZero(homeInfo.agreeDocUrlList)) {
			return;
		}
		// Names are copied in list order, so a clicked position indexes the same entry for its
		// URL.
		String[] strings = new String[homeInfo.agreeDocUrlList.size()];
		for (int i = 0; i < homeInfo.agreeDocUrlList.size(); i++) {
			strings[i] = homeInfo.agreeDocUrlList.get(i).agreeDocuName;
		}
		LoopLoanApplyAgreementDialog agreementDialog = new LoopLoanApplyAgreementDialog(getActivity());
		agreementDialog.setAgreements(strings);
		agreementDialog.setItemClickListener((position, title) -> {
			UrlHelper.openUrl(getActivity(), homeInfo.agreeDocUrlList.get(position).agreeDocuUrl);

			// The tracking key is picked by substring of the document name, with the first match
			// winning; other documents are opened but not tracked.
			if (homeInfo.agreeDocUrlList.get(position).agreeDocuName.contains("个人信息授权书")) {
				AdobeAnalyticsUtil.trackButtonEvent("personInfo", "", "1", false);
			} else if (homeInfo.agreeDocUrlList.get(position).agreeDocuName.contains("风险告知书")) {
				AdobeAnalyticsUtil.trackButtonEvent("risknotify", "", "1", false);
			} else if (homeInfo.agreeDocUrlList.get(position).agreeDocuName.contains("信用承诺书")) {
				AdobeAnalyticsUtil.trackButtonEvent("creditCommit", "", "1", false);
			}
		});

		agreementDialog.setApplyClickListener(view -> {
			VdsAgent.lambdaOnClick(view);
			HashMap<String, String> paramsMap = new HashMap<>();
			// The amount is read from the top view at click time, not when the dialog was built.
			paramsMap.put("loanAmount", topView.amount);
			requestHttp("领取额度", paramsMap, 600);

			AdobeAnalyticsUtil.trackButtonEvent("home", "confirm", "1", true);
		});
		agreementDialog.show();
	}

	@Override
	public void onHttpSuccess(int requestCode, Object result) {
		super.onHttpSuccess(requestCode, result);
		// The refresh indicator closes for every successful request code, even a null result.
		binding.pullToRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("加载完成");
		binding.pullToRefreshScrollView.onRefreshComplete();
		if (result == null) {
			return;
		}

		if (500 == requestCode) {
			// 首页
			homeInfo = (HomePageProInfo) result;
			topView.bindInfo(homeInfo);
			final String repayUrl = homeInfo.repayUrl;
			// Rebound on each home response; the lambda reads homeInfo when clicked, so it uses
			// the latest help URL.
			binding.layoutHelp.setOnClickListener(view -> {
				VdsAgent.lambdaOnClick(view);
				UrlHelper.openUrlWithTitle(getContext(), homeInfo.helpCenterUrl, "帮助中心");
			});
			// The banner request is chained only after home data arrives, so banners reload on
			// each home refresh.
			requestHttp("首页Banner", new HashMap<String, String>(), 700, false);
		} else if (600 == requestCode) {
			// 提交流程
			ApplyInfo applyInfo = (ApplyInfo) result;
			// errorCode "1" shows the server's stop message and skips node routing.
			if ("1".equals(applyInfo.errorCode)) {
				StopTalkDialog stopTalkDialog = new StopTalkDialog(getActivity(), applyInfo.errorMessage);
				stopTalkDialog.show();
				return;
			}
			// The node names the next step. "credit_refuse" and "loading" both open the progress
			// screen, with approvalStatus 20 and 30 respectively. Unlisted nodes do nothing.
			switch (applyInfo.node) {
				case "identity":
					openActivity(IDCardAc.class);
					break;
				case "face":
					openActivity(LivenessAc.class);
					break;
				case "baseInfo":
					openActivity(BaseInfoVerifyAc.class);
					break;
				case "credit_refuse":
					Intent intent = new Intent(getActivity(), ShenpiJinduAc.class);
					intent.putExtra("approvalStatus", "20");
					startActivity(intent);
					break;
				case "contact":
					openActivity(ContactsInfoVerifyAc.class);
					break;
				case "bankCard":
					openActivity(BankCardVerifyAc.class);
					break;
				case "confirm":
					openActivity(LoanConfirmAc.class);
					break;
				case "loading":
					intent = new Intent(getActivity(), ShenpiJinduAc.class);
					intent.putExtra("approvalStatus", "30");
					startActivity(intent);
					break;
				default:
					break;
			}
		} else if (700 == requestCode) {
			BannerInfo bannerInfo = (BannerInfo) result;
			// An empty or missing list leaves the previous adapter and hasBannerLoop as they were.
			if (ArraysUtils.isListNotEmpty(bannerInfo.bannerList)) {
				binding.loopViewPager.setAdapter(new LoopBannerPageAdpter(getActivity(), bannerInfo.bannerList));
				if (bannerInfo.bannerList.size() > 1) {
					// The old callback is removed before posting, so repeated refreshes keep a
					// single scroll loop.
					getMsgHandler().removeCallbacks(bannerScroller);
					getMsgHandler().postDelayed(bannerScroller, 3000L);
					hasBannerLoop = true;
				} else {
					hasBannerLoop = false;
				}
			}
		} else if (800 == requestCode) {
			WithdrawBean bean = (WithdrawBean) result;
			// Status picks the follow-up: "0" and "4" open the progress screen with approvalStatus
			// 60 or 30 and the server's texts, "1" shows the match result, "2" and "3" show a tip
			// leading to ID card or liveness capture, "5" opens confirmUrl when present, and "6"
			// reloads home data. Other values are ignored.
			switch (bean.status) {
				case "0":
					Intent intent = new Intent(getActivity(), ShenpiJinduAc.class);
					intent.putExtra("approvalStatus", "60");
					intent.putExtra("title", bean.msgTitle);
					intent.putExtra("msg", bean.msgContent);
					intent.putExtra("buttonTitle", bean.buttonTitle);
					startActivity(intent);
					break;
				case "1":
					intent = new Intent(getActivity(), WithdrawMatchResultAc.class);
					intent.putExtra("loanOrderNo", bean.loanOrderNo);
					startActivity(intent);
					break;
				case "3":
					// 提现补全人脸
					CommonTipsDialog commonTipsDialog = new CommonTipsDialog(getActivity());
					commonTipsDialog.setMessageText("温馨提示");
					commonTipsDialog.setTitleText(bean.msgContent);
					commonTipsDialog.setButtonText(bean.buttonTitle);
					commonTipsDialog.setButtonClickListener(view -> {
						VdsAgent.lambdaOnClick(view);
						openActivity(LivenessAc.class);
					});
					commonTipsDialog.show();
					break;
				case "2":
					commonTipsDialog = new CommonTipsDialog(getActivity());
					commonTipsDialog.setMessageText("温馨提示");
					commonTipsDialog.setTitleText(bean.msgContent);
					commonTipsDialog.setButtonText(bean.buttonTitle);
					commonTipsDialog.setButtonClickListener(view -> {
						VdsAgent.lambdaOnClick(view);
						openActivity(IDCardAc.class);
					});
					commonTipsDialog.show();
					break;
				case "4":
					intent = new Intent(getActivity(), ShenpiJinduAc.class);
					intent.putExtra("approvalStatus", "30");
					intent.putExtra("title", bean.msgTitle);
					intent.putExtra("msg", bean.msgContent);
					intent.putExtra("buttonTitle", bean.buttonTitle);
					startActivity(intent);
					break;
				case "5":
					if (!TextUtils.isEmpty(bean.confirmUrl)) {
						UrlHelper.openUrl(getActivity(), bean.confirmUrl);
					}
					break;
				case "6":
					initTitleLayout();
					break;
			}

		}
	}

	@Override
	public void onHttpError(int reqFlag, HttpErrorInfo errorInfo) {
		if (500 == reqFlag) {
			// On a home error, any cached info is kept but homeLoanType is forced to "110" before
			// rebinding, so the top view still shows a state.
			if (this.homeInfo == null) {
				this.homeInfo = new HomePageProInfo();
			}
			HomePageProInfo info = this.homeInfo;
			info.homeLoanType = "110";
			topView.bindInfo(info);
		}
		super.onHttpError(reqFlag, errorInfo);
	}

	@Override
	public void onAction(String key) {
		// Keys are sent by the top view through TopViewCallBack.
		switch (key) {
			case "NET_ERROR_REFRESH":
				initTitleLayout();
				break;
			case "GET_AMOUNT":
				if (!Store.isLoggedIn()){
					LoginMainAc.start(getActivity());
					return;
				}

				// 已授权且弹出了权限申请提示时，等待权限结果后再显示协议弹窗
				if (homeInfo != null && "1".equals(homeInfo.isAuthorization) && checkAndRequestPermissions()) {
					return;
				}
				showAgreementDialog();
				boolean anyLoan = isAuthorized();
				AdobeAnalyticsUtil.trackButtonEventFull("home", "approval", "1", anyLoan, anyLoan, anyLoan);
				break;
			case "REPAY_AMOUNT":
				Intent intent = new Intent(getActivity(), MainActivity.class);
				// Opens the main activity with tab "1" in its intent.
				intent.putExtra("tab", "1");
				startActivity(intent);
				break;
			case "CONFIRM_REPAY_AMOUNT":
				if (Store.isLoggedIn()) {
					TreeMap<String, String> map = new TreeMap<>();
					// Requires login; sends the loan order number, current coordinates and the
					// token from FMAgent.onEvent under code 800.
					map.put("loanOrderNo", homeInfo.loanOrderNo);
					map.put("longitude", BaiduLocation.getLongitude(getActivity()));
					map.put("latitude", BaiduLocation.getLatitude(getActivity()));
					map.put("blackBox", FMAgent.onEvent(getActivity()));
					requestHttp("立即提现", map, 800, true);
				} else {
					LoginMainAc.start(getActivity());
				}
				break;
			case "REPAY_PLAN":
				if (Store.isLoggedIn()) {
					intent = new Intent(getActivity(), BillListAc.class);
					intent.putExtra("orderNo", homeInfo.loanOrderNo);
					startActivity(intent);
				} else {
					LoginMainAc.start(getActivity());
				}
				break;
		}
	}

	/**
	 * 轮播图自动翻页
	 */
	private Runnable bannerScroller = new Runnable() {

		@Override
		public void run() {
			// Each run advances one page with animation and re-posts itself after 3000 ms, so the
			// loop continues until removeCallbacks in onPause or a new banner response.
			synchronized (binding.loopViewPager) {
				if (binding.loopViewPager == null
						|| binding.loopViewPager.getAdapter() == null) {
					return;
				}
				try {
					// The adapter is refreshed before reading the current item, then moved by +1.
					binding.loopViewPager.getAdapter().notifyDataSetChanged();
					int currentItem = binding.loopViewPager.getCurrentItem();
					binding.loopViewPager.setCurrentItem(currentItem + 1, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The re-post follows the try block, so one failed page change does not stop the
				// loop.
				getMsgHandler().postDelayed(this, 3000L);
			}
		}
	};

	@Override
	protected void onUserInvisible() {
		super.onUserInvisible();
		LogManager.info("HomePageFmMain", "   onInvisible   ");
		if (isTrackingVisit) {
			// Reports the visit with its start time and the current time, then clears the flag so
			// onPause does not report it again.
			AdobeAnalyticsUtil.trackEvent("home", visibleTime, "" + DateUtil.currentTime());
			isTrackingVisit = false;
		}
	}

	@Override
	protected void onUserVisible() {
		super.onUserVisible();
		// Home data reloads every time the fragment becomes visible, and a new visit period
		// starts.
		initTitleLayout();

		LogManager.info("HomePageFmMain", "   onVisible   ");
		visibleTime = "" + DateUtil.currentTime();
		isTrackingVisit = true;

	}

	public static boolean sAutoRefresh = false;

}
