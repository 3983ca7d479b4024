package com.renmera.com.app;

import android.app.Application;

import com.mob.MobSDK;

import unnamed.PrefsUtils;

/**
 * The SDKs start only once the user has accepted the privacy policy: here at launch when the
 * consent is already stored under "first", otherwise from the privacy dialog.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if ("1".equals(PrefsUtils.getString("first", this))) {
            initSdks(this);
        }
    }

    public static void initSdks(Application application) {
        MobSDK.init(application);
    }
}
