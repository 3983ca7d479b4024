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
}
