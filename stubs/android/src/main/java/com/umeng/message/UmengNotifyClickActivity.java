package com.umeng.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Umeng push SDK's notification-click screen, which no registry serves: a screen
 * started with a push message in its "body" extra hands the intent to {@link #onMessage} while it
 * is created. No push service runs.
 */
public class UmengNotifyClickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
