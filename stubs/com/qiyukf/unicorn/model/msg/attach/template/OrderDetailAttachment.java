/* Stand-in for the NetEase Qiyu SDK (not served): order-detail template message (filled by the SDK's parser). */
package com.qiyukf.unicorn.model.msg.attach.template;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class OrderDetailAttachment implements MsgAttachment {
    private String title;
    private String status;
    private String person;
    private String address;
    private String order;
    private List<String> orderItems;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getPerson() {
        return person;
    }

    public String getAddress() {
        return address;
    }

    public String getOrder() {
        return order;
    }

    public List<String> getOrderItems() {
        return orderItems;
    }

    public String getUrl() {
        return url;
    }
}
