package com.dradatro.app.advancedA65702;

/** 站内搜索模块 */
public class SiteSearch2Fragment extends MiddleFragment {
}
