package com.zalmetor.app.https;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.common.SPUtils;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The app's calls to its server. Each call carries the logged-in user's token unless the caller
 * sets one.
 */
public class HttpUtils {

    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // A context per request: the shared one holds the running request's connection, so calls at once read each other's.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    private static RequestParams withToken(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        String token = SPUtils.getStringData(CaiNiaoApplication.getInstance(), "token", "");
        if (!params.has("token") && !token.isEmpty()) {
            params.put("token", token);
        }
        return params;
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, withToken(params), handler);
    }

    public static void get(String url, RequestParams params, TextHttpResponseHandler handler) {
        client.get(url, params, handler);
    }

    /** Posts as multipart/form-data, with the files the params hold. */
    public static void postUpload(String url, RequestParams params, TextHttpResponseHandler handler) {
        RequestParams upload = withToken(params);
        upload.setForceMultipartEntityContentType(true);
        client.post(url, upload, handler);
    }
}
