/*
 * Stand-in for Umeng push 6.x (com.umeng.message.UmengNotifyClickActivity), written from the
 * app's calls (UMpushTransmitActivity extends it and overrides onMessage(Intent), reading the
 * push JSON from the "body" extra). The activity a vendor-channel notification opens: when its
 * Intent carries a "body" extra, onMessage is called with it.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
