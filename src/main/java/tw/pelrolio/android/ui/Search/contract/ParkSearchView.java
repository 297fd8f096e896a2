package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;

/**
 * View for parking search, with park numbers, room signs and paging.
 */
public interface ParkSearchView {
    void init();

    void showMessage(String msg);

    void refresh();

    /**
     * Page number and size are passed as strings here, unlike the int paging in
     * PointSearchPresenterImpl.
     */
    void search(String searchText, String pageNum, String pageSize);

    void hasMore();

    void showWarning(String msg);

    void loadMore();

    void showParkNums(List<ParkNumBean> list);

    void showError(String msg);

    void showParkSearch(ParkSearchBean bean);

    void showParkNum(ParkNumBean num);

    void showParkNumList(List<ParkNumBean> list);

    void showParkNumDetail(ParkNumBean num);

    void showRoomSign(RoomSignBean roomSignBean);

    void showRoomSignList(List<RoomSignBean> roomSignBeen);
}
