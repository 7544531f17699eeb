/*
 * Holds housing details as public strings, plus a list of house type entries that each carry a
 * key, status and value. The list and all fields stay null until assigned.
 */
package com.selmenex.loan.model.bean;

import java.util.List;

public class HouseInfo {
    public String id;
    public String houseArea;
    public String houseTotalAmount;
    public String houseMontyAmount;
    public String houseTime;
    public String isSuccess;
    public String residenceType;
    public String area;
    public List<HouseTypeList> houseTypeList;

    public class HouseTypeList {
        public String houseTypeKey;
        public String houseTypeStatus;
        public String houseTypeValue;
    }

}
