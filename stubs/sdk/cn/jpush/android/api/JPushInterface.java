// Stand-in for JPush's JPushInterface (cn.jpush.android.api): a plain push client that connects once the app initialises it and sends nothing by itself; alias and stop state are kept on the device, members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Push client. It reports connected once {@link #init} has run (while push is not stopped); no message arrives.
 * Alias and tag operations are kept in preferences and their results are broadcast to the app's
 * JPushMessageReceiver, as the real SDK does.
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OP = "op";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String OP_ALIAS = "alias";
    public static final String OP_TAGS = "tags";
    private static final String PREFS = "jpush_standin";
    private static boolean connected;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        connected = true;
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void onResume(Context context) {
    }

    /** Connected once the app has initialised the client, unless push is stopped. */
    public static boolean getConnectionState(Context context) {
        return connected && !isPushStopped(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        send(context, OP_ALIAS, sequence, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        send(context, OP_ALIAS, sequence, null, null);
    }

    public static void getAlias(Context context, int sequence) {
        send(context, OP_ALIAS, sequence, prefs(context).getString("alias", null), null);
    }

    public static void getAllTags(Context context, int sequence) {
        send(context, OP_TAGS, sequence, null, new ArrayList<>(prefs(context).getStringSet("tags",
                new java.util.HashSet<String>())));
    }

    private static void send(Context context, String op, int sequence, String alias, ArrayList<String> tags) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OP, op);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        intent.putExtra(EXTRA_ALIAS, alias);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, tags);
        }
        context.sendBroadcast(intent);
    }
}
