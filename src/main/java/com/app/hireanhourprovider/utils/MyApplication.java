/*
 * Runs once when the app process starts: it keeps the Application instance in a static field and
 * sets up the Hawk key-value store. The store must be set up here, before any Hawk.get or Hawk.put
 * call that PreferenceHelper makes.
 */
package com.app.hireanhourprovider.utils;

import android.app.Application;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        timeHawkInit();
    }

    private void timeHawkInit() {
        final long currentTimeMillis = System.currentTimeMillis();
        HawkBuilder builder = Hawk.init(this);
        // build() finishes the Hawk setup, and the interceptor sends Hawk's internal messages to
        // Logcat under the tag HAWK.
        builder.setLogInterceptor(message -> Log.d("HAWK", message)).build();
        final long afterInitHawk = System.currentTimeMillis();
        // Prints how long the setup took, in milliseconds.
        System.out.println("Hawk.init: " + (afterInitHawk - currentTimeMillis) + "ms");

    }
}
