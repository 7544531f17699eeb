/* Stand-in for the NetEase Qiyu SDK (not served): outgoing "ask this question" message. */
package com.qiyukf.unicorn.model.msg.attach.send;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.reply.QuestionInfo;

public class QuestionSendAttachment implements MsgAttachment {
    /** 协议指令号（真实 SDK 的取值未知） */
    private static final int CMD_ID = 0;
    private String question;
    private String questionId;
    private QuestionInfo questionInfo;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
    }

    public int getCmdId() {
        return CMD_ID;
    }
}
