package com.dradatro.app.advancedA65702;

/** 关于我们模块 */
public class AboutUsFragment extends MiddleFragment {
}
