/*
 * Posts a first-use report to the SDK service: the single string parameter is encoded and sent as
 * the postdata form field together with a fixed sdk_version.
 */
package com.dalretec.miaodou.sdk.core.task;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import com.dalretec.miaodou.sdk.common.util.DataEncoder;

import org.json.JSONObject;

public class FirstUseTask extends ApiTask<String, Integer> {

  private String tag = "FirstUseTask";

  private final String url = "http://sdk-server.example/pservice/sdkService.aspx";

  public FirstUseTask(Context context) {
    super(context);
  }

  @Override
  public String getUrl() {
    return this.url;
  }


  @Override
  public RequestBody buildRequestBody(String... params) {

    Log.i(tag, params[0]);

    String postBody = null;
    try {
      // 对请求服务器的数据进行编码
      postBody = DataEncoder.encode(params[0]);
    } catch (Exception e) {
      // If encoding throws, the raw text is sent instead of failing the request.
      postBody = params[0];
    }

    // 填充POST的数据
    FormBody requestBody = new FormBody.Builder()
      .add("postdata", postBody)
      .add("sdk_version", "3.2.1")
      .build();

    return requestBody;

  }

  @Override
  protected boolean onSuccess(JSONObject json) {
    if (json == null) {
      return false;
    }

    // 调试
    Log.i(tag, "Response: " + json.toString());

    if (!isSuccess(json) || context == null) {
      // The parent repeats the same checks and so returns false here; a successful reply returns
      // true without touching any local file.
      return super.onSuccess(json);
    }

    return true;
  }

}
