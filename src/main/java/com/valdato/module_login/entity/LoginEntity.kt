/*
 * Account fields plus access and refresh tokens from login-type responses; every field is
 * nullable.
 */
package com.valdato.module_login.entity

/**
 * 登录、注册、微信登录与绑定的结果：账号信息与令牌
 */
data class LoginEntity(
    val userVO: UserVO?,
    val accessToken: String?,
    val refreshToken: String?
) {
    data class UserVO(
        val id: String?,
        val nickName: String?,
        val username: String?
    )
}
