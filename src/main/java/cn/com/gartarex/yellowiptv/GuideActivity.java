/*
 * Builds a tabbed screen from the configured tab-bar modules. Each module gets a radio button in
 * the tab RadioGroup, and each fragment-type module also gets a new fragment instance; the group,
 * the container and the fragments go to a FragmentTabBar. Each tab is then registered with an
 * intent, and the first tab is chosen from the static HOME_CLICK value that the home screen sets
 * before it starts this activity. A receiver for a background broadcast reloads the saved
 * background while the activity lives. The TipCallBack methods switch the top tip text on
 * favourite status.
 */
package cn.com.gartarex.yellowiptv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.gartarex.common.utils.BitmapTools;
import cn.com.gartarex.common.utils.Tools;
import cn.com.gartarex.common.utils.callback.TipCallBack;
import cn.com.gartarex.common.utils.view.FragmentTabBar;
import cn.com.gartarex.yellowiptv.config.Config;
import cn.com.gartarex.yellowiptv.config.Module;
import cn.com.gartarex.yellowiptv.data.SharedKit;
import cn.com.gartarex.yellowiptv.data.yellowiptvConstant;
import cn.com.gartarex.yellowiptv.sql.DBManager;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FragmentActivity implements TipCallBack {
	/**
	 * Created near the end of onCreate; onActivityResult dereferences it, so it must not run
	 * before onCreate has finished.
	 */
	public FragmentTabBar tabBar;
	private TextView tips;
	public RelativeLayout layout;
	private TextView tab_line;
	public LinearLayout layout_bar;
	/**
	 * Assigned only in registerBG; onDestroy unregisters it without a null check, so registerBG
	 * must have run in onCreate.
	 */
	private BroadcastReceiver receiver;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		// After a return from a tab's intent, the "Chinese" tab's intent is rebuilt, because the
		// launch intent is looked up again each time.
		if(requestCode ==FragmentTabBar.REQUEST_TAB_INTENT){		
			
		    tabBar.upgradeIntent("Chinese",getJumpIntent());
			}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		KLog.e("start onCreate~~~");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		yellowiptvApplication.getInstance().addActivity(this);	
		tips = (TextView) findViewById(R.id.top_tips);
		layout = (RelativeLayout) findViewById(R.id.gudie_bg);
		layout.setBackgroundDrawable(BitmapTools.getBitMap(getResources(),
				SharedKit.getBackground(this)));
		tab_line=(TextView)findViewById(R.id.tab_line);
		layout_bar=(LinearLayout)findViewById(R.id.navigation_content);
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment> fms = fm.getFragments();
		if(fms!=null){
			fms.clear(); // Clears any existing fragments
		}
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.tabbar);
		ViewGroup container = (ViewGroup) findViewById(R.id.container);
		List<Module> modules = Config.getInstance().getModuleConfig()
				.getTabbarModules();
		List<Fragment> fts = new ArrayList<Fragment>();	
		for (int i = 0; i < modules.size(); i++) {
			Module m = modules.get(i);
			RadioButton radio = (RadioButton) LayoutInflater.from(this)
					.inflate(R.layout.tab_item, radioGroup, false);
	
			// The hidden button is still added to the group and registered with the tab bar, so
			// the tab keeps its id and can still be given an intent.
			if(m.getName().equals("Chinese")){
				radio.setVisibility(View.GONE);
			}
			radio.setText(m.getName());		
			radio.setCompoundDrawablesWithIntrinsicBounds(0, m.getIcon(), 0, 0);
			// The icon is rescaled to integer resources read as dp and converted to pixels, so the
			// tab icon size does not depend on the image's own size.
			Drawable drawable = getResources().getDrawable(m.getIcon());
			drawable.setBounds(
					0,
					0,
					Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_width)),
					Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_height)));
			radio.setCompoundDrawables(null, drawable, null, null);
			// The button id is the module id, which is the same id later passed to addTabIntent
			// for this tab.
			radio.setId(m.getId());
			radio.setPadding(Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_padding_hor)),
					Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_padding_ver)),
					Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_padding_hor)),
					Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_img_padding_ver)));
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
	                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			layoutParams.setMargins(Tools.dip2px(this,getResources().getInteger(R.integer.top_bar_rg_margin)), 0, 0, 0);

			radioGroup.addView(radio,layoutParams);

			// Only fragment modules provide a fragment
			if (m.getType() == Module.MODULE_TYPE_FRAGMENT) {
				// A failed instantiation is only logged, so that module has no fragment and every
				// later fragment shifts one place earlier in the array.
				try {
					Fragment ft = m.getFragment().newInstance();
					fts.add(ft);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}// radios end
		// Holds only fragment modules, in module order. Its length can be smaller than the tab count
		// passed with it.
		Fragment[] fragments = new Fragment[fts.size()];
		fts.toArray(fragments);
		tabBar = new FragmentTabBar(this, modules.size(), radioGroup,
				container, fragments);
		
		// Every module is registered whether or not it has a fragment; only the module with id 52
		// gets a launch intent, which may be null if getJumpIntent found none.
		for (int i = 0; i < modules.size(); i++) {		
			Module m = modules.get(i);
			if(m.getId()==52){
				Intent intent=getJumpIntent();
			    tabBar.addTabIntent(m.getId(), m.getName(),intent);
			}else{
				tabBar.addTabIntent(m.getId(), m.getName(), null);
			}
		}

		tabBar.setTabAnimation(-1, -1);

		// 打开相应的模块, 如果是从桌面跳转过来，隐藏导航栏
		if (yellowiptvConstant.HOME_CLICK.equals("live")) {
			tabBar.setSelectedItem(0);
		} else if (yellowiptvConstant.HOME_CLICK.equals("app")) {
			if (yellowiptvConstant.IS_DESKTOP.equals("true")
					&& yellowiptvConstant.HOME_CLICK.equals("app")) {
				// Reset so that the navigation bar is hidden only on the first "app" launch from
				// the desktop; later "app" launches keep it visible.
				yellowiptvConstant.IS_DESKTOP = "false";	
				tabBar.setSelectedItem(3);	
				radioGroup.setVisibility(View.GONE);
				layout_bar.setVisibility(View.GONE);
				tab_line.setVisibility(View.GONE);
			} else {
				tabBar.setSelectedItem(3);
			}
		} else if (yellowiptvConstant.HOME_CLICK.equals("movies")) {
			tabBar.setSelectedItem(2);
		} else if (yellowiptvConstant.HOME_CLICK.equals("tv_plus")) {
			tabBar.setSelectedItem(4);
		} else if (yellowiptvConstant.HOME_CLICK.equals("setting")) {
			tabBar.setSelectedItem(4);
		} else if (yellowiptvConstant.HOME_CLICK.equals("about")) {
			tabBar.setSelectedItem(4);
		}
    
		registerBG();
	}	
	 /**
	  * Returns the launcher intent of a fixed external package; PackageManager returns null when
	  * that package has no launch intent, and the empty Intent survives only if the lookup throws.
	  */
	 public Intent getJumpIntent(){
		PackageManager packageManager =getPackageManager();
		Intent intent= new Intent();
		try
		{
			intent= packageManager.getLaunchIntentForPackage("com.elinkway.tvlive2");
		}
		catch (Exception e)
		{
			
		}
		return intent;
	 }

	private void registerBG() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.forcetech.android.BG");
		// Runs on the main thread for this activity instance, rereading the stored background
		// choice so a change made elsewhere appears without recreating the screen.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.forcetech.android.BG")) {
					try {
						layout.setBackgroundDrawable(BitmapTools.getBitMap(
								getResources(), SharedKit.getBackground(
										GuideActivity.this)));
					} catch (Exception ex) {
						layout.setBackgroundDrawable(BitmapTools.getBitMap(
								getResources(), SharedKit.getBackground(
										GuideActivity.this)));
					}
				}
			}
		};
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		KLog.e("start onDestroy~~~");
		yellowiptvApplication.getInstance().finishActivity(this);
		super.onDestroy();
	}

	@Override
	public void changeTipsLive(String id) {
		KLog.i("change, changeTipsLive");
		// Shows tips3 when the channel id is a favourite and tips2 otherwise; changeTipsVod below
		// does the same against the movie favourites.
		if (DBManager.getInstance(this).isFavorite(id)) {
			tips.setText(R.string.tips3);
		} else {
			tips.setText(R.string.tips2);
		}
	}

	@Override
	public void changeTipsVod(String id) {
		KLog.i("change, changeTipsVod");
		if (DBManager.getInstance(this).isFavoriteMoive(id)) {
			tips.setText(R.string.tips3);
		} else {
			tips.setText(R.string.tips2);
		}
	}

	@Override
	public void switchTips(String tag) {
		// Only "live" and "vod" show the tip; INVISIBLE rather than GONE keeps its space so the
		// layout does not shift between tabs.
		if (tag.equals("live") || tag.equals("vod")) {
			tips.setVisibility(View.VISIBLE);
		} else {
			tips.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		KLog.e("start onStart~~~");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		KLog.e("start onRestart~~~");
	}

	@Override
	protected void onResume() {
		super.onResume();
		KLog.e("start onResume~~~");
	}

	@Override
	protected void onPause() {
		super.onPause();
		KLog.e("start onPause~~~");
	}

	@Override
	protected void onStop() {
		super.onStop();
		KLog.e("start onStop~~~");
	}
}
