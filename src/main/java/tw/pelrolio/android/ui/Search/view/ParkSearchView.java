/*
 * Screen side driven by SearchPresenter: it fetches park number, park card number and room sign
 * lists by keyword, opens each picker, shows chosen values, runs the search and shows twelve
 * labelled result texts.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;

public interface ParkSearchView {

    void initActionBar();

    void initAdapter();

    void getParkNum(String keyword);

    void getParkCardNum(String keyword);

    void getRoomSign(String keyword);

    void toSelectParkNum();

    void toSelectParkCardNum();

    void toSelectRoom();

    void setParkNumList(List<ParkNumBean> list);

    void setParkCardNumList(List<ParkNumBean> list);

    void setRoomList(List<RoomSignBean> list);

    /**
     * SearchPresenter passes either the chosen value with the reselect suffix appended or an empty
     * string to clear it; the next two setters work the same way.
     */
    void setTvParkNumText(String parkNum);

    void setTvParkCardNumText(String parkNum);

    void setTvRoomSignText(String roomSignText);

    void showMsg(String msg);

    /**
     * SearchPresenter removes the reselect suffix from the three criteria before calling this, and
     * calls it only when at least one is non-empty.
     */
    void search(String parkNum, String parkCardNum, String roomSign);

    /**
     * This setter and the eleven after it receive complete text from
     * SearchPresenter.onParkSearchResult, with the label prefix and any fallback already included.
     */
    void setTvCarparkNameText(String content);

    void setTvResultParkNumText(String content);

    void setTvParkCarSignText(String content);

    void setTvEndTimeText(String content);

    void setTvCustNameText(String content);

    void setTvResultRoomSignText(String content);

    void setTvPropertyRightText(String content);

    void setTvPhoneText(String content);

    void setTvCarSignText(String content);

    void setTvCarTypeText(String content);

    void setTvCarBrandsText(String content);

    void setTvCarColorText(String content);

}
