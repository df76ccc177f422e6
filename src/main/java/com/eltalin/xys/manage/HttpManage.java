/*
 * Lazy singleton wrapping one Volley queue that fetches a URL and turns the JSON reply into an
 * object of the requested class.
 */
package com.eltalin.xys.manage;

import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eltalin.xys.module.CustomeApplication;
import com.google.gson.Gson;

import libcore.io.RequestParam;

/**
 * 网络请求: Volley取回JSON, Gson解析后在主线程交给监听
 */
public class HttpManage {

    private static HttpManage instance;
    /**
     * Built from the application context, so the first getInstance must come after
     * CustomeApplication.onCreate has stored it.
     */
    private final RequestQueue queue = Volley.newRequestQueue(CustomeApplication.getContext());
    private final Gson gson = new Gson();

    public static synchronized HttpManage getInstance() {
        if (instance == null) {
            instance = new HttpManage();
        }
        return instance;
    }

    public <T> void volleyRequestGsonResult(final RequestParam param, final Class<T> clazz, final RequestResultListener<T> listener) {
        // A StringRequest built from a URL alone issues a GET, and Volley delivers both callbacks
        // on the main thread.
        queue.add(new StringRequest(param.getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Gson maps the JSON body onto clazz; malformed JSON throws JsonSyntaxException
                // inside this callback.
                listener.result(gson.fromJson(response, clazz));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the listener is never called; the error is only logged together with
                // its URL.
                Log.e("HttpManage", param.getUrl(), error);
            }
        }));
    }

    public interface RequestResultListener<T> {
        void result(T result);
    }
}
