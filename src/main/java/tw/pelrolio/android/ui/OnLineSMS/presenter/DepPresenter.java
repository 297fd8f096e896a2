/*
 * Declares the steps of a department picker: load the departments, drill into one, pick one of its
 * users, receive fetched lists and step back.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface DepPresenter {

    void init();

    void loadDeps();

    void selectDep(@NonNull OnLineSMSDepBean dep);

    void selectDepUser(@NonNull OnLineSMSDepUserBean bean);

    void setDepList(@Nullable List<OnLineSMSDepBean> depList);

    void setDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList);

    void onBack();
}
