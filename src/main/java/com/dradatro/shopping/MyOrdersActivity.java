/*
 * Shows the signed-in user's orders in two lists, mall orders and group-buy orders, and lets the
 * user pay for an order or confirm its receipt. onStart checks the login state and triggers one of
 * the two tab buttons with performClick; each tab listener posts a MyorderParser request, and the
 * shared back callback fills orderList and installs an OrderAdapter. Paying goes through net(),
 * which loads account data and keys into PartnerConfig's static fields, then pay(), which builds
 * and RSA-signs an order string for MobileSecurePayer; the result returns through mHandler. The
 * static isGroupBuyOrder and ShoppingFragment.isGroupon flags record which list is showing.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA65702.LoginActivity;
import com.dradatro.app.advancedA65702.R;
import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.Logg;
import com.dradatro.shopping.bean.MyOrder;
import com.dradatro.shopping.bean.MyOrderList;
import com.dradatro.shopping.bean.Status;
import com.dradatro.shopping.bean.UpdatePayOrderBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.MyorderParser;
import com.dradatro.shopping.parser.MyorderstateParser;
import com.dradatro.shopping.parser.Update_pay_order_Parse;
import com.dradatro.shopping.pay.BaseHelper;
import com.dradatro.shopping.pay.MobileSecurePayHelper;
import com.dradatro.shopping.pay.MobileSecurePayer;
import com.dradatro.shopping.pay.PartnerConfig;
import com.dradatro.shopping.pay.ResultChecker;
import com.dradatro.shopping.pay.Rsa;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

/**我的订单
 *
 */
public class MyOrdersActivity extends SectActivity implements View.OnClickListener {
	private ListView lv;
	private Button shoppingOrder;
	private Button groupBuyOrder;
	/**
	 * Replaced by every list response in back; the adapter, the row buttons and the item-click
	 * listener all index it by position, and confirming receipt edits an entry's status in place.
	 */
	private List<MyOrder> orderList;
	private OrderAdapter adapter;
	/**
	 * Assigned by isLogin() to the "person_info" preferences; onStart reads userId from it only
	 * after calling isLogin(), so that call must come first.
	 */
	private SharedPreferences sp;
	private SharedPreferences login;
	private String userId;
	/**
	 * True while the group-buy list is showing; net() reads it to choose between the TGORDER_PAY
	 * and ORDER_PAY request types.
	 */
	public static boolean isGroupBuyOrder;

	/**
	 * Stores Info.mLeftAppInfoList so that onCreate can restore it if the process is killed,
	 * because onCreate reads its colour bean right away.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 如果是系统杀死掉了程序
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The restore has to happen before getColorBean() below, or a recreated screen would read
		// the global list before it is set again.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}

		// The first onStart after creation reads ShoppingFragment.isGroupon, so a new screen opens
		// on the group-buy list; later onStart calls keep whichever tab was clicked last, because
		// onCreate does not run again.
		isGroupBuyOrder = true;
		ShoppingFragment.isGroupon = true;
		AppColorBean mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		setContentView(R.layout.my_order);
		lv = (ListView) findViewById(R.id.lv_buy_car_my_order);

		my_order_text = (TextView) findViewById(R.id.my_order_text);
		LinearLayout liner_top = (LinearLayout) findViewById(R.id.liner);
		shoppingOrder = (Button) findViewById(R.id.shopping_order_btn_id);
		groupBuyOrder = (Button) findViewById(R.id.Groupon_order_btn_id);
		liner_top.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));

		// Both tab listeners share one shape: show the shared progress dialog, retitle the header,
		// post the list request with the current userId, and let back dismiss the dialog when the
		// list arrives.
		shoppingOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = showProgressDialog("正在加载中");
				title.setText("商城订单");
				dialog.show();
				MyorderParser parser = new MyorderParser(getResources()
						.getString(R.string.app_id), userId, "ORDER_LIST");
				Network.httppost(MyOrdersActivity.this, parser, back);
				isGroupBuyOrder = false;
				ShoppingFragment.isGroupon = false;
			}
		});
		groupBuyOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = showProgressDialog("正在加载中");
				title.setText("团购订单");
				dialog.show();
				MyorderParser parser = new MyorderParser(getResources()
						.getString(R.string.app_id), userId, "TGORDER_LIST");
				Network.httppost(MyOrdersActivity.this, parser, back);
				isGroupBuyOrder = true;
				ShoppingFragment.isGroupon = true;
			}
		});
	}

	/**
	 * Shows the not-logged-in message or the empty-list message in place of the list.
	 */
	private TextView my_order_text;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 友盟用户行为分析，手动采集页面数据
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Captured in initialHeader so the tab listeners can change the header title later.
	 */
	private TextView title;

