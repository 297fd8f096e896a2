/*
 * Abstract holder that pairs a group name with a list of items, which starts out empty.
 */
package tw.pelrolio.android.bean.Base;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupBean<Type>
{
    public String groupName;                       // 组名
    public List<Type> tagInfoList = new ArrayList<>();  // 该组对应的信息列表
}
