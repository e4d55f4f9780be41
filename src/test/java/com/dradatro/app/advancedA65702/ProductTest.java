/*
 * Opens the product module from the left menu, where the stub server serves three products, then
 * checks the detail screen and image viewer for a chosen row.
 */
package com.dradatro.app.advancedA65702;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ProductTest extends AppTest {

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private ProductInfoActivity open(int item) throws Exception {
		SlidingActivity a = startApp();
		ListView left = (ListView) a.findViewById(R.id.left_lv);
		// Position 4 of the left menu is the product module; the wait ends once all three names
		// are in the list.
		left.performItemClick(null, 4, 4);
		waitFor(() -> {
			ListView lv = (ListView) a.findViewById(R.id.middle_lv);
			return lv.getAdapter() != null && lv.getAdapter().getCount() == 3;
		});
		assertEquals("产品", MiddleFragment.tv_title.getText());
		ListView lv = (ListView) a.findViewById(R.id.middle_lv);
		lv.performItemClick(null, item, item);
		ProductInfoActivity p = next(a, ProductInfoActivity.class);
		// The detail fields arrive asynchronously, so the wait ends when the name is filled.
		waitFor(() -> text(p, R.id.name).length() > 0);
		return p;
	}

	@Test
	public void listOpensDetailAndImageViewerFollowsPages() throws Exception {
		ProductInfoActivity p = open(0);
		assertEquals("绿茶礼盒", text(p, R.id.name));
		assertEquals("茶叶", text(p, R.id.fenlei));
		assertEquals("示例茶业", text(p, R.id.company));
		assertEquals("￥128.00", text(p, R.id.price));
		assertEquals("￥99.00", text(p, R.id.price_lower));
		assertEquals("4008123456", text(p, R.id.tel));
		assertEquals("http://example.com/101", text(p, R.id.tv_buy_url_));
		assertEquals("1/3", text(p, R.id.tv_page));
		ViewPager vp = (ViewPager) p.findViewById(R.id.my_viewpager);
		// Measuring the ViewPager makes it create its page views, so child 0 exists to be clicked.
		vp.measure(0, 0);
		vp.getChildAt(0).performClick();
		MemBerImageDetailActivity d = next(p, MemBerImageDetailActivity.class);
		assertEquals("1", text(d, R.id.firstnum));
		assertEquals("3", text(d, R.id.lastnum));
		((ViewPager) d.findViewById(R.id.pager)).setCurrentItem(2);
		assertEquals("3", text(d, R.id.firstnum));
	}

	@Test
	public void productWithoutImagesBuyUrlOrProPriceHidesThoseRows() throws Exception {
		ProductInfoActivity p = open(1);
		assertEquals("紫砂茶壶", text(p, R.id.name));
		// Product 1 has no images, no buy url and no pro price, so those rows are hidden.
		assertEquals(View.GONE, p.findViewById(R.id.my_viewpager).getVisibility());
		assertEquals(View.GONE, p.findViewById(R.id.buy_url).getVisibility());
		assertEquals(View.GONE, p.findViewById(R.id.re_price_lower).getVisibility());
	}
}
