/*
 * Lets shop code call NetTool with an HttpResponse callback and no progress dialog.
 */
package com.dradatro.shopping.network;

import android.content.Context;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.BaseParser;
import com.dradatro.shopping.interface_back.HttpResponse;

/** 商城的网络请求, 不带进度框, 由 NetTool 完成 */
public class Network {

	public static void httppost(Context context, BaseParser parser, final HttpResponse back) {
		// The adapter forwards the entity unchanged, null on failure, on the main thread.
		NetTool.netWork(new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity myBaseEntity) {
				back.comeback(myBaseEntity);
			}
		}, parser, null, context);
	}
}
