/*
 * Collects two personal contacts, each with a name, a phone number and a relationship, as step 2
 * of 3 of a loan application and submits them. onCreate builds the views, binds listeners and
 * requests saved contact data with request code 400. The response goes through
 * onSuccessResultHttpData to fillPersonInfo, which prefills the fields and builds the relationship
 * option lists that showRelationDialog later reads. The address-book icons open the system contact
 * picker with request code 11 or 12 once READ_CONTACTS is granted, and onActivityResult uses
 * readContactPhones to write the picked name and number into the matching row. Saving validates
 * both rows, posts them with request code 300 and, on success, moves on to the bank card screen.
 */
package com.selmenex.loan.apply.infos;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.bean.PersonInfoSelect;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.Utils;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.kit.VerifyKit;
import com.selmenex.utils.kit.WidgetsKit;
import com.selmenex.utils.listener.PhoneNumTextChangeListener;
import com.selmenex.widgets.dialog.ActionSheetDialog;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.specter.MySpecterEditText;
import com.selmenex.widgets.specter.MySpecterTextView;
import com.selmenex.widgets.specter.MySpecterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 联系人信息
 */
@NBSInstrumented
public class ContactsInfoVerifyAc extends BaseAc implements View.OnClickListener, MySpecterEditText.OnFocusChangeListener {
    private TextView stepText;// 完成个人资料所处位置
    /**
     * Row 1 relationship selector; it shows the display text, while the matching dictionary id is
     * kept separately in relationType1.
     */
    private MySpecterTextView relationType1View;
    private MySpecterEditText relationName1Edit;
    private MySpecterEditText phoneNum1Edit;
    private ImageView addressBook1Icon;
    private ImageView phoneNum1ClearIcon;
    /**
     * Format hint under phone 1. onFocusChange shows it on blur when the field is non-blank but
     * not a mobile number, and VerifyContentTextChangeListener hides it once the input becomes a
     * valid 11-character number.
     */
    private TextView phoneNum1Tips;

    private TextView phoneNum2Tips;
    private MySpecterTextView relationType2View;
    private MySpecterEditText relationName2Edit;
    private MySpecterEditText phoneNum2Edit;
    private ImageView addressBook2Icon;
    private ImageView phoneNum2ClearIcon;

    private Button saveButton;
    /**
     * 联系人与用户关系1
     */
    private String relationType1;
    /**
     * Dictionary id, not display text, of contact 2's relationship. It is set either by
     * fillPersonInfo from the saved record or by the dialog, and saving is refused while it is
     * empty.
     */
    private String relationType2;
    /**
     * Parallel lists: the name at index i is shown in the dialog, and the id at the same index is
     * stored when that item is tapped. They stay null until fillPersonInfo receives a non-empty
     * dictionary.
     */
    private ArrayList<String> relationType1Names;
    private ArrayList<String> relationType1Ids;
    /**
     * Same pairing for contact 2, built from a separate dictionary, so the two rows may offer
     * different options.
     */
    private ArrayList<String> relationType2Names;
    private ArrayList<String> relationType2Ids;

    //统计时间
    private String pageStartTime;
    //是否截屏
    private String screenshotFlag = "0";

