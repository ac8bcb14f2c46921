/*
 * Turns the SDK initialization result into a host Result: code 0 becomes Result(0) and any other
 * code becomes Result(-1). If the handler passed to initialize was null, nothing is sent.
 */
package com.talratro.sdk.plugin.baidu;

import com.baidu.gamesdk.IResponse;
import com.hlib.sdk.plugin.ResultHandler;
import com.hlib.sdk.reslut.Result;

final class InitListener implements IResponse {
	
	final BaiduPlugin plugin;
	final ResultHandler handler;
	InitListener(BaiduPlugin plugin,ResultHandler handler) {
		this.plugin=plugin;
		this.handler = handler;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {
		
		// resultDesc and extraData are ignored, so failure details never reach the handler.
		switch (resultCode)
		{
		case 0:
			// 初始化成功 
			if(handler!=null){
				handler.onHandleResult(new Result(0));
			}
			break;

		default:
			// 初始化失败
			if(handler!=null){
				handler.onHandleResult(new Result(-1));
			}
			break;
		}
	}

	/**
	 * Applies the same mapping as onResponse, taking only the result code.
	 */
	private void handleInitResult(int resultCode) {
		switch (resultCode)
		{
		case 0:
			// 初始化成功 
			if(handler!=null){
				handler.onHandleResult(new Result(0));
			}
			break;

		default:
			// 初始化失败
			if(handler!=null){
				handler.onHandleResult(new Result(-1));
			}
			break;
		}
	}
}
