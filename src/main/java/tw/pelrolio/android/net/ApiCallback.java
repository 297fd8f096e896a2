package tw.pelrolio.android.net;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * xUtils callback for the server's JSON answers ({"Result":..,"data":..}): doSuccess gets the data
 * as text when Result is true, doFailure gets the server's text when it is false, or the error's
 * message when the request fails. doFinish runs last in every case.
 */
public class ApiCallback<T> implements Callback.CommonCallback<String> {

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String data = json.optString("data");
            if (json.optBoolean("Result")) {
                doSuccess(data);
            } else {
                doFailure(data);
            }
        } catch (JSONException e) {
            doFailure(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        doFailure(ex.getMessage() == null ? ex.toString() : ex.getMessage());
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        doFinish();
    }

    protected void doSuccess(String result) {
    }

    protected void doFailure(String error) {
    }

    protected void doFinish() {
    }
}
