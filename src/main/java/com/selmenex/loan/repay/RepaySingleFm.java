/*
 * Shows the loan repayment home page: each time the page becomes visible it requests repayment
 * data (GET_REPAY_TAG), and onHttpSuccess fills the amount, status button, tip flipper and bank
 * card row from the first order. That response also sets the shared fields repaymentOrders,
 * loanOrderNo, bankCardNo and bankCardStatus, which the click handlers in initListener read to
 * pick a route: login, add card, overdue bill dialog, or a confirm dialog. Confirming sends a
 * repay request under APPLY_REPAY_TAG, whose success opens RepayResultAc. Card screens started for
 * a result update bankCardNo through onActivityResult.
 */
package com.selmenex.loan.repay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.image.GlideApp;
import com.selmenex.jrjiekuan.databinding.FmRepaySingleMainBinding;
import com.selmenex.loan.MainActivity;
import com.selmenex.loan.bill.BillListAc;
import com.selmenex.loan.common.bankcard.AddBankCardAc;
import com.selmenex.loan.common.bankcard.BankCardListAc;
import com.selmenex.loan.login.LoginMainAc;
import com.selmenex.loan.model.bean.BankCardInfo;
import com.selmenex.loan.model.bean.MemberPersonInfo;
import com.selmenex.loan.model.bean.RepaymentOrdersBean;
import com.selmenex.loancommon.base.BaseCenterFm;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.FontsUtils;
import com.selmenex.utils.ViewUtils;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.dialog.CommonTipsDialog;
import com.selmenex.widgets.dialog.RepayNowDialog;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 还款主页
 **/
public class RepaySingleFm extends BaseCenterFm {
    /**
     * Set in createContentView; every listener and response handler below reads views through it.
     */
    private FmRepaySingleMainBinding binding;
    /**
     * Passed to requestHttp and handed back to onHttpSuccess, so the two requests can be told
     * apart.
     */
    private final int APPLY_REPAY_TAG = 200;
    private final int GET_REPAY_TAG = 100;
    /**
     * Last repayment response; stays null until the first successful load, which is why the click
     * handlers check it first.
     */
    private RepaymentOrdersBean repaymentOrders;
    /**
     * Holds the decrypted card number, taken from the response or from a card screen result, and
     * sent with the repay request and to RepayDialogAc.
     */
    private String bankCardNo;//银行卡号

