/*
 * Maps the SDK payment result code to a host Result and passes it to onChargeCallBack. It logs the
 * raw code and description first and a readable status afterwards.
 */
package com.talratro.sdk.plugin.baidu;

import com.baidu.gamesdk.IResponse;
import com.hlib.sdk.lib.util.MsgDisplay;
import com.hlib.sdk.reslut.Result;

final class PayListener implements IResponse {

	final BaiduPlugin plugin;
	
	PayListener(BaiduPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {

		MsgDisplay.i(BaiduPlugin.TAG,"resultCode:" + resultCode + ", resultDesc:" + resultDesc);
		String resultStr = "";
		Result pr = null;
		// The mapping works like this: 0 gives Result(1), -30 gives Result(3), and -31 gives
		// Result(2) carrying the SDK description. -32 gives Result(0) because the outcome is still
		// unknown, and any other code falls back to Result(2) with an empty message.
		switch (resultCode) {
		case -32:
			// 订单已经提交，支付结果未知
			resultStr = "订单已经提交，支付结果未知";
			pr = new Result(0, "订单已经提交，支付结果未知");
			break;
		case 0:
			// 支付成功
			resultStr = "支付成功:" + resultDesc;
			pr = new Result(1);
			break;
		case -30:
			// 取消支付
			resultStr = "取消支付";
			pr = new Result(3, "取消支付");
			break;
		case -31:
			// 支付失败
			resultStr = "支付失败：" + resultDesc;
			pr = new Result(2, resultDesc);
			break;
		// Unknown codes leave resultStr empty, so the closing log line shows only its prefix.
		default:
			pr = new Result(2, "");
			break;
		}
		// Every branch, including default, assigns pr, so exactly one non-null Result is delivered
		// per call.
		plugin.onChargeCallBack(pr);
		MsgDisplay.i(BaiduPlugin.TAG,"resultStr:" + resultStr);
	}
	
	/**
	 * Applies the same mapping as onResponse, taking the code and description directly.
	 */
	private void handleChargeResult(int resultCode,String resultDesc) {

		MsgDisplay.i(BaiduPlugin.TAG,"resultCode:" + resultCode + ", resultDesc:" + resultDesc);
		String resultStr = "";
		Result pr = null;
		switch (resultCode) {
		case -32:
			// 订单已经提交，支付结果未知
			resultStr = "订单已经提交，支付结果未知";
			pr = new Result(0, "订单已经提交，支付结果未知");
			break;
		case 0:
			// 支付成功
			resultStr = "支付成功:" + resultDesc;
			pr = new Result(1);
			break;
		case -30:
			// 取消支付
			resultStr = "取消支付";
			pr = new Result(3, "取消支付");
			break;
		case -31:
			// 支付失败
			resultStr = "支付失败：" + resultDesc;
			pr = new Result(2, resultDesc);
			break;
		default:
			pr = new Result(2, "");
			break;
		}
		plugin.onChargeCallBack(pr);
		MsgDisplay.i(BaiduPlugin.TAG,"resultStr:" + resultStr);
	}
}
