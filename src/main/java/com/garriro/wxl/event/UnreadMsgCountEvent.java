/*
 * Declares an empty type with no fields, so its instances carry no data.
 */
package com.garriro.wxl.event;

public class UnreadMsgCountEvent {
}
