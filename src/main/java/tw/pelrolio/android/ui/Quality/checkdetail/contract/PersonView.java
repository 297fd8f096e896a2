package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Other.Person;

/**
 * Person screen contract. showPair receives the address first and the phone number second.
 */
public interface PersonView {
    void startActivityForIntent(Intent intent);

    void showToast(String msg);

    void showEmpty();

    void setSubtitle(String title);

    void setDescription(String subtitle);

    void setTitle(String title);

    void setTitleCount(int count);

    void setTabIndex(int index);

    void hideProgress();

    void showPerson(Person person);

    void setRemark(String remark);

    void showPair(String address, String phoneNo);
}
