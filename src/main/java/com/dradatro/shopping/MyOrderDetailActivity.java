/*
 * Shows one order as text from the orderId, status, sum and time intent extras, one per line; a
 * missing extra shows as "null".
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 订单详情 */
public class MyOrderDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		UtilsTool.initTitle(this, "订单详情");
		Intent intent = getIntent();
		((TextView) findViewById(R.id.content)).setText("订单编号:" + intent.getStringExtra("orderId")
				+ "\n订单状态:" + intent.getStringExtra("status") + "\n订单金额:￥" + intent.getStringExtra("sum")
				+ "\n订单时间:" + intent.getStringExtra("time"));
	}
}
