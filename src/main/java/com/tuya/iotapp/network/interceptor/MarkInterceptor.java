/*
 * Single-instance OkHttp interceptor that tags login calls. When a request's encoded path equals
 * the login path, it sends a copy carrying three extra headers for language, SDK version and
 * channel. Every other request passes through unchanged, and the response is returned as received.
 */
package com.tuya.iotapp.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * 自定义请求拦截器
 * 用于在登陆请求中添加额外header
 *
 *
 */
public enum MarkInterceptor implements Interceptor {

    INSTANCE;

    // 登录Url
    private static final String API_LOGIN = "/v1.0/iot-03/users/login";
    // 各种 key
    private static final String DEV_LANG_KEY = "dev_lang";
    private static final String DEV_LANG_VALUE = "Java";
    private static final String DEV_VERSION_KEY = "dev_version";
    private static final String DEV_VERSION_VALUE = "0.9.0";
    private static final String DEV_CHANNEL_KEY = "dev_channel";
    // 渠道
    public String devChannel = "sdk";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        Request.Builder builder = origin.newBuilder();
        Response response;
        // Exact path match: encodedPath excludes the query string, but a trailing slash or any
        // extra prefix skips the headers.
        if (API_LOGIN.equals(origin.url().encodedPath())) {
            builder.addHeader(DEV_LANG_KEY, DEV_LANG_VALUE)
                    .addHeader(DEV_VERSION_KEY, DEV_VERSION_VALUE)
                    .addHeader(DEV_CHANNEL_KEY, devChannel);
            response = chain.proceed(builder.build());
        } else {
            response = chain.proceed(origin);
        }
        return response;
    }
}
