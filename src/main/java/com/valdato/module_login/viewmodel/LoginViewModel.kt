/*
 * Exposes one observable result field for each account operation and fills it from the network on
 * demand. Each public method wraps the matching LoginApiService call in an anonymous
 * NetWorkOnlyResource, whose callNet captures the method's arguments. It then passes that
 * resource's asLive() output to the corresponding SingleSourceLiveData through setSource. Screens
 * observe the public fields and trigger the methods.
 */
package com.valdato.module_login.viewmodel

import androidx.lifecycle.LiveData
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_base.net.NetWorkOnlyResource
import com.valdato.module_base.net.SingleSourceLiveData
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Result
import com.valdato.module_login.api.LoginApiService
import com.valdato.module_login.entity.LoginEntity

class LoginViewModel : SuspendViewModel() {

    /**
     * Lazy so the service is built on first use, not when the ViewModel is constructed.
     */
    private val loginService by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first access still creates only one
        // service instance.
        initializeService(LoginApiService::class.java)
    }

    /**
     * Fed by login and emits Resource values that wrap a LoginEntity.
     */
    val userLoginLiveData = SingleSourceLiveData<Resource<LoginEntity>>()

    val weChatLoginLiveData = SingleSourceLiveData<Resource<LoginEntity>>()

    val weChatBindLiveData = SingleSourceLiveData<Resource<LoginEntity>>()

    /**
     * This field, smsValidateLiveData and updatePasswordLiveData carry no payload data, so
     * observers act on the Resource wrapper alone.
     */
    val smsSendLiveData = SingleSourceLiveData<Resource<Void>>()

    val smsValidateLiveData = SingleSourceLiveData<Resource<Void>>()

    val userRegister = SingleSourceLiveData<Resource<LoginEntity>>()

    val updatePasswordLiveData = SingleSourceLiveData<Resource<Void>>()

    /**
     * 登录 用户名或密码
     */
    fun login(username: String, password: String, appType: String = "lp") {

        // Each call builds a fresh resource and hands it to setSource again. appType defaults to
        // "lp", the same prefix the service paths use.
        userLoginLiveData.setSource(object : NetWorkOnlyResource<LoginEntity, Result<LoginEntity>>() {
            // callNet reads username, password and appType from the enclosing call, so the request
            // uses the values passed at that time.
            override fun callNet(): LiveData<Result<LoginEntity>> {
                return loginService.login(username, password, appType)
            }
        }.asLive())
    }

    /**
     * 微信登录 未绑定用户名或密码
     */
    fun wechatLogin(openId: String, unionId: String, appType: String = "lp") {
        weChatLoginLiveData.setSource(object : NetWorkOnlyResource<LoginEntity, Result<LoginEntity>>() {
            override fun callNet(): LiveData<Result<LoginEntity>> {
                return loginService.wechatLogin(openId, unionId, appType)
            }
        }.asLive())
    }

    /**
     * 微信登录 绑定用户名或密码
     */
    fun wechatBind(
        username: String,
        password: String,
        openId: String,
        unionId: String,
        appType: String = "lp"
    ) {
        weChatBindLiveData.setSource(object : NetWorkOnlyResource<LoginEntity, Result<LoginEntity>>() {
            override fun callNet(): LiveData<Result<LoginEntity>> {
                // All five values go as form fields, so the username and password stay out of the
                // URL.
                return loginService.wechatBind(username, password, openId, unionId, appType)
            }
        }.asLive())
    }

    /**
     * 短信发送
     */
    fun smsSend(phone: String, scene: String) {
        smsSendLiveData.setSource(object : NetWorkOnlyResource<Void, Result<Void>>() {
            override fun callNet(): LiveData<Result<Void>> {
                return loginService.smsSend(phone, scene)
            }
        }.asLive())
    }

    /**
     * 短信验证
     */
    fun smsValidate(phone: String, scene: String, smsCode: String) {
        smsValidateLiveData.setSource(object : NetWorkOnlyResource<Void, Result<Void>>() {
            override fun callNet(): LiveData<Result<Void>> {
                return loginService.smsValidate(phone, scene, smsCode)
            }
        }.asLive())
    }

    /**
     * 注册
     */
    fun register(username: String, password: String, appType: String = "lp") {
        userRegister.setSource(object : NetWorkOnlyResource<LoginEntity, Result<LoginEntity>>() {
            override fun callNet(): LiveData<Result<LoginEntity>> {
                return loginService.register(username, password, appType)
            }
        }.asLive())
    }

    /**
     * 修改密码
     */
    fun updatePassword(username: String, password: String) {
        updatePasswordLiveData.setSource(object : NetWorkOnlyResource<Void, Result<Void>>() {
            override fun callNet(): LiveData<Result<Void>> {
                // Unlike login and register, a password reset sends no appType.
                return loginService.updatePassword(username, password)
            }
        }.asLive())
    }

}
