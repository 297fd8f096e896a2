/*
 * Keeps a set of record names as keys in a private SharedPreferences file, each stored with the
 * value 0, and can render them as a quoted, comma-separated list.
 */
package com.dalretec.miaodou.sdk.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretec.miaodou.sdk.common.util.LogUtil;

import java.util.Set;

/**
 * 缓存开门记录的key
 */
public class RecordCache {

  private SharedPreferences prefs;

  public RecordCache(Context context) {
    prefs = context.getSharedPreferences("records_cache",
        Context.MODE_PRIVATE);
  }

  /**
   * @param name
   * @return 保存成功返回true，重复名字或记录已满则返回false
   */
  public boolean addRecord(String name) {

    if (prefs.contains(name)) {
      LogUtil.debug("MDVirtualKey", "open time there");
      return false;
    } else if (prefs.getAll().size() > 100) {
      LogUtil.debug("MDVirtualKey", "Record size "
              + prefs.getAll().size());
      return false;
    } else {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(name, 0);

      // commit writes synchronously, so the name is persisted before true is returned.
      editor.commit();

      return true;
    }

  }

  public void removeRecord(String name) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(name);

    editor.commit();
  }

  public Set<String> getKeys() {
    return prefs.getAll().keySet();
  }

  /**
   * @return 以当前所有记录的key 用逗号组装成字符串 如： 'dsfdsf','xcvxcvx'
   */
  public String toQuotedKeys() {
    StringBuilder sb = new StringBuilder();
    Set<String> keys = prefs.getAll().keySet();
    for (String key : keys) {
      sb.append("'").append(key).append("'").append(",");
    }

    String result = sb.toString();
    // Keys a and b give 'a','b' once the trailing comma is cut; with no keys nothing is appended
    // and the empty string is returned.
    if (result.endsWith(",")) {
      return sb.toString().substring(0, sb.toString().length() - 1);
    } else {
      return "";
    }
  }

}
