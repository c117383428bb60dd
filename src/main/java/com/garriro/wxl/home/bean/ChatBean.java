package com.garriro.wxl.home.bean;

import com.garriro.wxl.maillist.bean.DoctorBean;

/**
 * One conversation row of the chat list: the doctor, the last message's time and text, and the unread count.
 */
public class ChatBean {

    private UserChatBean userChatBean;
    private String time;
    private Integer unreadMsgCount;
    private String msgContent;

    public ChatBean(DoctorBean doctorBean, String time, Integer unreadMsgCount, String msgContent) {
        this.userChatBean = new UserChatBean(doctorBean);
        this.time = time;
        this.unreadMsgCount = unreadMsgCount;
        this.msgContent = msgContent;
    }

    public UserChatBean getUserChatBean() {
        return userChatBean;
    }

    public String getTime() {
        return time;
    }

    public Integer getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /** The other party of the conversation. */
    public static class UserChatBean {

        private DoctorBean doctorBean;

        public UserChatBean(DoctorBean doctorBean) {
            this.doctorBean = doctorBean;
        }

        public DoctorBean getDoctorBean() {
            return doctorBean;
        }
    }
}
