/*
 * Drives the app's left menu, top bar, start-up version check, push start and back key against the
 * stub server's menu. Each test starts from startApp or startNewVersion. It then clicks entries by
 * menu position and checks what the centre frame, dialogs, toasts and started intents show.
 */
package com.dradatro.app.advancedA65702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.shopping.ShoppingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class ModuleTest extends AppTest {

	private static Fragment centre(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.center_frame);
	}

	/**
	 * The row view from the adapter is passed with the click, and idling the looper lets the
	 * fragment transaction commit before the caller inspects the centre.
	 */
	private static void click(SlidingActivity activity, int position) {
		ListView left = (ListView) activity.findViewById(R.id.left_lv);
		left.performItemClick(left.getAdapter().getView(position, null, left), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void leftMenuSwitchesEveryModuleItKnows() throws Exception {
		SlidingActivity activity = startApp();
		// The index is the menu position: null marks positions 9 and 12, which are checked after
		// the loop, and ShoppingFragment appears at both 7 and 10.
		Class<?>[] modules = { MainFragment.class, NewsFragment.class, MemBerFragment.class, SupplyFragment.class,
				ProductFragment.class, SingleFragment.class, ImageFragment.class, ShoppingFragment.class,
				Order_2Fragment.class, null, ShoppingFragment.class, LotteryFragment.class, null,
				SiteSearch2Fragment.class, AboutUsFragment.class, RssFragment.class };
		for (int i = 0; i < modules.length; i++) {
			if (modules[i] != null) {
				click(activity, i);
				assertEquals(modules[i], centre(activity).getClass());
				if (i < 13) {
					assertEquals(Info.mLeftAppInfoList.getList().get(i).getMenu(), MiddleFragment.tv_title.getText());
				}
			}
		}
		// Position 9 shows RssFragment, position 18 has no module and only toasts, and position 12
		// starts the search app's MainActivity instead of switching the centre.
		click(activity, 9);
		assertEquals(RssFragment.class, centre(activity).getClass());
		click(activity, 18);
		assertEquals("模块是空啊", ShadowToast.getTextOfLatestToast());
		click(activity, 12);
		next(activity, com.example.searchapp.MainActivity.class);
	}

	@Test
	public void callTelDialsAndMyMapShowsTheCompany() throws Exception {
		final SlidingActivity activity = startApp();
		activity.getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
		click(activity, 16);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] dial = new Intent[1];
		// The consumed intent is kept in a one-element array because a lambda cannot assign a
		// local variable.
		waitFor(() -> (dial[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
		assertEquals("tel:010-84123456", dial[0].getDataString());
		click(activity, 17);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaiduMapActivity map = next(activity, BaiduMapActivity.class);
		String shown = ((TextView) map.findViewById(R.id.content)).getText().toString();
		// Only the leading digits of the two coordinates are compared.
		assertTrue(shown, shown.contains("39.9") && shown.contains("116.4"));
	}

	@Test
	public void newIntentBeforeTheMenuWaitsForItAndEveryModuleSurvivesRecreation() throws Exception {
		ActivityController<SlidingActivity> c;
		// The activity is set up and handed an intent with position 4 while the server object's
		// monitor is held, so that, as the test name states, the intent comes before the menu; the
		// wait checks that the pending position is applied once the menu arrives.
		synchronized (server) {
			c = Robolectric.buildActivity(SlidingActivity.class).setup();
			c.newIntent(new Intent().putExtra("position", 4));
		}
		waitFor(() -> centre(c.get()) instanceof ProductFragment);
		// Each listed position is opened and the activity is then recreated; the centre must come
		// back as the home module every time, which relies on each fragment's no-argument
		// constructor.
		for (int i : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11 }) {
			click(c.get(), i);
			c.recreate();
			waitFor(() -> centre(c.get()) instanceof MainFragment);
		}
	}

	@Test
	public void barButtonsOpenTheDrawers() throws Exception {
		SlidingActivity activity = startApp();
		activity.findViewById(R.id.img_left).performClick();
		activity.findViewById(R.id.img_right).performClick();
		// Idling one second lets the drawer animations run, and computeScroll settles the drawer
		// positions before visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SlidingActivity.mDrawerLayout.computeScroll();
		assertTrue(SlidingActivity.mDrawerLayout.isDrawerVisible(SlidingActivity.fl_left_frame));
		assertTrue(SlidingActivity.mDrawerLayout.isDrawerVisible(SlidingActivity.fl_right_frame));
	}

	private <T extends FragmentActivity> T startNewVersion(Class<T> type) throws Exception {
		// A server version of 2.0 makes the app offer an update, and the centre stays a plain
		// MiddleFragment while that dialog is up.
		server.data.getAsJsonObject("left").getAsJsonObject("infos").addProperty("verSion", "2.0");
		T activity = Robolectric.buildActivity(type).setup().get();
		// Waits until the latest dialog is no longer the progress dialog, that is, until the
		// version reply has arrived.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getMessage());
		assertEquals(MiddleFragment.class, centre(activity).getClass());
		return activity;
	}

	@Test
	public void newVersionDownloadsAndInstallsOrToastsItsFailure() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final SlidingActivity activity = startNewVersion(SlidingActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] install = new Intent[1];
		waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals("stub apk", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath())));
		// Calling startServer again replaces the server data and resets the statics, so the second
		// run starts like a new test; the missing.apk url then makes the download fail, which
		// shows a toast and the home module.
		startServer();
		server.data.getAsJsonObject("left").getAsJsonObject("infos").addProperty("url", "missing.apk");
		final SlidingActivity again = startNewVersion(SlidingActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> centre(again) instanceof MainFragment);
		assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushStartShowsTheShopAndItsVersionDialog() throws Exception {
		SlidingPushActivity activity = startNewVersion(SlidingPushActivity.class);
		// Declining the update from the push entry point leaves the shop module in the centre.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShoppingFragment.class, centre(activity).getClass());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		SlidingActivity activity = startApp();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is not consumed and only toasts; a second press within two seconds
		// is consumed, finishes the activity and stops push work.
		assertFalse(activity.dispatchKeyEvent(back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(PushManager.working);
		assertTrue(activity.dispatchKeyEvent(back));
		assertTrue(activity.isFinishing());
		assertFalse(PushManager.working);
	}
}
