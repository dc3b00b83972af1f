/*
 * Turns any throwable from a network request into a ResponseThrowable that carries a numeric code
 * and a display message. handleException tests the throwable against a fixed chain of instanceof
 * checks, and the first match wins. Each branch wraps the original throwable as the cause. Library
 * and network failures get codes from ERROR. ServerException and DataResultException instead pass
 * their own code and message through. A throwable that matches no branch becomes UNKNOWN.
 * Everything is static, and no state is shared between calls.
 */
package com.valdato.module_base.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理
 */
public class ExceptionHandle {

    /**
     * 资源未找到
     */
    public static final int NOT_FOUND = 404;
    /**
     * 服务器内部错误
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 请求超时
     */
    public static final int REQUEST_TIMEOUT = 408;
    /**
     * 授权异常（未登陆错误）
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * 拒绝访问
     */
    public static final int FORBIDDEN = 403;
    /**
     * 错误的请求网关
     */
    public static final int BAD_GATEWAY = 502;
    /**
     * 服务器不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * Never returns null, since every branch builds a new ResponseThrowable. Example: an
     * HttpException with status 404 yields code 1003 and message "NOT_FOUND", and a
     * SocketTimeoutException yields 1006 with "连接超时". A null argument fails every instanceof test,
     * so it ends in the UNKNOWN branch with a null cause.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Only the HTTP status picks the message here; the code stays HTTP_ERROR (1003)
            // whatever the status. A status with no case here falls to the default "网络错误" branch.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.setExMessage("UNAUTHORIZED");
                    break;
                case NOT_FOUND:
                    ex.setExMessage("NOT_FOUND");
                    break;
                case REQUEST_TIMEOUT:
                    ex.setExMessage("REQUEST_TIMEOUT");
                    break;
                case GATEWAY_TIMEOUT:
                    ex.setExMessage("GATEWAY_TIMEOUT");
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.setExMessage("INTERNAL_SERVER_ERROR");
                    break;
                case BAD_GATEWAY:
                    ex.setExMessage("BAD_GATEWAY");
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.setExMessage("SERVICE_UNAVAILABLE");
                    break;
                case FORBIDDEN:
                    ex.setExMessage("FORBIDDEN");
                    break;
                default:
                    ex.setExMessage("网络错误");  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The code and message are copied straight from the public fields. If a thrower never
            // set them, the result holds 0 and null.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.setExMessage(resultException.message);
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures all share PARSE_ERROR (1001) and one
            // message, so callers cannot tell them apart.
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.setExMessage("解析错误");            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.setExMessage("连接失败");  //均视为网络错误
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.setExMessage("证书验证失败");
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // ConnectTimeoutException and SocketTimeoutException (next branch) give the same code
            // 1006 and the same message.
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.setExMessage("连接超时");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.setExMessage("连接超时");
            return ex;
        } else if (e instanceof DataResultException) {
            DataResultException exception = (DataResultException) e;
            // The code comes from the exception's getCode(), but the message comes from its
            // message field.
            ex = new ResponseThrowable(exception, exception.getCode());
            ex.setExMessage(exception.message);
            return ex;
        } else if (e instanceof UnknownHostException) {
            // Shares NETWORD_ERROR (1002) with ConnectException and differs only in message, so
            // only exMessage tells the two apart.
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.setExMessage("网络异常");  //均视为网络错误
            return ex;
        } else {
            // Catch-all for any type not listed above, with code 1000.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.setExMessage("未知错误");          //未知错误
            return ex;
        }
    }


    /**
     * Codes for failures that carry no server code. All are 1000 or above, so they never collide
     * with the HTTP status constants above.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
    }

    /**
     * 约定异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * Read directly by handleException. Both are public and unset by default, so they start as
         * 0 and null.
         */
        public int code;
        public String message;
    }

    /**
     * 自定义Throwable 处理请求错误
     */
    public static class ResponseThrowable extends Exception {
        /**
         * Either an ERROR constant or a code passed through from ServerException or
         * DataResultException. exMessage is separate from getMessage(), which comes from the cause
         * via super(throwable).
         */
        public int code;
        public String exMessage;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getExMessage() {
            return exMessage;
        }

        public void setExMessage(String exMessage) {
            this.exMessage = exMessage;
        }

    }

}
