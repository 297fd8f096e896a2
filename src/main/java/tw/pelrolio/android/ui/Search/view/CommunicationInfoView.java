package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationInfoView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    /**
     * queryType is a plain int, so its meaning is set only by the caller and the implementer.
     */
    void search(String name, int queryType);

    void showMsg(String msg);

    void setCommunicationInfoList(List<CommunicationInfoBean> communicationInfoList);

    /**
     * Takes the same list type as setCommunicationInfoList; the two are separate calls.
     */
    void addCommunicationInfoList(List<CommunicationInfoBean> communicationInfoList);
}
