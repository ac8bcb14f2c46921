/*
 * Bridges the game to the Hgod SDK through one lazily created instance. DoInit stores the activity
 * and context, registers a user listener and a payment listener, and starts the SDK. The login,
 * payment, exit and float-button calls then pass the stored activity, which stays null until
 * DoInit runs. Login results write the uid, session and login state into JavaForSdkInfo, and a
 * successful payment notifies the game through registered callbacks. A confirmed exit goes through
 * a static Handler that ends the process.
 */
package org.cocos2dx.ext;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talratro.sdk.Hgod;
import com.talratro.sdk.PayParams;

import org.json.JSONObject;

public class JavaForYRongSDK {

	static JavaForYRongSDK m_instance = null;
	
	Activity m_gameActivity = null;
	Context m_gameContext = null;

	/**
	 * Creates the single instance on first use; every later call returns that same object.
	 */
	public static JavaForYRongSDK getInstance(){
		if(m_instance == null){
			m_instance = new JavaForYRongSDK();
		}
		return m_instance;
	}
	
	public void DoInit(Activity act, Context tx){
		// Both fields are set before onInit, because onInit hands them to the SDK.
		m_gameActivity = act;
		m_gameContext = tx;
		
		onInit();
	}

	public void DoLogin(){
    	Hgod.showLoginView(m_gameActivity, null);
	}
	
	public void DoPay(){
        PayParams params = new PayParams();
        
        String productName = JavaForSdkInfo.GetPayForSubject();
        params.put("name", productName);
        params.put("count", "1");
        params.put("description", productName);

        String payServer = JavaForSdkInfo.GetPayGameServer();
        params.put("server_id", payServer);

        String urlCallback = JavaForSdkInfo.GetPayExternStr2();
        params.put("redirect_uri", urlCallback);
        try{
            // The price is the amount times the exchange rate, sent as float text; for example 6
            // times 10 gives "60.0". Any exception in this block, including one from
            // showChargeView, is swallowed, so the charge view simply does not open.
            float price = JavaForSdkInfo.GetPayForMoney() * JavaForSdkInfo.GetPayForExchangeRato();
            params.put("price", ""+price);
        
            String exData = JavaForSdkInfo.GetPayGameCurrency();
            params.extra = exData;
            
            Hgod.showChargeView(m_gameActivity, params);
        }catch(Exception e){
        	
        }
	}
	
	private Hgod.HgodUserListener mUserListener = new Hgod.HgodUserListener() {

        @Override
        public void onFinished(Hgod.HgodResult result) {

            int statusCode = result.code;
            // Only codes 1, 7 and 3 are handled; any other code from the user listener is ignored.
            switch (statusCode) {
                case 1: // 登录成功
                    try {

                        JSONObject json = new JSONObject(result.data);
                        String clientName = json.optString("clientName");
                        String nickName = json.optString("nickName");

                        String accessToken = json.optString("accessToken");
                        String openid = json.optString("openid");

                    	// State 0 marks a logged-in user, while 1 is set after init and after
                    	// logout. The channel id, not the parsed nickname, is stored as the user
                    	// name.
                    	JavaForSdkInfo.SetSDKLoginState(0);
                    	JavaForSdkInfo.SetSDKLoginUid(openid);
                    	JavaForSdkInfo.SetSDKLoginUserName(Hgod.getChannelId());
                    	JavaForSdkInfo.SetSDKLoginSessionId(accessToken);
                    	
                        showFloatButton();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 7: // 注销
                {
                	hideFloatButton();
                	JavaForSdkInfo.SetSDKLoginState(1);//环境登出
                	// Fires the "YRLoginOut" callback so the game side learns of the logout.
                	JavaForSdkInfo.registerCallBack("YRLoginOut", false, true);
                }
                    break;

                case 3: // 注销成功
                	JavaForSdkInfo.SetSDKLoginState(1);
                    break;
            }
        }
    };
    
    private Hgod.HgodListener mHgodListener = new Hgod.HgodListener() {

        @Override
        public void onFinished(Hgod.HgodResult result) {
            int statusCode = result.code;
            Log.d("pay YR", ""+statusCode);
            switch (statusCode) {
            // 支付成功
            case 0:
            // Codes 0 and 1 are both treated as success; any other code produces no callback to
            // the game.
            case 1: {
                try {
                    JSONObject json = new JSONObject(result.data);
                    int order_sn = json.optInt("order_sn"); // 参考值
                    String order_price = json.optString("order_price"); //参考值
                    String extra_info = json.optString("extra_info");
                    
                    // The call info is recorded first so it is already set when the callback runs.
                    JavaForSdkInfo.DoRegisterCallInfo("PayMoneny", 0, "pay success");
                    JavaForSdkInfo.DoLuaPerformRegisterCallBack("PayMoneny", true, true);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                break;
                }
            }
        }
    };
    
    public void hideFloatButton(){
    	Hgod.hideFloatButton(m_gameActivity);
    }
    
    public void showFloatButton(){
    	Hgod.showFloatButton(m_gameActivity);
    }
    
    private void onInit(){
        // Both listeners are registered before onCreate, so they are in place before the SDK
        // starts.
        Hgod.setUserListener(m_gameContext, mUserListener);
        Hgod.setHgodListener(m_gameContext, mHgodListener);

        Hgod.onCreate(m_gameActivity);
        
        JavaForSdkInfo.SetSDKLoginState(1);//环境初始化完毕
    }
    
    public void ShowExitView(){
        Hgod.showExitView(m_gameActivity, null, new Hgod.HgodUserListener() {
            @Override
            public void onFinished(Hgod.HgodResult result) {
                // 确认退出
                if (result.code == 4) {
                	// Code 4 confirms the exit; the message is posted rather than exiting
                	// directly, so System.exit runs on the Handler's thread.
                	mHandler.sendEmptyMessage(1);
                }
            }
        });
    }
    
    
    /**
     * The no-argument Handler binds to the Looper of the thread that initialises this class, which
     * is where message 1 is handled.
     */
    public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				System.exit(0);
				break;
			default:
				break;
			}
		}
    };
    
    public void SumUserInfo(){
    	Hgod.UserRoleInfo roleInfo = new Hgod.UserRoleInfo();
    	// split takes a regex, so the bar is escaped; an unescaped "|" would split between every
    	// character. The limit -1 keeps trailing empty fields, such as no guild or VIP text. At
    	// least eight fields are read, so fewer throw ArrayIndexOutOfBoundsException.
    	String[] sourceStrArray = JavaForSdkInfo.GetPayExternStr3().split("\\|", -1);//角色信息以'|'分隔
	    	
    	// The fields come in the order
    	// roleId|grade|nickName|serverId|serverName|balance|party|vip; for example,
    	// "1001|30|Hero|5|S5|200||" yields an empty party and an empty vip.
    	roleInfo.roleId = sourceStrArray[0];       // 游戏中玩家角色id
    	roleInfo.grade = sourceStrArray[1];        // 游戏中玩家等级
    	roleInfo.nickName = sourceStrArray[2];     // 游戏中玩家名字
    	roleInfo.serverId = sourceStrArray[3];     // 游戏中玩家所在服务器id
    	roleInfo.serverName = sourceStrArray[4];   // 游戏中玩家所在服务器名称
    	roleInfo.blance = sourceStrArray[5];       //游戏币余额
    	roleInfo.party = sourceStrArray[6];        // 游戏中玩家所属的公会
    	roleInfo.vip = sourceStrArray[7];          // 游戏中玩家的VIP等级

        //提交用户信息
        Hgod.submitUserRoleInfo(roleInfo);
    }
}
