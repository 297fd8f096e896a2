package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Other.Person;

/**
 * Presenter contract of the improvement detail screen. complete receives the rectification remark
 * first and the acceptance result second.
 */
public interface PersonView {
    void init(Intent intent);

    void setReduceResult(String reduceResult);

    void loadImprovement();

    void addFile(String filePath);

    void openFile(String filePath);

    void onImageTaken(String imagePath);

    void toRecord(int requestCode);

    void toCamera(int requestCode);

    void selectPerson();

    void showPerson(Person person);

    void deleteFile(String filePath);

    void complete(String reduceRemark, String acceptanceResult);
}
