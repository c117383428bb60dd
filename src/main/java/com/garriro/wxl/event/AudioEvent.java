/*
 * Holds one mutable string, isChange, set by the constructor or by setIsChange.
 */
package com.garriro.wxl.event;

public class AudioEvent {
    public String isChange;

    public  AudioEvent( String isChange){
        this.isChange=isChange;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }
}
