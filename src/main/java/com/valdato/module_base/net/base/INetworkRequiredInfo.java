package com.valdato.module_base.net.base;

import android.app.Application;

/**
 * 网络请求需要的参数
 *
 */
public interface INetworkRequiredInfo {
    /**
     * 返回当前应用的版本名
     *
     * @return
     */
    String getAppVersionName();


    /**
     * 返回当前应用的版本号
     *
     * @return
     */
    String getAppVersionCode();

    /**
     * 注意不能够为null
     *
     * @return
     */
    Application getApplicationContext();

    /**
     * 当前应用是否debug
     *
     * @return
     */
    boolean isDebug();
}
