package com.valdato.module_base.net.config;

public class NetWorkInfo {

    /**
     * Value sent under the PUBLIC_APP_ID key.
     */
    public static final String appId = "a1";

    // 参数 app端 唯一代码
    public static final String PUBLIC_APP_ID = "appId";

    // 参数 登录token
    public static final String PUBLIC_ACCESS_TOKEN = "accessToken";

    // 参数 手机唯一标识
    public static final String PUBLIC_DEVICE_ID = "deviceId";

    // 参数 时间戳
    public static final String PUBLIC_TS = "ts";

    // 参数 当前app版本
    public static final String PUBLIC_APP_VER = "appVer";

    // 参数 app 密钥
    public static final String PUBLIC_KEY = "key";

    // 参数 刷新token
    public static final String PUBLIC_REFRESH_TOKEN = "refreshToken";

    // 参数 app类型
    public static final String CHANNEL = "osChannel";

    //手机品牌
    public static final String PHONE_BRAND ="phoneBrand";


}
