/*
 * Lists what a room sign picker offers: setters for the build and unit lists, and floors as a
 * plain int array. The final choice comes back as a non-null RoomSignBean.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

public interface RoomSignSelectView {

    //图标栏
    void initActionBar();

    //初始化Listview
    void initListview();

    //设置楼栋list
    void setReportBuildList(List<BuildBean> items);

    //获取楼栋list
    void getReportBuildList();

    void setUnitList(List<UnitBean> items);

    void setFloor(int[] items);

    void setRoomSignBean(@NonNull RoomSignBean roomSignBean);

    //选择门牌号
    void toRoomSignSelect(int buildNum, int unitNum, int floor);
}
