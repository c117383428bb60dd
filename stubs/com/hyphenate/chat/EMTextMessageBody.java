// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: the text of a text message.
package com.hyphenate.chat;

/** The text of a text message. */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
