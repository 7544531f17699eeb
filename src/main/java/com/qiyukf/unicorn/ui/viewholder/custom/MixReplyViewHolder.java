/*
 * Shows a robot reply made of a heading and a list of tappable suggested questions.
 * bindContentView sets the heading, clears the question container and adds one text row per
 * question. Tapping a row builds a QuestionSendAttachment that carries the question and its answer
 * details, and sends it as a custom message in the same session through the adapter's message
 * proxy. If the robot message is no longer valid at tap time, a toast is shown and nothing is
 * sent.
 */
package com.qiyukf.unicorn.ui.viewholder.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qiyukf.basesdk.util.sys.ScreenUtil;
import com.qiyukf.basesdk.util.sys.ToastUtil;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.msg.attach.send.QuestionSendAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.reply.QuestionInfo;
import com.qiyukf.unicorn.protocol.attach.robot.reply.option.MixReplyAttachment;

public class MixReplyViewHolder extends BaseMessageViewHolder {

    private TextView questionLabel;
    private LinearLayout questionContainer;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix_reply;
    }

    @Override
    protected void inflateContentView() {
        this.questionLabel = (TextView) findViewById(R.id.ysf_tv_mix_reply_label);
        this.questionContainer = (LinearLayout) findViewById(R.id.ysf_ll_mix_reply_question_container);
    }

    @Override
    protected final void bindContentView() {
        MixReplyAttachment attachment = (MixReplyAttachment) this.message.getAttachment();
        this.questionLabel.setText(attachment.getLabel());
        // Clearing matters because holders are reused; otherwise rows from a previously bound
        // reply would remain.
        this.questionContainer.removeAllViews();
        // The loop variable is final so that each row's listener sends its own question.
        for (final MixReplyAttachment.Question question: attachment.getQuestions()) {
            TextView textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_tv_mix_reply, this.questionContainer, false);
            textView.setText(question.getQuestion());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public final void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (!MixReplyViewHolder.this.isRobotMessageValid()) {
                        ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                    } else {
                        QuestionSendAttachment sendAttachment = new QuestionSendAttachment();
                        sendAttachment.setQuestion(question.getQuestion());
                        sendAttachment.setQuestionId(question.getQuestionId());
                        QuestionInfo questionInfo = new QuestionInfo();
                        // A null answer or answer id is sent as an empty string, while the
                        // question text and question id are copied unchanged.
                        questionInfo.setAnswer(question.getAnswer() == null ? "" : question.getAnswer());
                        questionInfo.setAnswerId(question.getAnswerId() == null ? "" : question.getAnswerId());
                        questionInfo.setQuestion(question.getQuestion());
                        questionInfo.setQuestionId(question.getQuestionId());
                        // QuestionInfo takes its command id from the send attachment, so both
                        // carry the same value.
                        questionInfo.setCmdId(sendAttachment.getCmdId());
                        sendAttachment.setQuestionInfo(questionInfo);
                        // The message goes to the session of the reply being shown, with session
                        // type Ysf.
                        IMMessage customMessage = MessageBuilder.createCustomMessage(MixReplyViewHolder.this.message.getSessionId(), SessionTypeEnum.Ysf, sendAttachment);
                        MixReplyViewHolder.this.getAdapter().getMessageProxy().sendMessage(customMessage);
                    }

                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // dpToPx(0) yields a zero top margin, so rows sit directly under each other; the
            // modified params are passed to addView explicitly.
            layoutParams.topMargin = ScreenUtil.dpToPx(0.0f);
            this.questionContainer.addView(textView, layoutParams);
        }
    }
}
