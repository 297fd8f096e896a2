package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Other.Person;

/**
 * Person screen contract. showPair receives the rectification result first and the acceptance
 * result second.
 */
public interface PersonView {
    void startActivityForIntent(Intent intent);

    void showToast(String reduceResult);

    void showEmpty();

    void setSubtitle(String filePath);

    void setDescription(String filePath);

    void setTitle(String imagePath);

    void setTitleCount(int requestCode);

    void setTabIndex(int requestCode);

    void hideProgress();

    void showPerson(Person person);

    void setRemark(String filePath);

    void showPair(String reduceRemark, String acceptanceResult);
}
