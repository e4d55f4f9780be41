package com.BeeFramework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Stand-in for BeeFramework's WebImageView (the library is not served): an ImageView loading a URL. */
public class WebImageView extends ImageView {

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWithURL(Context context, String url, int defaultImage) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(defaultImage)
				.showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage).cacheInMemory().build();
		ImageLoader.getInstance().displayImage(url, this, options);
	}
}
