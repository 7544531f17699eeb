/*
 * Collects the borrower's basic profile as step one of three and submits it. onCreate finds the
 * views, then binds the listeners, then asks the server for the saved profile (tag 300). The reply
 * both prefills the fields and supplies the option lists every picker needs. Each choice is held
 * twice: the visible text sits in a CarryTitleTextView and the dictionary code sits in a matching
 * *Id string. Pickers fill these through showOptionDialog (type codes 10–17) or through child
 * screens (request codes 2 and 14). Next checks the codes in a fixed order, posts them (tag 100),
 * and on success opens the contacts step and closes this screen.
 */
package com.selmenex.loan.apply.infos;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.selmenex.loan.common.CityListDialogAc;
import com.selmenex.loan.model.adapter.EmailListAdapter;
import com.selmenex.loan.model.bean.PersonInfoSelect;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.model.bean.AddressInfo;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.store.datebase.DbManager;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.dialog.ActionSheetDialog;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.listview.LinearLayoutForListView;
import com.selmenex.widgets.specter.MySpecterEditText;
import com.selmenex.widgets.textview.CarryTitleTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 基本资料认证
 */
@NBSInstrumented
public class BaseInfoVerifyAc extends BaseAc implements View.OnClickListener {

    /**
     * Assigned in initViews and left with package visibility; nothing else in this class reads it.
     */
    ScrollView rootScrollView;
    private TextView stepText;
    CarryTitleTextView emailInput;
    private Button nextButton;
    private DbManager dbManager;
    private CarryTitleTextView degreeInfo;
    /**
     * Like the other *Id fields, it stays null until a picker or the prefill sets it, and the Next
     * check treats null or empty as "not chosen".
     */
    private String degreeId;// 学历ID
    private CarryTitleTextView homeAddress;
    /**
     * County id of the home address, not a city id. It comes from the address picker result or
     * from the saved livingCity value, and is sent as the "livingCity" parameter.
     */
    private String livingCityId;
    private CarryTitleTextView marryStatus;
    private String marryStatusId;
    private CarryTitleTextView customerType;
    private String customerTypeId;// 工作性质ID
    private CarryTitleTextView industry;
    private String industryId;// 行业ID
    private CarryTitleTextView income;
    private CarryTitleTextView debt;
    private CarryTitleTextView loanPurpose;
    private String loanPurposeId;
    private String debtId;
    private String incomeId;
    /**
     * The profile and option dictionaries from the tag-300 reply. While this is null, or its
     * dicKeyEnums is null, onClick returns at once for every view, including Next and the address
     * picker.
     */
    private PersonInfoSelect personInfo;
    private CarryTitleTextView companyName;
    /**
     * Opens a plain tip dialog; it changes no form state.
     */
    private TextView noEmailView;

    //邮箱
    private LinearLayoutForListView emailListView;
    /**
     * Backs the suggestion list under the email field and supplies the text of the suggestion
     * tapped.
     */
    private EmailListAdapter emailAdapter;
    /**
     * Reused on every qualifying edit: it is cleared, refilled with one candidate per suffix, and
     * passed to the adapter again.
     */
    private List<String> emailCandidates = new ArrayList<>();
    /**
     * Five suffixes, so each rebuild of the suggestion list yields exactly five candidates in this
     * order.
     */
    final String[] emailSuffixes = {"@qq.com", "@163.com", "@139.com", "@126.com", "@sina.com"};

