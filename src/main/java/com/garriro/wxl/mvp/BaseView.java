package com.garriro.wxl.mvp;

/**
 * Marker for the views that presenters report to.
 */
public interface BaseView {
}
