package com.dradatro.app.advancedA65702;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** The README's start: the app on the stub server, and what its window shows. Not in the test run. */
public class StartExample extends AppTest {

	@Test
	public void start() throws Exception {
		SlidingActivity activity = startApp();
		System.out.println("centre: " + MiddleFragment.tv_title.getText());
		for (int id : new int[] { R.id.left_lv, R.id.right_lv }) {
			ListView list = (ListView) activity.findViewById(id);
			StringBuilder entries = new StringBuilder(id == R.id.left_lv ? "left menu:" : "right panel:");
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				entries.append(' ').append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText());
			}
			System.out.println(entries);
		}
	}
}
