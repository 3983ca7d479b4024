package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK, which no registry serves: keeps the events it is given in
 * memory, in the order they come; nothing is sent.
 */
public class MobclickAgent {

    /** Each event as {eventId, label}. */
    public static final List<String[]> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new String[]{eventId, label});
    }

    /** Kind of app the sessions are counted for. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** Session tracking: the stand-in counts no sessions. */
    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setSessionContinueMillis(long millis) {
    }
}
