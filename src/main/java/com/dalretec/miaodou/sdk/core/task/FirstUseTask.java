package com.dalretec.miaodou.sdk.core.task;

import android.content.Context;
import android.util.Log;

import c.aa;
import c.p;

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
  public aa buildRequestBody(String... params) {

    Log.i(tag, params[0]);

    String postBody = null;
    try {
      // 对请求服务器的数据进行编码
      postBody = DataEncoder.encode(params[0]);
    } catch (Exception e) {
      postBody = params[0];
    }

    // 填充POST的数据
    p requestBody = new p.a_2()
      .a("postdata", postBody)
      .a("sdk_version", "3.2.1")
      .a();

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
      return super.onSuccess(json);
    }

    return true;
  }

}
