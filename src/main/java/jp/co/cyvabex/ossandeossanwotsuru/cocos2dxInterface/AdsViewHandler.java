/*
 * Shows and removes ad views, sends analytics hits and opens ad-wall screens over a cocos2d-x game
 * activity, all chosen by integer message codes. The constructor attaches an overlay layout,
 * prepares the ad SDKs and creates the static mHandler. The static methods near the end are the
 * entry points the game calls: each one only posts a Message, and the Message's what field picks a
 * case in that Handler. All view work therefore runs on the thread that built the object,
 * whichever thread calls in. The static methods need the constructor to have run first, because
 * mHandler is null until then.
 */
package jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.com.cyvabex.GifView;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.kayac.lobi.ranking.sdk.activity.RankingActivity;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGListener;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.cyvabex.crossroad.CrossRoad;
import jp.co.cyvabex.ossandeossanwotsuru.R;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;
import jp.live_aid.aid.AdController;

import net.adcrops.sdk.AdcController;
import net.adcrops.sdk.activity.AdcViewListActivity;
import net.adcrops.sdk.config.AdcConfig;
import net.adcrops.sdk.exception.AdcSecurityException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * mHandler, easyTracker and png_rt are static, so constructing a second instance replaces them,
 * and later messages then act on the newest instance's views and ad controllers.
 */
public class AdsViewHandler {
	private Cocos2dxGLSurfaceView glSurfaceView;

	private static EasyTracker easyTracker;

	// Interface かく広告バナーのタイプ
	protected static Handler mHandler = null;
	/**
	 * Message codes read by mHandler's switch. Each value must stay distinct, because only
	 * msg.what selects the case. Each START code has a matching STOP code.
	 */
	protected static final int TOP_BANNER_START = 11;
	protected static final int TOP_BANNER_STOP = 12;
	protected static final int BOTTOM_BAR_VIEW = 2;
	protected static final int BOTTOM_BAR_STOP = 21;
	protected static final int GA_VIEW_START = 8;
	protected static final int GA_EVENT_START = 81;
	protected static final int AID_VIEW_START = 9;
	protected static final int AID_VIEW_EXIT = 91;
	protected static final int LEFT_TOP_START = 3;
	protected static final int LEFT_TOP_STOP = 31;
	protected static final int RIGHT_TOP_START = 4;
	protected static final int RIGHT_TOP_STOP = 41;
	protected static final int LEFT_BOTTOM_START = 5;
	protected static final int LEFT_BOTTOM_STOP = 51;
	protected static final int RIGHT_BOTTOM_START = 6;
	protected static final int RIGHT_BOTTOM_STOP = 61;
	protected static final int HITOYASUMI_1 = 7 ; //アイコンウォール
	protected static final int HITOYASUMI_2 = 71 ; //GameFeat
	protected static final int HITOYASUMI_3 = 72 ; //廣告SDK
	protected static final int HITOYASUMI_4 = 73 ; //AMOAD
	protected static final int HITOYASUMI_5 = 74 ; //cross road
	protected static final int SHOW_SHIBUSAN = 75 ; //WebViewActivity

	private WebView webView = null;
	private Activity mActivity;
	private FrameLayout mFramelayout;
	private FrameLayout leftTopFrame = null;
	private FrameLayout leftBottomFrame = null;
	private FrameLayout rightTopFrame = null;
	private FrameLayout rightBottomFrame = null;
	private float mScreenWidth = 0; // 取得した画面の幅
	private float mScreenHeight = 0; // 取得した画面の高さ
	private int adResultCount = 0;
	private boolean isTop = false;

	private ADG adg;
	private ViewGroup adLayout;
	private RelativeLayout bottomRelativeLayout = null; // Adgen
	private CrossRoad crossRoad = null;
	private FrameLayout bottomFrame = null;

	private AdController _adController; //AID
	private GameFeatAppController gfAppController; //GAMEFEAT
	
	//ONE位置の画像広告
	private static GifView png_rt ;

	// User Defined Event
	public static class SetGAViewMessage {
		public SetGAViewMessage(String viewName) {
			this.viewName = viewName;
		}

		public String viewName;
	}

	/**
	 * Carries an analytics event through msg.obj. The GA_EVENT_START case casts msg.obj back to
	 * this type, so this object must only be sent with that code.
	 */
	public static class SetGAEventMessage {
		public SetGAEventMessage(String category, String action, String label) {
			this.category = category;
			this.action = action;
			this.label = label;
		}

		public String category;
		public String action;
		public String label;
	}

