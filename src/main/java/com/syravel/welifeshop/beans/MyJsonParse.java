/*
 * Response parser for xUtils HTTP calls. It logs each request and each raw body at verbose level
 * under the tag "http", then builds the result from the body with Gson.
 */
package com.syravel.welifeshop.beans;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class MyJsonParse implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
		Log.v("http","request"+request.toString());

    }

    @Override
    public Object parse(Type type, Class<?> aClass, String s) throws Throwable {

		Log.v("http","response"+s);
        Gson gson = new Gson();

        // Gson is driven by the full generic Type, not by aClass, so parameterized targets such as
        // a List of beans keep their element type.
        Object cn = gson.fromJson(s, type);


        return cn;
    }
}
