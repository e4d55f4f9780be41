/*
 * UI helpers. change2RGB turns server colour text into a colour. imageload hands URLs to the
 * shared Universal Image Loader with the app's default options. initTitle wires the common title
 * bar of a page.
 */
package com.dradatro.app.advancedA65702.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeeFramework.BeeFrameworkApp;
import com.dradatro.app.advancedA65702.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UtilsTool {

	/** "[r,g,b]" 转为颜色值 */
	public static int change2RGB(String bean) {
		// For example, "[255, 0, 128]" loses its brackets and splits into "255", " 0" and " 128";
		// trim and parse give Color.rgb(255, 0, 128). A null string, fewer than three parts or
		// non-numeric text throws.
		String[] str = bean.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(str[0].trim()), Integer.parseInt(str[1].trim()),
				Integer.parseInt(str[2].trim()));
	}

	public static void imageload(Context context, ImageView imageView, String url) {
		// Loading is asynchronous, and the image appears in the view once it is fetched.
		ImageLoader.getInstance().displayImage(url, imageView, BeeFrameworkApp.options);
	}

	/** 标题栏: 设标题, 隐藏右键, 左键返回 */
	public static void initTitle(final Activity activity, String title) {
		// Must be called after setContentView with a layout that contains img_left, img_right and
		// conn_tv_title, or the lookups return null and this throws.
		Button backBtn = (Button) activity.findViewById(R.id.img_left);
		// INVISIBLE rather than GONE keeps the button's space, so the title stays centred.
		activity.findViewById(R.id.img_right).setVisibility(View.INVISIBLE);
		((TextView) activity.findViewById(R.id.conn_tv_title)).setText(title);
		backBtn.setBackgroundResource(R.drawable.icon_64_6);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
}
