/*
 * Describes one function entry by icon resource id, count, name, clickable flag, color id and two
 * extra strings. Fields are public and set through overlapping constructors.
 */
package tw.pelrolio.android.bean.Main;

public class MainInfoBean {

    public int resId;//功能图标资源id
    public long count;//功能数量
    public String funName;//功能名称
    /**
     * Clickable by default; no constructor changes it.
     */
    public boolean isClick = true;//是否可点击
    public int colorId;
    /**
     * Initialised to "" rather than null, so constructors that skip it leave an empty string.
     */
    public String Momo = "";
    public String codes = "";

    /**
     * Chains with count 0 and then colorId 0, so new MainInfoBean(r, "x") equals new
     * MainInfoBean(0, r, "x", 0).
     */
    public MainInfoBean(int resId, String funName) {
        this(0, resId, funName);
    }

    public MainInfoBean(long count, int resId, String funName) {
        this(count, resId, funName, 0);
    }

    public MainInfoBean(long count, int resId, String funName, int colorId) {
        this.resId = resId;
        this.count = count;
        this.funName = funName;
        this.colorId = colorId;
    }

    /**
     * The two string-taking constructors leave colorId at 0, and this one also leaves codes at its
     * "" default.
     */
    public MainInfoBean(long count, int resId, String funName, String Momo) {
        this.resId = resId;
        this.count = count;
        this.funName = funName;
        this.Momo = Momo;
    }

    public MainInfoBean(long count, int resId, String funName, String Momo, String codes) {
        this.resId = resId;
        this.count = count;
        this.funName = funName;
        this.Momo = Momo;
        this.codes = codes;
    }
}
