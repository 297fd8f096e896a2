/*
 * Declares Intent handling and showing a room sign list or one room sign. Both display methods
 * accept null.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView {
    void handleIntent(Intent intent);

    void showRoomSigns(@Nullable List<RoomSignBean> roomSignBeen);

    void showRoomSign(@Nullable RoomSignBean roomSignBean);
}
