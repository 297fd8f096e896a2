package tw.pelrolio.android.service.response;

/**
 * The server's answer: Result tells success, data holds the payload (or the server's message
 * when Result is false). Read with Gson.
 */
public class BaseResponse<T> {

    private boolean Result;
    private T data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