	/**
	 * Read and cleared when an AID dialog's close button is clicked. When it is true,
	 * RankingActivity opens once with EXTRA_PAGE 0.
	 */
	public static boolean isShowLobi = false;

	public static int aidCount = 0;

	/**
	 * Order matters here. adLayout is attached to the content frame before the lookups that
	 * follow. _adController is created before the isShowAds block uses it. mHandler is assigned
	 * last, so no static entry point may post before construction ends.
	 */
	public AdsViewHandler(Cocos2dxActivity activity, float width, float height,Cocos2dxGLSurfaceView glSurfaceView) {
		mActivity = activity;
		mScreenWidth = width;
		mScreenHeight = height;
		this.glSurfaceView = glSurfaceView;
		easyTracker = EasyTracker.getInstance(mActivity);

		// 管理用FrameLayout
		mFramelayout = mActivity.findViewById(android.R.id.content);

		// 広告用RelativeLayout (Inflate)
		adLayout = (ViewGroup)mActivity.getLayoutInflater().inflate(R.layout.ads_layout, null);
		// Adding the inflated layout to android.R.id.content places the ads above the game view,
		// and it lets mActivity.findViewById reach views inside it.
		mFramelayout.addView(adLayout); //レイアウト追加

		// 広告登録(AID)
		setUpAidAdController();

		// The flag is cleared at once, so the startup AID dialog is scheduled only while
		// Common.isShowAds is true, not on every construction.
		if (Common.isShowAds == true) {
			Common.isShowAds = false;
			_adController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
			_adController.startPreloading();

			// The Runnable runs 3000 ms later on the constructor's thread. After requesting the
			// on-demand dialog it switches the style to POPUP_IMAGE, so only this first dialog
			// uses the PLAIN_TEXT style.
			Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new Runnable() {

				@Override
				public void run() {
					_adController.showDialog(AdController.DialogType.ON_DEMAND);
					_adController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
				}
			}, 3000);
		}

		// If initialization throws, the error is only printed. HITOYASUMI_3 later checks
		// AdcController.isInstance() before opening the list screen.
		try {
			AdcController.initialize(mActivity);
		} catch (AdcSecurityException e) {
			e.printStackTrace();
		}

		// CrossRoad初期化
		crossRoad = new CrossRoad(mActivity, Common.AD_CROSSRROAD_APPID);
		crossRoad.sendConversion(mActivity);
		
		//縦横広告
		String mVername = getVersionName(mActivity);
		// The query carries the app's version name. If getVersionName fails, the v parameter is
		// empty.
		String crossroad_image_url1 = Common.AD_IMG_LOAD_BASE_URL+"&v="+mVername+"&device=1&tag=1";
		System.out.println("link:" + crossroad_image_url1);
		ImageViewSet ivs = new ImageViewSet(crossroad_image_url1);
		//縦横広告
		png_rt = mActivity.findViewById(R.id.center_banner_frame_rt);
		// When GifImageViewGet returns null, the view is looked up again and shown with the local
		// kyuukei_pink drawable, so the click listener below always has a view.
		png_rt = ivs.GifImageViewGet(png_rt);
		if(png_rt ==null){
			System.out.println("wall null");
			png_rt = mActivity.findViewById(R.id.center_banner_frame_rt);
			png_rt.setImageResource(R.drawable.kyuukei_pink);
		}

		// iconButtonOnClickListener is an instance field initializer, so it is already set when
		// the constructor body reaches this line. Clicking the image opens the CrossRoad wall.
		png_rt.setOnClickListener(iconButtonOnClickListener);

		// GameFeat 初期化
		gfAppController = new GameFeatAppController();

		// ImobileSdkAd 初期化
        ImobileSdkAd.registerSpotInline(mActivity, Common.PUBLISHER_ID, Common.MEDIA_ID, Common.SPOT_ID);
        // The spot is registered and started here so that LEFT_BOTTOM_START can later call showAd
        // with the same Common.SPOT_ID.
        ImobileSdkAd.start(Common.SPOT_ID);
        