	/**
	 * Stores the title view, hides the right-hand header button and probes for the mobile payment
	 * component early with detectMobile_sp, before any order is paid.
	 */
	@Override
	protected void initialHeader(Button back, TextView title, Button right,
			Button right_2) {
		super.initialHeader(back, title, right, right_2);
		title.setText("商城订单");
		this.title = title;
		right.setVisibility(View.INVISIBLE);
		back.setBackgroundResource(R.drawable.icon_64_6);
		// 实例化对象
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);
		// 尝试查找手机支付安全控件
		mspHelper.detectMobile_sp();
	}

	/**
	 * Expects a string such as "[255,128,0]": the brackets are removed, the rest is split on
	 * commas and each part is parsed, giving Color.rgb(255,128,0); the parts must be plain
	 * integers with no spaces, and fewer than three parts throws.
	 */
	private int change2RGB(String bean) {
		String array[] = bean.replace("[", "").replace("]", "").split(",");
		int r = Integer.parseInt(array[0]);
		int g = Integer.parseInt(array[1]);
		int b = Integer.parseInt(array[2]);
		return Color.rgb(r, g, b);
	}

	/**
	 * Runs each time the screen becomes visible, so coming back from LoginActivity reloads the
	 * list without any other code. If the user is logged in but userId is empty, no request is
	 * sent and only the buttons are enabled.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (isLogin()) {
			userId = sp.getString("userId", "");
			if (!TextUtils.isEmpty(userId)) {
				if (ShoppingFragment.isGroupon) {
					groupBuyOrder.performClick();
				} else {
					shoppingOrder.performClick();
				}

			}
			groupBuyOrder.setEnabled(true);
			shoppingOrder.setEnabled(true);
		} else {
			showLoginTipDialog();
			my_order_text.setVisibility(View.VISIBLE);
			my_order_text.setText(getResources().getString(
					R.string.myorder_no_login));
			groupBuyOrder.setEnabled(false);
			shoppingOrder.setEnabled(false);
		}
	}

	@Override
	public void Load() {
		super.Load();
	}
	/**
	 * The positive button checks isLogin() again, so a user who logged in while the dialog was
	 * open is not sent to the login screen a second time.
	 */
	public void showLoginTipDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);// 如果没有登陆则显示需要登陆对话框
		dialog.setTitle(R.string.dialogtip);
		dialog.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (!isLogin()) {
									dialog.cancel();
									login();
								}
							}

						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).show();
	}

	private void login() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Reads orderList directly, so it must only be installed after back has set a non-empty list;
	 * getItem returns the position, not the order.
	 */
	private class OrderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return orderList.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Row views are reused: the holder caches the child views once per inflated row and is
			// read back from the tag on reuse.
			Holder holder;
			if (convertView == null) {
				convertView = View.inflate(MyOrdersActivity.this,
						R.layout.my_order_lv_item, null);
				holder = new Holder();
				holder.statusButton = (Button) convertView.findViewById(R.id.order_pay);
				holder.title = (TextView) convertView
						.findViewById(R.id.my_order_detail);
				holder.count = (TextView) convertView
						.findViewById(R.id.my_order_count);
				holder.time = (TextView) convertView
						.findViewById(R.id.my_order_time);
				holder.id = (TextView) convertView
						.findViewById(R.id.my_order_code);
				holder.paymoney = (TextView) convertView
						.findViewById(R.id.my_order_sale);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			// Resets the tag so a reused row never keeps the action of its previous order; a
			// status outside "0"–"5" leaves -1, which no case of the click switch handles.
			holder.statusButton.setTag(-1);
			// Only status "0" (pay, tag 0) and status "2" (confirm receipt, tag 2) get a clickable
			// action; statuses 1, 3, 4 and 5 only show a label.
			if (orderList.get(position).getStatus().equals("0")) {
				holder.statusButton
						.setBackgroundResource(R.drawable.add_car_cancell_selector);
				holder.statusButton.setPadding(10, 10, 10, 10);
				holder.statusButton.setText("支付");
				holder.statusButton.setTag(0);
				// 点击付款
			} else if (orderList.get(position).getStatus().equals("1")) {
				holder.statusButton.setTag(1);
				holder.statusButton.setBackgroundResource(R.drawable.button_state);
				holder.statusButton.setText("未发货");
			} else if (orderList.get(position).getStatus().equals("2")) {
				holder.statusButton
						.setBackgroundResource(R.drawable.add_car_cancell_selector);
				holder.statusButton.setPadding(10, 10, 10, 10);
				holder.statusButton.setText("确认收货");
				holder.statusButton.setTag(2);
			} else if (orderList.get(position).getStatus().equals("3")) {
				holder.statusButton.setTag(3);
				holder.statusButton.setBackgroundResource(R.drawable.button_state);
				holder.statusButton.setText("交易完成");
			} else if (orderList.get(position).getStatus().equals("4")) {
				holder.statusButton.setBackgroundResource(R.drawable.button_state);
				holder.statusButton.setText("已删除");
				holder.statusButton.setTag(4);
			} else if (orderList.get(position).getStatus().equals("5")) {
				holder.statusButton.setBackgroundResource(R.drawable.button_state);
				holder.statusButton.setText("货到付款");
				holder.statusButton.setTag(5);
			}

			// A new listener is set on every bind so that it captures this row's position; the
			// action is chosen from the button's tag, not from the status string.
			holder.statusButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View view) {
					// The tag holds a boxed Integer, so it is turned into text and parsed back.
					Integer i = Integer.parseInt(view.getTag() + "");
					// net() reads orderId from this field, so it is set before the switch runs.
					orderId = orderList.get(position).getOrderid();
					switch (i) {
					case 0:
						net();
						break;
					case 2:
						dialog = new ProgressDialog(MyOrdersActivity.this);
						dialog.setTitle("确认收货中....");
						dialog.show();
						// Posts the new status "3" for this order; on ret "1" the button and the
						// list entry are both changed to completed.
						MyorderstateParser parser = new MyorderstateParser(
								orderList.get(position).getOrderid(), "3");
						Network.httppost(This, parser,
								new HttpResponse() {
									@Override
									public void comeback(BaseEntity response) {
										if (response != null) {
											dialog.dismiss();
											Status bean = (Status) response;
											if (bean != null&&
											bean.getRet().equals("1")){
											switch (view.getId()) {
											case R.id.order_pay:
												Toast.makeText(MyOrdersActivity.this,"确认支付成功", Toast.LENGTH_SHORT).show();
												Button bt = (Button) view;
												bt.setBackgroundResource(R.drawable.button_state);
												bt.setText("交易完成");
												// Keeps the model in step with the button, so a
												// later rebind of this row does not bring back the
												// confirm-receipt action.
												orderList.get(position).setStatus("3");
												break;
											}
											}
										}
									}
								});
						break;
					}
				}
			});

			// Guards the detail text against a position past the end of the current list.
			if (position < orderList.size()) {
				
				holder.time.setText("订单时间:"
						+ orderList.get(position).getCreateDate());
				holder.title.setText(orderList.get(position).getTitle());
				holder.count.setText("数       量:"
						+ orderList.get(position).getCount() + "件");
				holder.id.setText("订单编号:"
						+ orderList.get(position).getOrderid());
				holder.paymoney.setText("售      价: ￥"
						+ orderList.get(position).getPaymoney());
				
			}
			return convertView;
		}

	}

	class Holder {
		TextView title, time, count, id, paymoney;
		Button statusButton;
	}

	/**
	 * Has a side effect: it loads sp, which onStart then reads. The result comes from the global
	 * Info.islogin flag and not from the preferences.
	 */
	public boolean isLogin() {
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
		return Info.islogin;
	}

	private ProgressDialog dialog;
	private String orderId;

	/**
	 * Sets PartnerConfig.ORDERID, which getOutTradeNo returns later, and picks the request type
	 * from isGroupBuyOrder. On ret "1" it copies the seller account, partner id, both keys, the
	 * notify URL and the amount into PartnerConfig and calls pay(); on ret "0" it shows that
	 * Alipay is not bound; any other ret does nothing.
	 */
	public void net() {
		// 调用后台接口进行网络请求
		dialog = showProgressDialog("正在初始化数据!");
		// 网络请求
		PartnerConfig.ORDERID = orderId;
		if (isGroupBuyOrder) {
			buytype = "TGORDER_PAY";
		} else {
			buytype = "ORDER_PAY";
		}
		Update_pay_order_Parse parser = new Update_pay_order_Parse(getResources().getString(R.string.app_id),userId,orderId,buytype);
		Network.httppost(This, parser, new HttpResponse() {

			@Override
			public void comeback(BaseEntity response) {
				if (response != null) {
					dialog.dismiss();
					
					UpdatePayOrderBean bean = (UpdatePayOrderBean) response;
					if (bean != null&&bean.getRet() != null&&bean.getRet().equals("1")) {
						PartnerConfig.SELLER = bean.getAccount();
						PartnerConfig.PARTNER = bean.getParentId();
						PartnerConfig.RSA_PRIVATE = bean.getPrivatekey();
						PartnerConfig.RSA_ALIPAY_PUBLIC = bean.getPublickey();
						PartnerConfig.notify_url=bean.getNotifyurl();
						PartnerConfig.payMoney  = bean.getPaymoney();
						pay();	
					}else if("0".equals(bean.getRet())){
						
						Toast.makeText(MyOrdersActivity.this, "支付宝未绑定", Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		});
	}

	
	/**
	 * Builds key="value" pairs joined by &, for example
	 * partner="P"&seller="S"&out_trade_no="123"&...&total_fee="9.90"&notify_url="..."; this exact
	 * string is what sign() signs, so it must not change between signing and sending. Values are
	 * inserted as they are, with no escaping.
	 */
	String getOrderInfo() {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PartnerConfig.PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller=" + "\"" + PartnerConfig.SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + "支付商品" + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + "支付商品享受特价服务" + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + PartnerConfig.payMoney + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + PartnerConfig.notify_url
				+ "\"";
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 * 
	 */
	String getOutTradeNo() {
		return PartnerConfig.ORDERID;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param signType
	 *            签名方式
	 * @param content
	 *            待签名订单信息
	 */
	String sign(String signType, String content) {
		// signType is ignored: it always RSA-signs with the private key that net() stored in
		// PartnerConfig.
		return Rsa.sign(content, PartnerConfig.RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * get the char set we use. 获取字符集
	 * 
	 */
	String getCharset() {
		return "charset=\"utf-8\"";
	}

	/**
	 * Passed to msp.pay as the message code and matched in mHandler, so both places must use the
	 * same value.
	 */
	private static final int MSP_SDK = 1;
	private ProgressDialog mProgress = null;

	/**
	 * Does nothing when detectMobile_sp() reports the component missing, and shows a dialog when
	 * the partner or seller is empty. Otherwise it sends orderInfo&sign="<encoded
	 * signature>"&sign_type="RSA" to MobileSecurePayer, and any exception becomes a "remote
	 * payment failed" toast.
	 */
	public void pay() {
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);
		boolean isMobile_spExist = mspHelper.detectMobile_sp();
		if (isMobile_spExist) {
			if (!checkInfo()) {
				BaseHelper
						.showDialog(
								this,
								"提示",
								"缺少partner或者seller，请在src/com/alipay/android/appDemo4/PartnerConfig.java中增加。",
								R.drawable.infoicon);
				return;
			}
			try {
				// start pay for this order.
				{
					// prepare the order info.
					String orderInfo = getOrderInfo();
					// start the pay.
					Logg.showlog("sign:-------" + orderInfo);
					String signType = getSignType();
					Logg.showlog("sign:-------" + signType);
					String strsign = sign(signType, orderInfo);
					Logg.showlog("sign:-------" + strsign);
					// The signature is URL-encoded so that reserved characters in it cannot be
					// misread inside the &-separated, quoted string; the one-argument encode uses
					// the platform's default charset.
					strsign = URLEncoder.encode(strsign);
					String info = orderInfo + "&sign=" + "\"" + strsign + "\""
							+ "&" + getSignType();
					MobileSecurePayer msp = new MobileSecurePayer();
					boolean bRet = msp.pay(info, mHandler, MSP_SDK, this);
					// The "paying" progress is shown only when the payer accepted the request;
					// closeProgress() runs first so two progress dialogs never stack.
					if (bRet) {
						closeProgress();
						mProgress = BaseHelper.showProgress(this, null, "正在支付",
								false, true);
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, "远程支付失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public DialogInterface.OnCancelListener AlixOnCancelListener(
			Activity context) {
		return null;
	}

	/**
	 * Treats cancelling a dialog as a press of the back key, which onKeyDown turns into finish().
	 */
	public static class AlixOnCancelListener implements
			DialogInterface.OnCancelListener {
		Activity mcontext;

		AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	/**
	 * 检查partner和seller是否已配置
	 * 
	 */
	private boolean checkInfo() {
		String partner = PartnerConfig.PARTNER;
		String seller = PartnerConfig.SELLER;
		if (partner == null || partner.length() <= 0 || seller == null
				|| seller.length() <= 0)
			return false;

		return true;
	}

	/**
	 * Sets the field to null so a second call does nothing; an exception from dismissing is only
	 * printed.
	 */
	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String buytype;

	/**
	 * the handler use to receive the pay result. 这里接收支付结果，支付宝手机端同步通知
	 * 
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case MSP_SDK: {
					closeProgress();
					// 验证签名成功，交易状态码参数为9000
					BaseHelper.log(TAG, strRet);

					try {
						// 获取交易状态码，具体状态代码请参看文档
						String tradeStatus = "resultStatus={";
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};memo=");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);

						// 先验签通知
						ResultChecker resultChecker = new ResultChecker(strRet);
						// A checkSign() result of 1 is handled as a failed signature check; any
						// other value moves on to the status code, and only "9000" counts as
						// success and closes the screen.
						int retVal = resultChecker.checkSign();
						// 验签失败
						if (retVal == 1) {
							BaseHelper.showDialog(MyOrdersActivity.this, "提示",
									getResources().getString(
											R.string.check_sign_failed),
									android.R.drawable.ic_dialog_alert);
						} else {
							// 验签成功。验签成功后再判断交易状态码
							if (tradeStatus.equals("9000")){
							 BaseHelper.showDialog(MyOrdersActivity.this, "提示",
							 "支付成功。交易状态码：" + tradeStatus, R.drawable.infoicon);
								finish();
							}
							else
								BaseHelper.showDialog(MyOrdersActivity.this, "提示",
										"支付失败。交易状态码:" + tradeStatus,
										R.drawable.infoicon);
						}
					} catch (Exception e) {
						e.printStackTrace();
						BaseHelper.showDialog(MyOrdersActivity.this, "提示", strRet,
								R.drawable.infoicon);
					}

				}
					break;
				}

				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Log tag used by BaseHelper.log in mHandler and by onDestroy.
	 */
	static String TAG = "AppDemo4";

	/**
	 * Back finishes the screen and reports the key as handled; every other key returns false
	 * without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			bRet = true;
			break;
		default:
			break;
		}
		return bRet;
	}

	/**
	 * Dismisses any payment progress dialog still open so it does not outlive the activity's
	 * window.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v(TAG, "onDestroy");

		try {
			if (mProgress != null)
				mProgress.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	/**
	 * Shared by both tab requests and used only for MyOrderList responses. An empty or missing
	 * list shows the message and clears the adapter; otherwise a new adapter is installed. Row
	 * clicks open MyOrderDetailActivity with the order's id (under both "orderId" and "Orderid"),
	 * status, amount and time.
	 */
	HttpResponse back = new HttpResponse() {

		@Override
		public void comeback(BaseEntity response) {
			if (response != null
					&& response instanceof MyOrderList) {
				MyOrderList orderlist = (MyOrderList) response;
				orderList = orderlist.getList();
				if (orderList == null
						|| orderList.size() == 0) {
					my_order_text.setVisibility(View.VISIBLE);
					my_order_text.setText(getResources()
							.getString(R.string.myorder_login));
					lv.setAdapter(null);
				} else {
					my_order_text.setVisibility(View.GONE);
					adapter = new OrderAdapter();
					lv.setAdapter(adapter);

				}
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(MyOrdersActivity.this,
								MyOrderDetailActivity.class);
						intent.putExtra("orderId", orderList.get(position)
								.getOrderid());
						intent.putExtra("status", orderList.get(position)
								.getStatus());
						intent.putExtra("sum", orderList.get(position)
								.getPaymoney());
						intent.putExtra("time", orderList.get(position)
								.getCreateDate());
						intent.putExtra("Orderid", orderList.get(position)
								.getOrderid());
						MyOrdersActivity.this.startActivity(intent);
					}
				});

				// The progress dialog opened by the tab click is dismissed here, after the list
				// has been applied.
				dialog.dismiss();
			}
		}
	};
}
