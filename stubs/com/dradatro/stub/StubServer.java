// Stand-in for the app's real backend, which cannot be had: answers the app's POSTs
// from stubs/server-data.json, keeping its state in memory (see README.md).
package com.dradatro.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StubServer implements HttpHandler {
	static StubServer current;
	static byte[] png;
	public JsonObject data;
	HttpServer server;
	ExecutorService pool;
	int port;
	String privateKey, publicKey;
	Map<String, String> in;

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
		Thread.currentThread().join();
	}

	public static synchronized StubServer start(int port) {
		try {
			if (current != null)
				current.stop();
			StubServer s = new StubServer();
			s.port = port;
			InputStreamReader r = new InputStreamReader(new FileInputStream("stubs/server-data.json"), "UTF-8");
			s.data = new Gson().fromJson(r, JsonObject.class);
			r.close();
			// A new 1024-bit RSA key pair is made on every start, and pay_order hands both halves
			// out, so the keys change between runs and belong to no real merchant account.
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(1024);
			KeyPair kp = g.generateKeyPair();
			s.privateKey = Base64.getEncoder().encodeToString(kp.getPrivate().getEncoded());
			s.publicKey = Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
			// Every img/ path is answered with this single flat-coloured 8×8 PNG, whatever image
			// the path names. It is built once per JVM and kept across restarts.
			if (png == null) {
				BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
				for (int i = 0; i < 64; i++)
					img.setRGB(i % 8, i / 8, 0x888888);
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				ImageIO.write(img, "png", b);
				png = b.toByteArray();
			}
			s.pool = Executors.newCachedThreadPool(task -> {
				Thread t = new Thread(task);
				t.setDaemon(true);
				return t;
			});
			s.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
			s.server.createContext("/", s);
			s.server.setExecutor(s.pool);
			s.pool.submit(s.server::start).get(); // a daemon thread starts it, so its dispatcher is a daemon too
			return current = s;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void stop() {
		server.stop(0);
		pool.shutdownNow();
		if (current == this)
			current = null;
	}

	public String base() {
		return "http://localhost:" + port + "/";
	}

	public synchronized void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath().substring(1), type = "application/json; charset=utf-8";
		byte[] out;
		if (path.startsWith("img/")) {
			out = png;
			type = "image/png";
		} else if (path.equals("updata.apk")) {
			// The update download is a few bytes of plain text, not an installable package.
			out = "stub apk".getBytes("UTF-8");
			type = "application/vnd.android.package-archive";
		} else {
			in = new HashMap<String, String>();
			String q = x.getRequestURI().getRawQuery();
			q = (q == null ? "" : q) + "&" + new String(x.getRequestBody().readAllBytes(), "UTF-8");
			for (String kv : q.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					in.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
			JsonElement reply = reply(path);
			if (reply == null) {
				x.sendResponseHeaders(404, -1);
				x.close();
				return;
			}
			out = reply.toString().getBytes("UTF-8");
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(200, out.length);
		x.getResponseBody().write(out);
		x.close();
	}

	JsonObject reply(String path) {
		JsonObject r = new JsonObject(), o;
		JsonArray list = new JsonArray();
		switch (path) {
		case "left":
			r = data.getAsJsonObject("left").deepCopy();
			for (JsonElement e : r.getAsJsonArray("list"))
				e.getAsJsonObject().add("appId", r.get("appId"));
			o = r.getAsJsonObject("infos");
			o.addProperty("url", abs(str(o, "url")));
			return r;
		case "register":
			if (find("users", "mobile", in("mobile")) != null)
				return ret("0", "该手机号已注册");
			o = new JsonObject();
			o.addProperty("userId", String.valueOf(100 + data.getAsJsonArray("users").size()));
			o.addProperty("mobile", in("mobile"));
			o.addProperty("password", in("password"));
			o.addProperty("groupId", str(data, "defGroup"));
			o.addProperty("group", "");
			o.addProperty("profile_image_url", "img/avatar.png");
			data.getAsJsonArray("users").add(o);
			return ret("1", "注册成功");
		case "login":
			o = find("users", "mobile", in("mobile"));
			if (o == null || !str(o, "password").equals(in("password")))
				return ret("0", "用户名或密码错误");
			r = copy(ret("1", "登录成功"), o, "userId", "groupId", "group", "mobile");
			r.addProperty("profile_image_url", abs(str(o, "profile_image_url")));
			return r;
		case "comment":
			r.add("comments", filter("comments", new String[] { "title", "content", "replyTime" }, "userId", in("userId")));
			return r;
		case "msg":
			r.add("msglistBean", filter("msgs", new String[] { "title", "content", "msgDate" }, "groupId", in("groupId")));
			return r;
		case "product_list":
			String c = in("classId");
			r.add("list", filter("products", new String[] { "productId", "productName" }, c.equals("0") ? new String[0] : new String[] { "classId", c }));
			return r;
		case "product_detail":
			o = find("products", "productId", in("productId"));
			if (o == null)
				return r;
			JsonObject bean = copy(new JsonObject(), o, "productName", "className", "company", "price", "proPrice", "tel", "buyUrl", "detail");
			bean.addProperty("buyUrl", abs(str(o, "buyUrl")));
			for (JsonElement e : o.getAsJsonArray("images")) {
				JsonObject img = new JsonObject();
				img.addProperty("image", abs(e.getAsString()));
				list.add(img);
			}
			r.add("bean", bean);
			r.add("list", list);
			return r;
		case "about_us":
			return data.getAsJsonObject("about");
		case "myorder":
			r.add("list", filter("orders", new String[] { "orderid", "title", "count", "paymoney", "createDate", "status" }, "userId", in("userId"), "list", in("type").replace("_LIST", "")));
			return r;
		case "order_state":
			o = find("orders", "orderid", in("orderId"));
			if (o == null)
				return ret("0", null);
			o.addProperty("status", in("state"));
			return ret("1", null);
		case "pay_order":
			o = find("orders", "orderid", in("orderId"));
			JsonObject shop = data.getAsJsonObject("shop");
			if (o == null || str(shop, "alipay").isEmpty())
				return ret("0", null);
			r = ret("1", null);
			r.addProperty("account", str(shop, "alipay"));
			r.addProperty("parentId", str(shop, "parentId"));
			r.addProperty("privatekey", privateKey);
			r.addProperty("publickey", publicKey);
			r.addProperty("notifyurl", base() + "notify");
			r.addProperty("paymoney", str(o, "paymoney"));
			return r;
		}
		return null;
	}

	String in(String key) {
		String v = in.get(key);
		return v == null ? "" : v;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	String abs(String url) {
		return url.isEmpty() || url.startsWith("http") ? url : base() + url;
	}

	static JsonObject ret(String ret, String msg) {
		JsonObject r = new JsonObject();
		r.addProperty("ret", ret);
		if (msg != null)
			r.addProperty("msg", msg);
		return r;
	}

	static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
		for (String k : keys)
			to.addProperty(k, str(from, k));
		return to;
	}

	JsonObject find(String array, String key, String value) {
		for (JsonElement e : data.getAsJsonArray(array))
			if (str(e.getAsJsonObject(), key).equals(value))
				return e.getAsJsonObject();
		return null;
	}

	// the items of an array matching all key/value pairs, cut down to the given fields
	JsonArray filter(String array, String[] fields, String... match) {
		JsonArray a = new JsonArray();
		next: for (JsonElement e : data.getAsJsonArray(array)) {
			JsonObject o = e.getAsJsonObject();
			for (int i = 0; i < match.length; i += 2)
				if (!str(o, match[i]).equals(match[i + 1]))
					continue next;
			a.add(copy(new JsonObject(), o, fields));
		}
		return a;
	}
}
