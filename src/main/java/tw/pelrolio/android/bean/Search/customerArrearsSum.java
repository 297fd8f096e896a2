/*
 * Holds a reply as two strings, a result value and its data, each with its own getter and setter.
 */
package tw.pelrolio.android.bean.Search;

public class customerArrearsSum {

	private String Result;
	private String data;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
