// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: the options handed to EMClient.init.
package com.hyphenate.chat;

/** Options of the chat client; the in-process stand-in needs none. */
public class EMOptions {
}
