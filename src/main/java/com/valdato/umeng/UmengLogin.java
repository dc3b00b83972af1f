/*
 * Defines what a sign-in reports back: a listener whose implementers must write the success
 * method, while cancel and error default to doing nothing, and an immutable account pair of an id
 * and a union id.
 */
package com.valdato.umeng;

/**
 * 第三方登录
 */
public final class UmengLogin {

    private UmengLogin() {
    }

    public interface OnLoginListener {
        void onSucceed(Platform platform, LoginData data);

        default void onCancel(Platform platform) {
        }

        default void onError(Platform platform, Throwable t) {
        }
    }

    /** 授权得到的账号：微信的 openid 与 unionid */
    public static final class LoginData {
        private final String id;
        private final String unionId;

        public LoginData(String id, String unionId) {
            this.id = id;
            this.unionId = unionId;
        }

        public String getId() {
            return id;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
