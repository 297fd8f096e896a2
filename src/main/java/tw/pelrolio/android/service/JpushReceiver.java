/*
 * Handles JPush broadcasts by action. It logs registration, connection and rich-push events, and
 * refreshes the ongoing notification from JPushJobSchedulerService when a message or a
 * notification arrives. When the user taps a notification, the JSON in the extra bundle picks the
 * screen to open: its command string maps to a number, and numbers 1 to 5 open report screens with
 * the incidentid and commid values from the same JSON. An empty extra, or any exception while
 * reading the JSON or starting the screen, opens a main screen instead, and the build's
 * VERSION_TYPE string chooses between two main activities.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.chainstrong.httpmodel.HttpClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.util.CommonUtils;

public class JpushReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // describeExtras walks the whole bundle for the debug log before any action is handled.
        final Bundle bundle = intent.getExtras();
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
        {
            // The registration ID is only logged; nothing is stored.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
        {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages and received notifications take the same path. The ongoing
            // notification is refreshed with status text, and the alert plays if the user
            // preference allows it.
            showMessageNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction()))
        {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            showMessageNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))
        {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            // This string holds the JSON routing data. When it is empty there is nothing to route,
            // and the main screen opens.
            String jsonStr = bundle.getString("cn.jpush.android.EXTRA");
            if (CommonUtils.isStringEmpty(jsonStr))
            {
                Intent mainIntent;
                // huayu and huayu_test builds open MainNewActivity and all other builds open
                // MainActivity. The push extras are passed through. NEW_TASK is required because a
                // receiver context is not an activity.
                if (HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu") || HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu_test"))
                {
                    mainIntent = new Intent(context, MainNewActivity.class);
                } else
                {
                    mainIntent = new Intent(context, MainActivity.class);
                }
                mainIntent.putExtras(bundle);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            } else
            {
                try
                {
                    Log.e("jpush", jsonStr);
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // getString throws JSONException when command is absent, so JSON without it
                    // lands in the catch and opens the main screen.
                    if (!CommonUtils.isStringEmpty(jsonObj.getString("command")))
                    {
                        String commandName = "";
                        commandName = jsonObj.getString("command");
                        //cmd
                        int commandId;
                        // Any name not listed maps to -1. Example: INCIDENT_ASSIGN gives 1 and
                        // NEWS_ERP gives 10.
                        switch (commandName)
                        {
                            case "INCIDENT_NORMAL":
                                commandId = 0;
                                break;
                            case "INCIDENT_ASSIGN":
                                commandId = 1;
                                break;
                            case "INCIDENT_SNATCH":
                                commandId = 2;
                                break;
                            case "INCIDENT_PROCESSING":
                                commandId = 3;
                                break;
                            case "INCIDENT_TRANSMIT":
                                commandId = 4;
                                break;
                            case "INCIDENT_GOBACK_AFTERCLOSE":
                                commandId = 5;
                                break;
                            case "NEWS_ORGANIZATION":
                                commandId = 6;
                                break;
                            case "NEWS_COMPANY":
                                commandId = 7;
                                break;
                            case "NEWS_COMMUNITY":
                                commandId = 8;
                                break;
                            case "NEWS_PLATFORM":
                                commandId = 9;
                                break;
                            case "NEWS_ERP":
                                commandId = 10;
                                break;
                            case "OFFICE_WORKFLOW":
                                commandId = 11;
                                break;
                            case "NORMAL":
                                commandId = 12;
                                break;
                            default:
                                commandId = -1;
                                break;
                        }
                        //event
                        switch (commandId)
                        {
                            // Only 1 to 5 open a screen; 0, 6 to 12 and -1 fall to default, and
                            // the tap starts nothing. Cases that pass IDs read incidentid and
                            // commid with getString, so a missing one throws and the main screen
                            // opens instead. Example:
                            // {"command":"INCIDENT_ASSIGN","incidentid":"42","commid":"7"} opens
                            // ReportDispatchSingleDetailActivity with IncidentID 42 and Commid 7.
                            case 1: //assign
                                Intent dispatchIntent = new Intent();
                                dispatchIntent.setClass(context, ReportDispatchSingleDetailActivity.class);
                                dispatchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                dispatchIntent.putExtra("IncidentID", jsonObj.getString("incidentid"));
                                dispatchIntent.putExtra("Commid", jsonObj.getString("commid"));
                                context.startActivity(dispatchIntent);
                                break;

                            case 2: //snatch
                                Intent snatchIntent = new Intent();
                                snatchIntent.setClass(context, ReportRobSingleDetailActivity.class);
                                snatchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                snatchIntent.putExtra("IncidentID", jsonObj.getString("incidentid"));
                                snatchIntent.putExtra("Commid", jsonObj.getString("commid"));
                                context.startActivity(snatchIntent);
                                break;

                            case 3: //processing
                                // getString throws if class is missing, so that case also ends in
                                // the catch. When class is "2", ReportDealActivity opens without
                                // IDs; any other value opens the deal detail screen.
                                String classStr = CommonUtils.isStringEmpty(jsonObj.getString("class")) ? "" : jsonObj.getString("class");
                                if ("2".equals(classStr))
                                {
                                    Intent alterIntent = new Intent();
                                    alterIntent.setClass(context, ReportDealActivity.class);
                                    alterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(alterIntent);
                                } else
                                {
                                    Intent dealIntent = new Intent();
                                    dealIntent.setClass(context, ReportDealDetailActivity.class);
                                    dealIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    dealIntent.putExtra("IncidentID", jsonObj.getString("incidentid"));
                                    dealIntent.putExtra("Commid", jsonObj.getString("commid"));
                                    context.startActivity(dealIntent);
                                }
                                break;

                            // Transmit and go-back-after-close open the same detail screen as a
                            // processing command whose class is not "2", with the same two IDs.
                            case 4: //transmit
                                Intent transpondIntent = new Intent();
                                transpondIntent.setClass(context, ReportDealDetailActivity.class);
                                transpondIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                transpondIntent.putExtra("IncidentID", jsonObj.getString("incidentid"));
                                transpondIntent.putExtra("Commid", jsonObj.getString("commid"));
                                context.startActivity(transpondIntent);
                                break;

                            case 5: //go back after close
                                Intent gobackIntent = new Intent();
                                gobackIntent.setClass(context, ReportDealDetailActivity.class);
                                gobackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                gobackIntent.putExtra("IncidentID", jsonObj.getString("incidentid"));
                                gobackIntent.putExtra("Commid", jsonObj.getString("commid"));
                                context.startActivity(gobackIntent);
                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception ex)
                {
                    // Any failure in this branch, including JSON errors and a failed
                    // startActivity, is sent to the crash reporter and logged, with a placeholder
                    // when the message is empty. The user still lands on a main screen chosen the
                    // same way as above.
                    CrashReport.postCatchedException(ex);
                    String errMsg = "null err msg";
                    if (!CommonUtils.isStringEmpty(ex.getMessage()))
                    {
                        errMsg = ex.getMessage();
                    }
                    Log.e("ex", errMsg);

                    Intent mainIntent;
                    if (HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu") || HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu_test"))
                    {
                        mainIntent = new Intent(context, MainNewActivity.class);
                    } else
                    {
                        mainIntent = new Intent(context, MainActivity.class);
                    }
                    mainIntent.putExtras(bundle);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction()))
        {
            // Rich-push callbacks are only logged.
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction()))
        {
            // A missing connection extra reads as false.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else
        {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Builds a multi-line debug string with one key/value line per bundle entry. Each known JPush
     * key is read with its own type, so the log shows its real value. Any other key is read as a
     * string, which gives null for values of another type.
     */
    private static String describeExtras(Bundle bundle)
    {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet())
        {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID"))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE"))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA"))
            {
                // An empty EXTRA adds no lines and is only noted in the log.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty())
                {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }
                try
                {
                    // Each top-level JSON field becomes its own line. Example:
                    // {"command":"NORMAL"} adds "key:cn.jpush.android.EXTRA, value: [command -
                    // NORMAL]". Invalid JSON is reported, adds no lines for this key, and the loop
                    // goes on.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext())
                    {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e)
                {
                    CrashReport.postCatchedException(e);
                    Log.e("JPush", "Get message extra JSON error!");
                }
            } else
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Empty content makes showPushNotification show the connection-state text, not the message
     * itself. The user's play-sound preference decides whether the alert sound plays.
     */
    private static void showMessageNotification(Context context, Bundle bundle)
    {
        JPushJobSchedulerService.showPushNotification(context, "", AppPreferences.getInstance().isPlayPushMusic(), R.raw.push_alert_property);
    }
}
