/*
 * Hosts a drawer layout with left, center and right frames, loads the app's menu and colour
 * configuration through NetTool, and then opens the center module chosen by a launch position. The
 * network callback stores the result in the static list and Info, recolours views held by the
 * fragments, and runs a once-per-process version check that either shows the upgrade dialog or
 * calls enterMain(). changeFragment() maps a position to a menu id and either swaps the center
 * fragment, starts another activity, or issues a follow-up request. The upgrade path downloads an
 * APK on a worker thread and reports failures back to the main thread through the handler.
 */
package com.dradatro.app.advancedA65702;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.example.searchapp.MainActivity;
import com.example.searchapp.bean.AboutUsBean;
import com.example.searchapp.bean.CheckVersionBean;
import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.About_usParser;
import com.dradatro.app.advancedA65702.parser.LeftParser;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.Logg;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SlidingActivity extends FragmentActivity implements IChangeFragment {
	LeftFragment leftFragment;

	MiddleFragment oldFragment, newsFragment;
	RightFragment rightFragment;
	/**
	 * Static, so other code can reach these without an instance; init() reassigns them every time
	 * the activity is created.
	 */
	public static DrawerLayout mDrawerLayout;
	public static FrameLayout fl_left_frame, fl_right_frame;
	private FrameLayout fl_center_frame;
	/**
	 * Menu configuration from the last successful load; changeFragment() reads entries from it,
	 * and onNewIntent() checks it for null before navigating.
	 */
	public static LeftAppInfoList list;
	private static final String TAG = "SlidingActivity";
	 /* 保存版本更新信息 */
    private CheckVersionBean info;
    /**
     * Message codes that handler switches on; the worker thread and the version check post these
     * instead of touching the UI directly.
     */
    private static final int UPDATA_CLIENT = 1;
    private static final int GET_UNDATAINFO_ERROR = 2;
    private static final int DOWN_ERROR = 3;

    /**
     * Set in onCreate and returned by getInstance(); it holds whichever instance was created most
     * recently.
     */
    private static SlidingActivity activity;
    public static AppColorBean mAppColorBean;
    private String versionName;
    /**
     * Static, so the version check in the load callback runs only on the first successful load in
     * the process, even if the activity is created again.
     */
    private static boolean flag = false;
    
    /**
     * 自定义进度条对话框
     */
    private MyProgressDialog						myProgressDialog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any navigation can add to it; changeFragment(), onBackPressed() and
		// dispatchKeyEvent() all use it.
		list_fragment = new ArrayList<Fragment>();
        // Module index requested by the launching intent, 0 when absent; enterMain() opens it once
        // the configuration has loaded.
        position_which = getIntent().getIntExtra("position",0);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Info.widthPixels = dm.widthPixels;
		Info.heightPixels = dm.heightPixels;
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		/* 获取app版本信息 */
		activity = this;
		try {
			// If the lookup fails, versionName stays null.
			versionName = getVersionName();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		/* 初始化我的自定义progressdialog */
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		LeftParser leftParser = new LeftParser(getString(R.string.app_id));
		// The parsed result arrives in newsNetTaskResultInterface, which uses the fragments that
		// init() creates below.
		NetTool.netWork(newsNetTaskResultInterface, leftParser, myProgressDialog, this);
		
		init();
		// Push: 以apikey的方式登录，一般放在主Activity的onCreate中。
        // 这里把apikey存放于manifest文件中
        PushManager.startWork(getApplicationContext(),
                0,
                getMetaValue(SlidingActivity.this, "api_key"));
		
	}

	/**
	 * 解析AndroidManifest.xml中
	 * 
	 * @param context
	 * @param metaKey
	 * @return
	 */
	public static String getMetaValue(Context context, String metaKey) {
		// Returns null when the context or key is null, the package cannot be found, or the
		// manifest carries no meta-data.
		Bundle metaData = null;
		String apiKey = null;
		if (context != null && metaKey != null) {
			try {
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai != null) {
					metaData = ai.metaData;
				}
				if (metaData != null) {
					apiKey = metaData.getString(metaKey);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		} else {
			apiKey = null;
		}
		return apiKey;
	}

	/**
	 * Throws if the package manager cannot find this package; onCreate catches that.
	 */
	private String getVersionName() throws Exception {
		/* 获取packagemanager的实例 */
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo;

		packInfo = packageManager.getPackageInfo(getPackageName(), 0);

		return packInfo.versionName;
	}

	public static SlidingActivity getInstance() {
		return activity;
	}

	/**
	 * A single transaction puts the left and right fragments and a plain MiddleFragment into their
	 * frames; the center one is replaced once the menu has loaded.
	 */
	private void init() {
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);

		fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
		fl_center_frame = (FrameLayout) findViewById(R.id.center_frame);
		fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);

		FragmentTransaction t = this.getSupportFragmentManager()
				.beginTransaction();
		leftFragment = new LeftFragment();
		t.replace(R.id.left_frame, leftFragment);
		rightFragment = new RightFragment();
		// The context is assigned before commit, so it is already in place when the fragment is
		// attached.
		rightFragment.context = this;
		t.replace(R.id.right_frame, rightFragment);
		newsFragment = new MiddleFragment();

		t.replace(R.id.center_frame, newsFragment);
		t.commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent's onResume and onPause calls are made in pairs, one from each lifecycle
		// method, so the analytics session brackets the time the activity is in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Handles the menu load. A null result only closes the progress dialog. Otherwise it stores
	 * the list, refreshes both drawer adapters, reads the update info and colours, tags the push
	 * registration, and decides whether to upgrade or open the module.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null) {
				list = (LeftAppInfoList) myBaseEntity;
				Info.mLeftAppInfoList = list;
				// getAdapter is given the new list. A null adapter skips all of the styling and
				// navigation and only shows a toast.
				if (leftFragment.getAdapter(list) != null) {
					leftFragment.getAdapter(list).notifyDataSetChanged();
				rightFragment.getAdapter(list).notifyDataSetChanged();
				info = list.getInfos();
				mAppColorBean = list.getColorBean();
				// The first menu entry supplies the app id used for Info and for the push tag, so
				// getList() must contain at least one entry.
				Info.app_id = list.getList().get(0).getAppId();
				// Push设置标签
                List<String> tags=new ArrayList<String>();
                tags.add(list.getList().get(0).getAppId());
                PushManager.setTags(getApplicationContext(), tags);
                
				// Colours arrive as bracketed strings and are converted by change2RGB; they are
				// applied to static views that the fragments expose.
				int color = change2RGB(mAppColorBean.getMod_top_bg());
				MiddleFragment.liner.setBackgroundColor(color);
				MiddleFragment.tv_title.setTextColor(change2RGB(mAppColorBean
						.getMod_name()));
				MiddleFragment.tabs.setBackgroundColor(change2RGB(mAppColorBean
						.getMod_class_bg()));

				// Fixed tab strip colours written as ARGB: a translucent black at alpha 0x1A for
				// the divider and underline, and opaque grey for the indicator.
				PagerSlidingTabStrip.dividerColor = 0x1A000000;
				PagerSlidingTabStrip.underlineColor = 0x1A000000;
				PagerSlidingTabStrip.indicatorColor = 0xFF666666;
				LeftFragment.left.setBackgroundColor(change2RGB(mAppColorBean
						.getLeft_bg()));
				RightFragment.right.setBackgroundColor(change2RGB(mAppColorBean
						.getRight_bg()));
				if (!flag) {
					// Both strings are trimmed and compared ignoring case, so differences in
					// surrounding spaces or letter case alone do not trigger the upgrade prompt.
					if (versionName
							.trim()
							.equalsIgnoreCase(list.getInfos().getVerSion().trim())) {
						enterMain();
					} else {
						Message msg = new Message();
						msg.what = UPDATA_CLIENT;
						handler.sendMessage(msg);
					}
					flag = true;
				} else {
					enterMain();
				}
				} else {
					Toast.makeText(SlidingActivity.this, "adapter 是空啊", Toast.LENGTH_SHORT).show();
				}
			
			
			}
			// Runs on every path, including a null result or a null adapter, so the loading dialog
			// never stays on screen.
			myProgressDialog.closeProgressDialog();
		}
	};

	 /**
	  * Uses the info captured by the load callback. Confirming starts the download, and cancelling
	  * falls back to opening the requested module.
	  */
	 protected void showUpdataDialog() {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
	        builder.setTitle("版本升级");
	        builder.setMessage(info.getMsg());
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Log.i(TAG, "下载apk,更新");
	                downLoadApk();
				}
			});
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					enterMain();
				}
			});
	         AlertDialog dialog = builder.create();
	        dialog.show();
	    }

	    /**
	     * The dialog is shown on the main thread, and the download runs on a new thread. It waits
	     * 3000 ms after the download before installing; any exception on the way posts DOWN_ERROR,
	     * so the toast and enterMain() run on the main thread.
	     */
	    protected void downLoadApk() {
	        final ProgressDialog pd;    //进度条对话框
	        pd = new  ProgressDialog(this);
	        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        pd.setMessage("正在下载更新");
	        pd.show();
	        new Thread(){
	            @Override
	            public void run() {
	                try {
	                    File file = getFileFromServer(info.getUrl(), pd);
	                    sleep(3000);
	                    installApk(file);
	                    pd.dismiss(); //结束掉进度条对话框
	                } catch (Exception e) {
	                    Message msg = new Message();
	                    msg.what = DOWN_ERROR;
	                    handler.sendMessage(msg);
	                    e.printStackTrace();
	                }
	            }}.start();
	    }

	    //安装apk
	    protected void installApk(File file) {
	        // ACTION_VIEW with the package-archive MIME type hands the file to the system
	        // installer rather than installing it directly.
	        Intent intent = new Intent();
	        //执行动作
	        intent.setAction(Intent.ACTION_VIEW);
	        //执行的数据类型
	        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
	        startActivity(intent);
	    }
	    //从服务器获取apk文件
	    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception{
	        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
	        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	            // Connect timeout of 5000 ms; the dialog's maximum is then set to the reported
	            // content length.
	            URL url = new URL(path);
	            HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
	            conn.setConnectTimeout(5000);
	            //获取到文件的大小 
	            pd.setMax(conn.getContentLength());
	            InputStream is = conn.getInputStream();
	            // The file is always written as updata.apk at the root of external storage,
	            // overwriting any previous download.
	            File file = new File(Environment.getExternalStorageDirectory(), "updata.apk");
	            FileOutputStream fos = new FileOutputStream(file);
	            BufferedInputStream bis = new BufferedInputStream(is);
	            // Copies the response in 1024-byte chunks and sets the progress to the running
	            // total; for example, a 4096-byte body read in full chunks sets progress to 1024,
	            // 2048, 3072 and 4096.
	            byte[] buffer = new byte[1024];
	            int len ;
	            int total=0;
	            while((len =bis.read(buffer))!=-1){
	                fos.write(buffer, 0, len);
	                total+= len;
	                //获取当前下载量
	                pd.setProgress(total);
	            }
	            // The streams are closed only after the whole body has been copied.
	            fos.close();
	            bis.close();
	            is.close();
	            return file;
	        }
	        else{
	            return null;
	        }
	    }

	    /**
	     * Created while the activity is being constructed on the main thread, so handleMessage
	     * runs there; this lets background work trigger dialogs and toasts.
	     */
	    Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            switch (msg.what) {
	            case UPDATA_CLIENT:
	                //对话框通知用户升级程序
	                showUpdataDialog();
	                break;
	            case GET_UNDATAINFO_ERROR:
	                Toast.makeText(getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_LONG).show();
	                enterMain() ;
	                break;
	            case DOWN_ERROR:
	                //下载apk失败
	                Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_LONG).show();
	                enterMain() ;
	                break;
	            }
	        }
	    };

	/**
	 * Opens the module chosen by position_which, which comes from the launch intent or from
	 * onNewIntent().
	 */
	private void enterMain() {
		changeFragment(position_which);
	}

	/**
	 * Parses a string such as "[255,128,0]" by removing the brackets, splitting on commas and
	 * calling Color.rgb(255, 128, 0). Integer.parseInt does not trim, so the parts must have no
	 * spaces.
	 */
	private int change2RGB(String bean) {
		String[] str = bean.replace("[", "").replace("]", "").split(",");
		int r = Integer.parseInt(str[0]);
		int g = Integer.parseInt(str[1]);
		int b = Integer.parseInt(str[2]);
		return Color.rgb(r, g, b);
	}

	/**
	 * Positions 0 to 25 each read the menu id of the entry at that index. Any other position
	 * leaves menuId null.
	 */
	@Override
	public void changeFragment(int position) {

		FragmentTransaction t = this.getSupportFragmentManager()
				.beginTransaction();
		String menuId = null;
		switch (position) {
		case 0:
			menuId = list.getList().get(0).getMenuId();
			break;
		case 1:
			menuId = list.getList().get(1).getMenuId();
			break;
		case 2:
			menuId = list.getList().get(2).getMenuId();
			break;
		case 3:
			menuId = list.getList().get(3).getMenuId();
			break;
		case 4:
			menuId = list.getList().get(4).getMenuId();
			break;
		case 5:
			menuId = list.getList().get(5).getMenuId();
			break;
		case 6:
			menuId = list.getList().get(6).getMenuId();
			break;
		case 7:
			menuId = list.getList().get(7).getMenuId();
			break;
		case 8:
			menuId = list.getList().get(8).getMenuId();
			break;
		case 9:
			menuId = list.getList().get(9).getMenuId();
			break;
		case 10:
			menuId = list.getList().get(10).getMenuId();
			break;
		case 11:
			menuId = list.getList().get(11).getMenuId();
			break;
		case 12:
			menuId = list.getList().get(12).getMenuId();
			break;
		case 13:
			menuId = list.getList().get(13).getMenuId();
			break;
		case 14:
			menuId = list.getList().get(14).getMenuId();
			break;
		case 15:
			menuId = list.getList().get(15).getMenuId();
			break;
		case 16:
			menuId = list.getList().get(16).getMenuId();
			break;
		case 17:
			menuId = list.getList().get(17).getMenuId();
			break;
		case 18:
			menuId = list.getList().get(18).getMenuId();
			break;
		case 19:
			menuId = list.getList().get(19).getMenuId();
			break;
		case 20:
			menuId = list.getList().get(20).getMenuId();
			break;
		case 21:
			menuId = list.getList().get(21).getMenuId();
			break;
		case 22:
			menuId = list.getList().get(22).getMenuId();
			break;
		case 23:
			menuId = list.getList().get(23).getMenuId();
			break;
		case 24:
			menuId = list.getList().get(24).getMenuId();
			break;
		case 25:
			menuId = list.getList().get(25).getMenuId();
			break;
		default:
			break;
		}
		MiddleFragment newsFragment;
		// The menu id selects the module. Most ids build a MiddleFragment subclass for the center
		// frame. MD009, DingSo, CallTel, MyMap and unknown ids return early, so they neither
		// record history nor close the drawer.
		if (menuId.equalsIgnoreCase("MD000")) {
			newsFragment = new MainFragment(position);
		} else if (menuId.equalsIgnoreCase("MD001")) {
			newsFragment = new NewsFragment("0", 0, position);
		} else if (menuId.equalsIgnoreCase("MD002")) {
			newsFragment = new MemBerFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("MD003")) {
			newsFragment = new SupplyFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("MD004")) {
			newsFragment = new ProductFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("MD005")) {
			newsFragment = new SingleFragment(position);
		} else if (menuId.equalsIgnoreCase("MD006")) {
			newsFragment = new ImageFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("MD007")) {
            // The shopping position is recorded before the fragment is created, for both MD007 and
            // MD010.
            Info.shopping_position = position;
			newsFragment = new ShoppingFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("MD008")) {
			// 功能列表
			newsFragment = new Order_2Fragment(position);
		} else if (menuId.equalsIgnoreCase("MD009")) {
			return;
		} else if (menuId.equalsIgnoreCase("MD010")) {
         // 团购
	             Info.shopping_position = position;
			newsFragment = new ShoppingFragment("0", 0,position);
		} else if (menuId.equalsIgnoreCase("Lottery")) {
			newsFragment = new LotteryFragment(position);
		} else if (menuId.equalsIgnoreCase("DingSo")) {
			 Intent intent = new Intent(SlidingActivity.this, MainActivity.class);
			 startActivity(intent) ;  
			 return;
		} else if (menuId.equalsIgnoreCase("AppSearch")) {
			newsFragment = new SiteSearch2Fragment();
		} else if (menuId.equalsIgnoreCase("AboutUs")) {
			newsFragment = new AboutUsFragment();
		} else if (menuId.equalsIgnoreCase("Rss")) {
			newsFragment = new RssFragment();
		} else if (menuId.equalsIgnoreCase("CallTel")) {
		    showDialTipDialog();
		    return;
		}else if (menuId.equalsIgnoreCase("MyMap")) {
			//***************company地理位置***************
		   About_usParser parser = new About_usParser(getResources().getString(R.string.app_id));
		   // The result is handled by mapNetTaskResultInterface; the progress dialog is closed
		   // right after the request is issued.
		   NetTool.netWork(mapNetTaskResultInterface, parser,myProgressDialog,this);
		   myProgressDialog.closeProgressDialog();
		   return;
		} 	 else {
			Toast.makeText(this, "模块是空啊", Toast.LENGTH_SHORT).show();
			return;
		}
		// list_fragment records every fragment shown. The transaction joins the back stack only
		// when the fragment shown before this one was a MainFragment, so Back returns to the main
		// module. For example, going from Main to News adds an entry, but going from News to Image
		// does not.
		list_fragment.add(newsFragment);
		t.replace(R.id.center_frame, newsFragment);
		if (list_fragment.size() >= 2) {
			if (list_fragment.get(list_fragment.size() - 2) instanceof MainFragment) {
				t.addToBackStack(null);
			}
		}
		// Allowing state loss lets the switch commit even after the activity has saved its state,
		// for example when triggered from a network callback.
		t.commitAllowingStateLoss();
		mDrawerLayout.closeDrawer(fl_left_frame);
	}
	
	/**
	 * When the about-us result contains a mobile number, it opens the dialer with a tel: URI;
	 * ACTION_DIAL only pre-fills the number and does not place the call. Any other result type
	 * just closes the progress dialog.
	 */
	public NetTaskResultInterface telNetTaskResultInterface = new NetTaskResultInterface() {

        public void netTaskResultInterface(final BaseEntity myBaseEntity) {
            if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
                bean = (AboutUsBean) myBaseEntity;
                if(bean != null && bean.getMobile() != null ) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+bean.getMobile()));
                    startActivity(intent);
                }else{
                    Toast.makeText(activity, "获取电话号码失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                myProgressDialog.closeProgressDialog();
            }
        }
    };
    /**
     * Copies the coordinates and name into Info before starting BaiduMapActivity, so that activity
     * finds them already set when it opens.
     */
    public NetTaskResultInterface mapNetTaskResultInterface = new NetTaskResultInterface() {

        public void netTaskResultInterface(final BaseEntity myBaseEntity) {
            if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
                bean = (AboutUsBean) myBaseEntity;
                Intent intent = new Intent(SlidingActivity.this,BaiduMapActivity.class);
                Info.memberDetailLat = bean.getLat();
                Info.memberDetailLng = bean.getLng();
                Info.companyName = bean.getName();
                startActivity(intent);
            } else {
                myProgressDialog.closeProgressDialog();
            }
        }
    };
    /**
     * The latest about-us result, written by both the dial and the map callbacks.
     */
    private AboutUsBean bean;
    private List<Fragment> list_fragment;
    /**
     * 拨号确认对话框
     */
    public void showDialTipDialog() {
        // The about-us request is made only after the user confirms, and telNetTaskResultInterface
        // handles the reply.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.dialogtip);
        dialog.setMessage(R.string.pleasedail)
                .setPositiveButton(R.string.dialok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        About_usParser parser = new About_usParser(getResources().getString(R.string.app_id));
                        NetTool.netWork(telNetTaskResultInterface, parser,SlidingActivity.this.myProgressDialog,SlidingActivity.this);
                        myProgressDialog.closeProgressDialog();
                    }
                }).setNegativeButton(R.string.dailcancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();

    }
    private int position_which = 0;

	/**
	 * super pops the fragment back stack or finishes the activity. The history list is then
	 * trimmed, but its last entry is always kept.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (list_fragment.size() > 1) {
			list_fragment.remove(list_fragment.size() - 1);
		}
	}

	private long exitTime = 0;

	/**
	 * Back key-down with an empty back stack needs two presses within 2000 ms to exit. For
	 * example, a press at t=0 shows the toast and stores the time; a second press at t=1500
	 * finishes the activity, stops push and kills the process, while one at t=2500 only shows the
	 * toast again.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				Logg.showlog(list_fragment.size() + "------------");
			} else {
				this.finish();
				PushManager.stopWork(this);
				android.os.Process.killProcess(android.os.Process.myPid());
				return true;
			}
			// Returning without calling super keeps this key-down from reaching the normal Back
			// handling.
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	
	   /**
	    * Handles a relaunch carrying a new position. It stores the position and switches modules
	    * at once if the menu is already loaded; otherwise enterMain() uses the position after the
	    * load.
	    */
	   @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        int position = intent.getIntExtra("position",0);
	        position_which = position;
	        if (list != null)
	            changeFragment(position);
	    }

}
