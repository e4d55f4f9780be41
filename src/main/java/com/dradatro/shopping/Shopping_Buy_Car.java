/*
 * Shopping cart page: the simple page layout with its title bar and no content.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.os.Bundle;

import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 购物车 */
public class Shopping_Buy_Car extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		UtilsTool.initTitle(this, "购物车");
	}
}
