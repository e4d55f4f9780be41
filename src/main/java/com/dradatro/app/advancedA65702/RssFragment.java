package com.dradatro.app.advancedA65702;

/** 订阅模块 */
public class RssFragment extends MiddleFragment {
}
