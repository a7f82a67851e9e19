package com.solvator.followme.utils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.Utils;

/**
 * The one Volley request queue the old services share, made on first use with the running
 * application's context.
 */
public class VolleySingleton {

    private static volatile VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton() {
        requestQueue = Volley.newRequestQueue(Utils.getApp());
    }

    public static VolleySingleton getInstance() {
        if (instance == null) {
            synchronized (VolleySingleton.class) {
                if (instance == null) {
                    instance = new VolleySingleton();
                }
            }
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
