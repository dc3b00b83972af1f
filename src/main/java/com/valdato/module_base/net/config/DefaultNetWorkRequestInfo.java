/*
 * Supplies the networking layer with fixed request info: a constant version name and version code,
 * debug mode always off, and the Application passed to the constructor.
 */
package com.valdato.module_base.net.config;

import android.app.Application;

import com.valdato.module_base.net.base.INetworkRequiredInfo;

public class DefaultNetWorkRequestInfo implements INetworkRequiredInfo {
    private Application mApplication;


    public DefaultNetWorkRequestInfo(Application application) {
        this.mApplication = application;
    }

    @Override
    public String getAppVersionName() {
        return "1.5.0";
    }

    @Override
    public String getAppVersionCode() {
        // The version code is returned as the string "150", built from the integer.
        return String.valueOf(150);
    }


    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    @Override
    public boolean isDebug() {
        return false;
    }


}
