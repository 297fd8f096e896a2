package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;

/**
 * Presenter of the parking space search: the park number, park card number and room pickers and
 * the search by whichever of them is filled.
 */
public interface ParkSearchView {
    void init();

    void loadParkNum(String keyword);

    void selectParkNum();

    void search(String parkNum, String parkCardNum, String roomSign);

    void selectRoom();

    void loadParkCardNum(String keyword);

    void selectParkCardNum();

    void onParkNumList(List<ParkNumBean> list);

    void loadRoomSign(String keyword);

    void onParkSearchResult(ParkSearchBean bean);

    void onParkNumSelected(ParkNumBean num);

    void onParkCardNumList(List<ParkNumBean> list);

    void onParkCardNumSelected(ParkNumBean num);

    void onRoomSignSelected(RoomSignBean roomSignBean);

    void onRoomSignList(List<RoomSignBean> roomSignBeen);
}
