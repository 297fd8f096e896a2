/*
 * Gson-mapped reply envelope: a Result success flag plus a payload. getData returns a String
 * payload unchanged and serializes any other payload back into JSON text.
 */
package tw.pelrolio.android.service.response;

import com.google.gson.Gson;

public class BaseResponseBean {

    private boolean Result;
    private Object data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public Object getData() {
        if (data instanceof String) {
            return data;
        } else {
            return new Gson().toJson(data);
        }
    }

    public void setData(Object data) {
        this.data = data;
    }
}
