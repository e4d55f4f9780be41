/*
 * Checks the right panel and the login and registration screens against the stub server, whose
 * users array starts with one user, 13800000000 with password 123456. Helpers open a panel entry
 * by position, fill two fields and press a button, and click the latest dialog's buttons. Steps
 * that depend on a server reply go through waitFor, while input checks that toast at once are
 * asserted directly.
 */
package com.dradatro.app.advancedA65702;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PanelLoginTest extends AppTest {
	/**
	 * The index in this list is the row position in the right panel, so position 2 opens
	 * MyOrdersActivity.
	 */
	static final List<Class<? extends Activity>> SCREENS = Arrays.asList(CollectActivity.class, MyCommentActivity.class,
			MyOrdersActivity.class, Shopping_Buy_Car.class, MsgPushActivity.class);

	static Activity open(SlidingActivity app, int i) {
		((ListView) app.findViewById(R.id.right_lv)).performItemClick(null, i, i);
		return next(app, SCREENS.get(i));
	}

	static LoginActivity loginRow(SlidingActivity app) {
		app.findViewById(R.id.rl_login).performClick();
		return next(app, LoginActivity.class);
	}

	static void send(Activity a, int button, int field1, String text1, int field2, String text2) {
		((EditText) a.findViewById(field1)).setText(text1);
		((EditText) a.findViewById(field2)).setText(text2);
		a.findViewById(button).performClick();
	}

	static void login(LoginActivity a, String mobile, String password) {
		send(a, R.id.bt_login, R.id.et_login_mobile, mobile, R.id.et_login_password, password);
	}

	static void register(Activity a, String mobile, String password) {
		send(a, R.id.bt_register, R.id.et_resiger_name, mobile, R.id.et_register_password, password);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idles the main looper so whatever the button posts has run before the next assertion.
	 */
	static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rightPanelEntriesOpenTheirScreens() throws Exception {
		SlidingActivity app = startApp();
		String[] titles = { "我的收藏", "我的评论", "商城订单", "购物车", "消息中心" };
		for (int i = 0; i < 5; i++) {
			ArrayList<View> found = new ArrayList<>();
			open(app, i).getWindow().getDecorView().findViewsWithText(found, titles[i], View.FIND_VIEWS_WITH_TEXT);
			assertFalse(titles[i], found.isEmpty());
		}
	}

	@Test
	public void loginStoresUserRefreshesPanelAndAsksBeforeLoggingInAgain() throws Exception {
		SlidingActivity app = startApp();
		LoginActivity login = loginRow(app);
		login(login, "13800000000", "123456");
		waitFor(login::isFinishing);
		// Login stores the user in the person_info preferences; the expected line joins userId,
		// groupId, group, mobile and the avatar url built from the stub server's base address.
		SharedPreferences sp = app.getSharedPreferences("person_info", 0);
		assertTrue(sp.getBoolean("isLogin", false) && Info.islogin);
		assertEquals("1 1 VIP会员 13800000000 " + server.base() + "img/avatar.png", sp.getString("userId", "") + " "
				+ sp.getString("groupId", "") + " " + sp.getString("group", "") + " " + sp.getString("mobile", "") + " "
				+ sp.getString("profile_image_url", ""));
		assertEquals("VIP会员 用户名:13800000000", RightFragment.mine_tv_name.getText() + " " + RightFragment.mine_tv_ph.getText());
		// Tapping the login row while logged in asks before opening login again; a second startApp
		// builds a new activity whose panel must show the stored user.
		app.findViewById(R.id.rl_login).performClick();
		assertEquals("尊敬的用户您已登录，是否从新登录？", shadowOf(dialog()).getMessage());
		press(BUTTON_POSITIVE);
		next(app, LoginActivity.class);
		startApp();
		assertEquals("VIP会员 用户名:13800000000", RightFragment.mine_tv_name.getText() + " " + RightFragment.mine_tv_ph.getText());
	}

	@Test
	public void loginRefusesEmptyFieldsAndToastsAWrongPassword() throws Exception {
		LoginActivity login = loginRow(startApp());
		// Empty fields are rejected before any request, so their toasts are checked at once; the
		// wrong password needs the server and is awaited.
		login(login, "", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login(login, "13800000000", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		login(login, "13800000000", "654321");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing() || Info.islogin);
	}

	@Test
	public void registeredMobileLogsIn() throws Exception {
		LoginActivity login = loginRow(startApp());
		login.findViewById(R.id.bt_to_register).performClick();
		RegisterAcitivity reg = next(login, RegisterAcitivity.class);
		// A newly registered mobile gets the 普通用户 group, unlike the seeded VIP user.
		register(reg, "13900000000", "abcdef");
		waitFor(reg::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		login(login, "13900000000", "abcdef");
		waitFor(login::isFinishing);
		assertEquals("普通用户 用户名:13900000000", RightFragment.mine_tv_name.getText() + " " + RightFragment.mine_tv_ph.getText());
	}

	@Test
	public void registerRefusesBadInputAndATakenMobile() throws Exception {
		LoginActivity login = loginRow(startApp());
		login.findViewById(R.id.bt_to_register).performClick();
		RegisterAcitivity reg = next(login, RegisterAcitivity.class);
		// Each case is a mobile, a password and the expected toast: an empty mobile, a ten-digit
		// mobile, an empty password and a five-character password.
		String[][] cases = { { "", "abcdef", "用户名不能为空" }, { "1390000000", "abcdef", "用户名由11位手机号码组成" },
				{ "13900000000", "", "密码不能为空" }, { "13900000000", "abcde", "密码至少需要6位" } };
		for (String[] c : cases) {
			register(reg, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		register(reg, "13800000000", "abcdef");
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
		// The taken mobile is refused by the server, so the users array still holds only the
		// seeded user.
		assertEquals(1, server.data.getAsJsonArray("users").size());
	}

	@Test
	public void commentsAndMessagesAskForLoginThenListTheUsersItems() throws Exception {
		// Sets the seeded user's groupId to 2 before start-up; the rows expected below are for
		// that user.
		server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("groupId", "2");
		SlidingActivity app = startApp();
		LoginActivity login = null;
		// Positions 1 and 4 need a login: the negative button closes the screen, the positive one
		// opens LoginActivity, and the last such login screen is used below.
		for (int i : new int[] { 1, 4 }) {
			Activity a = open(app, i);
			assertEquals("您还未登录，请先登录", shadowOf(dialog()).getMessage());
			press(BUTTON_NEGATIVE);
			assertTrue(a.isFinishing());
			a = open(app, i);
			press(BUTTON_POSITIVE);
			login = next(a, LoginActivity.class);
		}
		login(login, "13800000000", "123456");
		waitFor(() -> Info.islogin);
		for (int i : new int[] { 1, 4 }) {
			ListView list = (ListView) open(app, i).findViewById(R.id.comment_list_view);
			waitFor(() -> list.getAdapter() != null);
			// Comments list two rows and messages list one; only the first row's title, content
			// and date are compared.
			assertEquals(i == 1 ? 2 : 1, list.getAdapter().getCount());
			View row = list.getAdapter().getView(0, null, list);
			assertEquals(i == 1 ? "咨询 何时发货 2013-05-02" : "他组 无 2013-05-06",
					text(row, R.id.comm_title) + " " + text(row, R.id.comm_content) + " " + text(row, R.id.comm_date));
		}
	}
}
