/*
 * Specialises GroupBean for MainInfoBean items, giving a group name and an item list. The three
 * constructors chain down to the last one, so every path sets both inherited fields and the list
 * is never null after construction.
 */
package tw.pelrolio.android.bean.Main;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.GroupBean;

public class MainBean extends GroupBean<MainInfoBean> {

    public MainBean() {
        this("");
    }

    public MainBean(String groupName) {
        this(groupName, null);
    }

    public MainBean(String groupName, List<MainInfoBean> tagInfoList) {
        this.groupName = groupName;
        // A null list is replaced by a new empty ArrayList; a non-null list is kept by reference,
        // so later changes to it show up here.
        this.tagInfoList = tagInfoList == null ? new ArrayList<MainInfoBean>() : tagInfoList;
    }
}
