/* Stand-in for the NetEase Qiyu SDK (not served): robot reply with suggested questions (filled by the SDK's parser). */
package com.qiyukf.unicorn.protocol.attach.robot.reply.option;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class MixReplyAttachment implements MsgAttachment {
    private String label;
    private List<Question> questions;

    public String getLabel() {
        return label;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public static class Question {
        private String question;
        private String questionId;
        private String answer;
        private String answerId;

        public String getQuestion() {
            return question;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswerId() {
            return answerId;
        }
    }
}
