/*
 * Shows one product's detail screen. The product bean comes from the launching intent or, after
 * recreation, from the saved state, and its id is sent as a ProductDetailParser request through
 * NetTool. When the result reaches newsNetTaskResultInterface, the name, category, company,
 * prices, phone and HTML description are written into the bound views. The image pager either gets
 * the list of image addresses or is hidden. Tapping an image opens MemBerImageDetailActivity with
 * the whole image list. The saved state also carries the static Info.mLeftAppInfoList, so it is
 * restored together with the product.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.bean.ProducListBean;
import com.dradatro.app.advancedA65702.bean.ProductDeailBannerBean;
import com.dradatro.app.advancedA65702.bean.ProductDetailBean;
import com.dradatro.app.advancedA65702.bean.ProductDetailListBean;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.ProductDetailParser;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.UtilsTool;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.dradatro.app.advancedA65702.view.PdImagViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductInfoActivity extends Activity {

	private MyProgressDialog myProgressDialog;
	/**
	 * Filled only by the network callback and null until it runs; imageList is also read by the
	 * pager click listener and by ImageAdapter.
	 */
	private ProductDetailBean detailBean;
	private TextView tv_title;
	private List<ProductDeailBannerBean> imageList;
	private WebView intro;
	private TextView tv_buy_url_;
	private TextView tv_page;
	private TextView name;
	private TextView price;
	private TextView company;
	private TextView tel;
	private TextView price_lower;
	private TextView fenlei;
	private LinearLayout re_price_lower;
	private RelativeLayout buy_url;
	private PdImagViewPager viewpager;
	private ProducListBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yellow_product_detail);
		// On recreation the bundle is read instead of the intent. If neither source holds a
		// product, bean stays null and initData sends no request.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
			bean = (ProducListBean) savedInstanceState.getSerializable("productDetail");

		} else {
			if (this.getIntent().getSerializableExtra("productDetail") != null) {
				bean = (ProducListBean) this.getIntent().getSerializableExtra("productDetail");
			}
		}
		myProgressDialog = new MyProgressDialog(this, this.getString(R.string.loading));
		viewpager = (PdImagViewPager) this.findViewById(R.id.my_viewpager);
		name = (TextView) this.findViewById(R.id.name);
		price = (TextView) this.findViewById(R.id.price);
		fenlei = (TextView) this.findViewById(R.id.fenlei);
		tv_title = (TextView) this.findViewById(R.id.conn_tv_title);
		intro = (WebView) this.findViewById(R.id.intro);
		tv_page = (TextView) this.findViewById(R.id.tv_page);
		company = (TextView) this.findViewById(R.id.company);
		tv_buy_url_ = (TextView) this.findViewById(R.id.tv_buy_url_);
		tel = (TextView) this.findViewById(R.id.tel);
		price_lower = (TextView) this.findViewById(R.id.price_lower);
		buy_url = (RelativeLayout) this.findViewById(R.id.buy_url);
		re_price_lower = (LinearLayout) this.findViewById(R.id.re_price_lower);
		Button backBtn = (Button) this.findViewById(R.id.img_left);
		Button rightBtn = (Button) this.findViewById(R.id.img_right);
		// INVISIBLE rather than GONE, so the hidden button still takes its space in the title bar.
		rightBtn.setVisibility(View.INVISIBLE);
		viewpager.setonImageItemOnClickListener(new PdImagViewPager.ImageItemListener() {

			@Override
			public void itemclik(View v, int position) {

				Intent intent = new Intent(ProductInfoActivity.this, MemBerImageDetailActivity.class);
				// Only the list is sent, not the tapped position; the list is cast to Serializable
				// to fit the extra.
				intent.putExtra("picUrl", (Serializable) imageList);
				ProductInfoActivity.this.startActivity(intent);

			}
		});

		backBtn.setBackgroundResource(R.drawable.icon_64_6);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Runs after every view is bound, because the result callback writes into those fields.
		initData();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same keys that onCreate reads back, so both values survive recreation
		// together.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putSerializable("productDetail", bean);
	}

	private void initData() {
		tv_title.setText("产品详情");
		if (bean != null) {
			// NetTool gets the progress dialog, and the callback below is responsible for closing
			// it.
			ProductDetailParser parser = new ProductDetailParser(bean.getProductId());
			NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog, this);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// A null entity skips every view update, and the layout keeps its defaults.
			if (myBaseEntity != null) {
				// The cast assumes this parser always yields a ProductDetailListBean.
				ProductDetailListBean list = (ProductDetailListBean) myBaseEntity;
				detailBean = list.getBean();
				imageList = list.getList();
				name.setText(detailBean.getProductName());
				fenlei.setText(detailBean.getClassName());
				company.setText(detailBean.getCompany());
				price.setText("￥" + detailBean.getPrice());
				// First write of the promotional price; it is written again below when present,
				// and its row is hidden when it is null or empty.
				price_lower.setText("￥" + detailBean.getProPrice());
				tel.setText(detailBean.getTel());
				// Example: three banner entries give imglist three image strings and the page
				// label "1/3". A null or empty list hides the pager instead.
				if (imageList != null && imageList.size() > 0) {
					List<String> imglist = new ArrayList<String>();
					for (int i = 0; i < imageList.size(); i++) {
						imglist.add(imageList.get(i).getImage());
					}
					tv_page.setText("1/" + imageList.size());
					viewpager.setDatas(imglist);
				} else {
					viewpager.setVisibility(View.GONE);
				}
				// Both a null and an empty URL hide the whole buy_url row, not just its text.
				if (detailBean.getBuyUrl() != null && detailBean.getBuyUrl().length() > 0) {
					tv_buy_url_.setText(detailBean.getBuyUrl());
				} else {
					buy_url.setVisibility(View.GONE);
				}
				if (detailBean.getProPrice() != null && detailBean.getProPrice().length() > 0) {
					price_lower.setText("￥" + detailBean.getProPrice());
				} else {
					re_price_lower.setVisibility(View.GONE);
				}
				// Loaded with a null base URL as UTF-8 HTML text.
				intro.loadDataWithBaseURL(null, detailBean.getDetail(), "text/html", "utf-8", null);
			}
			// Outside the null check, so the dialog is dismissed on both a result and a null.
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * Builds gallery cells straight from the activity's imageList field, so its count follows
	 * whichever list was loaded last.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// Zero before the detail has loaded.
			return imageList == null ? 0 : imageList.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh cell on every call; convertView is not reused.
			View view = View.inflate(ProductInfoActivity.this, R.layout.product_gallery, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.gallery);
			int width = Info.widthPixels;
			// The height keeps a 1.6 width-to-height ratio, truncated to int: a 1080 px screen
			// width gives a 675 px height.
			int height = (int) (width / 1.6);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
			imageView.setLayoutParams(layoutParams);
			// Loads with the constructor's context, while inflation above uses the activity.
			UtilsTool.imageload(context, imageView, imageList.get(position).getImage());

			return view;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with MobclickAgent.onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
