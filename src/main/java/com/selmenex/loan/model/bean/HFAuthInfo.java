/*
 * Holds an authorization status and a list of items, each a name, value and type as public
 * strings.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class HFAuthInfo implements Serializable{
    public class AuthItem implements Serializable {
        public String itemName;
        public String itemValue;
        public String type;
    }

    public String grantStatus; //newGrantStatus
    public List<AuthItem> resultList;
}
