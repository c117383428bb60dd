// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: the content of a message.
package com.hyphenate.chat;

import java.io.Serializable;

/** The content of a message. */
public abstract class EMMessageBody implements Serializable {
}
