/*
 * Shows the home page's top card as one of seven sub-layouts, chosen by the status code in a
 * HomePageProInfo, and passes taps to a host through TopViewCallBack action strings. The view
 * should be created by inflate() or from XML, because the view binding is built in onFinishInflate
 * and every other method dereferences it. bindInfo maps homeLoanType to one setViewFor method.
 * Each of those methods makes its own layout visible, hides the other six, and may install fresh
 * click listeners. In the amount-picker state, the plus and minus buttons step the shown amount by
 * a fixed pace between a minimum and a maximum. The chosen amount is written to the public amount
 * field just before GET_AMOUNT is sent.
 */
package com.selmenex.loan.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.imassbank.loan.R;
import com.selmenex.jrjiekuan.databinding.LayoutHomePageTopBinding;
import com.selmenex.loan.model.bean.HomePageProInfo;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.ViewUtils;
import com.selmenex.utils.kit.NumberUtil;

import java.math.BigDecimal;

public class HomePageFmZWTopView extends LinearLayout {
    /**
     * Receives GET_AMOUNT, CONFIRM_REPAY_AMOUNT, REPAY_AMOUNT, REPAY_PLAN and NET_ERROR_REFRESH;
     * the product-introduction views do not use it and open a URL directly.
     */
    public interface TopViewCallBack {
        void onAction(String action);
    }

    /**
     * Null until onFinishInflate runs, so bindInfo must not be called on an instance whose
     * children were never inflated.
     */
    private LayoutHomePageTopBinding binding;
    /**
     * May stay null; each listener checks it when tapped and then ignores the tap, so it can be
     * set before or after bindInfo.
     */
    private TopViewCallBack callBack;

    /**
     * Inflates nothing, so binding stays null on an instance built this way.
     */
    public HomePageFmZWTopView(Context context) {
        super(context);
    }


    public static HomePageFmZWTopView inflate(Context context) {
        // The cast assumes ViewUtils.inflate returns the layout's root view and that this root is
        // a HomePageFmZWTopView; any other root throws ClassCastException.
        HomePageFmZWTopView view = (HomePageFmZWTopView) ViewUtils.inflate(context, R.layout.layout_home_page_top);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bound here, after the children are attached, because bind looks child views up by id and
        // would fail on an empty view.
        binding = LayoutHomePageTopBinding.bind(this);
    }