    /**
     * Stays "" until the first response; onHttpSuccess then sets "1" when the response carries a
     * card number and "2" otherwise.
     */
    private String bankCardStatus = "";//银行卡状态 1表示正常 2表示失效
    /**
     * Taken from the first order in onHttpSuccess and sent with the repay request.
     */
    private String loanOrderNo;//借款编号

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FmRepaySingleMainBinding.inflate(inflater);
        initTitle();
        return binding.getRoot();
    }

    @Override
    protected void initView() {}

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads on every visibility change with an empty parameter map, so returning from
        // another screen refreshes amounts and card state.
        requestHttp("还款主页获取还款标", new HashMap<>(), GET_REPAY_TAG);

    }

    @Override
    protected void initListener() {
        FontsUtils.applyFont(binding.rmbSymbol);
        // Sends the user to the main screen with tab "0".
        binding.btnGotoLoan.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("tab", "0");
            startActivity(intent);
        });
        binding.repayDetail.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Opens the bill list for the first order's loanOrderNo; with no data or an empty
            // order list the click does nothing.
            if (!Store.isLoggedIn()) {
                LoginMainAc.start(getActivity());
                return;
            }
            if (repaymentOrders != null) {
                if (repaymentOrders.orders != null && repaymentOrders.orders.size() > 0) {
                    Intent intent = new Intent(getActivity(), BillListAc.class);
                    intent.putExtra("orderNo", repaymentOrders.orders.get(0).loanOrderNo);
                    startActivity(intent);
                }
            }
        });
        //关闭轮播框
        binding.tipCloseIcon.setOnClickListener(v -> {
            // Hides the tips bar and stops flipping; tipsDismissed keeps it hidden on later
            // reloads for the life of this fragment.
            VdsAgent.lambdaOnClick(v);
            binding.vfLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.vfLayout, View.GONE);
            binding.viewFlipper.stopFlipping();
            tipsDismissed = true;
        });
        // 提交还款申请
        binding.btnRepay.setOnClickListener(v -> {
            // Checks run in a fixed order: no data, not logged in, repay in process, invalid card,
            // overdue, then the confirm dialog. For example, an overdue order with an invalid card
            // goes to the add-card page, not the overdue dialog.
            VdsAgent.lambdaOnClick(v);
            if (null == repaymentOrders) {
                return;
            }
            if (!Store.isLoggedIn()) {
                LoginMainAc.start(getActivity());
                return;
            }

            if (ArraysUtils.isListNotEmpty(repaymentOrders.orders)) {
                // Status "3" is the processing state; onHttpSuccess keeps that button enabled so
                // this toast can be reached.
                if ("3".equals(repaymentOrders.orders.get(0).repayStatus)) {
                    toastShow.show("您有1笔还款正在处理中，请勿重复操作");
                    return;
                }
            }

            //添卡
            if ("2".equals(bankCardStatus)) {
                toastShow.show("银行卡已失效，正在自动为您跳转至添加银行卡页");
                startActivityForResult(new Intent(getActivity(), AddBankCardAc.class), 101);
                return;
            }
            // Overdue orders hand their unpaid bill list to RepayDialogAc instead of paying the
            // total amount here.
            if (ArraysUtils.isListNotEmpty(repaymentOrders.orders)
                    && "1".equals(repaymentOrders.orders.get(0).billOverDueStatus)) {
                Intent intent = new Intent(getActivity(), RepayDialogAc.class);
                intent.putExtra("toBeRepaidBills", (Serializable) repaymentOrders.orders.get(0).toBeRepaidBills);
                intent.putExtra("bankCardNo", bankCardNo);
                intent.putExtra("loanOrderNo", loanOrderNo);
                startActivity(intent);
                return;
            }
            // Needed because the dialog below indexes orders.get(0).
            if (ArraysUtils.isListEmpty(repaymentOrders.orders)) {
                return;
            }
            RepayNowDialog dialog = new RepayNowDialog(getActivity());
            dialog.setTexts("还款金额(元)", repaymentOrders.orders.get(0).allSumAmountText);
            // The confirmed amount is the same display text shown in rmbSymbol, sent as
            // totalAmount with repayType "1".
            dialog.setConfirmListener(v1 -> {
                VdsAgent.lambdaOnClick(v1);
                HashMap<String, String> map = new HashMap<>();
                map.put("loanOrderNo", loanOrderNo);
                map.put("repayType", "1");
                map.put("totalAmount", repaymentOrders.orders.get(0).allSumAmountText);
                map.put("bankCardNo", bankCardNo);
                // Success is handled in onHttpSuccess, which opens RepayResultAc.
                requestHttp("立即还款", map, APPLY_REPAY_TAG);
                dialog.dismiss();
            });
            dialog.show();
        });
        // 跳转到银行卡列表
        binding.repayCardInfo.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!Store.isLoggedIn()) {
                LoginMainAc.start(getActivity());
                return;
            }
            // A valid card opens the card list (request 1, action 1); an invalid card opens
            // add-card (request 101); before any data arrives the status is "" and nothing opens.
            if ("1".equals(bankCardStatus)) {
                Intent intent = new Intent(getActivity(), BankCardListAc.class);
                intent.putExtra("action", 1);
                startActivityForResult(intent, 1);
            } else if ("2".equals(bankCardStatus)) {
                startActivityForResult(new Intent(getActivity(), AddBankCardAc.class), 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data leave the current card number unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                // The card list returns a BankCardInfo under "result"; its number is stored
                // encrypted and decrypted the same way as in onHttpSuccess.
                BankCardInfo bankCardSubmit = (BankCardInfo) data.getSerializableExtra("result");
                if (bankCardSubmit != null) {
                    bankCardNo = StringUtil.decrypt(bankCardSubmit.bankCardNo);
                }
            } else if (requestCode == 101) {
                // Add-card returns a MemberPersonInfo under "bankCardInfo". Only bankCardNo
                // changes here; the card row and bankCardStatus update on the next reload.
                MemberPersonInfo bankCardSubmit = (MemberPersonInfo) data.getSerializableExtra("bankCardInfo");

                if (bankCardSubmit != null) {
                    bankCardNo = StringUtil.decrypt(bankCardSubmit.bankCardNo);
                }
            }
        }
    }

    @Override
    public void onResponsFailed(int tag, HttpErrorInfo error) {
        // A null error is ignored, so no toast is shown.
        if (error == null) {
            return;
        }

        // An exact match on the re-login message sends the user to the main screen's tab "0"
        // instead of showing a toast.
        if ("请重新登录".equals(error.message)) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("tab", "0");
            startActivity(intent);
        } else {
            toastShow.show(error.message);
        }
    }

    /**
     * Makes sure the invalid-card dialog appears at most once per fragment instance, although
     * onUserVisible reloads data many times.
     */
    private boolean invalidCardTipShown;
    @Override
    public void onHttpSuccess(int tag, Object result) {
        super.onHttpSuccess(tag, result);
        if (result == null) {
            return;
        }
        // 获取还款主页数据
        if (GET_REPAY_TAG == tag) {
            // Type "2" means there is repayment data and "1" means none; any other value replaces
            // repaymentOrders but leaves the views as they were.
            repaymentOrders = (RepaymentOrdersBean) result;
            switch (repaymentOrders.type) {
                // 显示还款数据
                case "2":
                    // Only the first order is displayed; its loanOrderNo becomes the one used for
                    // repay and bill list actions.
                    if (ArraysUtils.isListNotEmpty(repaymentOrders.orders)) {
                        RepaymentOrdersBean.Orders orders = repaymentOrders.orders.get(0);
                        loanOrderNo = orders.loanOrderNo;
                        // Overdue orders show a red amount and the overdue icon; endTime is only
                        // set in the not-overdue branch.
                        if ("1".equals(orders.billOverDueStatus)) {
                            binding.rmbSymbol.setTextColor(Color.parseColor("#EC3939"));
                            binding.yiyuqiIcon.setVisibility(View.VISIBLE);
                            binding.yiyuqiIcon.setVisibility(View.VISIBLE);
                        } else {
                            binding.rmbSymbol.setTextColor(Color.parseColor("#333333"));
                            binding.yiyuqiIcon.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(orders.remainBillDaysText)) {
                                binding.endTime.setText(orders.remainBillDaysText);
                                binding.endTime.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(binding.endTime, View.VISIBLE);
                            } else {
                               binding.endTime.setVisibility(View.GONE);
                               VdsAgent.onSetViewVisibility(binding.endTime, View.GONE);
                            }
                        }


                        // repayStatus picks the button: "1" is payable, "2" hides the button and
                        // shrinks the amount text to 20, and "3" shows a processing button.
                        if ("1".equals(orders.repayStatus)) {
                            binding.btnRepay.setEnabled(true);
                            binding.btnRepay.setText("立即还款");
                            binding.rmbSymbol.setTextSize(40);
                            binding.btnRepay.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(binding.btnRepay, View.VISIBLE);
                            binding.btnRepay.setBackgroundResource(R.drawable.btn_style_blue_border);
                        } else if ("2".equals(orders.repayStatus)) {
                            binding.btnRepay.setEnabled(false);
                            binding.btnRepay.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(binding.btnRepay, View.GONE);
                            binding.btnRepay.setBackgroundResource(R.drawable.btn_style_blue_border);
                            binding.rmbSymbol.setTextSize(20);
                        } else if ("3".equals(orders.repayStatus)) {
                            // Left enabled so a tap reaches the processing toast in the click
                            // handler.
                            binding.btnRepay.setEnabled(true);
                            binding.btnRepay.setBackgroundResource(R.drawable.btn_blue_border_false);
                            binding.btnRepay.setText("还款处理中");
                            binding.btnRepay.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(binding.btnRepay, View.VISIBLE);
                            binding.rmbSymbol.setTextSize(40);
                        }

                        binding.rmbSymbol.setText(orders.allSumAmountText);
                        binding.amountTitle.setText(orders.repayTitleText);
                        binding.repayType.setText(orders.currentBillDateText);
                        binding.noDataLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.noDataLayout, View.GONE);
                        binding.allDataLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.allDataLayout, View.VISIBLE);
                    }
                    // The flipper is rebuilt on every reload; stopping it and removing all
                    // children keeps tips from piling up across refreshes.
                    if (ArraysUtils.isListNotEmpty(repaymentOrders.repayTips)) {
                        if (binding.viewFlipper.isFlipping()) {
                            binding.viewFlipper.stopFlipping();
                        }
                        binding.viewFlipper.removeAllViews();
                        for (int i = 0; i < repaymentOrders.repayTips.size(); i++) {
                            RepaymentOrdersBean.RepayTips tipsInfo = repaymentOrders.repayTips.get(i);
                            View view = ViewUtils.inflate(getActivity(), R.layout.layout_view_filpper);
                            final TextView tvTips = view.findViewById(R.id.tv_tips);
                            // Tip content is rendered as HTML markup.
                            tvTips.setText(Html.fromHtml(tipsInfo.content));
                            binding.viewFlipper.addView(view);
                        }
                        // Once the user has closed the tips, later reloads refill the flipper but
                        // keep it hidden and still.
                        if (!tipsDismissed) {
                            binding.vfLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(binding.vfLayout, View.VISIBLE);
                            binding.viewFlipper.startFlipping();
                        }
                    } else {
                        binding.vfLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.vfLayout, View.GONE);
                    }
                    // A card counts as valid only when bankCards exists and has a non-empty
                    // number.
                    if (null != repaymentOrders.bankCards && !TextUtils.isEmpty(repaymentOrders.bankCards.bankCardNo)) {
                        binding.repayBankCard.setTextColor(Color.parseColor("#999999"));
                        binding.kefuText.setTextColor(Color.parseColor("#333333"));
                        binding.repayBankCard.setText("自动扣款");
                        bankCardNo = StringUtil.decrypt(repaymentOrders.bankCards.bankCardNo);
                        // Shows the bank name with the last four digits, e.g. a decrypted
                        // "6222000011112222" shows as "name(2222)".
                        binding.kefuText.setText(repaymentOrders.bankCards.bankName + "(" + bankCardNo.substring(bankCardNo.length() - 4) + ")");
                        GlideApp.with(getActivity()).load(repaymentOrders.bankCards.bankLogo).into(binding.bankIcon);
                        binding.bankIcon.setVisibility(View.VISIBLE);
                        bankCardStatus = "1";
                    } else {
                        binding.repayBankCard.setTextColor(Color.parseColor("#205DEB"));
                        binding.kefuText.setTextColor(Color.parseColor("#666666"));
                        binding.repayBankCard.setText("添加银行卡");
                        binding.kefuText.setText("银行卡已失效");
                        binding.bankIcon.setVisibility(View.GONE);
                        // Status "2" makes the repay button and card row route to add-card.
                        bankCardStatus = "2";
                        if (!invalidCardTipShown) {
                            CommonTipsDialog dialog = new CommonTipsDialog(getActivity());
                            dialog.setMessageText("提示");
                            dialog.setTitleText("您的银行卡已失效，请重新添加，以免影响还款。");
                            dialog.setButtonText("添加银行卡");
                            dialog.setButtonClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    // Uses the same request code 101 as the other add-card routes,
                                    // so onActivityResult handles it the same way.
                                    startActivityForResult(new Intent(getActivity(), AddBankCardAc.class), 101);
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                            dialog.show();
                            invalidCardTipShown = true;
                        }

                    }
                    break;
                // 无还款数据
                case "1":
                    // No repayment data: the empty layout replaces the data layout; tips and card
                    // views are not touched.
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.noDataLayout, View.VISIBLE);
                    binding.allDataLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.allDataLayout, View.GONE);
                    break;
            }

        }
        //申请还款
        else if (APPLY_REPAY_TAG == tag) {
            // Opens the result screen; this page reloads its data through onUserVisible.
            openActivity(RepayResultAc.class);
        }
    }

    /**
     * Set only by the tips close icon and read when tips are rebuilt in onHttpSuccess.
     */
    private boolean tipsDismissed;

    @Override
    protected void initData() {}
}
