/*
 * Shows the search page by inflating the simple_page layout and setting its title through
 * UtilsTool.initTitle.
 */
package com.example.searchapp;

import android.app.Activity;
import android.os.Bundle;

import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 搜索 (DingSo 菜单) */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		UtilsTool.initTitle(this, "搜索");
	}
}
