/*
 * Concatenates the first candidate word of each entry in a dictation result's ws array into one
 * string.
 */
package tw.pelrolio.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of an iFlytek dictation result ({"ws":[{"cw":[{"w":"..."}]}, ...]}).
 */
public class SpeechResultParser {

    /**
     * 解析听写结果，取每个词的首个候选
     */
    public static String parseResultText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Words are joined without separators, so entries "hi" and "there" give "hithere".
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On malformed JSON the words read before the error are still returned, possibly as an
            // empty string.
            e.printStackTrace();
        }
        return text.toString();
    }
}
