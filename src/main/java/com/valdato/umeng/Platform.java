package com.valdato.umeng;

/**
 * 分享、登录平台
 */
public enum Platform {
    /** 微信 */
    WECHAT,
    /** 微信朋友圈 */
    CIRCLE
}
