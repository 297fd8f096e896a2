/*
 * Holds a named group of NewsInfoBean items on top of GroupBean's groupName and tagInfoList
 * fields; the two shorter constructors chain down to the full one, so each instance ends up with a
 * non-null list.
 */
package tw.pelrolio.android.bean.News;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.GroupBean;

public class NewsBean extends GroupBean<NewsInfoBean>{

    /*
     * 需要初始化无参的构造函数
     */
    public NewsBean() {
        this("");
    }

    /*
     * 初始化指定组名的构造函数
     */
    public NewsBean(String groupName) {
        this(groupName, null);
    }

    /*
     * 初始化指定组名与子标签的构造函数
     */
    public NewsBean(String groupName, List<NewsInfoBean> tagInfoList) {
        this.groupName = groupName;
        // A null list becomes an empty ArrayList so callers can add to or iterate the group
        // without a null check; a list that is passed in is stored as the same reference.
        this.tagInfoList = tagInfoList != null ? tagInfoList : new ArrayList<NewsInfoBean>();
    }

}
