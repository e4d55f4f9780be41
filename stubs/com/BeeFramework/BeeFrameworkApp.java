package com.BeeFramework;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for BeeFramework's Application (the library is not served): the shared image
 * options, and Universal Image Loader set up when the app starts.
 */
public class BeeFrameworkApp extends Application {
	public static DisplayImageOptions options;

	@Override
	public void onCreate() {
		super.onCreate();
		options = new DisplayImageOptions.Builder().cacheInMemory().build();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
