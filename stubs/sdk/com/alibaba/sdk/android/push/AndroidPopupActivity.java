// Stand-in for Alibaba cloud push's AndroidPopupActivity (com.alibaba.sdk.android.push): opened from a vendor-channel notification.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen opened by a notification of a vendor channel; hands the notice's title, summary and
 * extras (intent extras "title", "summary" and the rest) to {@link #onSysNoticeOpened}.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.containsKey("title")) {
            Map<String, String> map = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null && !"title".equals(key) && !"summary".equals(key)) {
                    map.put(key, String.valueOf(value));
                }
            }
            onSysNoticeOpened(extras.getString("title"), extras.getString("summary"), map);
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
