/*
 * An unchecked exception carrying a business error message and code. The message is also stored in
 * a public mutable field beside getMessage.
 */
package com.valdato.module_base.net.exception;

/**
 * 接口返回的业务错误：错误码与错误信息
 */
public class DataResultException extends RuntimeException {
    public String message;
    private final int code;

    public DataResultException(String message, int code) {
        super(message);
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
