/*
 * Shows a swipeable gallery of banner images passed in the launching Intent under "picUrl",
 * opening at the page given by the "index" string extra. onCreate restores that index and the
 * shared Info.mLeftAppInfoList when the activity is recreated, then init builds the ViewPager. A
 * page listener keeps the "current / total" counter in step. Each page shows a looping loading
 * animation until Universal Image Loader delivers its image. Umeng analytics is told of each
 * resume and pause.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeeFramework.BeeFrameworkApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.bean.MemberDeailBannerBean;
import com.dradatro.app.advancedA65702.tool.Info;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MemBerImageDetailActivity extends Activity {
	private ImageView                photo_loading;
	private ViewPager                viewPager;
	private MyPagerAdapter           myPagerAdapter;
    private LayoutInflater           inflater = null;
	private List<MemberDeailBannerBean> list;
	/**
	 * Starting page parsed from strIndex in init; stays 0 when strIndex is null.
	 */
	private int index = 0;
	private AnimationDrawable animationDrawable =  null;
	private TextView tv_firstnum;
	private TextView tv_lastnum;
	/**
	 * Kept as a string so onSaveInstanceState can store it; it holds the launch position and is
	 * not updated by paging.
	 */
	private String  strIndex = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_details_vipager);
		inflater  = this.getLayoutInflater();
		if(savedInstanceState != null){
			// Put back from the bundle that onSaveInstanceState writes, so the shared list
			// survives recreation.
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
			strIndex = savedInstanceState.getString("index");
		}else{
			strIndex = getIntent().getStringExtra("index");
		}
		Button backBtn = (Button) findViewById(R.id.img_left);
		Button right = (Button) findViewById(R.id.img_right);	
		tv_firstnum = (TextView) findViewById(R.id.firstnum);
		tv_lastnum = (TextView) findViewById(R.id.lastnum);
		right.setVisibility(View.INVISIBLE);
		backBtn.setBackgroundResource(R.drawable.icon_64_6);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Must run before the listener is attached, since init is what assigns viewPager.
		init();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {		
			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so page 0 shows "1".
				tv_firstnum.setText((position+1)+"");
			}			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putString("index", strIndex);
	}
	
	private void init() {
		((TextView) findViewById(R.id.conn_tv_title)).setText("图片详情");
		// Without this extra, list stays null, getCount returns 0 and the pager is empty.
		if(getIntent().getSerializableExtra("picUrl")!=null)
		{
			list = (List<MemberDeailBannerBean>) getIntent().getSerializableExtra("picUrl");
			
			tv_firstnum.setText("1");
			tv_lastnum.setText(list.size()+"");
		}
		if(strIndex!=null){
			// parseInt throws NumberFormatException for a non-numeric string.
			index = Integer.parseInt(strIndex);
		}
		viewPager = (ViewPager) findViewById(R.id.pager);		
		myPagerAdapter = new MyPagerAdapter();
		viewPager.setAdapter(myPagerAdapter);
		// Called after setAdapter so the count is known; ViewPager clamps the value, e.g. index 5
		// with 3 images lands on page 2.
		viewPager.setCurrentItem(index);
		// One page on each side stays attached; pages further away go through destroyItem.
		viewPager.setOffscreenPageLimit(1);
	}
    @Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
    }
	
	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return list == null ?0:list.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key.
			return arg0 == arg1;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		/**
		 * Overwritten by every instantiateItem call, so it refers to the most recent page only.
		 */
		private ImageView imageView ;
		@Override
		public Object instantiateItem(ViewGroup container,final int position) {
		   // Inflated without a parent; it is attached to the container below.
		   View  view = inflater.inflate(R.layout.image_details, null);
		   imageView = (ImageView) view.findViewById(R.id.sale_img);
		   photo_loading = (ImageView) view.findViewById(R.id.photo_detail_loading);
		   photo_loading.setImageResource(R.anim.loading_animation);
		   animationDrawable = (AnimationDrawable) photo_loading.getDrawable();
		   // Looping keeps the animation running until onLoadingComplete stops it.
		   animationDrawable.setOneShot(false);
		   animationDrawable.start();
		   // keep this page's views for the listener; fields are overwritten by later pages
		   final ImageView itemImage = imageView;
		   final ImageView itemLoading = photo_loading;
		   final AnimationDrawable itemAnimation = animationDrawable;
		   // The URL comes from the bean at this position, with the app-wide display options.
		   ImageLoader.getInstance().displayImage(list.get(position).getImage(), imageView,BeeFrameworkApp.options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					itemLoading.setVisibility(View.VISIBLE);
					itemImage.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					itemAnimation.stop();
					itemLoading.setVisibility(View.GONE);
					itemImage.setVisibility(View.VISIBLE);
				}
			});	        
		   // The view added here is what destroyItem later removes.
		   container.addView(view);
		   return view;
		}
	}
}
