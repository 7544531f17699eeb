/*
 * Holds a title, a message and a list of question and answer string pairs in QuestionItem, a
 * non-static inner class.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前的 借款订单 审批进度的实体
 */

public class ShenpiJinduInfo implements Serializable {

    public String title;
    public String message;
    public List<QuestionItem> questionList;

    public class QuestionItem implements Serializable {

        public String question;
        public String answer;
    }
}
