package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;

public interface EquipmentDetailPresenter {
    void start();

    void initIntent(Intent intent);

    void onInput(String number);

    String getKeyword();

    void setKeyword(String keyword);

    void onSearch();

    void onClear();
}
