/*
 * Uploads one open-door log entry and, once the server accepts it, deletes the local FileCache
 * file that held it. params[0] is the payload, encoded into the postdata field, and params[1]
 * names the file, so start needs both.
 */
package com.dalretec.miaodou.sdk.core.task;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import com.dalretec.miaodou.sdk.common.util.DataEncoder;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.cache.FileCache;

import org.json.JSONObject;

public class OpenLogTask extends ApiTask<String, Integer> {

    private String recordKey;

    public OpenLogTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "http://sdk-server.example/pservice/regOpenLogService.aspx";
    }

    @Override
    public RequestBody buildRequestBody(String... params) {

        //调试
        Log.i("MyOpenDoorTask", params[0]);

        String postBody = null;
        try {
            // 对请求服务器的数据进行编码
            postBody = DataEncoder.encode(params[0]);
        } catch (Exception e) {
            postBody = params[0];
        }

        // 填充POST的数据
        FormBody requestBody = new FormBody.Builder()
                .add("postdata", postBody)
                .add("sdk_version", "3.2.1")
                .build();

        //存储记录
        this.recordKey = params[1];

        return requestBody;

    }

    @Override
    protected boolean onSuccess(JSONObject json) {
        if (json == null) {
            return false;
        }

        //调试
        LogUtil.info("MyOpenDoorTask", "Response: " + json.toString());


        if (!isSuccess(json) || context == null) {
            // On a failed reply or without a context the parent returns false and the local record
            // file is kept.
            return super.onSuccess(json);
        }

        //删除本地记录
        new FileCache(context, this.recordKey).delete();
        LogUtil.info("MyOpenDoorTask", "Record " + this.recordKey + " deleted.");

        return true;
    }


}
