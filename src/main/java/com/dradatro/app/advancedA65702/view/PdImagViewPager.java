/*
 * Image carousel. setDatas stores the URL list and sets a new PagerAdapter that builds a full-size
 * ImageView for each page, loads it through UtilsTool.imageload and removes it when the pager
 * drops it. Tapping a page reports the view and its position to the listener, if one is set.
 */
package com.dradatro.app.advancedA65702.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradatro.app.advancedA65702.tool.UtilsTool;

import java.util.List;

/** 图片轮播, 点击图片时回调 */
public class PdImagViewPager extends ViewPager {
	private List<String> datas;
	private ImageItemListener listener;

	public interface ImageItemListener {
		void itemclik(View v, int position);
	}

	public PdImagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonImageItemOnClickListener(ImageItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Each call replaces the adapter, so the pages rebuild from the new list. The list must not be
	 * null, because getCount reads its size.
	 */
	public void setDatas(List<String> urls) {
		datas = urls;
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return datas.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Identity check, since instantiateItem returns the ImageView itself as the page
				// key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView image = new ImageView(getContext());
				// FIT_XY stretches each image to fill the page, so its proportions can change.
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				UtilsTool.imageload(getContext(), image, datas.get(position));
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener is read at tap time, so it can also be set after setDatas.
						if (listener != null) {
							listener.itemclik(v, position);
						}
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the view here stops pages the pager has dropped from piling up in the
				// container.
				container.removeView((View) object);
			}
		});
	}
}
