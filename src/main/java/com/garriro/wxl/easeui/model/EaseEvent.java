package com.garriro.wxl.easeui.model;

/**
 * An event sent through LiveDataBus: its name and what kind of thing changed.
 */
public class EaseEvent {

    public enum TYPE { MESSAGE }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }
}
