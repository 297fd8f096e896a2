/*
 * Checks for a patch update again and again on the looper of the thread that created the handler,
 * after passing the fetch interval in hours to the SDK.
 */
package tw.pelrolio.android.app;

import android.os.Handler;
import android.os.Message;

import com.tordavex.sdk.TordaVex;

public class PatchFetchHandler extends Handler {
    private long intervalMillis;

    public void setFetchIntervalHours(int hours) {
        TordaVex.with().setFetchPatchIntervalByHours(hours);
        // Kept in milliseconds, so 3 hours gives 10,800,000.
        intervalMillis = hours * 60 * 60 * 1000L;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        TordaVex.with().fetchPatchUpdate(false);
        // 间隔时间再加10分钟后再次查询
        sendEmptyMessageDelayed(0, intervalMillis + 10 * 60 * 1000);
    }
}
