package com.valdato.module_base.net.environment;

/**
 * 环境 接口
 */
public interface IEnvironment {

    //获取当前环境 baseUrl
    String getBaseUrl();

}
