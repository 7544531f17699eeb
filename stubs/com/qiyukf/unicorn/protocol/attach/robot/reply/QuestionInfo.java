/* Stand-in for the NetEase Qiyu SDK (not served): the question/answer pair sent back to the robot. */
package com.qiyukf.unicorn.protocol.attach.robot.reply;

public class QuestionInfo {
    private String question;
    private String questionId;
    private String answer;
    private String answerId;
    private int cmdId;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }
}
