package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationInfoView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    /**
     * Requests one page of the staff whose names match the keyword.
     */
    void search(String keyword, int page);

    void showMsg(String msg);

    void setCommunicationInfoList(List<CommunicationInfoBean> communicationInfoList);

    /**
     * Takes the same list type as setCommunicationInfoList; the two are separate calls.
     */
    void addCommunicationInfoList(List<CommunicationInfoBean> communicationInfoList);
}
