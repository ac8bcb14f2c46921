/*
 * Passes the SDK's game-exit notification to the handler held by the ExitTask that created this
 * listener, as Result(4); if that handler is null, nothing is reported.
 */
package com.talratro.sdk.plugin.baidu;

import com.baidu.gamesdk.OnGameExitListener;
import com.hlib.sdk.reslut.Result;

final class ExitListener implements OnGameExitListener {

	final ExitTask exitTask;
	
	
	ExitListener(ExitTask exitTask) {
		this.exitTask = exitTask;
	}

	// 退出游戏时通知回调
	@Override
	public final void onGameExit() {
		if(exitTask.handler!=null)
			exitTask.handler.onHandleResult(new Result(4));
	}

}
