/*
 * Carries one public boolean flag, isChange, which the only constructor sets.
 */
package com.garriro.wxl.event;

public class TextSizeEvent {
    public boolean isChange;

    public TextSizeEvent(boolean isChange) {
        this.isChange = isChange;
    }
}
