/*
 * Carries one popup tag's values: an icon resource id, a count, a colour id and a label. The
 * shorter constructors fill the missing values with zero.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 搜索界面的pop标签的实体类
 */

public class CustomerPopWindowBean {
    /**
     * The fields are public and mutable, so any holder can change them after construction.
     */
    public int resId;
    public long count;
    public int colorId;
    public String funName;

    /**
     * new CustomerPopWindowBean(r, "x") calls this(0, r, "x"), which calls this(0L, r, "x", 0).
     * The result has count 0 and colorId 0.
     */
    public CustomerPopWindowBean(int resId, String funName) {
        this(0, resId, funName);
    }

    public CustomerPopWindowBean(long count, int resId, String funName) {
        this(count, resId, funName, 0);
    }

    public CustomerPopWindowBean(long count, int resId, String funName,int colorId) {
        this.resId = resId;
        this.count = count;
        this.funName = funName;
        this.colorId = colorId;
    }
}
