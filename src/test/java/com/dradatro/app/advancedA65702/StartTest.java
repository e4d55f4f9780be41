/*
 * Starts the app once and checks what start-up builds: 19 left menu rows headed by 首页, 5 right
 * panel rows, and the home module with its title. It also checks the bar colour 204,0,0 taken from
 * the menu data's colour settings and 65702 as the first push tag.
 */
package com.dradatro.app.advancedA65702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startFillsMenusColoursBarsAndShowsFirstModule() throws Exception {
		SlidingActivity activity = startApp();
		ListView left = (ListView) activity.findViewById(R.id.left_lv);
		assertEquals(19, left.getAdapter().getCount());
		assertEquals("首页", ((TextView) left.getAdapter().getView(0, null, left).findViewById(R.id.title)).getText());
		ListView right = (ListView) activity.findViewById(R.id.right_lv);
		assertEquals(5, right.getAdapter().getCount());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof MainFragment);
		assertEquals("首页", MiddleFragment.tv_title.getText());
		assertEquals(Color.rgb(204, 0, 0), ((ColorDrawable) MiddleFragment.liner.getBackground()).getColor());
		assertEquals("65702", PushManager.tags.get(0));
	}
}
