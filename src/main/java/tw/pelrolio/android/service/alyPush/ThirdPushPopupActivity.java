/*
 * Activity that the Alibaba Cloud push SDK's AndroidPopupActivity base opens for notifications
 * delivered through the system notification channel. It shows the activity_third_push layout
 * through data binding, and onSysNoticeOpened only logs the title, summary and extras without
 * routing to any screen.
 */
package tw.pelrolio.android.service.alyPush;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LinearContainerBinding;

/**
 * 处理Android系统通知的Activity
 */
public class ThirdPushPopupActivity extends AndroidPopupActivity {

    final String tag = "ThirdPushPopupActivity";
    private LinearContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_third_push);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added leaves the options menu empty.
        return true;
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.d(tag, "Receive ThirdPush notification, title: " + title + ", content: " + summary + ", extraMap: " + extraMap);
    }
}
