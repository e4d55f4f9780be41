/*
 * Shows the company location as text, with no map: the company name, latitude and longitude read
 * from the static fields in Info, one per line.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 公司位置: 没有地图SDK, 以文字显示公司名称与经纬度 */
public class BaiduMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		UtilsTool.initTitle(this, "公司位置");
		((TextView) findViewById(R.id.content)).setText(Info.companyName + "\n纬度:" + Info.memberDetailLat
				+ "\n经度:" + Info.memberDetailLng);
	}
}
