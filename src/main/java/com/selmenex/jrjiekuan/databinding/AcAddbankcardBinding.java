package com.selmenex.jrjiekuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenex.jrjiekuan.R;

public final class AcAddbankcardBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final EditText etBankCardNo;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvIdNum;

    @NonNull
    public final TextView tvName;

    private AcAddbankcardBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
                                 @NonNull CheckBox cbAgreement, @NonNull EditText etBankCardNo,
                                 @NonNull EditText etBankName, @NonNull EditText etMobile,
                                 @NonNull EditText etSmsCode, @NonNull TextView tvAgreement,
                                 @NonNull TextView tvGetCode, @NonNull TextView tvIdNum,
                                 @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAgreement = cbAgreement;
        this.etBankCardNo = etBankCardNo;
        this.etBankName = etBankName;
        this.etMobile = etMobile;
        this.etSmsCode = etSmsCode;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvIdNum = tvIdNum;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcAddbankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcAddbankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_addbankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcAddbankcardBinding bind(@NonNull View rootView) {
        // id holds the binding name of the view being looked up, reported if it is missing
        String id;
        missingId: {
            id = "btnSubmit";
            Button btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
            if (btnSubmit == null) {
                break missingId;
            }

            id = "cbAgreement";
            CheckBox cbAgreement = (CheckBox) rootView.findViewById(R.id.cb_agreement);
            if (cbAgreement == null) {
                break missingId;
            }

            id = "etBankCardNo";
            EditText etBankCardNo = (EditText) rootView.findViewById(R.id.et_bank_card_no);
            if (etBankCardNo == null) {
                break missingId;
            }

            id = "etBankName";
            EditText etBankName = (EditText) rootView.findViewById(R.id.et_bank_name);
            if (etBankName == null) {
                break missingId;
            }

            id = "etMobile";
            EditText etMobile = (EditText) rootView.findViewById(R.id.et_mobile);
            if (etMobile == null) {
                break missingId;
            }

            id = "etSmsCode";
            EditText etSmsCode = (EditText) rootView.findViewById(R.id.et_sms_code);
            if (etSmsCode == null) {
                break missingId;
            }

            id = "tvAgreement";
            TextView tvAgreement = (TextView) rootView.findViewById(R.id.tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            id = "tvGetCode";
            TextView tvGetCode = (TextView) rootView.findViewById(R.id.tv_get_code);
            if (tvGetCode == null) {
                break missingId;
            }

            id = "tvIdNum";
            TextView tvIdNum = (TextView) rootView.findViewById(R.id.tv_id_num);
            if (tvIdNum == null) {
                break missingId;
            }

            id = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            return new AcAddbankcardBinding((ScrollView) rootView, btnSubmit, cbAgreement,
                    etBankCardNo, etBankName, etMobile, etSmsCode, tvAgreement, tvGetCode, tvIdNum,
                    tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
