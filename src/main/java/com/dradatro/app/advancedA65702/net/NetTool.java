/*
 * Sends every server request. netWork shows the optional dialog and builds the URL from the
 * server_url string plus the parser's path. It then starts a thread that POSTs the parser's params
 * as a form and has the parser turn the reply into an entity. The result, or null after any
 * exception, is posted to the main looper, so the callback runs on the main thread. The callback
 * must close the dialog itself.
 */
package com.dradatro.app.advancedA65702.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.parser.BaseParser;
import com.dradatro.app.advancedA65702.tool.Logg;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** 向服务器 POST 解析器的参数, 解析返回结果后在主线程回调 */
public class NetTool {

	public static void netWork(final NetTaskResultInterface back, final BaseParser parser,
			MyProgressDialog dialog, Context context) {
		// Shown on the calling thread, so netWork should be called from the main thread when a
		// dialog is passed.
		if (dialog != null) {
			dialog.show();
		}
		final String url = context.getString(R.string.server_url) + parser.getPath();
		// Bound to the main looper, so the result reaches the UI thread whichever thread called.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				BaseEntity entity = null;
				// Network, HTTP and Gson errors all end up here and are only logged; the callback
				// then gets null.
				try {
					entity = parser.parse(post(url, parser.getParams()));
				} catch (Exception e) {
					Logg.showlog(url + " : " + e);
				}
				final BaseEntity result = entity;
				handler.post(new Runnable() {
					@Override
					public void run() {
						back.netTaskResultInterface(result);
					}
				});
			}
		}.start();
	}

	/**
	 * Blocking; it runs on the worker thread from netWork.
	 */
	private static String post(String url, Map<String, String> params) throws Exception {
		StringBuilder form = new StringBuilder();
		// Map order is kept, since BaseParser uses a LinkedHashMap. Values are never null, because
		// BaseParser.put skips them and URLEncoder.encode needs a value.
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Only values are encoded, not keys. For example, mobile "a b&c" becomes
			// mobile=a+b%26c.
			form.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connection timeout is 5 seconds and read timeout is 10 seconds; exceeding either throws
		// and the callback gets null.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		// Enabling output makes HttpURLConnection send a POST.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		OutputStream out = conn.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// For an error status such as 404 or 500, this throws instead of returning the body.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// The reply is read in 1 KB chunks and decoded as UTF-8 only after all bytes have arrived,
		// so multi-byte characters are not split.
		while ((len = in.read(buffer)) != -1) {
			reply.write(buffer, 0, len);
		}
		in.close();
		return reply.toString("UTF-8");
	}
}
