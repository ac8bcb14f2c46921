/* Stand-in for the Baidu game SDK's listener type (stubs/, see the README). */
package com.baidu.gamesdk;

public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T extraData);
}
