/*
 * Side panel that shows the user's login header and a menu list built from the static
 * Info.mLeftAppInfoList. onCreateView binds the views and, when the stored isLogin flag is set,
 * fills in the group label, avatar and mobile number from the person_info preferences. onStart
 * applies the panel background colour. getAdapter, which is called with the app info, installs
 * RightAdapter and routes item clicks to screens by each item's flag. Colours arrive as "[r,g,b]"
 * strings and are converted by change2RGB. Several views are static, so they hold whichever
 * instance last created its view.
 */
package com.dradatro.app.advancedA65702;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BeeFramework.view.WebImageView;
import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.bean.RightItemBean;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.io.InputStream;
import java.util.List;

public class RightFragment extends Fragment {
 
    public Context context;

    private View view;
    
    private List<RightItemBean> list;
    
    /**
     * Static, so this holds the view of the most recently created fragment instance.
     */
    public static RelativeLayout right;
    private ImageView divide_main;
    public ListView right_lv;
    private RightAdapter adapter = null;
    private AppColorBean mAppColorBean;
    
    private AssetManager assetManager;
    public static TextView mine_tv_ph;
    public static TextView mine_tv_name;
    public static WebImageView mine_img_top;

    private ImageView dividerTop;
    public static String groupId;
    /**
     * Assigned inside isLogin, so it is only valid once isLogin has been called.
     */
    private SharedPreferences sp;
    private RelativeLayout rl_login;
    private int leftTextColor;
    
