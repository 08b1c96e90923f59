/*
 * Turns the text body of a successful HTTP answer into a Response<T> with Gson and passes it to
 * the two-argument onSuccess that subclasses write. A body Gson cannot parse goes to onFailure
 * with the same status, headers and text.
 */
package com.zalmetor.app.https;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.bean.Response;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the answer, {code, msg, data}, into a Response of the given type.
 */
public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {

    /**
     * Built by callers as an anonymous subclass, so the full generic Response<T> type survives
     * erasure for Gson.
     */
    private final TypeToken<Response<T>> typeToken;

    public onOKJsonHttpResponseHandler(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = new Gson().fromJson(responseString, typeToken.getType());
        } catch (JsonParseException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        onSuccess(statusCode, response);
    }

    public abstract void onSuccess(int statusCode, Response<T> response);
}
