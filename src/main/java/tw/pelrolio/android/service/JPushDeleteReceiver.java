/*
 * Puts the ongoing push notification back when the user dismisses it: the notification's delete
 * intent carries this action, and a null intent or any other action is ignored.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushDeleteReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            if ("tw.pelrolio.android.service.action_jpush_delete".equals(intent.getAction()))
            {
                JPushJobSchedulerService.showDefaultNotification(context);
            }
        }
    }
}
