/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries a numeric code and
 * a short Chinese message for the user. handleException tests the type in a fixed order: HTTP
 * errors, then ServerException, then the three parse exception types, then connection failures,
 * SSL handshake failures and the two timeout types. Anything else, including a null argument,
 * becomes UNKNOWN_ERROR. The original throwable is always kept as the cause, so callers can still
 * inspect it.
 */
package com.valsano.network_api.errorhandler;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionHandle {

    /**
     * The codes run from 1000 to 1006, but 1004 is not defined, so the values are not contiguous.
     */
    public class ErrorCodes {
        public final static int UNKNOWN_ERROR = 1000;
        public final static int PARSE_ERROR = 1001;
        public final static int NETWORK_ERROR = 1002;
        public final static int HTTP_ERROR = 1003;
        public final static int SSL_ERROR = 1005;
        public final static int TIMEOUT_ERROR = 1006;
    }

    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_REQUEST_TIMEOUT = 408;
    private static final int HTTP_SERVER_ERROR = 500;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_SERVICE_UNAVAILABLE = 503;
    /**
     * 网关
     */
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * ExceptionHandle object. handleException copies its public code and message fields into the
     * result as they are.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ErrorCodes.HTTP_ERROR);
            // The switch has only a default branch, so every HTTP status gets the same message and
            // HTTP_ERROR. The status itself is still available through the kept cause.
            switch (httpException.code()) {
                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Only this branch takes its code from the exception itself rather than from
            // ErrorCodes.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ErrorCodes.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ErrorCodes.NETWORK_ERROR);
            ex.message = "连接失败";  //均视为网络错误
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ErrorCodes.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponeThrowable(e, ErrorCodes.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ErrorCodes.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ErrorCodes.UNKNOWN_ERROR);
            ex.message = "未知错误";            //未知错误
            return ex;
        }
    }

    /**
     * super(throwable) makes getMessage() return the cause's toString(). Callers must read the
     * public message field to get the Chinese text set by handleException.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
