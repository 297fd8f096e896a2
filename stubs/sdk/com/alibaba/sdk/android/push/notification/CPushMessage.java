// Stand-in for Alibaba cloud push's CPushMessage (com.alibaba.sdk.android.push.notification).
package com.alibaba.sdk.android.push.notification;

/**
 * A pushed message: its id, title and content.
 */
public class CPushMessage {
    private String messageId;
    private String title;
    private String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
