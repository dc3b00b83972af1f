/*
 * Collects relative endpoint paths for the app's own server as compile-time constants, each
 * prefixed with the /lp segment. HOST_NAME is private, so only the joined paths are visible
 * outside. Because every path is a const concatenation, the full string, such as /lp/user/login,
 * is fixed at compile time and inlined at each use, so changing the prefix needs a rebuild of
 * every module that reads these constants. REFRESH_TOKEN_URL keeps a literal {refreshToken}
 * segment that the constant itself never fills in.
 */
package com.valdato.module_app.net

/**
 * The outer class only scopes the nested Compass object; paths are referenced as
 * HttpUrl.Compass.LOGIN and so on.
 */
class HttpUrl {
    object Compass {
        //表示这个常量使用 static final 修饰，和写在Companion Object里相同
        /**
         * 服务器主机域名
         */
        private const val HOST_NAME: String = "/lp"

        /**
         * 获取注册短信验证码
         */
        const val SMS_SEND: String = HOST_NAME + "/user/sms/send"

        /**
         * 验证短信验证码
         */
        const val SMS_VALIDATE: String = HOST_NAME + "/user/sms/validate"

        /**
         * 确认注册
         */
        const val REGISTER: String = HOST_NAME + "/user/register"

        /**
         * 账户登录
         */
        const val LOGIN: String = HOST_NAME + "/user/login"

        /**
         * 刷新token
         */
        const val REFRESH_TOKEN_URL: String = HOST_NAME + "/user/token/{refreshToken}"

        /**
         * 重置登录密码
         */
        const val UPDATE_PASSWORD: String = HOST_NAME + "/user/reset/password"

        /**
         * 重置用户昵称
         */
        const val UPDATE_NICKNAME: String = HOST_NAME + "/user/reset/nickName"

        /**
         * 检查更新
         */
        const val UPDATE_VERSION: String = HOST_NAME + "/app-version/version"

        /**
         * 是否显示气势分析接口
         */
        const val VISIBLE_QI_ANALYZE: String = HOST_NAME + "/app/audit-android"

        /**
         * 新增气势分析结果或历史实事
         */
        const val QI_ANALYSIS_SAVE: String = HOST_NAME + "/analyze/save"

        /**
         * 修改气势判断名
         */
        const val QI_ANALYSIS_EDIT = HOST_NAME + "/analyze/edit"

        /**
         * 删除历史实事
         */
        const val DELETE_MEASURE_HISTORY_BY_ID = HOST_NAME + "/analyze/delete"

        /**
         * 气势分析 历史实事列表
         */
        const val MEASURE_HISTORY = HOST_NAME + "/analyze/list"

        /**
         * 气势分析 历史实事详情
         */
        const val History_Case_Details = HOST_NAME + "/analyze/info-details"

        /**
         * 微信登录
         */
        const val WECHAT_LOGIN = HOST_NAME + "/user/wechat/login"

        /**
         * 微信绑定到密码用户
         */
        const val WECHAT_BIND = HOST_NAME + "/user/wechat/bind"

        /**
         * 意见反馈
         */
        const val FREE_BACK = HOST_NAME + "/center/feedback/save"

        /**
         * 风水分析分类列表
         */
        const val WIND_WATER_ANALYZE_SORT = HOST_NAME + "/thing/categoryList"
        /**
         * Together with the category path above, these resolve to /lp/thing/thingList and
         * /lp/thing/unitList, sharing the /lp/thing prefix.
         */
        const val WIND_WATER_ANALYZE_SORT_LIST = HOST_NAME + "/thing/thingList"
        const val WIND_WATER_ANALYZE_SORT_LIST_DETAIL = HOST_NAME + "/thing/unitList"

        /**
         *  记录激活用户数量
         */
        const val RECORD_ACTIVE = HOST_NAME + "/user/active"

    }

}