    /* 13: 工作性质Dialog; 16: 负债情况Dialog; 15: 收入说明Dialog;
     * 17: 借款用途Dialog; 12: 婚姻状况Dialog; 10: 学历信息Dialog  */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Every return path in this method calls onClickEventExit, so each enter is matched by
        // exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The option lists live inside dicKeyEnums, so no picker can work before the query reply
        // arrives.
        if (personInfo == null || personInfo.dicKeyEnums == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // These two lists run in parallel: index i of nameList labels the code at index i of
        // codeList, and showOptionDialog maps the tapped position back through codeList.
        ArrayList<String> nameList;
        ArrayList<String> codeList;
        switch (v.getId()) {
            // If educationDic is empty, nothing opens and degreeId stays unchanged.
            case R.id.tv_degree_info://学历
                if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.educationDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.Education degreeDict : personInfo.dicKeyEnums.educationDic) {
                        nameList.add(degreeDict.educationDicValue);
                        codeList.add(degreeDict.educationDicId);
                    }
                    showOptionDialog(nameList, codeList, 10);
                }
                break;
            case R.id.tv_is_marry://婚姻
                if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.marryStatusDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.MaritalStatus marryStatusDict : personInfo.dicKeyEnums.marryStatusDic) {
                        nameList.add(marryStatusDict.marryDicValue);
                        codeList.add(marryStatusDict.marryDicId);
                    }
                    showOptionDialog(nameList, codeList, 12);
                }
                break;
            // The address picker starts at province level (action ACTION_PROVINCE). Its reply
            // comes back as request code 2 in onActivityResult.
            case R.id.tv_home_address:
                Intent intent = new Intent(BaseInfoVerifyAc.this, CityListDialogAc.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setAction("ACTION_PROVINCE");
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_customer_type://工作性质
                // personInfo is already known to be non-null here because of the guard at the top
                // of the method.
                if (personInfo != null && ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.customerTypeDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.CustomerTypeInfo customerType : personInfo.dicKeyEnums.customerTypeDic) {
                        nameList.add(customerType.customerTypeDicValue);
                        codeList.add(customerType.customerTypeDicId);
                    }
                    showOptionDialog(nameList, codeList, 13);
                }
                break;
            case R.id.tv_industry:
                //标记当前选中的行业
                if (StringUtil.hasContent(industryId) && ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.jobIndustryDic)) {
                    for (int i = 0; i < personInfo.dicKeyEnums.jobIndustryDic.size(); i++) {
                        if (industryId.equals(personInfo.dicKeyEnums.jobIndustryDic.get(i).jobIndustryDicId)) {
                            personInfo.dicKeyEnums.jobIndustryDic.get(i).industryStatus = "1";
                        } else {
                            personInfo.dicKeyEnums.jobIndustryDic.get(i).industryStatus = "0";
                        }
                    }
                }
                Intent intent2 = new Intent(BaseInfoVerifyAc.this, IndustryListAc.class);
                // The dictionary list itself, with the statuses just set, goes to the industry
                // screen; the selection returns as request code 14.
                intent2.putExtra("industrys", personInfo.dicKeyEnums.jobIndustryDic);
                startActivityForResult(intent2, 14);
                break;
            case R.id.tv_income://收入
                if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.jobIncomeDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.IncomeInfo customerType : personInfo.dicKeyEnums.jobIncomeDic) {
                        nameList.add(customerType.jobIncomeDicValue);
                        codeList.add(customerType.jobIncomeDicId);
                    }
                    showOptionDialog(nameList, codeList, 15);
                }
                break;
            case R.id.tv_debt://负债
                if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.debtDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.DebtInfo dict : personInfo.dicKeyEnums.debtDic) {
                        nameList.add(dict.debtDicValue);
                        codeList.add(dict.debtDicId);
                    }
                    showOptionDialog(nameList, codeList, 16);
                }
                break;
            case R.id.tv_loan_purpose://借款用途
                if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.loanPurposeDic)) {
                    nameList = new ArrayList<String>();
                    codeList = new ArrayList<String>();
                    for (PersonInfoSelect.DicKeyEnums.LoanPurposeInfo loanPurposeDict : personInfo.dicKeyEnums.loanPurposeDic) {
                        nameList.add(loanPurposeDict.purposeDicValue);
                        codeList.add(loanPurposeDict.purposeDicId);
                    }
                    showOptionDialog(nameList, codeList, 17);
                }
                break;
            case R.id.tv_no_email://邮箱说明
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitleText("温馨提示");
                dialog.setContentText("1.QQ用户可直接输入自己的QQ号并选择下拉项中的第一项;\n2.非QQ用户可网页搜索邮箱注册");
                dialog.showConfirmButton("好的");
                dialog.show();
                break;
            case R.id.btn_next://下一步
                // Company status is decided from the displayed type text, using the same rule as
                // the customerType listener that shows or hides the company-name field. An empty
                // text, "其他" or "自由职业者" means no company name is needed.
                boolean isCompany = true;
                String customerTypeValue = customerType.getEditTextValue();
                if (TextUtils.isEmpty(customerTypeValue) || "其他".equals(customerTypeValue) || "自由职业者".equals(customerTypeValue)) {
                    isCompany = false;
                }
                // The checks run in the order the form shows its fields. The first missing value
                // shows its toast and stops, so the user sees only one message per tap.
                if (TextUtils.isEmpty(degreeId)) {
                    showToast("请选择学历信息");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(livingCityId)) {
                    showToast("请选择居住地址");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(marryStatusId)) {
                    showToast("请选择婚姻状况");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(customerTypeId)) {
                    showToast("请选择工作性质");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(industryId)) {
                    showToast("请选择行业属性");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Company name is required only when isCompany is true, matching when the field is
                // visible.
                if (isCompany && TextUtils.isEmpty(companyName.getEditTextValue())) {
                    showToast("请填写单位名称");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(incomeId)) {
                    showToast("请选择收入说明");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(debtId)) {
                    showToast("请选择负债情况");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(loanPurposeId)) {
                    showToast("请选择借款用途");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(emailInput.getEditTextValue())) {
                    showToast("请输入电子邮箱");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Income code "0" is refused with a blocking dialog, even when every field is
                // filled. It is tested only after all the presence checks have passed.
                if ("0".equals(incomeId)) {
                    CommonDialog dialog1 = new CommonDialog(this);
                    dialog1.setContentText("您的收入说明不符合借款要求,暂不能申请借款。");
                    dialog1.showConfirmButton("确定");
                    dialog1.show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only sends the request; moving to the next step happens later in
                // onSuccessResultHttpData for tag 100.
                saveBasicInfo(isCompany);
                // The tag is set just before the tracking call that receives this edit text, so it
                // is in place when that call runs.
                emailInput.getEditText().setTag("email");
                // Tracking fires as soon as the request is sent, before its outcome is known; the
                // outcome is tracked separately in the tag-100 success and error handlers.
                AdobeAnalyticsUtil.trackInputEvent("basicInfo", "input",
                        new MySpecterEditText[]{companyName.getEditText(),emailInput.getEditText()});
                AdobeAnalyticsUtil.trackViewEvent("contact","select",degreeInfo, homeAddress,
                        marryStatus, customerType, industry, income, debt, loanPurpose);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 绑定点击与输入监听
     */
    private void bindListeners() {
        // Every picker, Next and the no-email tip send their clicks to onClick, which branches on
        // the view id.
        degreeInfo.setOnClickListener(this);
        marryStatus.setOnClickListener(this);
        income.setOnClickListener(this);
        debt.setOnClickListener(this);
        loanPurpose.setOnClickListener(this);
        homeAddress.setOnClickListener(this);
        industry.setOnClickListener(this);
        customerType.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        noEmailView.setOnClickListener(this);

        emailInput.setInputTextListener(s -> {
            try {
                if (s != null && s.length() > 6 && !s.endsWith(".com")) {
                    emailCandidates.clear();
                    for (int i = 0; i < emailSuffixes.length; i++) {
                        if (s.contains("@"))
                            emailCandidates.add(s.split("@")[0] + emailSuffixes[i]);
                        else emailCandidates.add(s + emailSuffixes[i]);
                    }
                    emailAdapter.setEmails(emailCandidates);
                    // The focus task is posted only when the list first becomes visible, not on
                    // every keystroke. Posting to the message handler runs it after the current
                    // input callback returns.
                    if (!emailListView.isShown()) {
                        emailListView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(emailListView, View.VISIBLE);
                        getMessageHandler().post(new BaseInfoVerifyAcEmailFocusTask(this));
                    }
                } else {
                    emailListView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emailListView, View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        customerType.setInputTextListener(s -> {
            // Uses the same rule as isCompany in the Next branch, so the company-name field is
            // visible exactly when Next will require it.
            boolean visible = !TextUtils.isEmpty(s) && !"其他".equals(s) && !"自由职业者".equals(s);
            int visibility = visible ? View.VISIBLE : View.GONE;
            companyName.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(companyName, visibility);
        });

        emailListView.setOnItemClickListener((parent, view, position) -> {
            // The chosen full address replaces whatever was typed, and the list is hidden right
            // away.
            emailInput.setEditTextValue(emailAdapter.getItem(position));
            emailListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emailListView, View.GONE);
        });
    }

    /**
     * 组织参数提交到服务器
     *
     */
    private void saveBasicInfo(boolean addCunit) {
        // Keys are kept in sorted order. Each value is the dictionary code, not the displayed
        // text.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("degree", degreeId);
        params.put("marryStatus", marryStatusId);
        params.put("livingCity", livingCityId);
        params.put("jobIndustry", industryId);
        params.put("customerType", customerTypeId);
        // Without a company, the "companyName" key is left out entirely rather than sent empty.
        if (addCunit)
            params.put("companyName", companyName.getEditTextValue());
        params.put("jobIncome", incomeId);
        params.put("debt", debtId);
        params.put("loanPurpose", loanPurposeId);
        // The displayed address is built as "province city county" with single spaces, and the
        // spaces are removed here. For example, "A B C" is sent as "ABC".
        String homeAdress = homeAddress.getEditTextValue();
        if (!TextUtils.isEmpty(homeAdress)) {
            homeAdress = homeAdress.replace(" ", "");
        }
        params.put("livingAddress", homeAdress);
        params.put("emailAddress", emailInput.getEditTextValue());
        // Tag 100 routes the reply to the save branches of the success and error handlers.
        getData20("基本资料保存", params, 100);
    }

    /**
     * 查询基本信息
     */
    private void initData() {
        // The query takes no parameters; tag 300 routes its reply to fillFromPersonInfo.
        getData20("基本信息查询", new TreeMap<String, String>(), 300);
    }

    private void initViews() {
        rootScrollView = (ScrollView) findViewById(R.id.scrollView_root);
        stepText = (TextView) findViewById(R.id.tv_step);
        // Draws the step counter "1/3", with "/3" grey and shrunk three levels by the nested small
        // tags.
        stepText.setText(Html.fromHtml("1<font color = '#999999'><small><small><small>/3</small></small></small></font>"));
        degreeInfo = (CarryTitleTextView) findViewById(R.id.tv_degree_info);
        homeAddress = (CarryTitleTextView) findViewById(R.id.tv_home_address);
        marryStatus = (CarryTitleTextView) findViewById(R.id.tv_is_marry);
        customerType = (CarryTitleTextView) findViewById(R.id.tv_customer_type);
        industry = (CarryTitleTextView) findViewById(R.id.tv_industry);
        companyName = (CarryTitleTextView) findViewById(R.id.et_company_name);
        // Hidden until the customerType listener sees a type that needs a company name.
        companyName.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(companyName, View.GONE);
        income = (CarryTitleTextView) findViewById(R.id.tv_income);
        debt = (CarryTitleTextView) findViewById(R.id.tv_debt);
        loanPurpose = (CarryTitleTextView) findViewById(R.id.tv_loan_purpose);
        noEmailView = (TextView) findViewById(R.id.tv_no_email);
        emailInput = (CarryTitleTextView) findViewById(R.id.et_email);
        emailListView = (LinearLayoutForListView) findViewById(R.id.ll_email);
        // The suggestion list starts hidden and is shown only by the email input listener.
        emailListView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emailListView, View.GONE);
        emailAdapter = new EmailListAdapter(this);
        emailListView.setAdapter(emailAdapter);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    /*
    13: 工作性质Dialog; 16: 负债情况Dialog; 15: 收入说明Dialog;
    17: 借款用途Dialog; 12: 婚姻状况Dialog; 10: 学历信息Dialog
    * */
    private void showOptionDialog(ArrayList<String> nameList, final ArrayList<String> codeList, final int type) {
        // Logs and returns when either list is empty, so no empty sheet is shown.
        if (ArraysUtils.isListEmpty(nameList) || ArraysUtils.isListEmpty(codeList)) {
            LogManager.logTagged("BaseInfoVerifyAc ", "showActionSheetDialog 列表为空 nameList:" + nameList + " codeList:" + codeList);
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(this, nameList);
        // The type code decides which field and which id receive the pick, and position indexes
        // codeList in step with nameList. For example, type 15 with position 2 shows that label in
        // income and sets incomeId to codeList.get(2). Any unknown type changes nothing.
        dialog.setOnItemClickListener((position, value) -> {
            switch (type) {
                case 10:
                    degreeInfo.setEditTextValue(value);
                    degreeId = codeList.get(position);
                    break;
                case 12:
                    marryStatus.setEditTextValue(value);
                    marryStatusId = codeList.get(position);
                    break;
                case 13:
                    customerType.setEditTextValue(value);
                    customerTypeId = codeList.get(position);
                    break;
                case 15:
                    income.setEditTextValue(value);
                    incomeId = codeList.get(position);
                    break;
                case 16:
                    debt.setEditTextValue(value);
                    debtId = codeList.get(position);
                    break;
                case 17:
                    loanPurpose.setEditTextValue(value);
                    loanPurposeId = codeList.get(position);
                    break;
                default:
                    break;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For requests 2 and 14 only a non-null data Intent is needed; resultCode is not read.
        if (requestCode == 2 && data != null) {
            AddressInfo addressInfo = (AddressInfo) data
                    .getSerializableExtra("EXTRA_DATA");
            addressInfo.getCityId();
            addressInfo.getProvincesId();
            // The county id becomes livingCityId. The display text joins province, city and county
            // with single spaces, the format saveBasicInfo later strips.
            livingCityId = addressInfo.getCountyId();
            homeAddress.setEditTextValue(addressInfo.getProvincesName() + " " + addressInfo.getCityName() + " " + addressInfo.getCountyName());
            LogManager.logMessage(addressInfo.getProvincesName() + " " + addressInfo.getCityName() + " " + addressInfo.getCountyName());
        } else if (requestCode == 14 && data != null) {
            //所属行业
            PersonInfoSelect.DicKeyEnums.IndustryInfo industry1 = (PersonInfoSelect.DicKeyEnums.IndustryInfo) data.getSerializableExtra("selectindustry");
            // A reply without "selectindustry" keeps the previous industry choice.
            if (industry1 != null) {
                industry.setEditTextValue(industry1.jobIndustryDicValue);
                industryId = industry1.jobIndustryDicId;
            }
        } else if (requestCode == 11 && resultCode == 11) {
            finish();
        }
    }

    /**
     * 基本信息页面的数据填充
     */
    private void fillFromPersonInfo(PersonInfoSelect personInfo) throws Exception {
        // For each dictionary, finds the entry whose id equals the saved value and sets both the
        // displayed text and the matching *Id field. A saved code missing from its dictionary
        // leaves that field empty, so Next asks for it again. It may throw; the caller catches and
        // prints the exception.
        if (personInfo != null) {
            //学历
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.educationDic)) {
                for (PersonInfoSelect.DicKeyEnums.Education degreeDict : personInfo.dicKeyEnums.educationDic) {
                    if (!TextUtils.isEmpty(personInfo.degree) && personInfo.degree.equals(degreeDict.educationDicId)) {
                        degreeInfo.setEditTextValue(degreeDict.educationDicValue);
                        degreeId = degreeDict.educationDicId;
                        break;
                    }
                }
            }
            //婚姻
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.marryStatusDic)) {
                for (PersonInfoSelect.DicKeyEnums.MaritalStatus marryStatusDict : personInfo.dicKeyEnums.marryStatusDic) {
                    if (!TextUtils.isEmpty(personInfo.marryStatus) && personInfo.marryStatus.equals(marryStatusDict.marryDicId)) {
                        marryStatus.setEditTextValue(marryStatusDict.marryDicValue);
                        marryStatusId = marryStatusDict.marryDicId;
                    }
                }
            }
            //工作性质
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.customerTypeDic)) {
                for (PersonInfoSelect.DicKeyEnums.CustomerTypeInfo customerTypeDict : personInfo.dicKeyEnums.customerTypeDic) {
                    if (!TextUtils.isEmpty(personInfo.customerType) && personInfo.customerType.equals(customerTypeDict.customerTypeDicId)) {
                        customerType.setEditTextValue(customerTypeDict.customerTypeDicValue);
                        customerTypeId = customerTypeDict.customerTypeDicId;
                        break;
                    }
                }
            }
            //所属行业
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.jobIndustryDic)) {
                for (PersonInfoSelect.DicKeyEnums.IndustryInfo industryDict : personInfo.dicKeyEnums.jobIndustryDic) {
                    if (!TextUtils.isEmpty(personInfo.jobIndustry) && personInfo.jobIndustry.equals(industryDict.jobIndustryDicId)) {
                        industry.setEditTextValue(industryDict.jobIndustryDicValue);
                        industryId = industryDict.jobIndustryDicId;
                        break;
                    }
                }
            }
            //居住地址
            if (StringUtil.hasContent(personInfo.livingCity)) {
                livingCityId = personInfo.livingCity;
                AddressInfo addressInfo = dbManager.queryAddressInfoByCountyId(livingCityId);
                addressInfo.getProvincesId();
                addressInfo.getCityId();
                homeAddress.setEditTextValue(addressInfo.getProvincesName() + " " + addressInfo.getCityName() + " " + addressInfo.getCountyName());
            }
            // Company name and email are copied as received, without any dictionary lookup.
            companyName.setEditTextValue(personInfo.companyName);
            //收入说明
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.jobIncomeDic)) {
                for (PersonInfoSelect.DicKeyEnums.IncomeInfo customerTypeDict : personInfo.dicKeyEnums.jobIncomeDic) {
                    if (!TextUtils.isEmpty(personInfo.jobIncome) && personInfo.jobIncome.equals(customerTypeDict.jobIncomeDicId)) {
                        income.setEditTextValue(customerTypeDict.jobIncomeDicValue);
                        incomeId = customerTypeDict.jobIncomeDicId;
                        break;
                    }
                }
            }
            //负债情况
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.debtDic)) {
                for (PersonInfoSelect.DicKeyEnums.DebtInfo dict : personInfo.dicKeyEnums.debtDic) {
                    if (!TextUtils.isEmpty(personInfo.debt) && personInfo.debt.equals(dict.debtDicId)) {
                        debt.setEditTextValue(dict.debtDicValue);
                        debtId = dict.debtDicId;
                        break;
                    }
                }
            }
            //借款用途
            if (ArraysUtils.isListNotEmpty(personInfo.dicKeyEnums.loanPurposeDic)) {
                for (PersonInfoSelect.DicKeyEnums.LoanPurposeInfo loanPurposeDict : personInfo.dicKeyEnums.loanPurposeDic) {
                    if (!TextUtils.isEmpty(personInfo.loanPurpose) && personInfo.loanPurpose.equals(loanPurposeDict.purposeDicId)) {
                        loanPurpose.setEditTextValue(loanPurposeDict.purposeDicValue);
                        loanPurposeId = loanPurposeDict.purposeDicId;
                        break;
                    }
                }
            }
            //电子邮箱
            emailInput.setEditTextValue(personInfo.emailAddress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(BaseInfoVerifyAc.class.getName());
        super.onCreate(savedInstanceState);
        // Views must be found before bindListeners uses them, and both must be ready before
        // initData, because its reply writes into those views.
        setContentView(R.layout.ac_baseinfo_singlepro);
        setTitle("基本资料认证");
        dbManager = new DbManager(this);
        initViews();
        bindListeners();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 处理基本信息查询与保存结果
     */
    @Override
    public void onSuccessResultHttpData(int tag, Object resultObj) {
        super.onSuccessResultHttpData(tag, resultObj);
        // A null result is ignored for both the query and the save tags.
        if (resultObj == null) return;
        if ((300 == tag && resultObj instanceof PersonInfoSelect)) {//基本信息查询
            // personInfo is stored before filling, so the pickers and Next still work even if
            // fillFromPersonInfo throws partway through.
            personInfo = (PersonInfoSelect) resultObj;
            try {
                LogManager.debug("BaseInfoVerifyAc ", "PersonInfoSelect:" + NBSGsonInstrumentation.toJson(new Gson(), personInfo));
                fillFromPersonInfo(personInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag == 100) {//基本资料保存
            // On a successful save the contacts step opens, this screen finishes, and the confirm
            // event is tracked with "1". The error handler tracks the same event with "0".
            startAc(ContactsInfoVerifyAc.class);
            showToast("基本资料保存成功");
            finish();
            AdobeAnalyticsUtil.trackButtonEvent("basicInfo", "confirm", "1", true);
        }
    }

    @Override
    public void onErrorResultHttpData(int tag, HttpErrorInfo errorInfo) {
        super.onErrorResultHttpData(tag, errorInfo);
        // Only a failed save is tracked here; a failed query adds nothing beyond what the base
        // class does.
        if (tag == 100) {//基本资料保存失败
            AdobeAnalyticsUtil.trackButtonEvent("basicInfo", "confirm", "0", true);
        }
    }

    /**
     * Set on every resume and read on every stop, so each visible stretch of the screen is
     * reported as its own start/stop pair.
     */
    private String startTime;
    /**
     * Starts as "0" and becomes "1" after any screenshot; nothing in this class sets it back.
     */
    private String screenshotFlag = "0";

    @Override
    protected void onScreenshotCapture(String filePath) {
        super.onScreenshotCapture(filePath);
        screenshotFlag = "1";
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(BaseInfoVerifyAc.class.getName());
        super.onResume();
        startTime = DateUtil.currentTimeMillis() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(BaseInfoVerifyAc.class.getName());
        super.onStop();
        String stopTime = DateUtil.currentTimeMillis() + "";
        // The last argument is "0" while the app's startedActivityCount is above zero, otherwise
        // "1".
        AdobeAnalyticsUtil.trackPageViewDetail("basicInfo", startTime, stopTime, screenshotFlag,
                BaseApp.instance.startedActivityCount > 0 ? "0" : "1");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves key handling entirely to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, BaseInfoVerifyAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(BaseInfoVerifyAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(BaseInfoVerifyAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