    /**
     * The constructor used by XML inflation, which later triggers onFinishInflate.
     */
    public HomePageFmZWTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Replaces any earlier callback; listeners read the field at tap time, not at bind time.
     */
    public void setTopViewCallBack(TopViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void bindInfo(HomePageProInfo proInfo) {
        // Codes match only as exact strings; a null or unknown code changes no layout and keeps
        // what an earlier call showed. For example, "32" shows the approved layout with its second
        // tip text, and "31" shows the checking layout.
        if ("10".equals(proInfo.homeLoanType)) {
            setViewForCanLoanAmount(proInfo);
        } else if ("20".equals(proInfo.homeLoanType)) {
            setViewForChecking(proInfo.homeLoanType);
        } else if ("30".equals(proInfo.homeLoanType) || "32".equals(proInfo.homeLoanType)) {
            setViewForRepayResult(proInfo.approveAmount, proInfo.homeLoanType);
        } else if ("40".equals(proInfo.homeLoanType)) {
            setViewForChecking(proInfo.homeLoanType);
        } else if ("31".equals(proInfo.homeLoanType)) {
            setViewForChecking(proInfo.homeLoanType);
        } else if ("50".equals(proInfo.homeLoanType) || "80".equals(proInfo.homeLoanType)) {
            // A null currentRepayAmount is shown as zero through "0.00"; a non-numeric value makes
            // new BigDecimal throw NumberFormatException.
            setViewForRepayButton(proInfo.homeLoanType, NumberUtil.formatBigDecimal(NumberUtil.moneyFormat, new BigDecimal(proInfo.currentRepayAmount == null ? "0.00" : proInfo.currentRepayAmount)));
        } else if ("60".equals(proInfo.homeLoanType)) {
            setViewForRepaying();
        } else if ("70".equals(proInfo.homeLoanType)) {
            setViewForRepayPlan();
        } else if ("110".equals(proInfo.homeLoanType)) {
            setViewForNetError();
        }

        // Runs for every code, including unknown ones, so the intro URL is rebound on each call.
        setViewEvent(proInfo.productIntroduceUrl);


    }


    private String formatAmount(String amount) {
        // Null gives an unformatted "0"; any other value must parse as a BigDecimal, so "" or text
        // throws NumberFormatException.
        if (amount == null) {
            return "0";
        }

        return NumberUtil.formatBigDecimal(NumberUtil.decimalFormat, new BigDecimal(amount));
    }

    //额度状态显示
    private void setViewForCanLoanAmount(HomePageProInfo proInfo) {
        String maxAmount = proInfo.maxApplyAmount;
        String minAmount = proInfo.minApplyAmount;
        String addPace = proInfo.applyAmountPace;
        binding.canLoanLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, VISIBLE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        // Returns after the layouts are switched, so when any bound is missing, the amount text,
        // the button states and the listeners keep what an earlier bind set.
        if (TextUtils.isEmpty(maxAmount) || TextUtils.isEmpty(minAmount) || TextUtils.isEmpty(addPace)) {
            return;
        }

        // Compared as raw strings: with max "5000", a pre-amount of "5000" picks the max state,
        // but "5000.00" falls to the middle state with both buttons enabled.
        String beforeAmount = proInfo.preApplyAmount;
        if (!TextUtils.isEmpty(beforeAmount)) {
            binding.amountText.setText(formatAmount(beforeAmount));
            if (maxAmount.equals(beforeAmount)) {
                setViewForMaxAmount(maxAmount);
            } else if (minAmount.equals(beforeAmount)) {
                setViewForMinAmount(minAmount);
            } else {
                setViewForMidAmount(beforeAmount);
            }
        } else {
            //默认显示最大可贷额度
            setViewForMaxAmount(maxAmount);
        }


        // These lambdas capture this call's bounds and pace, and setOnClickListener drops
        // listeners from earlier binds.
        binding.plusButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            increaseAmount(maxAmount, minAmount, addPace);
        });
        binding.minusButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            decreaseAmount(maxAmount, minAmount, addPace);
        });

        binding.getAmountButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (callBack != null) {
                // The shown text is formatted, so commas are stripped, turning "3,000" into
                // "3000"; amount is set before onAction so the host can read it inside the
                // callback.
                String text = binding.amountText.getText().toString();
                if (text.contains(",")) {
                    amount = text.replace(",", "");
                } else {
                    amount = text;
                }
                callBack.onAction("GET_AMOUNT");
            }
        });
    }

    /**
     * Written only by a GET_AMOUNT tap while a callback is set, and null before that.
     */
    public String amount;

    //审核中组件
    private void setViewForChecking(String homeLoanType) {
        binding.checkingLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, VISIBLE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        // bindInfo reaches this method only with 20, 40 or 31, and each gets its own status text.
        if ("20".equals(homeLoanType)) {
            binding.checkingStatusText.setText("额度审批中");
        } else if ("40".equals(homeLoanType)) {
            binding.checkingStatusText.setText("放款中");
        } else if ("31".equals(homeLoanType)) {
            binding.checkingStatusText.setText("资方匹配中");
        }
    }


    //可提款组件
    private void setViewForMaxAmount(String maxAmount) {
        // At the maximum, plus is disabled with icon_plus and minus is enabled with its light
        // icon; in these three methods and in the step methods, the light icons always go with
        // enabled buttons.
        binding.amountText.setText(formatAmount(maxAmount));
        binding.plusButton
                .setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_plus));
        binding.plusButton.setEnabled(false);
        binding.minusButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.icon_minus_light));
        binding.minusButton.setEnabled(true);
    }

    private void setViewForMinAmount(String beforeAmount) {
        // Mirror of the maximum state: plus is enabled and light, and minus is disabled with
        // icon_minus.
        binding.amountText.setText(formatAmount(beforeAmount));
        binding.plusButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.icon_plus_light));
        binding.plusButton.setEnabled(true);
        binding.minusButton.setImageDrawable(getContext().getResources().getDrawable((R.drawable.icon_minus)));
        binding.minusButton.setEnabled(false);
    }

    private void setViewForMidAmount(String beforeAmount) {
        // Between the bounds, both buttons are enabled with light icons.
        binding.amountText.setText(formatAmount(beforeAmount));
        binding.plusButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.icon_plus_light));
        binding.plusButton.setEnabled(true);
        binding.minusButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.icon_minus_light));
        binding.minusButton.setEnabled(true);
    }


    private void increaseAmount(String maxAmount, String minAmount, String addPace) {
        // The current value is read back from the text view rather than a field, so after commas
        // are removed it must parse as an int; a decimal point makes Integer.valueOf throw
        // NumberFormatException. Example: text "1,000" with pace "500" gives 1500, and the text
        // becomes formatAmount("1500").
        String amount = binding.amountText.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        int begin = Integer.valueOf(amount.contains(",") ? amount.replace(",", "") : amount);
        int afterAmount = begin + Integer.valueOf(addPace);
        String afterAmoutStr = String.valueOf(afterAmount);
        binding.amountText.setText(formatAmount(afterAmoutStr));


        // Compared with the unformatted result, so plus is disabled only when the sum equals
        // maxAmount as a string, as in 4500 + 500 = "5000" against max "5000".
        if (maxAmount.equals(afterAmoutStr)) {
            binding.plusButton.setImageDrawable(
                    getContext().getResources().getDrawable(R.drawable.icon_plus));
            binding.plusButton.setEnabled(false);
        }

        // After a step up, minus is turned back on unless the new value equals minAmount.
        if (!minAmount.equals(afterAmoutStr)) {
            binding.minusButton.setEnabled(true);
            binding.minusButton.setImageDrawable(
                    getContext().getResources().getDrawable(R.drawable.icon_minus_light));
        }
    }


    private void decreaseAmount(String maxAmount, String minAmount, String addPace) {
        // Same parsing rule as increaseAmount; an empty text does nothing.
        String amount = binding.amountText.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        int begin = Integer.valueOf(amount.contains(",") ? amount.replace(",", "") : amount);

        // Example: "1,500" minus pace "500" gives "1000", which with min "1000" disables minus
        // below.
        int afterAmount = begin - Integer.valueOf(addPace);
        String afterAmoutStr = String.valueOf(afterAmount);
        binding.amountText.setText(formatAmount(afterAmoutStr));


        if (minAmount.equals(afterAmoutStr)) {
            binding.minusButton.setEnabled(false);
            binding.minusButton.setImageDrawable(getContext().getResources().getDrawable((R.drawable.icon_minus)));
        }

        // Any value other than the maximum turns plus back on, so the first step down from the
        // maximum re-enables it.
        if (!maxAmount.equals(afterAmoutStr)) {
            binding.plusButton.setImageDrawable(
                    getContext().getResources().getDrawable(R.drawable.icon_plus_light));
            binding.plusButton.setEnabled(true);
        }
    }

    //审批通过组件
    private void setViewForRepayResult(String approveAmount, String homeLoanType) {
        // A null approveAmount is shown as "0".
        binding.approveAmountText.setText(formatAmount(approveAmount));
        binding.approvedLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, VISIBLE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        // Rebound on each call; the tap reports CONFIRM_REPAY_AMOUNT and carries no amount.
        binding.confirmButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (callBack != null) {
                callBack.onAction("CONFIRM_REPAY_AMOUNT");
            }
        });
        // 30 and 32 share this layout and differ only in tip text.
        if ("30".equals(homeLoanType)) {
            binding.approveTipText.setText("恭喜您，审批通过！");
        } else if ("32".equals(homeLoanType)) {
            binding.approveTipText.setText("已为您匹配资方，请尽快取现~");
        }
    }

    //还贷组件
    private void setViewForRepayButton(String homeLoanType, String currentRepayAmount) {
        binding.repayLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, VISIBLE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        // The listener is always installed, but it fires only while the button is enabled, which
        // is the 50 case below.
        binding.repayButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (callBack != null) {
                callBack.onAction("REPAY_AMOUNT");
            }
        });

        // 50 enables the button with the pay-now label, and 80 disables it with the processing
        // label.
        if ("50".equals(homeLoanType)) {
            binding.repayButton.setText("立即还款");
            binding.repayButton.setEnabled(true);
        } else if ("80".equals(homeLoanType)) {
            binding.repayButton.setText("还款处理中");
            binding.repayButton.setEnabled(false);
        }

        // Already formatted by bindInfo with moneyFormat, so it is shown as given.
        binding.repayAmountText.setText(currentRepayAmount);
    }

    //待还款组件
    private void setViewForRepaying() {
        // Only switches layouts; no text is filled and no listener is installed.
        binding.repayingLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, VISIBLE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
    }

    private void setViewForRepayPlan() {
        // Shows the repay-plan layout, and its button reports REPAY_PLAN.
        binding.repayPlanLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, VISIBLE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.netErrorLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, GONE);
        binding.repayPlanButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (callBack != null) {
                callBack.onAction("REPAY_PLAN");
            }
        });
    }

    private void setViewForNetError() {
        // Only this state installs the refresh listener, which lets the host reload after a
        // failure.
        binding.netErrorLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.netErrorLayout, VISIBLE);
        binding.approvedLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.approvedLayout, GONE);
        binding.canLoanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.canLoanLayout, GONE);
        binding.checkingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.checkingLayout, GONE);
        binding.repayingLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayingLayout, GONE);
        binding.repayLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayLayout, GONE);
        binding.repayPlanLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.repayPlanLayout, GONE);
        binding.refreshButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (callBack != null) {
                callBack.onAction("NET_ERROR_REFRESH");
            }
        });
    }

    /**
     * Three views open the same URL; it is captured when bound, so each bindInfo call replaces it.
     */
    private void setViewEvent(final String productIntroduceUrl) {
        binding.productIntroEntry.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            UrlHelper.openUrl(getContext(), productIntroduceUrl);
        });
        binding.productIntroLabel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            UrlHelper.openUrl(getContext(), productIntroduceUrl);
        });
        binding.productIntroButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            UrlHelper.openUrl(getContext(), productIntroduceUrl);
        });
    }
}
