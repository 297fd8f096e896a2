/*
 * Defines the contract for the arrears search form. The customer and parking pickers follow a
 * click, load and select cycle: the presenter asks the view to fetch a list, hands it back for
 * selection, then receives the chosen items and has the view show the name. Room selection skips
 * the load step. onSearchClick gathers the selections and dates into an ArrearsSearchBean for the
 * results screen.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ArrearsSearchContract {
    interface View2 extends BaseView{

        void initActionBar();

        void initListener();

        void toSelectCust(List<ArrearsCustBean> list);

        void getCustName();

        void setTextCustName(StringBuilder sb);

        void setTextParkingPlate(StringBuilder sb);

        void toSelectParking(List<ArrearsParkingBean> list);

        void getParkingPlate();

        void toArrearsSearchFruitActivity(ArrearsSearchBean searchBean);

        void setTvSelectRoomText(String s);

        void toSelectRoom();
    }

    interface Presenter{
        void initView();

        void onCustClick();

        void onCustListLoaded(List<ArrearsCustBean> list);

        void onCustSelected(List<ArrearsCustBean> list);

        void onParkingClick();

        void onParkingListLoaded(List<ArrearsParkingBean> list);

        void onParkingSelected(List<ArrearsParkingBean> list);

        void onSearchClick(String fromDate, String toDate, int excludeUrged, int excludeLetter);

        void onRoomSelected(RoomSignBean bean);

        void onRoomClick();

    }
}
