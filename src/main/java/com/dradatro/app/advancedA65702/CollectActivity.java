/*
 * Placeholder page for the user's favourites: it loads the shared simple page layout and sets its
 * title bar, with no list content.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.os.Bundle;

import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 我的收藏 */
public class CollectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		UtilsTool.initTitle(this, "我的收藏");
	}
}
