/* Stand-in for the Baidu game SDK's exit listener (stubs/, see the README). */
package com.baidu.gamesdk;

public interface OnGameExitListener {

    void onGameExit();
}
