/*
 * Declares the Retrofit endpoints for account login, registration, WeChat login and binding, SMS
 * codes and password reset. Each one returns the server's Result wrapper inside LiveData. The
 * credential calls send form-encoded bodies through @Field, while the SMS calls and the unbound
 * WeChat login put every argument in the URL query string.
 */
package com.valdato.module_login.api

import androidx.lifecycle.LiveData
import com.valdato.module_base.net.entity.Result
import com.valdato.module_login.entity.LoginEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Returning LiveData needs a matching call adapter on the Retrofit instance. Paths that begin with
 * a slash resolve against the host root, not against any path in the base URL.
 */
interface LoginApiService {

    /**
     * 用户通过用户名或密码登录
     */
    @FormUrlEncoded
    @POST("/lp/user/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("appType") appType: String
    ): LiveData<Result<LoginEntity>>

    /**
     * 短信服务发送
     */
    @POST("/lp/user/sms/send")
    fun smsSend(
        @Query("phone") phone: String,
        @Query("scene") scene: String
    ): LiveData<Result<Void>>

    /**
     * 短信服务验证
     */
    @POST("/lp/user/sms/validate")
    fun smsValidate(
        @Query("phone") phone: String,
        @Query("scene") scene: String,
        @Query("smsCode") smsCode: String
    ): LiveData<Result<Void>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/lp/user/register")
    fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("appType") appType: String
    ): LiveData<Result<LoginEntity>>

    /**
     * 微信登录 微信未绑定平台账号接口
     */
    @POST("/lp/user/wechat/login")
    fun wechatLogin(
        @Query("openid") openid: String,
        @Query("unionid") unionid: String,
        @Query("appType") appType: String
    ): LiveData<Result<LoginEntity>>

    /**
     * 微信登录 微信已绑定平台账号接口
     */
    @FormUrlEncoded
    @POST("/lp/user/wechat/bind")
    fun wechatBind(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
        @Field("appType") appType: String
    ): LiveData<Result<LoginEntity>>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/lp/user/reset/password")
    fun updatePassword(
        @Field("username") username: String,
        @Field("password") password: String
    ): LiveData<Result<Void>>

}
