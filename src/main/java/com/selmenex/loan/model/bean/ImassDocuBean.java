/*
 * Wraps a list of documents shown on an intermediate page, each with a name, URL and sequence
 * string; nothing here sorts by the sequence.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  @describe 中间页显示协议类
 **/
public class ImassDocuBean implements Serializable{

    public class ImassDocuItemBean implements Serializable {
        public String jrDocuName;
        public String jrDocuUrl;
        public String jrDocuSeqence;
    }

    public List<ImassDocuBean.ImassDocuItemBean> docuList;
}
