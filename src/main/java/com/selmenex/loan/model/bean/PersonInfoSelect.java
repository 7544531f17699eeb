/*
 * Carries the data for a personal-information form: the person's current choices are held as plain
 * strings, the two emergency contacts sit in relationInfoDto, and dicKeyEnums holds the option
 * lists. Every nested type is a non-static inner class, so each instance holds a hidden reference
 * to an enclosing instance. Creating one needs an outer object, and Java serialization of an inner
 * object also writes its outer one.
 */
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
    /**
     * Holds two contacts as separate flat fields (relation* and relation2*) rather than a list, so
     * adding a third contact means adding fields.
     */
    public RelationInfoDto relationInfoDto;
    /**
     * Groups the option dictionaries from which the form's choice fields are filled.
     */
    public DicKeyEnums dicKeyEnums;
    public String isShowNewUIPop;

    public class RelationInfoDto implements Serializable {

        public String relationName;
        public String relationPhone;
        public String relationType;
        public String relation2Name;
        public String relation2Phone;
        public String relation2Type;
    }

    public class DicKeyEnums implements Serializable {

        /**
         * Some lists are declared as ArrayList and others as List, so only an ArrayList can be
         * assigned to the ArrayList-typed fields.
         */
        public ArrayList<IncomeInfo> jobIncomeDic;
        public List<LoanPurposeInfo> loanPurposeDic;
        public ArrayList<DebtInfo> debtDic;
        public ArrayList<CustomerTypeInfo> customerTypeDic;
        public ArrayList<IndustryInfo> jobIndustryDic;
        public List<MaritalStatus> marryStatusDic;
        public List<Relationship1Dic> relationship1Dic;
        public List<Relationship2Dic> relationship2Dic;
        public List<Education> educationDic;

        /**
         * Each dictionary entry type pairs an id string with a display value string.
         */
        public class IncomeInfo implements Serializable {

            public String jobIncomeDicId;
            public String jobIncomeDicValue;
        }

        public class LoanPurposeInfo implements Serializable {

            public String purposeDicId;
            public String purposeDicValue;
        }

        public class DebtInfo implements Serializable {

            public String debtDicId;
            public String debtDicValue;
        }

        public class CustomerTypeInfo implements Serializable {

            public String customerTypeDicId;
            public String customerTypeDicValue;
        }

        public class IndustryInfo implements Serializable {

            public String jobIndustryDicId;
            public String jobIndustryDicValue;
            /**
             * IndustryInfo is the only entry type with a third field besides its id and value.
             */
            public String industryStatus;
        }

        public class MaritalStatus implements Serializable {

            public String marryDicId;
            public String marryDicValue;
        }

        /**
         * Relationship1Dic and Relationship2Dic are separate option lists with separate field
         * names, even though their shape is the same.
         */
        public class Relationship1Dic implements Serializable {

            public String relationship1DicId;
            public String relationship1DicValue;
        }

        public class Relationship2Dic implements Serializable {

            public String relationship2DicId;
            public String relationship2DicValue;
        }

        public class Education implements Serializable {

            public String educationDicId;
            public String educationDicValue;
        }
    }
}
