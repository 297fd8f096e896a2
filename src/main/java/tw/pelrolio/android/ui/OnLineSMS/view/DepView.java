/*
 * Screen operations the department picker presenter calls: set up the bar and list, show titles
 * and messages, show department and user lists, hand back the chosen user, exit, and request
 * department and user data.
 */
package tw.pelrolio.android.ui.OnLineSMS.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface DepView {

    void initActionBar();

    void initRecyclerView();

    void showMsg(String msg);

    void initTitle(String title);

    void setDepList(@Nullable List<OnLineSMSDepBean> depList);

    void setDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList);

    void setNoContentVisible(int visible);

    void setSelectDepUser(@NonNull OnLineSMSDepUserBean bean);

    void getDepList();

    void getDepUserList(String deptCode);

    void exit();
}
