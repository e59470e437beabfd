/*
 * Bridges the game to the GameInterface billing SDK and reports results to Unity as strings of the
 * form code=<n>&msg=<text>. startPurchase parses a JSON request, maps its product_id to a
 * three-digit billing point with storePid, keeps privateinfo as the order id, and starts billing
 * with m_payCallback. That callback turns the SDK result code into an mmPayCode and sends it
 * through mmUnityWrapper.IapCallback, while init and exit events go through
 * mmUnityWrapper.UserCallback. onCreate initializes the SDK with mmSDKWrapper.mainActivity, so
 * that activity must be set first.
 */
package com.elberen.zombie;

import android.app.Application;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.elberen.sdkPlugin.mmPayCode;
import com.elberen.sdkPlugin.mmSDKWrapper;
import com.elberen.sdkPlugin.mmUnityWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class AndInterface {
    private static AndInterface m_instance = null ;
    
    /**
     * Holds privateinfo from the latest request and keeps its previous value (initially empty) if
     * parsing throws before privateinfo is read.
     */
    public String _orderId = "";
    
	// 支付结果回调接口
    GameInterface.IPayCallback m_payCallback = new GameInterface.IPayCallback() {
                                                                                   @Override
                                                                                   public void onResult(
                                                                                           int resultCode,
                                                                                           String billingIndex,
                                                                                           Object obj) {
                                                                                	   String retStr  = "";
                                                                                	   // Result 0 maps to Fail with msg=none, 2 to Fail
                                                                                	   // with msg=failed, 3 to Cancel with msg=cancelled,
                                                                                	   // and any other value except 1 to Fail with
                                                                                	   // msg=default; for example, resultCode 3 gives
                                                                                	   // code=<Cancel>&msg=cancelled.
                                                                                	   switch (resultCode) {
														                           		case 0:
														                           			retStr = String.format(
														                                               "code=%d&msg=none", mmPayCode.Fail);
														                                       break;

														                           		case 1:
														                           			// Result 1 counts as success unless obj prints as
														                           			// "10", which is reported as a timeout failure; this
														                           			// branch relies on obj being non-null.
														                           			if ("10".equals(obj.toString())) { //msg=10
														                           				retStr = String.format(
															                                               "code=%d&msg=%s", mmPayCode.Fail, "time out");
														                           			}else{
														                           				retStr = String.format(
														                           				"code=%d&msg=", mmPayCode.Success);
														                           			}
														                                       break;

														                           		case 2:
														                           			retStr = String.format(
														                                               "code=%d&msg=failed", mmPayCode.Fail);
														                                       break;

														                           		case 3:
														                           			retStr = String.format(
														                                               "code=%d&msg=cancelled", mmPayCode.Cancel);
														                                       break;

														                           		default:
														                           			retStr = String.format("code=%d&msg=default", mmPayCode.Fail);
														                           		}
                                                	   Log.i("AndInterface", retStr);
                                                	   // Every branch sets retStr, so Unity gets exactly
                                                	   // one message for each billing result.
                                                	   mmUnityWrapper.IapCallback(retStr);
                                                                                   }
                                                                               };
	
	public static AndInterface getInstance() {
		if (m_instance == null) {
			m_instance = new AndInterface();
    	}

    	return m_instance;
    }
    
    public static void registerApplication(Application app) {
    	System.loadLibrary("megjb");
    }
    
    public void onCreate() {
    	GameInterface.initializeApp(mmSDKWrapper.mainActivity);
    }
    
    public void init() {
    	// Reports code 0 with an empty msg to Unity at once; no SDK work is done here.
    	mmUnityWrapper.UserCallback(String.format("code=%d&msg=", 0));
    	Log.i("", "");
    }
    
    public boolean isMusicEnabled() {
        return GameInterface.isMusicEnabled();
    }
	
    public void startPurchase(String msg) {
    	//开始购买
		String billingIndex = "";
		// 参数解析
		try {
			JSONObject jObject = new JSONObject(msg);
			//转换商品ID到计费点
			billingIndex = AndInterface.storePid(jObject.getString("product_id"));
			_orderId = jObject.getString("privateinfo");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Billing starts even when parsing failed; billingIndex is then "" or the "000" from
		// storePid.
		GameInterface.doBilling(mmSDKWrapper.mainActivity, true, true, billingIndex, null, this.m_payCallback);
    }

    //获取OrderId
    public String getOrderId(){
    	return _orderId;
    }
    
    public void viewMoreGames() {
    	GameInterface.viewMoreGames(mmSDKWrapper.mainActivity);
    }
    
    public void exit() {
    	// Unity learns the user's choice as code 30 for confirming the exit and 29 for cancelling
    	// it.
    	GameInterface.exit(mmSDKWrapper.mainActivity, new GameInterface.GameExitCallback() {
                    @Override
                    public void onConfirmExit() {
                    	mmUnityWrapper.UserCallback(String.format("code=%d&msg=", 30));
                    }

                    @Override
                    public void onCancelExit() {
                    	mmUnityWrapper.UserCallback(String.format("code=%d&msg=", 29));
                    }
            });
    }
    
    /**
     * Maps product ids "0" to "18" onto billing points "001" to "019" (the id plus one, padded to
     * three digits), so "7" gives "008". Any other string, such as "07" or "19", returns "000" and
     * also sends ParamParsingFailed through IapCallback, before startPurchase goes on to call
     * doBilling.
     */
    public static String storePid(String productId) {
		String billingIndex = "000";
		
		switch (productId) {
		case "0":
			billingIndex = "001";
			break;

		case "1":
			billingIndex = "002";
			break;

		case "2":
			billingIndex = "003";
			break;

		case "3":
			billingIndex = "004";
			break;
			
		case "4":
			billingIndex = "005";
			break;
			
		case "5":
			billingIndex = "006";
			break;
			
		case "6":
			billingIndex = "007";
			break;
			
		case "7":
			billingIndex = "008";
			break;
			
		case "8":
			billingIndex = "009";
			break;
			
		case "9":
			billingIndex = "010";
			break;
			
		case "10":
			billingIndex = "011";
			break;
			
		case "11":
			billingIndex = "012";
			break;
			
		case "12":
			billingIndex = "013";
			break;
			
		case "13":
			billingIndex = "014";
			break;
			
		case "14":
			billingIndex = "015";
			break;
			
		case "15":
			billingIndex = "016";
			break;
			
		case "16":
			billingIndex = "017";
			break;
			
		case "17":
			billingIndex = "018";
			break;
			
		case "18":
			billingIndex = "019";
			break;

		default:
            billingIndex = "000";
			String retStr = String.format("code=%d&msg=", mmPayCode.ParamParsingFailed);
			mmUnityWrapper.IapCallback(retStr);
			break;
		}

		return billingIndex;
    }
}
