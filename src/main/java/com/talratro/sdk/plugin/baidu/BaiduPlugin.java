/*
 * Adapts the Baidu game SDK to the host plugin framework. Initialization, floating button, exit,
 * stop, resume and pause are wrapped in small Runnables and handed to post, while login and
 * payment call the SDK directly. SDK results come back through listener objects that call
 * onLoginByThird, onUserCallBack or onChargeCallBack on this plugin. doinit must run before the
 * pause, resume and stop tasks, because it creates the analytics and adPage objects that they
 * dereference.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.hlib.sdk.lib.config.Configs;
import com.hlib.sdk.lib.internal.ConfigManager;
import com.hlib.sdk.lib.internal.PluginModule;
import com.hlib.sdk.lib.util.MsgDisplay;
import com.hlib.sdk.lib.util.ScreenUtils;
import com.hlib.sdk.plugin.AbstractCooperate;
import com.hlib.sdk.plugin.ResultHandler;
import com.hlib.sdk.plugin.bean.Order;
import com.hlib.sdk.plugin.interfaces.OnDestroyListener;
import com.hlib.sdk.plugin.interfaces.OnPauseListener;
import com.hlib.sdk.plugin.interfaces.OnResumeListener;
import com.hlib.sdk.plugin.interfaces.OnStopListener;

import java.util.Map;

public class BaiduPlugin extends AbstractCooperate implements PluginModule, OnDestroyListener, OnPauseListener, OnResumeListener, OnStopListener {

	/**
	 * Created lazily by getInstance.
	 */
	private static BaiduPlugin instance = null;
	static String TAG = "BaiduPlugin";
	/**
	 * Server URL passed to the SDK with each payment; it is built once per instance from the
	 * configured info host.
	 */
	private String payCallbackUrl = Configs.INFO_HOST + "callback/pay/baidu";
	ActivityAnalytics analytics;
	ActivityAdPage adPage;
	
	/**
	 * A single listener object that both login listeners register with the SDK after each
	 * successful login.
	 */
	IResponse<Void> sessionInvalidListener = new SessionInvalidListener(this);

	/**
	 * The first null check skips the lock on the fast path, and the second, inside the lock, keeps
	 * two racing threads from both creating an instance.
	 */
	public static BaiduPlugin getInstance() {
		if (instance == null) {
			synchronized (BaiduPlugin.class) {
				if (instance == null) {
					instance = new BaiduPlugin();
				}
			}
		}
		return instance;
	}
	
	@Override
	public void initialize(final Activity activity, final ResultHandler handler) {
		// Defers SDK setup to post, so doinit runs wherever post executes tasks; the handler gets
		// its result later through InitListener.
		post(new InitTask(this, activity, handler));
	}
	
	/**
	 * Reads appId and productKey from ConfigManager. If appId is missing or not a whole number,
	 * Integer.parseInt throws NumberFormatException before the SDK is touched.
	 */
	final void doinit(Activity activity,final ResultHandler handler) {
		
		BDGameSDKSetting setting = new BDGameSDKSetting();
		String appId = ConfigManager.getInstance().getValue("appId");
		String productKey = ConfigManager.getInstance().getValue("productKey");
		//设置appID和appKey
		setting.setAppID(Integer.parseInt(appId));
		setting.setAppKey(productKey);
		//设置SDK的域
		setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		
		// 根据屏幕方向设置横竖屏
		if(ScreenUtils.isLandscape(activity)){
			// The orientation is taken from the activity at the moment doinit runs, and this class
			// never updates it afterwards.
			setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		}else{
			setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		}
		
		// The outcome reaches the handler through InitListener, but the analytics, ad page and
		// floating-window listener below are set up whatever that outcome is.
		BDGameSDK.init(activity, setting, new InitListener(this,handler));
		
		
		analytics = new ActivityAnalytics(activity);
		MsgDisplay.i(TAG,"暂停广告初始化了");
		adPage = new ActivityAdPage(activity, new AdCloseListener(this));
		
		// After a login succeeds, LoginListener or SuspendWindowLoginListener sets this listener
		// again with an account-change listener of its own.
		setSuspendWindowChangeAccountListener();
		
	}

	/**
	 * 设置悬浮窗切换账号监听器
	 */
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(new SuspendWindowLoginListener(this));
	}
	
	@Override
	public void onShowLoginView(Activity activity,Map<String, Object> extra) {
		
		// 登录前先获取公告信息
		BDGameSDK.getAnnouncementInfo(activity);
		
		// Every login attempt reuses the same LoginListener, which reports either onLoginByThird
		// or onUserCallBack(3).
		BDGameSDK.login(loginListener);
		
	}

	private IResponse<Void> loginListener = new LoginListener(this);
	/**
	 * 发起支付
	 */
	@Override
	public void onShowChargeView(Activity activity,Map<String, String> payinfo, Order order) {
		
		// Converts the price string from yuan to cents, so "6.5" becomes 650.0f and is cast to 650
		// below. If the price entry is missing, Float.parseFloat throws NullPointerException.
		float amountf = 100*Float.parseFloat(payinfo.get("price"));
		// 调用BDGameSDK接口支付
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		// 设置订单号
		payOrderInfo.setCooperatorOrderSerial(order.order_sn+"");
		// 设置金额显示文本
		payOrderInfo.setProductName(payinfo.get("name"));
		// 设置金额（以分为单位）
		// 注意如果需要测试0.1元, 则需要设置为10
		payOrderInfo.setTotalPriceCent((long) amountf);
		// 设置兑换比率
		payOrderInfo.setRatio(1);
		// 设置支付扩展信息
		payOrderInfo.setExtInfo("");
		// A new PayListener is created for each payment and maps the SDK code to a Result for
		// onChargeCallBack.
		BDGameSDK.pay(payOrderInfo, payCallbackUrl, new PayListener(this));
	}
	
	
	@Override
	public AbstractCooperate getChildInstance() {
		return this;
	}

	@Override
	public PayMethod getPayMethod() {
		// Pay method with id 0 and display name 百度, which is always marked enabled.
		PayMethod pm = new PayMethod(0, "百度");
		pm.enabled=true;
		return pm;
	}

	public boolean isEnabled() {
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
		// On stop only the ad page is notified; the SDK itself receives no stop call here.
		post(new StopTask(this));
	}

	@Override
	public void onResume(Activity activity) {
		post(new ResumeTask(this,activity));
	}

	@Override
	public void onPause(Activity activity) {
		post(new PauseTask(this,activity));
	}

	
	@Override
	public void showFloatButton(Activity activity) {
		// If the activity is null, nothing is posted and the call is silently ignored.
		if(activity!=null)
		post(new ShowFloatTask(this,activity));
	}

	@Override
	public void hideFloatButton(Activity activity) {
		// If the activity is null, nothing is posted and the call is silently ignored.
		if(activity!=null)
		post(new HideFloatTask(this,activity));
	}
	
	@Override
	public void showExitView(Activity activity, Map<String, Object> extra, ResultHandler handler) {
		// If the activity is null, nothing is posted and the handler is never called.
		if(activity!=null)
			post(new ExitTask(this,activity,handler));
	}
	
}