		// A Handler built with no arguments is bound to the Looper of the current thread, so the
		// constructor must run on a thread that has one. Every case below runs there.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Any existing banner WebView is removed first, so repeated starts leave at most
				// one in top_banner_frame. A new one is built only when Common.internetAvailable
				// is true.
				case TOP_BANNER_START:
					if (webView != null) {
						webView.setVisibility(View.INVISIBLE);
						((FrameLayout) mActivity.findViewById(R.id.top_banner_frame)).removeView(webView);
						webView = null;
					}
					if(Common.internetAvailable(mActivity)){
						adTopBannerInit();
					}
					break;
				case TOP_BANNER_STOP:
					if (webView != null) {
						webView.setVisibility(View.INVISIBLE);
						((FrameLayout) mActivity.findViewById(R.id.top_banner_frame)).removeView(webView);
						webView = null;
					}
					break;
				// The banner is built only when online. BOTTOM_BAR_STOP hides bottomRelativeLayout
				// and removes its children, including the ADG view, then nulls the reference.
				case BOTTOM_BAR_VIEW:
					if(Common.internetAvailable(mActivity)){
						createAdGeneration(mActivity);
					}
					break;
				case BOTTOM_BAR_STOP:
					if (bottomRelativeLayout != null) {
						bottomRelativeLayout.setVisibility(View.GONE);
						bottomRelativeLayout.removeAllViews();
						bottomRelativeLayout = null;
					}
					break;
				case GA_VIEW_START:
					// This cast relies on startGAView being the only sender of GA_VIEW_START with
					// a SetGAViewMessage in obj.
					easyTracker.send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, ((SetGAViewMessage) msg.obj).viewName).build());
					break;
				case GA_EVENT_START:
					SetGAEventMessage event = (SetGAEventMessage) msg.obj;
					easyTracker.send(MapBuilder.createEvent(event.category, event.action, event.label, null).build());
					break;
				case AID_VIEW_START:
					_adController.showDialog(AdController.DialogType.ON_DEMAND);
					break;
				case AID_VIEW_EXIT:
					_adController.showDialog(AdController.DialogType.ON_EXIT);
					break;
				// Sizes and positions the i-mobile icon frame relative to the screen size passed
				// to the constructor, then shows three icons in it. This case does not check
				// connectivity.
				case LEFT_BOTTOM_START:
					// imobile: layout
					leftBottomFrame = mActivity.findViewById(R.id.center_left_bottom_frame);

					float currentDensity = mActivity.getResources().getDisplayMetrics().density;

					RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(
							(int) (190 * currentDensity + 0.5f),
							(int) (70 * currentDensity + 0.5f));
					// Example with density 2.0 and a 720 x 1280 screen: the frame is 380 x 140 px,
					// left = (int)(0.5 * (720 - 500.5)) = 109 and top = (int)(0.68 * 1280) = 870.
					// This centres a 250 dp wide span horizontally.
					int left = (int) (0.5 * (mScreenWidth - (250 * currentDensity + 0.5f)));
					int top = (int) (0.68 * mScreenHeight);
					paramsRL.setMargins(left, top, 0, 0);
					leftBottomFrame.setLayoutParams(paramsRL);

					// imobile: show icon
					final ImobileIconParams _params = new ImobileIconParams();
					// Three icons of size 47 fit in a 190 wide view, which matches the 190 dp
					// frame width set above.
					_params.setIconNumber(3);
					_params.setIconViewLayoutWidth(190);
					_params.setIconSize(47);
					_params.setIconTitleEnable(true);
					_params.setIconTitleShadowEnable(false);
					_params.setIconTitleFontColor("#FFFFFF");
					_params.setIconTitleFontSize(5);
					ImobileSdkAd.showAd(mActivity, Common.SPOT_ID,leftBottomFrame, _params);
					leftBottomFrame.setVisibility(View.VISIBLE);
					break;
				case LEFT_BOTTOM_STOP:
					if (leftBottomFrame != null) {
						leftBottomFrame.setVisibility(View.GONE);
						leftBottomFrame.removeAllViews();
						leftBottomFrame = null;
					}
					break;
				case RIGHT_BOTTOM_START:
					if(Common.internetAvailable(mActivity)){
						// RIGHT_BOTTOM_STOP nulls this reference, so the frame is looked up again
						// on the next start.
						if (rightBottomFrame == null) {
							rightBottomFrame = mActivity.findViewById(R.id.center_right_bottom_frame);
						}

						float currentDensityR = mActivity.getResources().getDisplayMetrics().density;

						RelativeLayout.LayoutParams paramsRR = new RelativeLayout.LayoutParams(
								(int) (50 * currentDensityR + 0.5f), (int) (50 * currentDensityR + 0.5f));
						// The frame's left edge is the left-bottom frame's left plus 190 dp, so
						// the 50 dp square sits right after the icon frame. With density 2.0 and
						// width 720: 109.75 + 380.5 = 490.25, which becomes 490 px; top is 870,
						// the same as the icons.
						int rightLeft = (int) (0.5 * (mScreenWidth - (250 * currentDensityR + 0.5f)) + (190 * currentDensityR + 0.5f));
						int rightTop = (int) (0.68 * mScreenHeight);
						paramsRR.setMargins(rightLeft, rightTop, 0, 0);
						rightBottomFrame.setLayoutParams(paramsRR);
						rightBottomFrame.setVisibility(View.VISIBLE);
					}
					break;
				case RIGHT_BOTTOM_STOP:
					// Unlike LEFT_BOTTOM_STOP, this only hides the frame and keeps its children.
					if (rightBottomFrame != null) {
						rightBottomFrame.setVisibility(View.GONE);
						rightBottomFrame = null;
					}
					break;
				// Each wall case follows the same pattern. When offline it shows the no-connection
				// dialog, and break skips the wall, so no SDK screen opens without a network.
				case HITOYASUMI_1:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					crossRoad.showWall(mActivity);
					break;
				case HITOYASUMI_2:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					gfAppController.activateGF( mActivity , true , true , true );
					gfAppController.show(mActivity);
					break;
				case HITOYASUMI_3:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					// The list screen opens only if AdcController.initialize succeeded in the
					// constructor.
					if (AdcController.isInstance()) {
						Intent intent = new Intent(mActivity,AdcViewListActivity.class);
						mActivity.startActivity(intent);
						AdcConfig config = new AdcConfig();
					}
					break;
				case HITOYASUMI_4:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					Intent intent = new Intent(mActivity, AMoAdSdkWallActivity.class);
					mActivity.startActivity(intent);
					break;
				case HITOYASUMI_5:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					crossRoad.showInterstitial(mActivity);
					break;
				case SHOW_SHIBUSAN:
					if(!Common.internetAvailable(mActivity)){
						Common.showNetIsNotConnectedDialog(mActivity);
						break;
					}
					// All switch cases share one scope, so this reuses the intent variable
					// declared in the HITOYASUMI_4 case; it assigns to it rather than declaring it
					// again.
					intent = new Intent(mActivity,WebViewActivity.class);
					mActivity.startActivity(intent);
					break;
				}
				// The base Handler implementation also sees every message, including codes that no
				// case matched.
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Builds a full-width, 50 dp high WebView with JavaScript enabled and caching off, loads
	 * Common.SHIBUSAN_AD_URL and adds it to top_banner_frame. It is only called from
	 * TOP_BANNER_START, after any older banner has been removed.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void adTopBannerInit() {
		webView = new WebView(mActivity);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		FrameLayout bannerFrame = mActivity.findViewById(R.id.top_banner_frame);
		float currentDensity = mActivity.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, (int) (50 * currentDensity + 0.5f));
		params.gravity = Gravity.CENTER_HORIZONTAL;

		// webviewのリンク先生成
		webView.setWebViewClient(new WebViewClient() {
			// Every link in the banner is handed to an ACTION_VIEW intent. Returning true stops
			// the WebView from navigating, so the banner keeps its ad page.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				mActivity.startActivity(i);
				return true;
			}
			// When a load error occurs, the banner is hidden and removed, and webView is set to
			// null so that a later TOP_BANNER_STOP finds nothing to remove.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (webView != null) {
					webView.setVisibility(View.GONE);
					((FrameLayout) mActivity.findViewById(R.id.top_banner_frame)).removeView(webView);
					webView = null;
				}
			}
		});

		// Cacheの制御
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		Log.i("xxx", "android.os.Build.VERSION.SDK_INT:"+ android.os.Build.VERSION.SDK_INT);
		// 画面をフルサイズに指定
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			Log.i("xxx", "android.os.Build.VERSION.SDK_INT:"+ android.os.Build.VERSION.SDK_INT);
			// This initial scale is applied only on API levels below HONEYCOMB. Newer levels rely
			// on the overview and wide-viewport settings above.
			webView.setInitialScale(1000);
		}

		webView.loadUrl(Common.SHIBUSAN_AD_URL);

		bannerFrame.addView(webView, params);
	}

	// AID のダイアログ用
	protected void setUpAidAdController() {
		// The controller is created at most once. If construction throws, the exception is printed
		// and _adController stays null.
		if (_adController == null) {
			try {
				_adController = new AdController(mActivity.getString(R.string.ad_aid_media_code),
						mActivity) {
					@Override
					protected void dialogDidCreated(Dialog d) {
						// ダイアログ表示時: ボタン無効
						d.setCancelable(false);
						// setCancelable(false) keeps the back key from dismissing the dialog.
						super.dialogDidCreated(d);
					}

					@Override
					protected void dialogCloseButtonWasClicked(Dialog dialog, View view) {
						super.dialogCloseButtonWasClicked(dialog, view);

						// queueEvent runs showHelpPop on the GL surface's renderer thread rather
						// than on this UI callback's thread.
						glSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								showHelpPop();
							}
						});

						if (isShowLobi == true) {
							isShowLobi = false;
							Intent intent = new Intent(mActivity,RankingActivity.class);
							intent.putExtra("EXTRA_PAGE", 0);
							mActivity.startActivity(intent);
						}

					}
				};

				_adController.setDialogBlocker(new AdController.DialogBlocker() {
					@Override
					public boolean shouldBlock(AdController ctrl,AdController.DialogType dialogType) {
						boolean result = false;
						if (dialogType != AdController.DialogType.ON_EXIT) {
							int count = ctrl.countAttemptsToShowDialogOfType(dialogType);
							if ((count % 2) != 1) {
								//クロスロード広告
								if(Common.internetAvailable(mActivity)){
									crossRoad.showInterstitial(mActivity);
								}
								result = true;
							}
						}

						return result;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Adgen
	private void createAdGeneration(Context context) {

		// Example with density 2.0 and a 720 x 1280 screen: the frame is 640 x 100 px, left =
		// (int)(0.5 * (720 - 640.5)) = 39 and top = (int)(1280 - 100.5) = 1179. This places a 320
		// x 50 dp banner centred at the bottom edge.
		bottomFrame = adLayout.findViewById(R.id.bottom_banner_frame);

		float currentDensity = mActivity.getResources().getDisplayMetrics().density;

		RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams((int) (320 * currentDensity + 0.5f), (int) (50 * currentDensity + 0.5f));
		int left = (int) (0.5 * (mScreenWidth - (320 * currentDensity + 0.5f)));
		int top = (int) (mScreenHeight - (50 * currentDensity + 0.5f));
		paramsRL.setMargins(left, top, 0, 0);
		bottomFrame.setLayoutParams(paramsRL);

		// This layout is looked up again on every call, because BOTTOM_BAR_STOP sets the field to
		// null.
		bottomRelativeLayout = adLayout.findViewById(R.id.bottom_banner_rlayout);
		bottomRelativeLayout.setVisibility(View.VISIBLE);
		adg = new ADG(context);
		adg.setLocationId(Common.AD_ADGENERETION_LOCATION_ID);// Adgen登録時に表示されたIDをセットします
		adg.setAdFrameSize(ADG.AdFrameSize.SP);// サイズの指定
		adg.setAdListener(new ADGListener() {
			@Override
			public void onReceiveAd() {
			}

			@Override
			public void onInternalBrowserOpen() {
			}

			@Override
			public void onInternalBrowserClose() {
			}

			@Override
			public void onFailedToReceiveAd() {
			}
		});

		bottomRelativeLayout.addView(adg);
	}

	/**
	 * Returns an empty string when the package lookup fails, so callers always get a non-null
	 * value to build the ad image URL.
	 */
	public static String getVersionName(Context context) {
	    PackageManager pm = context.getPackageManager();
	    String versionName = "";
	    try {
	        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
	        versionName = packageInfo.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }

	    return versionName;
	}
	//*************************************************************
	// Interface TopBanner, BottomBar, GA  && AID
	//*************************************************************
	public static void startTopBarView() {
		// Like every entry point below, this builds a new Message and posts it, so it returns at
		// once. The view work happens later on mHandler's thread. Calling it before the
		// constructor has run throws, because mHandler is still null.
		System.out.println("interface startTopBarView");
		Message msg = new Message();
		msg.what = TOP_BANNER_START;
		mHandler.sendMessage(msg);
	}

	public static void stopTopBarView() {
		System.out.println("interface stopTopBarView");
		Message msg = new Message();
		msg.what = TOP_BANNER_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startBottomView() {
		System.out.println("interface startBottomView");
		Message msg = new Message();
		msg.what = BOTTOM_BAR_VIEW;
		mHandler.sendMessage(msg);
	}

	public static void stopBottomView() {
		System.out.println("interface stopBottomView");
		Message msg = new Message();
		msg.what = BOTTOM_BAR_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startGAView(String viewName) {
		System.out.println("interface startGAView");
		Log.i("GA", viewName);

		Message msg = new Message();
		msg.what = GA_VIEW_START;
		// The view name travels in msg.obj, where the GA_VIEW_START case reads it.
		msg.obj = new SetGAViewMessage(viewName);
		mHandler.sendMessage(msg);
	}

	public static void startGAEvent(String category, String action, String lable) {
		System.out.println("interface startGAEvent");
		Log.i("GA", category+"---"+action);
		Message msg = new Message();
		msg.what = GA_EVENT_START;
		msg.obj = new SetGAEventMessage(category, action, lable);
		mHandler.sendMessage(msg);
	}

	public static void startAidView() {
		System.out.println("interface startAidView");
		Log.i("AID", "-------------AID------------");
		Message msg = new Message();
		msg.what = AID_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void exitAidView() {
		System.out.println("interface exitAidView");
		Message msg = new Message();
		msg.what = AID_VIEW_EXIT;
		mHandler.sendMessage(msg);
	}

	//*************************************************************
	// Interface 四角形のバナー (t/b, l/r) & 均衡広告
	//*************************************************************
	public static void startLeftTop() {
		System.out.println("interface startLeftTop");
		Message msg = new Message();
		msg.what = LEFT_TOP_START;
		mHandler.sendMessage(msg);
	}

	public static void stopLeftTop() {
		System.out.println("interface stopLeftTop");
		Message msg = new Message();
		msg.what = LEFT_TOP_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startRightTop() {
		System.out.println("interface startRightTop");
		Message msg = new Message();
		msg.what = RIGHT_TOP_START;
		mHandler.sendMessage(msg);
	}

	public static void stopRightTop() {
		System.out.println("interface stopRightTop");
		Message msg = new Message();
		msg.what = RIGHT_TOP_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startLeftBottom() {
		System.out.println("interface startLeftBottom");
		Message msg = new Message();
		msg.what = LEFT_BOTTOM_START;
		mHandler.sendMessage(msg);
	}

	public static void stopLeftBottom() {
		System.out.println("interface stopLeftBottom");
		Message msg = new Message();
		msg.what = LEFT_BOTTOM_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startRightBottom() {
		System.out.println("interface startRightBottom");
		Message msg = new Message();
		msg.what = RIGHT_BOTTOM_START;
		mHandler.sendMessage(msg);
	}

	public static void stopRightBottom() {
		System.out.println("interface stopRightBottom");
		Message msg = new Message();
		msg.what = RIGHT_BOTTOM_STOP;
		mHandler.sendMessage(msg);
	}

	public static void hitoyasumi5View() {
		System.out.println("interface hitoyasumi5View");
		Message msg = new Message();
		msg.what = HITOYASUMI_5;
		mHandler.sendMessage(msg);
	}

	/**
	 * Maps wall IDs to screens: 1 goes to the AMoAd wall (HITOYASUMI_4), 2 to the adcrops list
	 * (HITOYASUMI_3), 3 to GameFeat (HITOYASUMI_2) and 4 to the CrossRoad wall (HITOYASUMI_1).
	 */
	public static void showWall(int wallID){
		System.out.println("interface showWall");
		Message msg = new Message();
		switch(wallID){
		case 1:
			msg.what = HITOYASUMI_4;
			break;
		case 2:
			msg.what = HITOYASUMI_3;
			break;
		case 3:
			msg.what = HITOYASUMI_2;
			break;
		case 4:
			msg.what = HITOYASUMI_1;
			break;
		}
		// For any other wallID, msg.what stays 0. No case matches 0, so the message does nothing.
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Sends the same code as startLeftBottom.
	 */
	public static void showImobileIcon(){
		Message msg = new Message();
		msg.what = LEFT_BOTTOM_START;
		mHandler.sendMessage(msg);
	}
	
	public static void stopImobileIcon(){
		Message msg = new Message();
		msg.what = LEFT_BOTTOM_STOP;
		mHandler.sendMessage(msg);
	}
	
	public static void showShiBuSan(){
		Message msg = new Message();
		msg.what = SHOW_SHIBUSAN;
		mHandler.sendMessage(msg);
	}

	/**
	 * Implemented natively. It is only called from the AID dialog's close-button callback, through
	 * the GL thread's event queue.
	 */
	public static native void showHelpPop();


	/**
	 * Shared by the png_rt image view. Each click opens the CrossRoad wall without a connectivity
	 * check.
	 */
	private View.OnClickListener iconButtonOnClickListener = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		crossRoad.showWall(mActivity);
    	}
    };

}
