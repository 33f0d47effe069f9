/*
 * Home screen with six image tiles that open the rest of the app. initView draws each tile's label
 * onto a bitmap of its image's size, stores the tiles in typeLogos in the order live, movies,
 * tv_plus, app, setting, about, and attaches this activity as click and focus listener. A focused
 * tile swaps to its select drawable and scales up through the shared ScaleAnimEffect, then scales
 * back on losing focus. A click stores the chosen section in the static HOME_CLICK and starts
 * GuideActivity, which reads that value to pick its tab, or opens system settings or
 * AboutActivity. The background comes from SharedKit and is reloaded by a broadcast receiver that
 * onDestroy unregisters.
 */
package cn.com.gartarex.yellowiptv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.gartarex.common.utils.BitmapTools;
import cn.com.gartarex.common.utils.view.FragmentTabBar;
import cn.com.gartarex.yellowiptv.data.SharedKit;
import cn.com.gartarex.yellowiptv.data.yellowiptvConstant;

import com.socks.library.KLog;

public class HomeViewActivity extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener {
	public static FragmentTabBar tabBar;
	private ImageView home_live, home_movies, home_tv_plus, home_app,
			home_setting, home_about;
	public RelativeLayout layout;
	public FrameLayout layout2;
	private BroadcastReceiver receiver;
	private ScaleAnimEffect animEffect;
	private Context context;
	/**
	 * Request code for GuideActivity launches; the about tile passes the same value 1002 as a
	 * literal.
	 */
	private final int GUIDE_CODE=1002;
	/**
	 * Index order is live 0, movies 1, tv_plus 2, app 3, setting 4, about 5; onFocusChange passes
	 * these indices to the animation methods.
	 */
	private ImageView[] typeLogos = new ImageView[6];
	public Intent jumpIntent;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homeview2);
		yellowiptvApplication.getInstance().addActivity(this);
		// Must run before any focus event, because the focus handlers read the views and
		// animEffect that it sets up.
		initView();

		layout2 = (FrameLayout) findViewById(R.id.fl_bg);
		layout2.setBackgroundDrawable(BitmapTools.getBitMap(getResources(),
				SharedKit.getBackground(this)));

		// Computed once at creation; it may be null when the external package has no launch
		// intent.
		jumpIntent=getJumpIntent();
	
		registerBG();

	}

	    public Intent  getJumpIntent(){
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

	/**
	 * The decoded image supplies only the size; its pixels are not copied, so the new bitmap holds
	 * just the white label on transparency. The text starts at x = width / 8; for a 400 x 300
	 * image it is drawn at (50, 275).
	 */
	private void DrawText(ImageView imageView, int image_id, String text) {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), image_id);
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvasTmp = new Canvas(newb);
		canvasTmp.drawColor(0);
		Paint p = new Paint();
		Typeface font = Typeface.create("宋体", Typeface.BOLD);
		p.setColor(Color.WHITE);
		p.setTypeface(font);
		// The size is in raw pixels and is not scaled by screen density.
		p.setTextSize(40);
		canvasTmp.drawText(text, width / 8, height - 25, p);// 这里y坐标设为height - 25.
		canvasTmp.save(Canvas.ALL_SAVE_FLAG);
		imageView.setImageBitmap(newb);
		canvasTmp.restore();
	}

	/**
	 * Same as DrawText except the text starts at the horizontal middle: for a 400-pixel-wide image
	 * it starts at x = 200, so long labels can run past the right edge.
	 */
	private void RightDrawText(ImageView imageView, int image_id, String text) {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), image_id);
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvasTmp = new Canvas(newb);
		canvasTmp.drawColor(0);
		Paint p = new Paint();
		Typeface font = Typeface.create("宋体", Typeface.BOLD);
		p.setColor(Color.WHITE);
		p.setTypeface(font);
		p.setTextSize(40);
		canvasTmp.drawText(text, width / 2, height - 25, p);// 这里y坐标设为height - 25.
		canvasTmp.save(Canvas.ALL_SAVE_FLAG);
		imageView.setImageBitmap(newb);
		canvasTmp.restore();
	}

	public void initView() {
		home_live = (ImageView) findViewById(R.id.home_live);
		DrawText(home_live, R.drawable.home_live, getString(R.string.live));
		// The view is looked up again after drawing, so typeLogos holds the same view that received
		// the bitmap.
		typeLogos[0] = home_live = (ImageView) findViewById(R.id.home_live);


		home_movies = (ImageView) findViewById(R.id.home_movies);
		RightDrawText(home_movies, R.drawable.home_movies, getString(R.string.movies));	
		typeLogos[1] = home_movies = (ImageView) findViewById(R.id.home_movies);


		home_tv_plus = (ImageView) findViewById(R.id.home_tv_plus);
		// The tv_plus tile takes its bitmap size from the home_setting image, and the setting and
		// about tiles from home_app, not from their own images.
		DrawText(home_tv_plus, R.drawable.home_setting,getString(R.string.tv_plus));
		typeLogos[2] = home_tv_plus = (ImageView) findViewById(R.id.home_tv_plus);

		home_app = (ImageView) findViewById(R.id.home_app);
		RightDrawText(home_app, R.drawable.home_app, getString(R.string.app));
		typeLogos[3] = home_app = (ImageView) findViewById(R.id.home_app);


		home_setting = (ImageView) findViewById(R.id.home_setting);
		DrawText(home_setting, R.drawable.home_app, getString(R.string.setting));
		typeLogos[4] = home_setting = (ImageView) findViewById(R.id.home_setting);

		home_about = (ImageView) findViewById(R.id.home_about);
		RightDrawText(home_about, R.drawable.home_app, getString(R.string.about));
		typeLogos[5] = home_about = (ImageView) findViewById(R.id.home_about);

        // The bound 6 must match the length of typeLogos.
        for (int i = 0; i < 6; i++) {
            typeLogos[i].setOnClickListener(this);
            typeLogos[i].setOnFocusChangeListener(this);
        }
		animEffect = new ScaleAnimEffect();

	}

	private void registerBG() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.forcetech.android.BG");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.forcetech.android.BG")) {
					try {
						layout2.setBackgroundDrawable(BitmapTools.getBitMap(
								getResources(), SharedKit.getBackground(HomeViewActivity.this)));
					} catch (Exception ex) {
						KLog.e(ex.getMessage());
					}
				}
			}
		};
		registerReceiver(receiver, filter);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each tile toggles its background between the plain and the select drawable and scales by
		// its typeLogos index; ids that are not tiles are ignored.
		switch (v.getId()) {
		case R.id.home_live:
			if (hasFocus) {
				Log.i("HomeView", "Live获得焦点了");
				home_live.setBackgroundResource(R.drawable.home_live_select);
				showOnFocusAnimation(0);
			} else {
				home_live.setBackgroundResource(R.drawable.home_live);
				Log.i("HomeView", "Live失去焦点了");
				showLooseFocusAinimation(0);
			}
			break;
		case R.id.home_movies:
			if (hasFocus) {
				home_movies.setBackgroundResource(R.drawable.home_movies_select);
				Log.i("HomeView", "Movies获得焦点了");
				showOnFocusAnimation(1);
			} else {
				home_movies.setBackgroundResource(R.drawable.home_movies);
				Log.i("HomeView", "Movies失去焦点了");
				showLooseFocusAinimation(1);
			}
			break;
		case R.id.home_setting:
			if (hasFocus) {
				home_setting.setBackgroundResource(R.drawable.home_setting_select);
				Log.i("HomeView", "Setting获得焦点了");
				showOnFocusAnimation(4);
			} else {
				home_setting.setBackgroundResource(R.drawable.home_setting);
				Log.i("HomeView", "Setting失去焦点了");
				showLooseFocusAinimation(4);
			}
			break;
		case R.id.home_about:
			if (hasFocus) {
				home_about.setBackgroundResource(R.drawable.home_about_select);
				Log.i("HomeView", "About获得焦点了");
				showOnFocusAnimation(5);
			} else {
				home_about.setBackgroundResource(R.drawable.home_about);
				Log.i("HomeView", "About失去焦点了");
				showLooseFocusAinimation(5);
			}
			break;
		case R.id.home_tv_plus:
			if (hasFocus) {
				home_tv_plus.setBackgroundResource(R.drawable.home_tv_plus_select);
				Log.i("HomeView", "Tv_plus获得焦点了");
				showOnFocusAnimation(2);
			} else {
				home_tv_plus.setBackgroundResource(R.drawable.home_tv_plus);
				Log.i("HomeView", "Tv_plus失去焦点了");
				showLooseFocusAinimation(2);
			}
			break;
		case R.id.home_app:
			if (hasFocus) {
				home_app.setBackgroundResource(R.drawable.home_app_select);
				Log.i("HomeView", "App获得焦点了");
				showOnFocusAnimation(3);
			} else {
				home_app.setBackgroundResource(R.drawable.home_app);
				Log.i("HomeView", "App失去焦点了");
				showLooseFocusAinimation(3);
			}
			break;
		default:
			break;
		}
	}

	private void showLooseFocusAinimation(int position) {

		// The values mirror those in showOnFocusAnimation, so a tile enlarged on focus returns to
		// its normal size over the same 300 duration.
		animEffect.setAttributs(1.15f, 1.0f, 1.15f, 1.0f, 300);
		typeLogos[position].startAnimation(animEffect.createAnimation());
	}

	private void showOnFocusAnimation(int position) {
		// animEffect is shared by all tiles, so its attributes are set again right before each
		// createAnimation; the last call made decides the animation built.
		animEffect.setAttributs(1.0f, 1.15f, 1.0f, 1.15f, 300);
		Animation anim = animEffect.createAnimation();
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
					
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		typeLogos[position].startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		// HOME_CLICK is set before GuideActivity starts because that activity reads it in onCreate
		// to choose its first tab.
		Intent intent;
		switch (v.getId()) {

		case R.id.home_live:
			yellowiptvConstant.HOME_CLICK = "live";
			intent = new Intent(HomeViewActivity.this, GuideActivity.class);
			startActivityForResult(intent,GUIDE_CODE);		
			break;
		case R.id.home_movies:
			yellowiptvConstant.HOME_CLICK = "movies";
			intent = new Intent(HomeViewActivity.this, GuideActivity.class);
			startActivityForResult(intent,GUIDE_CODE);		
			break;
		case R.id.home_setting:
			try {
				intent = new Intent(
						"android.settings.SETTINGS");
				startActivity(intent);
			} catch (Exception e) {
				intent = new Intent(
						"android.settings.SETTINGS");
				startActivity(intent);
			}
			break;
		case R.id.home_about:
			yellowiptvConstant.HOME_CLICK = "about";
			intent = new Intent(HomeViewActivity.this, AboutActivity.class);
			// HOME_CLICK is set to "about" here as well, so a later GuideActivity start without a
			// new value would select tab 4.
			startActivityForResult(intent, 1002);
			break;
		case R.id.home_tv_plus:
			yellowiptvConstant.HOME_CLICK = "tv_plus";
			intent = new Intent(HomeViewActivity.this, GuideActivity.class);
			startActivityForResult(intent,GUIDE_CODE);	
			break;
		case R.id.home_app:
			yellowiptvConstant.HOME_CLICK = "app";
			intent = new Intent(HomeViewActivity.this,GuideActivity.class);
			startActivityForResult(intent,GUIDE_CODE);
			break;
		default:
			break;
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
	
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	
	}

	@Override
	protected void onResume() {
		super.onResume();
	
	}

	@Override
	protected void onPause() {
		super.onPause();
	
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Checked because the receiver exists only after registerBG has run in onCreate.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		// Unregisters the activity from the application's activity list before the framework tears
		// it down.
		yellowiptvApplication.getInstance().finishActivity(this);
		super.onDestroy();
	}

}
