package com.mob;

import android.content.Context;

/**
 * Stand-in for MobTech's MobSDK, which no registry serves: keeps the application context that the
 * share stand-in writes under. No network.
 */
public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The stand-in collects nothing, so the consent changes nothing.
     */
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
