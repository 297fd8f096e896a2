// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service): receives the alias/tag results that the JPushInterface stand-in broadcasts.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Registered in the manifest for {@link JPushInterface#ACTION_RECEIVE_MESSAGE}; hands alias and tag
 * results to the subclass.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        List<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        JPushMessage message = new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                tags == null ? null : new HashSet<>(tags));
        // The JPush receiver also delivers messages, notifications and registration events; this
        // stub only dispatches alias and tag results, and any op other than tags goes to
        // onAliasOperatorResult.
        if (JPushInterface.OP_TAGS.equals(intent.getStringExtra(JPushInterface.EXTRA_OP))) {
            onTagOperatorResult(context, message);
        } else {
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
