/*
 * Exercises the order list screen opened from right panel position 2, either logged out or after
 * logging in as the seeded user. After login the group-buy orders show first, and two buttons
 * switch between the shop and group-buy lists. Each row's button either confirms receipt or starts
 * a payment whose result comes from MobileSecurePayer.answer. Tests compare rows, toasts, dialog
 * messages and the stub server's stored orders.
 */
package com.dradatro.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.AppTest;
import com.dradatro.app.advancedA65702.LoginActivity;
import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.SlidingActivity;
import com.dradatro.shopping.pay.MobileSecurePayer;
import com.dradatro.shopping.pay.PartnerConfig;
import com.dradatro.shopping.pay.Rsa;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyOrdersTest extends AppTest {
	MyOrdersActivity a;
	ListView lv;

	void open(boolean login) throws Exception {
		SlidingActivity app = startApp();
		if (login) {
			app.findViewById(R.id.rl_login).performClick();
			LoginActivity l = next(app, LoginActivity.class);
			((EditText) l.findViewById(R.id.et_login_mobile)).setText("13800000000");
			((EditText) l.findViewById(R.id.et_login_password)).setText("123456");
			l.findViewById(R.id.bt_login).performClick();
			waitFor(l::isFinishing);
		}
		((ListView) app.findViewById(R.id.right_lv)).performItemClick(null, 2, 2);
		a = next(app, MyOrdersActivity.class);
		lv = (ListView) a.findViewById(R.id.lv_buy_car_my_order);
		// Only a logged-in user gets a list, so the wait is skipped when logged out.
		if (login)
			waitFor(() -> lv.getAdapter() != null);
	}

	View row(int i) {
		return lv.getAdapter().getView(i, null, lv);
	}

	String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	void list(int button, String title) throws Exception {
		a.findViewById(button).performClick();
		// The first row's title tells the lists apart: shop orders start with 绿茶 and group-buy
		// orders with 团购.
		waitFor(() -> text(row(0), R.id.my_order_detail).equals(title));
	}

	static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string when no dialog has been shown, so waits can compare before one
		// appears.
		return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	void pay(String message) throws Exception {
		row(0).findViewById(R.id.order_pay).performClick();
		waitFor(() -> message.equals(dialog()));
	}

	/**
	 * Builds a payer reply with status 9000 whose sign is computed over signed; when signed
	 * differs from content, the app's check fails.
	 */
	static String answer(String content, String signed) {
		return "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\""
				+ Rsa.sign(signed, PartnerConfig.RSA_PRIVATE) + "\"}";
	}

	@Test
	public void loggedOutAsksToLoginAndDisablesLists() throws Exception {
		open(false);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.pleaselogin), dialog());
		assertEquals(a.getString(R.string.myorder_no_login), text(a.getWindow().getDecorView(), R.id.my_order_text));
		assertFalse(a.findViewById(R.id.shopping_order_btn_id).isEnabled());
		assertFalse(a.findViewById(R.id.Groupon_order_btn_id).isEnabled());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		next(a, LoginActivity.class);
	}

	@Test
	public void listsShowGroupBuyThenShopOrdersAndEmpty() throws Exception {
		open(true);
		View r = row(0);
		assertEquals("团购", text(r, R.id.my_order_detail));
		assertEquals("订单编号:2000", text(r, R.id.my_order_code));
		list(R.id.shopping_order_btn_id, "绿茶");
		r = row(1);
		assertEquals("数       量:2件", text(r, R.id.my_order_count));
		assertEquals("售      价: ￥22.50", text(r, R.id.my_order_sale));
		assertEquals("订单时间:2013-05-02 10:20:30", text(r, R.id.my_order_time));
		assertEquals("订单编号:1001", text(r, R.id.my_order_code));
		String[] buttons = { "支付", "未发货", "确认收货", "交易完成", "已删除", "货到付款" };
		// The six shop orders give one row per button label, from 支付 to 货到付款.
		for (int i = 0; i < 6; i++)
			assertEquals(buttons[i], text(row(i), R.id.order_pay));
		// Replacing the stored orders with an empty array makes the next list show the empty text.
		server.data.add("orders", new JsonArray());
		TextView empty = (TextView) a.findViewById(R.id.my_order_text);
		a.findViewById(R.id.Groupon_order_btn_id).performClick();
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(a.getString(R.string.myorder_login), empty.getText().toString());
	}

	@Test
	public void confirmReceiptSetsStatusThreeAndLeavesOtherOrdersConfirmable() throws Exception {
		open(true);
		list(R.id.shopping_order_btn_id, "绿茶");
		Button b = (Button) row(2).findViewById(R.id.order_pay);
		b.performClick();
		waitFor(() -> "确认支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("交易完成", b.getText().toString());
		JsonArray orders = server.data.getAsJsonArray("orders");
		assertEquals("3", orders.get(2).getAsJsonObject().get("status").getAsString());
		// Order 5 is set to status 9 on the server; row 2 of the group-buy list is stored at index
		// 8, after the six shop orders, so confirming it sets that entry to 3.
		orders.get(5).getAsJsonObject().addProperty("status", "9");
		list(R.id.Groupon_order_btn_id, "团购");
		b = (Button) row(2).findViewById(R.id.order_pay);
		assertEquals("确认收货", b.getText().toString());
		b.performClick();
		waitFor(() -> "3".equals(orders.get(8).getAsJsonObject().get("status").getAsString()));
		list(R.id.shopping_order_btn_id, "绿茶");
		row(5).findViewById(R.id.order_pay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the row whose stored status is 9 leaves that status unchanged.
		assertEquals("9", orders.get(5).getAsJsonObject().get("status").getAsString());
	}

	@Test
	public void rowClickOpensOrderDetail() throws Exception {
		open(true);
		lv.performItemClick(row(2), 2, 2);
		MyOrderDetailActivity d = next(a, MyOrderDetailActivity.class);
		assertEquals("订单编号:2002\n订单状态:2\n订单金额:￥32.50\n订单时间:2013-05-03 10:20:30",
				text(d.getWindow().getDecorView(), R.id.content));
	}

	@Test
	public void payUnpaidUnboundFailedSignAndSuccess() throws Exception {
		open(true);
		// An empty alipay account toasts before any payment is tried. With an account, the default
		// UNPAID answer fails with code 6001, a sign over different text fails the check, and a
		// matching sign succeeds and closes the screen.
		server.data.getAsJsonObject("shop").addProperty("alipay", "");
		row(0).findViewById(R.id.order_pay).performClick();
		waitFor(() -> "支付宝未绑定".equals(ShadowToast.getTextOfLatestToast()));
		server.data.getAsJsonObject("shop").addProperty("alipay", "shop@example.com");
		pay("支付失败。交易状态码:6001");
		String content = "partner=\"" + PartnerConfig.PARTNER + "\"&success=\"true\"";
		MobileSecurePayer.answer = answer(content, content + "x");
		pay(a.getString(R.string.check_sign_failed));
		assertFalse(a.isFinishing());
		MobileSecurePayer.answer = answer(content, content);
		pay("支付成功。交易状态码：9000");
		assertTrue(a.isFinishing());
	}
}
