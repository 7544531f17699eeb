package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoSelect implements Serializable {

    public String jobIncome;
    public String degree;
    public String marryStatus;
    public String livingCity;
    public String jobIndustry;
    public String debt;
    public String emailAddress;
    public String companyName;
    public String customerType;
    public String isForceTXL;
    public String loanPurpose;
    public RelationInfoDto relationInfoDto;
    public DicKeyEnums dicKeyEnums;
    public String isShowNewUIPop;

    public class RelationInfoDto {

        public String relationName;
        public String relationPhone;
        public String relationType;
        public String relation2Name;
        public String relation2Phone;
        public String relation2Type;
    }

    public class DicKeyEnums {

        public ArrayList<IncomeInfo> jobIncomeDic;
        public List<LoanPurposeInfo> loanPurposeDic;
        public ArrayList<DebtInfo> debtDic;
        public ArrayList<CustomerTypeInfo> customerTypeDic;
        public ArrayList<IndustryInfo> jobIndustryDic;
        public List<MaritalStatus> marryStatusDic;
        public List<Relationship1Dic> relationship1Dic;
        public List<Relationship2Dic> relationship2Dic;
        public List<Education> educationDic;

        public class IncomeInfo {

            public String jobIncomeDicId;
            public String jobIncomeDicValue;
        }

        public class LoanPurposeInfo {

            public String purposeDicId;
            public String purposeDicValue;
        }

        public class DebtInfo {

            public String debtDicId;
            public String debtDicValue;
        }

        public class CustomerTypeInfo {

            public String customerTypeDicId;
            public String customerTypeDicValue;
        }

        public class IndustryInfo implements Serializable {

            public String jobIndustryDicId;
            public String jobIndustryDicValue;
            public String industryStatus;
        }

        public class MaritalStatus {

            public String marryDicId;
            public String marryDicValue;
        }

        public class Relationship1Dic {

            public String relationship1DicId;
            public String relationship1DicValue;
        }

        public class Relationship2Dic {

            public String relationship2DicId;
            public String relationship2DicValue;
        }

        public class Education {

            public String educationDicId;
            public String educationDicValue;
        }
    }
}