    @SuppressLint("WrongViewCast")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Inflated with a null parent, so the root element's layout_ attributes are not applied.
    	view = inflater.inflate(R.layout.right,null);
    	right = (RelativeLayout) view.findViewById(R.id.right);
    	divide_main = (ImageView) view.findViewById(R.id.divide_main);
    	right_lv = (ListView) view.findViewById(R.id.right_lv);
    	mine_tv_ph = (TextView) view.findViewById(R.id.mine_tv_ph);
		mine_tv_name = (TextView) view.findViewById(R.id.mine_tv_name);
		mine_img_top = (WebImageView) view.findViewById(R.id.mine_img_top);
    	// Besides answering, isLogin sets sp, which the reads in this branch depend on.
    	if(isLogin()){
    		// The stored group is used only when it is longer than one character. An empty or
    		// one-character value shows the default label instead.
    		if(sp.getString("group", "")!=null && sp.getString("group", "").length()>1){
    			mine_tv_name.setText(sp.getString("group", "普通用户"));
    		}else{
    			mine_tv_name.setText("普通用户");
    		}
			// Falls back to the placeholder drawable when the stored avatar URL is empty or fails
			// to load.
			mine_img_top.setImageWithURL(getActivity(), sp.getString("profile_image_url", ""), R.drawable.profile_no_avarta_icon);
			mine_tv_ph.setText("用户名:"+sp.getString("mobile", ""));
			
			
    	}
    	rl_login = (RelativeLayout) view.findViewById(R.id.rl_login);
    	rl_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Checks the static Info.islogin, not the preference flag used in onCreateView. A
				// logged-in user is asked to confirm before LoginActivity opens again.
				if(Info.islogin){
					new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("尊敬的用户您已登录，是否从新登录？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(getActivity(), LoginActivity.class);
					    	startActivity(intent);
						}
				
					}).setNegativeButton("取消", null)
					.show();
				}else{
					Intent intent = new Intent(getActivity(), LoginActivity.class);
			    	startActivity(intent);
				}
				
			}
		});
    	// RightAdapter.getView reads icons through this, so rows can only be built after
    	// onCreateView has run.
    	assetManager = getActivity().getAssets();
    	dividerTop = (ImageView) view.findViewById(R.id.divide);
    	return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Restores the shared static app info when the fragment is recreated.
        if(savedInstanceState != null) {
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  
        
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
    }
    
  //服务器返回json中具体内容的赋值
	@Override
	public void onStart() {
		super.onStart();
		// The guard checks getList() but reads getRight() and getColorBean(). The colour bean is
		// dereferenced without a check of its own.
		if(Info.mLeftAppInfoList != null && Info.mLeftAppInfoList.getList() != null){
			list = Info.mLeftAppInfoList.getRight();
			mAppColorBean = Info.mLeftAppInfoList.getColorBean();
			int color = change2RGB(mAppColorBean.getRight_bg());
			right.setBackgroundColor(color);
		}
	}
	
	 public boolean isLogin(){
			sp = getActivity().getSharedPreferences("person_info",Context.MODE_PRIVATE);
			return sp.getBoolean("isLogin", false);
		}
	
	/**
	 * Must run after onCreateView, since it uses divide_main and right_lv. The line colour comes
	 * from the static Info.mLeftAppInfoList, not from list1.
	 */
	public RightAdapter getAdapter(LeftAppInfoList list1){
		list = list1.getRight();
		divide_main.setBackgroundColor(change2RGB(Info.mLeftAppInfoList.getColorBean().getRight_line()));
		adapter = new RightAdapter();
		right_lv.setAdapter(adapter);
		//ListView监听 
		right_lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id){
			    
			    // Flags are compared exactly and are case-sensitive; an unmatched flag makes the
			    // tap do nothing.
			    if("Favorites".equals(list.get(position).getFlag())){ 
					Intent intent = new Intent(getActivity(), CollectActivity.class);
					startActivity(intent);

				} else if ("Comment".equals(list.get(position).getFlag())) {
					Intent intent = new Intent(getActivity(), MyCommentActivity.class);
					startActivity(intent);
				} else if ("Order".equals(list.get(position).getFlag())) {

					Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
					startActivity(intent);
					
				} else if ("Cart".equals(list.get(position).getFlag())) {

					Intent intent = new Intent(getActivity(), Shopping_Buy_Car.class);
					startActivity(intent);
					
				} else if ("Msg".equals(list.get(position).getFlag())) {
				
					Intent intent = new Intent(getActivity(), MsgPushActivity.class);
					
					// Writes the intent's URI to standard output before launching.
					System.out.println(intent.toURI());
					startActivity(intent);
					
				}
			}
		});
		return adapter;
	}
	
	/**
	 * The count and rows follow the fragment's list field, which both onStart and getAdapter
	 * replace.
	 */
	class RightAdapter extends BaseAdapter{
		
		private TextView title;
		
		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the TextView from the latest getView call, whatever the position.
			return title;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a new row each time; convertView is not reused.
			View view = View.inflate(getActivity(), R.layout.left_listview_item, null);
			
			ImageView img = (ImageView) view.findViewById(R.id.img);
			
			title = (TextView) view.findViewById(R.id.title);
			title.setText(list.get(position).getMenu());

			title.setTextColor(change2RGB(Info.mLeftAppInfoList.getColorBean().getRight_text()));
			
			View divider = view.findViewById(R.id.divide);
			divider.setBackgroundColor(change2RGB(Info.mLeftAppInfoList.getColorBean().getRight_line()));
			try {
				// Icons come from the assets "images/" folder: an icon value "fav.png" opens
				// images/fav.png. Any failure is printed, and the row is left without an icon.
				InputStream inputStream = assetManager.open("images/"+list.get(position).getIcon());
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				img.setBackgroundDrawable(drawable);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
		
	}
	
	/**
	 * Strips the brackets and splits at commas: "[255,128,0]" gives r=255, g=128, b=0, passed to
	 * Color.rgb. A space after a comma makes parseInt throw NumberFormatException, and fewer than
	 * three parts throw ArrayIndexOutOfBoundsException.
	 */
	private int change2RGB(String bean){
		String[] str = bean.replace("[", "").replace("]", "").split(",");
		int r = Integer.parseInt(str[0]);
		int g = Integer.parseInt(str[1]);
		int b = Integer.parseInt(str[2]);
		return Color.rgb(r, g, b);
	}

    @Override
    public void onResume() {
    	super.onResume();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
    }
	
}
