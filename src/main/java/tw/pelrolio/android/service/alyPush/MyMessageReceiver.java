/*
 * Receives Alibaba Cloud push callbacks, and every callback except onNotificationOpened only logs
 * its arguments. When a notification is opened, its extraMap is parsed as JSON and the "Command"
 * field picks a report screen, which receives the IncidentID and CommID values as extras. An empty
 * extraMap, or any exception while parsing or reading a field, opens the main screen instead. That
 * screen is MainNewActivity when the VERSION_TYPE string resource is "huayu" or "huayu_test", and
 * MainActivity otherwise.
 */
package tw.pelrolio.android.service.alyPush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.chainstrong.httpmodel.HttpClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.MainNewActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.util.CommonUtils;

public class MyMessageReceiver extends MessageReceiver {
    @Override
    protected void onNotification(Context context, String title, String summaryText, Map<String, String> map) {
        Log.i("阿里云推送", "收到一条推送通知 ： " + title + ", summary:" + summaryText);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("阿里云推送", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i("阿里云推送", "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);

        // Without extras there is nothing to route on, so the tap opens the main screen and the
        // method returns.
        if(CommonUtils.isStringEmpty(extraMap)){
            Intent intent;
            if (HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu")
                    || HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                intent = new Intent(context, MainNewActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
            // non-activity context. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the
            // target in the task and closes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        }

        try {
            Log.e("AliPush", extraMap);
            // Malformed JSON throws here, and getString throws when a key is absent, so a missing
            // Command, IncidentID, CommID or Class all end in the catch block's main-screen
            // fallback.
            JSONObject extraInfos = new JSONObject(extraMap);
            if (!CommonUtils.isStringEmpty(extraInfos.getString("Command"))) {
                switch (extraInfos.getString("Command")) {
                    // Ordinary incident and plain notifications open nothing, so the tap causes no
                    // screen change.
                    case "INCIDENT_NORMAL"://普通报事
                    case "NORMAL"://普通
                        break;
                    // Returned and transferred incidents share one branch that opens the incident
                    // detail screen.
                    case "INCIDENT_GOBACK_AFTERCLOSE"://退回报事
                    case "INCIDENT_TRANSMIT": {//报事转交
                        Intent intent = new Intent();
                        intent.setClass(context, ReportDealDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IncidentID", extraInfos.getString("IncidentID"));
                        // The extra key is "Commid" while the JSON key is "CommID"; both spellings
                        // are used as written.
                        intent.putExtra("Commid", extraInfos.getString("CommID"));
                        context.startActivity(intent);
                        break;
                    }
                    case "INCIDENT_PROCESSING"://报事处理
                        // Class "2" opens the processing list with no extras. Any other value,
                        // including an empty one mapped to "", opens the detail screen for the
                        // incident. Example: Class "2" goes to ReportDealActivity, while Class "1"
                        // goes to ReportDealDetailActivity with IncidentID and Commid.
                        if ("2".equals(CommonUtils.isStringEmpty(extraInfos.getString("Class")) ? "" : extraInfos.getString("Class"))) {
                            Intent intent = new Intent();
                            intent.setClass(context, ReportDealActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, ReportDealDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("IncidentID", extraInfos.getString("IncidentID"));
                            intent.putExtra("Commid", extraInfos.getString("CommID"));
                            context.startActivity(intent);
                        }
                        break;
                    // INCIDENT_ASSIGN opens ReportDispatchSingleDetailActivity and INCIDENT_SNATCH
                    // opens ReportRobSingleDetailActivity, both with the same two extras as the
                    // detail screen.
                    case "INCIDENT_ASSIGN": {//报事指派
                        Intent intent = new Intent();
                        intent.setClass(context, ReportDispatchSingleDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IncidentID", extraInfos.getString("IncidentID"));
                        intent.putExtra("Commid", extraInfos.getString("CommID"));
                        context.startActivity(intent);
                        break;
                    }
                    case "INCIDENT_SNATCH": {//报事抢单
                        Intent intent = new Intent();
                        intent.setClass(context, ReportRobSingleDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IncidentID", extraInfos.getString("IncidentID"));
                        intent.putExtra("Commid", extraInfos.getString("CommID"));
                        context.startActivity(intent);
                        break;
                    }
                    // Approval, news and unrecognised commands open nothing.
                    case "OFFICE_WORKFLOW"://待审批
                        break;
                    case "NEWS_ERP"://ERP消息
                        break;
                    case "NEWS_PLATFORM":
                        break;
                    case "NEWS_COMMUNITY":
                        break;
                    case "NEWS_COMPANY":
                        break;
                    case "NEWS_ORGANIZATION":
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // The exception is reported to Bugly before the fallback navigation, so routing
            // failures are recorded without crashing the receiver.
            CrashReport.postCatchedException(ex);
            // A placeholder is logged when isStringEmpty rejects the exception's message.
            Log.e("ex", CommonUtils.isStringEmpty(ex.getMessage())? "null err msg" : ex.getMessage());
            //例外时直接跳转到首页
            Intent intent;
            if (HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu")
                    || HttpClient.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                intent = new Intent(context, MainNewActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("阿里云推送", "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i("阿里云推送", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i("阿里云推送", "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
