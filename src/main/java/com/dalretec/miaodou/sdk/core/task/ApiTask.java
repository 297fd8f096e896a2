/*
 * Base class for one-shot POST requests run as Android AsyncTasks. start launches the task, on the
 * shared thread pool where available; in the background, fetchJson asks the subclass for a URL and
 * a request body, posts them with OkHttp and parses the reply as a JSON object. Back on the main
 * thread the result goes to onSuccess, where subclasses decide what to do with a reply; a reply
 * counts as successful when its code field is 0.
 */
package com.dalretec.miaodou.sdk.core.task;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.dalretec.miaodou.sdk.common.util.JsonUtils;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.cache.FileCache;

import java.io.IOException;

import org.json.JSONObject;

public abstract class ApiTask<Params, Progress> extends AsyncTask<Params, Progress, JSONObject> {

    /**
     * Each task instance creates its own OkHttpClient.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    protected Context context;
    private String recordName;

    public ApiTask(Context context) {
        this.context = context;
    }


    @Override
    protected JSONObject doInBackground(Params... params) {
        return fetchJson(params);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        handleResult(result);
    }


    public RequestBody buildRequestBody(Params... params) {
        return null;
    }

    public String getUrl() {
        return null;
    }

    /**
     * execute in background thread
     * @param params
     * @return result
     */
    protected JSONObject fetchJson(Params... params) {
        try {
            String result = executeRequest(params);
            if (!TextUtils.isEmpty(result)) {
                return new JSONObject(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null means an empty body or any failure while sending or parsing; onSuccess treats it as
        // failure.
        return null;
    }

    protected void handleResult(JSONObject result) {
        super.onPostExecute(result);
        onSuccess(result);
    }

    public final boolean isSuccess(JSONObject result) {
        return result != null && getCode(result) == 0;
    }

    /**
     * error code
     * @param json
     * @return int
     */
    protected int getCode(JSONObject json) {
        return JsonUtils.getInt(json, "code");
    }

    protected boolean onSuccess(JSONObject json) {
        if (json == null) {
            return false;
        }

        LogUtil.info("MyOpenDoorTask", "Response: " + json.toString());

        if (!isSuccess(json) || context == null) {
            return false;
        }

        new FileCache(context, this.recordName).delete();
        LogUtil.info("MyOpenDoorTask", "Record " + this.recordName + " deleted.");

        return true;
    }

    protected final String executeRequest(Params... params) throws IOException {

        RequestBody requestBody = buildRequestBody(params);
        // Subclasses must override getUrl and buildRequestBody, since the defaults here return
        // null.
        Request request = new Request.Builder().url(getUrl()).post(requestBody).build();

        // try-with-resources closes the response, and with it the connection, once the body has
        // been read into a string.
        try (Response response = httpClient.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @SafeVarargs
    public final void start(Params... params) {
        // From API 14 on, plain execute runs tasks one after another, so tasks go to
        // THREAD_POOL_EXECUTOR to let several run at once; older versions use execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            startParallel(params);
        } else {
            execute(params);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SafeVarargs
    private final void startParallel(Params... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }


}
