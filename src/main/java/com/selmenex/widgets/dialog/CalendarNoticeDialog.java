/*
 * Asks the user to add a calendar reminder and, on confirm, writes it to the device calendar if
 * WRITE_CALENDAR is granted. The constructor inflates the layout, and initViews wires a radio
 * group that picks the reminder offset, plus the cancel and confirm buttons. If the permission is
 * missing, confirm opens a CommonDialog explaining how to enable it. If it is granted, confirm
 * builds a RepayCalendar from the title set by setEventTitle and the chosen offset, inserts it
 * unless CalendarUtils already finds it, dismisses, and calls the success listener. Cancel
 * dismisses and finishes the hosting Activity, so the context is expected to be an Activity.
 */
package com.selmenex.widgets.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.model.bean.RepayCalendar;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.CalendarUtils;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.view.ScreenUtil;

public class CalendarNoticeDialog extends Dialog {

    /**
     * Event title copied into the RepayCalendar on confirm; stays null unless setEventTitle is
     * called first.
     */
    private String title;

    public void setEventTitle(String title) {
        this.title = title;
    }

    /**
     * 标题文本
     */
    private TextView titleView;

    public void setTitleText(String text) {
        // Text that StringUtil.hasContent rejects is ignored, so the layout's own title stays.
        if (titleView != null && StringUtil.hasContent(text)) {
            titleView.setText(text);
        }
    }

    /**
     * 确定按钮
     */
    private Button confirmButton = null;
    /**
     * 取消按钮
     */
    private Button cancelButton = null;
    /**
     * 提前提醒
     */
    private int reminderHours = 1;

    private Context context;

    private View contentView;

    public CalendarNoticeDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
        // The layout is set before initViews, whose findViewById calls search this dialog's
        // content.
        contentView = getLayoutInflater().inflate(R.layout.dialog_calendar_notice, null);
        this.setContentView(contentView);
        initViews();
    }

    public void show() {
        if (context == null) {
            return;
        }
        try {
            // Returns early when the Activity is finishing or this dialog is already visible, so
            // repeated calls do not show it twice; a non-Activity context throws on the cast and
            // is caught.
            if (((Activity) context).isFinishing() || isShowing()) {
                return;
            }

            WindowManager.LayoutParams params = getWindow().getAttributes();
            int screenWidth = ScreenUtil.getScreenWidth();
            // Width is 80% of the screen, truncated, e.g. a 1080 px screen gives 864.
            params.width = (int) (screenWidth * 0.8);

            getWindow().setAttributes(params);
            super.show();
            VdsAgent.showDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);

        confirmButton = (Button) findViewById(R.id.btnConfirm);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        RadioGroup calendarGroup = (RadioGroup) findViewById(R.id.rg_calendar);
        calendarGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            /**
             * 开启日历 点选监听
             *
             * @param group
             *            RadioGroup
             * @param checkedId
             *            RadioButton的ID
             */
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Maps each radio button to a reminder offset in hours; an unknown id keeps the
                // previous value, which starts at 1.
                if (checkedId == R.id.rb_calendar01) {// 1小时
                    reminderHours = 1;
                } else if (checkedId == R.id.rb_calendar02) {// 10 小时
                    reminderHours = 10;
                } else if (checkedId == R.id.rb_calendar03) {// 一天
                    reminderHours = 24;
                }
            }
        });

        /**
         * 取消
         */
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses before finishing the Activity; a failure to finish is printed and
                // ignored.
                dismiss();
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        /**
         * 确定(授权使用日历)
         */
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                try {
                    LogManager.log("onClick  btnConfirm  permission.WRITE_CALENDAR:"
                            + ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR));
                    // The permission is only checked here, not requested; when it is missing, the
                    // user is pointed to settings instead.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                        // 没有(请求) 日历的使用权限
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.setTitleText("日历权限申请");
                        // 日历权限申请失败时，弹出本提示框，告知需要先在应用管理中开启权限。
                        commonDialog
                                .setContentText("示例应用请求日历通知权限用于身份认证提示通知。请在【设置-应用程序-示例应用-权限】中开启日历权限。");

                        commonDialog.setConfirmButton("去设置", new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // Opens this app's details page in system settings, identified by
                                // a package: URI.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + context.getPackageName());
                                intent.setData(uri);
                                context.startActivity(intent);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        commonDialog.showChooseButtons("我知道了", new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // Acknowledging closes this dialog and finishes the Activity, the
                                // same outcome as cancel.
                                dismiss();
                                ((Activity) context).finish();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                        commonDialog.show();
                    } else {// 有权限，（插入日历）
                        RepayCalendar repayCalendar = new RepayCalendar();
                        repayCalendar.title = title;
                        repayCalendar.description = "";
                        long starttime = DateUtil.currentTimeMillis();
                        // The offset in milliseconds is computed in int before being added to the
                        // long; the largest choice, 24 hours, gives 86,400,000, which fits in an
                        // int, and 10 hours gives 36,000,000.
                        starttime += reminderHours * 60 * 60 * 1000;
                        repayCalendar.starttime = starttime;
                        // Start and end are the same instant, so the event has no duration.
                        repayCalendar.endtime = starttime;
                        // Insertion happens only when CalendarUtils.hasEvent returns false for
                        // this event.
                        if (!CalendarUtils.hasEvent(context,
                                repayCalendar)) {
                            CalendarUtils.insertEvent(context, repayCalendar);
                            LogManager.log("CalendarUtils.insert  repayCalendar:" + repayCalendar);
                        }
                        dismiss();
                        // The success listener fires only on the permission-granted path, after
                        // dismissal, and never when the permission dialog is shown instead.
                        if (successListener != null) {
                            successListener.onConfirmSuccess();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the permission check, calendar access or listener is
                    // printed, and this dialog stays open if the exception comes before dismiss.
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public interface OnConfirmSuccessListener {
        void onConfirmSuccess();
    }

    private OnConfirmSuccessListener successListener;

    /**
     * Must be set before confirm is tapped for the callback to be received.
     */
    public void setOnConfirmSuccessListener(OnConfirmSuccessListener successListener) {
        this.successListener = successListener;
    }
}
