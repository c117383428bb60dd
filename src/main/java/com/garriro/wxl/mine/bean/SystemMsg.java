package com.garriro.wxl.mine.bean;

/**
 * A system or order message from the server: its title, text and creation date (shown as sent).
 */
public class SystemMsg {

    private String title;
    private String msgContent;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getCreateDate() {
        return createDate;
    }
}