    /**
     * 打开通讯录页面
     */
    private void startContactPick(int phoneRequestCode) {
        // The request code is passed straight through, so onActivityResult knows which row to
        // fill. If starting the picker throws, the failure is only logged and the screen stays
        // unchanged.
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), phoneRequestCode);
        } catch (Exception e) {
            LogManager.error("打开联系人信息失败");
        }
    }

    /**
     * 读取通讯录前，先获取权限
     */
    private void pickContactWithPermission(int requestCode) {
        // With READ_CONTACTS already granted, the picker opens immediately. Otherwise an
        // explanation dialog is shown. Granting from that dialog does not open the picker; a later
        // tap on the icon reaches the granted branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startContactPick(requestCode);
        } else {
            //未授权时，提示用户授权通讯录权限
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitleText("授权通讯录申请");
            commonDialog.setContentText("请允许访问您的通讯录信息，用于资信评估，负责影响您的借款审核");
            commonDialog.setConfirmButton("授权", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    String[] permissions = {Manifest.permission.READ_CONTACTS};
                    // Code 10 is the value onRequestPermissionsResult filters on.
                    ActivityCompat.requestPermissions(ContactsInfoVerifyAc.this, permissions, 10);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // The deny button only dismisses the dialog; no permission request is made and no
            // picker opens.
            commonDialog.showChooseButtons("拒绝", v -> {
                VdsAgent.lambdaOnClick(v);
                commonDialog.dismiss();
            });
            commonDialog.show();
        }
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request 10 with non-empty arrays, and only when the first permission is
        // READ_CONTACTS.
        if (10 == requestCode && null != permissions && null != grantResults && permissions.length > 0 && grantResults.length > 0) {
            if (Manifest.permission.READ_CONTACTS.equals(permissions[0])) {
                int result = grantResults[0];
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing start here and activityCreateEndIns at the end bracket the whole creation;
        // keep them first and last.
        NBSTraceEngine.startTracing(ContactsInfoVerifyAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_contactsinfo_singlepro);
        setTitle("联系人认证");

        // initViews must run before bindListeners, because the listeners are attached to fields it
        // assigns. initData comes last so that fillPersonInfo finds every view in place.
        initViews();

        bindListeners();

        initData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        TreeMap<String, String> params = new TreeMap<>();
        // An empty parameter map queries the saved contacts. The reply reaches
        // onSuccessResultHttpData with request code 400.
        getData20("联系人信息查询", params, 400);
    }

    private void bindListeners() {
        relationType1View.setOnClickListener(this);
        relationType2View.setOnClickListener(this);
        addressBook1Icon.setOnClickListener(this);
        addressBook2Icon.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        phoneNum1ClearIcon.setOnClickListener(this);
        phoneNum2ClearIcon.setOnClickListener(this);

        // Phone fields use focus to toggle their clear icon and format hint, and name fields check
        // length and legality when they lose focus.
        phoneNum1Edit.setOnFocusChangeListener(this);
        phoneNum2Edit.setOnFocusChangeListener(this);
        relationName1Edit.setOnFocusChangeListener(this);
        relationName2Edit.setOnFocusChangeListener(this);

        // Each phone field gets two watchers, and both run on every edit: this one only hides the
        // hint, and the one below is a separate input listener.
        phoneNum1Edit.addTextChangedListener(new VerifyContentTextChangeListener(this, phoneNum1Edit, phoneNum1Tips));
        phoneNum2Edit.addTextChangedListener(new VerifyContentTextChangeListener(this, phoneNum2Edit, phoneNum2Tips));

        //手机号输入监听
        phoneNum1Edit.addTextChangedListener(new PhoneNumTextChangeListener(phoneNum1Edit));
        phoneNum2Edit.addTextChangedListener(new PhoneNumTextChangeListener(phoneNum2Edit));
    }

    private void initViews() {
        stepText = (TextView) findViewById(R.id.tv_step);// 完成个人资料所处位置
        // Renders "2" at normal size and "/3" smaller and grey, marking this as step 2 of 3.
        stepText.setText(Html.fromHtml("2<font color = '#999999'><small><small><small>/3</small></small></small></font>"));

        relationType1View = (MySpecterTextView) findViewById(R.id.tv_relation1);
        relationName1Edit = (MySpecterEditText) findViewById(R.id.et_real_name1);
        phoneNum1Edit = (MySpecterEditText) findViewById(R.id.et_phone_num1);
        addressBook1Icon = (ImageView) findViewById(R.id.iv_address_book1);
        phoneNum1ClearIcon = (ImageView) findViewById(R.id.iv_phonenum_clear1);
        // Clear icons start hidden and are shown only while their phone field has focus.
        phoneNum1ClearIcon.setVisibility(View.GONE);
        phoneNum1Tips = (TextView)findViewById(R.id.tv_phone_num1_tips);
        phoneNum2Tips = (TextView)findViewById(R.id.tv_phone_num2_tips);
        phoneNum1Tips.setVisibility(View.GONE);
        // Each visibility change is also reported to the instrumentation hook, so keep these calls
        // paired with the setVisibility calls.
        VdsAgent.onSetViewVisibility(phoneNum1Tips, View.GONE);
        phoneNum2Tips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(phoneNum2Tips, View.GONE);

        relationType2View = (MySpecterTextView) findViewById(R.id.tv_relation2);
        relationName2Edit = (MySpecterEditText) findViewById(R.id.et_real_name2);
        phoneNum2Edit = (MySpecterEditText) findViewById(R.id.et_phone_num2);
        addressBook2Icon = (ImageView) findViewById(R.id.iv_address_book2);
        phoneNum2ClearIcon = (ImageView) findViewById(R.id.iv_phonenum_clear2);
        phoneNum2ClearIcon.setVisibility(View.GONE);

        saveButton = (Button) findViewById(R.id.btn_per_info_save);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从通讯录选择返回数据
        if ((11 == requestCode || 12 == requestCode) && resultCode == RESULT_OK) {
            // Only picker results for codes 11 and 12 with RESULT_OK get here. A cancelled pick or
            // another code leaves the form untouched.
            if (null == data) {
                LogManager.error("ContactsInfoVerifyAc", "  onActivityResult   data == null");
                return;
            }

            Uri contactData = data.getData();
            // Queries the contact URI returned by the picker; readContactPhones reads its _id and
            // display_name columns.
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            if (null == cursor) {
                LogManager.error("ContactsInfoVerifyAc", "  onActivityResult   cursor == null");
                return;
            }
            //读取通讯录的电话
            //将通讯录号码读出来
            Map<String, String> phoneMap = null;
            try {
                phoneMap = readContactPhones(cursor);
            } catch (Exception e) {
                // When reading fails, all four edits are made focusable, including in touch mode,
                // and their click listeners are removed so the user can type by hand. phoneMap
                // stays null, so the method returns after closing the cursor.
                e.printStackTrace();

                relationName1Edit.setFocusable(true);
                relationName1Edit.setFocusableInTouchMode(true);
                phoneNum1Edit.setFocusable(true);
                phoneNum1Edit.setFocusableInTouchMode(true);
                relationName2Edit.setFocusable(true);
                relationName2Edit.setFocusableInTouchMode(true);
                phoneNum2Edit.setFocusable(true);
                phoneNum2Edit.setFocusableInTouchMode(true);

                relationName1Edit.setOnClickListener(null);
                phoneNum1Edit.setOnClickListener(null);
                relationName2Edit.setOnClickListener(null);
                phoneNum2Edit.setOnClickListener(null);

            }
            // readContactPhones may already have closed this cursor, so the isClosed check avoids
            // a second close.
            if (!cursor.isClosed()) {
                cursor.close();
            }

            if (null == phoneMap || phoneMap.isEmpty()) {
                return;
            }

            Set<String> keySet = phoneMap.keySet();
            if (null == keySet || keySet.isEmpty()) {
                return;
            }

            String name;
            String phone;

            // The map holds a single entry for the one picked contact, so its first key is that
            // contact's display name.
            name = (String) keySet.toArray()[0];
            phone = phoneMap.get(name);

            // When no number was found, neither field changes, not even the name.
            if (!TextUtils.isEmpty(phone)) {
                // Removes every "+86" occurrence, then at most one leading dial prefix; for
                // example "+8613812345678" becomes "13812345678", and "1259313812345678" also
                // becomes "13812345678".
                phone = phone.replace("+86", "");

                // 去掉号码前的拨号前缀
                if (phone.startsWith("12593")) {
                    phone = phone.replaceFirst("12593", "");
                } else if (phone.startsWith("17951")) {
                    phone = phone.replaceFirst("17951", "");
                }

                // The request code chooses the row: 11 fills contact 1 and 12 fills contact 2,
                // overwriting any text already there.
                if (11 == requestCode) {
                    relationName1Edit.setText(name);
                    phoneNum1Edit.setText(phone);
                } else if (12 == requestCode) {
                    relationName2Edit.setText(name);
                    phoneNum2Edit.setText(phone);
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls must stay balanced. That is why each early
        // return in the save branch calls onClickEventExit itself.
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_relation1:
                // Passes the row's parallel lists and its row number, so the choice is written to
                // the right field and id.
                showRelationDialog(relationType1Names, relationType1Ids, 1);
                break;
            case R.id.tv_relation2:
                showRelationDialog(relationType2Names, relationType2Ids, 2);
                break;
            case R.id.iv_address_book1:
                // Codes 11 and 12 come back in onActivityResult to identify the row; the analytics
                // event is sent whether or not the picker opens.
                pickContactWithPermission(11);
                AdobeAnalyticsUtil.trackButtonEvent("contact", "button_1", "", true);
                break;
            case R.id.iv_address_book2:
                pickContactWithPermission(12);
                AdobeAnalyticsUtil.trackButtonEvent("contact", "button_2", "", true);
                break;
            case R.id.iv_phonenum_clear1:
                phoneNum1Edit.setText("");
                break;
            case R.id.iv_name_clear1:
                relationName1Edit.setText("");
                break;
            case R.id.iv_phonenum_clear2:
                phoneNum2Edit.setText("");
                break;
            case R.id.iv_name_clear2:
                relationName2Edit.setText("");
                break;
            case R.id.btn_per_info_save:
                // The checks run in this order, and the first failure shows a toast and stops: all
                // six values present, both names at least 2 characters, both names legal, both
                // phones valid mobile numbers, phones different, names different. For example, two
                // contacts both named "张三" with different valid phones pass every check until the
                // last one.
                String name1 = WidgetsKit.getTextNoSpace(relationName1Edit);
                String name2 = WidgetsKit.getTextNoSpace(relationName2Edit);
                if (TextUtils.isEmpty(name1)
                        || TextUtils.isEmpty(WidgetsKit.getTextNoSpace(phoneNum1Edit))
                        || TextUtils.isEmpty(relationType1)
                        || TextUtils.isEmpty(name2)
                        || TextUtils.isEmpty(WidgetsKit.getTextNoSpace(phoneNum2Edit))
                        || TextUtils.isEmpty(relationType2)) {
                    showToast("请填写完所有资料后再保存");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (name1.length() < 2 || name2.length() < 2) {
                    showToast("您联系人姓名输入字数不足");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //判断是否存在敏感词汇
                if (!(Utils.isLegalName(name1) && Utils.isLegalName(name2))) {
                    showToast("联系人姓名存在违规内容，请重新输入");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (!(StringUtil.isMobileNumber(WidgetsKit.getTextNoSpace(phoneNum1Edit)) && StringUtil.isMobileNumber(WidgetsKit.getTextNoSpace(phoneNum2Edit)))) {
                    showToast("联系人手机号码格式错误");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (WidgetsKit.getTextNoSpace(phoneNum1Edit).equals(WidgetsKit.getTextNoSpace(phoneNum2Edit))) {
                    showToast("两个联系人号码一致，请重新填写");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (WidgetsKit.getTextNoSpace(relationName1Edit).equals(WidgetsKit.getTextNoSpace(relationName2Edit))) {
                    showToast("两个联系人姓名一致，请重新填写");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                name1 = WidgetsKit.getTextNoSpace(relationName1Edit);
                name2 = WidgetsKit.getTextNoSpace(relationName2Edit);

                // 保存联系人信息

                TreeMap<String, String> map = new TreeMap<String, String>();
                // 1联系人
                map.put("relationName", name1);
                // Phone values are read again with spaces removed. relationType carries the
                // dictionary id, not the text shown in the selector.
                map.put("relationPhone", WidgetsKit.getTextNoSpace(phoneNum1Edit));
                map.put("relationType", relationType1);
                // 2联系人
                map.put("relation2Name", name2);
                map.put("relation2Phone", WidgetsKit.getTextNoSpace(phoneNum2Edit));
                map.put("relation2Type", relationType2);
                // Request code 300 routes the reply to onSuccessResultHttpData or
                // onErrorResultHttpData.
                getData20("联系人资料保存", map, 300);

                //tag
                phoneNum1Edit.setTag("phoneNo1");
                // The tags are set just before these views are handed to the input-event tracker
                // below.
                relationName1Edit.setTag("name1");
                phoneNum2Edit.setTag("phoneNo2");
                relationName2Edit.setTag("name2");

                //统计事件(输入)
                AdobeAnalyticsUtil.trackInputEvent("contact", "input",
                        phoneNum1Edit, relationName1Edit, phoneNum2Edit, relationName2Edit);

                //统计事件(选择框)
                AdobeAnalyticsUtil.trackViewEvent("contact", "select",
                        new MySpecterView[]{relationType1View, relationType2View});
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onErrorResultHttpData(int requestCode, HttpErrorInfo errorInfo) {
        super.onErrorResultHttpData(requestCode, errorInfo);
        // Only failed saves are tracked here, with flag "0". A successful save is tracked with "1"
        // in onSuccessResultHttpData.
        if (300 == requestCode) {
            //统计事件（保存失败）
            AdobeAnalyticsUtil.trackButtonEvent("contact", "confirm", "0", false);
        }
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        // For phone fields, gaining focus shows the clear icon. Losing it hides the icon and shows
        // the hint only when the text is non-blank and not a mobile number, so emptying the field
        // hides the hint.
        VdsAgent.onFocusChange(this, v, hasFocus);
        switch (v.getId()) {
            case R.id.et_phone_num1:
                if (hasFocus) {
                    phoneNum1ClearIcon.setVisibility(View.VISIBLE);
                } else {
                    phoneNum1ClearIcon.setVisibility(View.GONE);

                    String phoneNo = WidgetsKit.getTextNoSpace(phoneNum1Edit);
                    if (StringUtil.isNotBlank(phoneNo) && !StringUtil.isMobileNumber(WidgetsKit.getTextNoSpace(phoneNum1Edit))) {
                        phoneNum1Tips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(phoneNum1Tips, View.VISIBLE);
                    }else{
                        phoneNum1Tips.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(phoneNum1Tips, View.GONE);
                    }
                }
                break;
            case R.id.et_real_name1:
                // Name checks run only on blur and only for non-blank text. They show a toast but
                // do not block editing; saving repeats the same checks.
                if (!hasFocus) {
                    String name = WidgetsKit.getTextNoSpace(relationName1Edit);
                    if(StringUtil.isNotBlank(name)) {
                        if (name.length() < 2) {
                            showToast("您联系人姓名输入字数不足");
                        } else if (!Utils.isLegalName(name)) {
                            showToast("联系人姓名存在违规内容，请重新输入");
                        }
                    }
                }
                break;
            case R.id.et_phone_num2:
                if (hasFocus) {
                    phoneNum2ClearIcon.setVisibility(View.VISIBLE);
                } else {
                    phoneNum2ClearIcon.setVisibility(View.GONE);

                    String phoneNo = WidgetsKit.getTextNoSpace(phoneNum2Edit);
                    if (StringUtil.isNotBlank(phoneNo) && !StringUtil.isMobileNumber(WidgetsKit.getTextNoSpace(phoneNum2Edit))) {
                        phoneNum2Tips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(phoneNum2Tips, View.VISIBLE);
                    }else{
                        phoneNum2Tips.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(phoneNum2Tips, View.GONE);
                    }
                }
                break;
            case R.id.et_real_name2:
                if (!hasFocus) {
                    String name = WidgetsKit.getTextNoSpace(relationName2Edit);
                    if (StringUtil.isNotBlank(name)) {
                        if (name.length() < 2) {
                            showToast("您联系人姓名输入字数不足");
                        } else if (!Utils.isLegalName(name)) {
                            showToast("联系人姓名存在违规内容，请重新输入");
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onSuccessResultHttpData(int requestCode, Object response) {
        super.onSuccessResultHttpData(requestCode, response);
        // Request 400 is the initial query, and replies of any other type are ignored. An
        // exception while filling is caught and printed, which can leave the form partly filled.
        if (400 == requestCode) {
            if (response instanceof PersonInfoSelect) {
                if (response == null) {
                    return;
                }
                PersonInfoSelect personInfoSelect = (PersonInfoSelect) response;
                try {
                    LogManager.debug("ContactsInfoVerifyAc", "PersonInfoSelect:" + NBSGsonInstrumentation.toJson(new Gson(), personInfoSelect));
                    fillPersonInfo(personInfoSelect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Request 300 is the save. On success this screen opens the bank card screen and then
        // finishes, so going back does not return here.
        if (300 == requestCode) {
            showToast("联系人资料保存成功");
            // 进入银行卡页
            startAc(BankCardVerifyAc.class);
            finish();
            //统计事件
            AdobeAnalyticsUtil.trackButtonEvent("contact", "confirm", "1", false);
        }
    }

    /**
     * 填充已有联系人信息
     */
    private void fillPersonInfo(PersonInfoSelect personInfoSelect) {
        // Every edit is made focusable again, the same reset used when a contact read fails.
        if (null != personInfoSelect) {
            relationName1Edit.setFocusable(true);
            relationName1Edit.setFocusableInTouchMode(true);
            phoneNum1Edit.setFocusable(true);
            phoneNum1Edit.setFocusableInTouchMode(true);
            relationName2Edit.setFocusable(true);
            relationName2Edit.setFocusableInTouchMode(true);
            phoneNum2Edit.setFocusable(true);
            phoneNum2Edit.setFocusableInTouchMode(true);
            if (null != personInfoSelect.relationInfoDto) {
                // 填充已有联系人信息
                relationName1Edit.setText(personInfoSelect.relationInfoDto.relationName);
                // Phones arrive encoded and go through StringUtil.decrypt before display; names
                // are shown exactly as returned.
                phoneNum1Edit.setText(StringUtil.decrypt(personInfoSelect.relationInfoDto.relationPhone));
                relationName2Edit.setText(personInfoSelect.relationInfoDto.relation2Name);
                phoneNum2Edit.setText(StringUtil.decrypt(personInfoSelect.relationInfoDto.relation2Phone));
            }

            // 填充已有联系人与用户关系
            if (ArraysUtils.isListNotEmpty(personInfoSelect.dicKeyEnums.relationship1Dic)) {
                relationType1Names = new ArrayList<String>();
                relationType1Ids = new ArrayList<String>();
                for (PersonInfoSelect.DicKeyEnums.Relationship1Dic relationshipDic1 : personInfoSelect.dicKeyEnums.relationship1Dic) {
                    relationType1Names.add(relationshipDic1.relationship1DicValue);
                    relationType1Ids.add(relationshipDic1.relationship1DicId);
                    if (null != personInfoSelect.relationInfoDto && relationshipDic1.relationship1DicId.equals(personInfoSelect.relationInfoDto.relationType)) {
                        relationType1View.setText(relationshipDic1.relationship1DicValue);
                        relationType1 = relationshipDic1.relationship1DicId;
                    }
                }
            }
            if (ArraysUtils.isListNotEmpty(personInfoSelect.dicKeyEnums.relationship2Dic)) {
                relationType2Names = new ArrayList<String>();
                relationType2Ids = new ArrayList<String>();
                for (PersonInfoSelect.DicKeyEnums.Relationship2Dic relationshipDic2 : personInfoSelect.dicKeyEnums.relationship2Dic) {
                    relationType2Names.add(relationshipDic2.relationship2DicValue);
                    relationType2Ids.add(relationshipDic2.relationship2DicId);
                    if (null != personInfoSelect.relationInfoDto && relationshipDic2.relationship2DicId.equals(personInfoSelect.relationInfoDto.relation2Type)) {
                        relationType2View.setText(relationshipDic2.relationship2DicValue);
                        relationType2 = relationshipDic2.relationship2DicId;
                    }
                }
            }
        }

    }

    /**
     * 读取通讯录手机号
     */
    private Map<String, String> readContactPhones(Cursor cursor) throws Exception {
        // Returns a map with one entry, display name to chosen number. The number can be null when
        // the contact has no usable phone.
        Map<String, String> phoneMap = new HashMap<String, String>();
        int phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        String phoneNum = null;
        String name = null;

        if (cursor != null) {
            // Only the first row is read, which is the single contact the picker returned.
            cursor.moveToFirst();
            int contactId = 0;
            contactId = cursor.getColumnIndex("_id");
            int nameIndex = 0;
            nameIndex = cursor.getColumnIndex("display_name");
            String contactIdString = cursor.getString(contactId);
            name = cursor.getString(nameIndex);
            Cursor phone = null;
            // Fetches every phone data row that belongs to that contact id.
            phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactIdString}, null);
            List<String> mobilePhones = new ArrayList<String>();
            if (phone.moveToFirst()) {
                // Collects numbers in row order and stops at the first row typed TYPE_MOBILE,
                // which wins. For example, with rows home then mobile, the mobile number is chosen
                // and the loop ends after two rows.
                while (!phone.isAfterLast()) {
                    phoneType = phone
                            .getInt(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String phoneTemp = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    mobilePhones.add(phoneTemp);
                    if (ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            == phoneType) {
                        phoneNum = phoneTemp;
                        break;
                    }
                    phone.moveToNext();
                }

                // The phone cursor is closed here, only on the branch where it had at least one
                // row.
                if (!phone.isClosed()) {
                    phone.close();
                }

                // 没有标记为手机的号码时，取第一个符合手机号格式的号码
                if (null == phoneNum) {
                    if (!mobilePhones.isEmpty()) {
                        Iterator<String> iterator = mobilePhones.iterator();
                        while (iterator.hasNext()) {
                            String phoneTmp = iterator.next();
                            if (VerifyKit.verify(VerifyKit.FormatType.MobilePhone, phoneTmp)) {
                                phoneNum = phoneTmp;
                                break;
                            }
                        }
                    }
                }
            }

            // Closes the contact cursor; the caller checks isClosed before closing it again.
            if (!cursor.isClosed()) {
                cursor.close();
            }

            if (!StringUtil.isBlank(phoneNum)) {
                // Strips spaces and dashes, then trims; for example "138 1234-5678" becomes
                // "13812345678".
                if (phoneNum.indexOf(" ") > 0) {
                    phoneNum = phoneNum.replaceAll(" ", "");
                }
                phoneNum = phoneNum.replaceAll("-", "").trim();
            }
            phoneMap.put(name, phoneNum);
        }
        return phoneMap;
    }

    /**
     * 选择联系人与用户关系
     *
     * @param arrayList  关系名称列表
     * @param ids        关系id列表
     * @param textViewId 1为联系人1，2为联系人2
     */
    private void showRelationDialog(final ArrayList<String> arrayList,
                                    final ArrayList<String> ids,
                                    final int textViewId) {
        // onItemClick gets the tapped position, which indexes both the names and the ids, so the
        // two lists must share order and length. A textViewId other than 1 or 2 changes nothing.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                this, arrayList);
        actionSheetDialog
                .setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String name) {
                        switch (textViewId) {
                            case 1:
                                relationType1View.setText(name);
                                relationType1 = ids.get(position);
                                break;
                            case 2:
                                relationType2View.setText(name);
                                relationType2 = ids.get(position);
                                break;
                        }
                    }
                });
        // A new dialog is built on each call, so this check normally passes and the dialog is
        // shown.
        if (!actionSheetDialog.isShowing()) {
            actionSheetDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to instrumentation, then leaves handling to the default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ContactsInfoVerifyAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 手机号输入正确时隐藏错误提示
     */
    class VerifyContentTextChangeListener implements TextWatcher {

        /**
         * The watched field and hint view are fixed when the watcher is built; the context
         * argument is not kept.
         */
        private TextView watchedView;
        private TextView tipsView;
        public VerifyContentTextChangeListener(Context context, TextView watchedView, TextView tipsView) {
            this.watchedView = watchedView;
            this.tipsView = tipsView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            //判断watch的TextView
            if (watchedView != null && s != null) {
                switch (watchedView.getId()) {
                    case R.id.et_phone_num1:
                    case R.id.et_phone_num2:
                        // Only hides the hint, and only when the space-free text is exactly 11
                        // characters and a mobile number. Showing the hint is left to
                        // onFocusChange, so a hint shown on blur disappears while typing as soon
                        // as the number becomes valid.
                        if (StringUtil.isNotBlank(WidgetsKit.getTextNoSpace(watchedView)) && WidgetsKit.getTextNoSpace(watchedView).length() == 11 && StringUtil.isMobileNumber(WidgetsKit.getTextNoSpace(watchedView))) {
                            tipsView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tipsView, View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Start reporting goes before super and end reporting after it, matching the other
        // lifecycle hooks.
        NBSApplicationStateMonitor.getInstance().activityStarted(ContactsInfoVerifyAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ContactsInfoVerifyAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ContactsInfoVerifyAc.class.getName());
        // After super, the resume time is stored as a millisecond string; onStop pairs it with the
        // stop time to measure the visit.
        super.onResume();

        //记录页面打开时间
        pageStartTime = "" + DateUtil.currentTimeMillis();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ContactsInfoVerifyAc.class.getName());
        // Reports the time from pageStartTime to now and the screenshot flag. The last value is
        // "1" when BaseApp's started-activity count is zero or below, otherwise "0".
        super.onStop();

        //统计页面停留事件
        AdobeAnalyticsUtil.trackPageViewDetail("contact", pageStartTime, DateUtil.currentTimeMillis() + "", screenshotFlag, BaseApp.instance.startedActivityCount <= 0 ? "1" : "0");
    }

    @Override
    protected void onScreenshotCapture(String imagePath) {
        super.onScreenshotCapture(imagePath);
        // Once any screenshot is taken, the flag stays "1" for the rest of this activity's life
        // and is sent with each later onStop.
        screenshotFlag = "1";
    }
}
