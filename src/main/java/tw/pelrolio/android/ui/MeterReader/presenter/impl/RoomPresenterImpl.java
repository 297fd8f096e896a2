/*
 * Drives a room meter screen through RoomMeterView. A room is found by keyword search, and the
 * results come back through showRoomList. selectRoom stores the room and asks the view for its
 * meter history, which returns through onMeterListLoaded. showMeter displays the first meter. The
 * switch button appears only for two or more meters, and changeMeter offers them in a dialog.
 * openTableRoom needs both selectedRoom and currentMeter before it hands them to the reading form.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomPresenter;
import tw.pelrolio.android.ui.MeterReader.view.RoomMeterView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 *  @des : 房间等表计列表
 */
public class RoomPresenterImpl implements RoomPresenter {
    private RoomMeterView view;
    private RoomSignBean selectedRoom;
    private List<MeterReaderRoomBean> meterList;  // 当前房间下的表列表
    private MeterReaderRoomBean currentMeter;     // 当前显示的表
    /**
     * Read from the intent's type extra in init and only passed on to initActionBar.
     */
    private boolean leaseRoom = false;



    public RoomPresenterImpl(RoomMeterView view) {
        this.view = view;
    }
    @Override
    public void init(Intent intent) {
        // A missing "type" extra defaults to room mode here (the room meter title). In
        // TableRoomPresenterImpl, a missing Area extra defaults to false.
        leaseRoom = intent.getBooleanExtra("type", true);
        // The action bar and click handlers are set up once here, before any room is loaded.
        view.initActionBar(leaseRoom);
        view.initOncliclisner();
    }

    @Override
    public void refresh() {
        // Without a room, refresh opens room selection and runs a search with an empty keyword.
        // With a room, it reloads that room's meters.
        if (selectedRoom == null) {
            view.toSelectRoom();
            searchRooms("");
        } else
        view.getCustMeterHistory(selectedRoom.getRoomID());
    }
    @Override
    public void searchRooms(String kw) {
        view.getRoomSign(kw);       // 搜索
    }
    /**
     * 选择房间后加载对应表
     *
     * @param room
     */
    @Override
    public void selectRoom(RoomSignBean room) {
        // A null room is ignored, so the current room stays selected.
        if (room != null) {
            selectedRoom = room;
            view.getCustMeterHistory(selectedRoom.getRoomID());
        }
    }
    @Override
    public void showRoomList(List<RoomSignBean> data) {
        // A null result becomes an empty list, so setRoomList always gets a list.
        if (data == null) data = new ArrayList<>();
        view.setRoomList(data);
    }
    @Override
    public void onMeterListLoaded(List<MeterReaderRoomBean> data) {
        if (data == null) data = new ArrayList<>();
        // A non-empty list shows its first meter. An empty one clears currentMeter, so
        // openTableRoom then refuses, and it empties meterList, so changeMeter does nothing.
        if (data.size() > 0) {
            meterList = data;
            showMeter(data.get(0));
        } else {
            meterList = data;
            currentMeter = null;
            view.showMsg("当前房屋没有可操作的表");
        }
        // The switch button shows only when there is a choice: 0 or 1 meters hide it, and 2 or
        // more show it. changeMeter uses the same limit.
        if (data.size() <= 1) {
            view.btSwitchVisible(View.GONE);
        } else {
            view.btSwitchVisible(View.VISIBLE);
        }
    }
    /**
     * 选择表
     */
    @Override
    public void changeMeter() {
        if (meterList != null && meterList.size() > 1) {
            view.changDialog(meterList);
        }

    }
    @Override
    public void resetRoom() {
        // Clearing selectedRoom makes refresh take its no-room branch, which reopens room
        // selection.
        selectedRoom = null;
        refresh();
    }
    @Override
    public void openTableRoom() {
        // A missing room and a missing meter show the same message. The customer id passed on
        // comes from the room, not from the meter.
        if (selectedRoom == null) {
            view.showMsg("没有房间表可操作");
        } else if (currentMeter == null) {
            view.showMsg("没有房间表可操作");
        }   else {
            view.toTableRoomActivity(currentMeter, selectedRoom.getCustID());
        }
    }

    @Override
    public void showMeter(MeterReaderRoomBean meter) {
        // Both the room and the meter must be non-null. Otherwise nothing is shown and
        // currentMeter stays unchanged.
        if (selectedRoom != null && meter != null) {
            currentMeter = meter;
            //类型（1为水；2为电；3为气）
            view.setTvRoomNumberText("房屋编号：" + selectedRoom.getRoomSign());
            view.setTvUserNameText("客户名称：" + meter.getOwnerCustName());
            view.setTvNumberText("编号：" + meter.getMeterSign());
            view.setTvNameText("名称：" + meter.getMeterName());

            String style = "";
            // Codes 1, 2 and 3 give 水, 电 and 气. Other or empty codes show no type.
            if (!CommonUtils.isStringEmpty(meter.getMeterType())) {
                switch (meter.getMeterType()) {
                    case "1":
                        style = "水";
                        break;
                    case "2":
                        style = "电";
                        break;
                    case "3":
                        style = "气";
                        break;
                }
            }
            view.setTvStyleText("类型：" + style);
            view.setTvStartCountText("起数：" + meter.getStartDegree());
            view.setTvEndCountText("止数：" + meter.getEndDegree());
            view.setTvRatioText("变比：" + meter.getRatio());
            view.setTvLossText("损耗：" + meter.getExtraDosage());
            view.setTvOldWatchLevelText("旧表用量：" + meter.getOldDosage());
            view.setTvLevelText("用量：" + meter.getDosage());
            view.setTvTotalText("合计用量：" + meter.getTotalDosage());
            view.setTvPriceText("单价：￥" + meter.getPrice());
            view.setTvAmountText("金额：￥" + meter.getAmount());
            view.setTvMeterHintText("异常提示：" + meter.getMeterHint());
            // Only 0 shows 否. Any other value, null included, shows 是.
            view.setTvFreezeText("是否冻结：" + ("0".equals(meter.getIsAudit()) ? "否" : "是"));
            String ago = "";
            String date = "";
            if (!CommonUtils.isStringEmpty(meter.getListDate())) {
                try {
                    // A slash date is rewritten in place to dash form, so the meter object keeps
                    // the converted date.
                    meter.setListDate( meter.getListDate().contains("-") ? meter.getListDate() : DateUtils.convertDateFormat(meter.getListDate(), meter.getListDate().contains("-") ? "yyyy-MM-dd" : "yyyy/MM/dd", "yyyy-MM-dd"));
                    String curDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd ");
                    String[] listDates = meter.getListDate().split("-");
                    // Both dates are compared as day numbers. A trailing time after a space is
                    // dropped.
                    int cur = (int) (DateUtils.parseToMillis(curDate.trim(), "yyyy-MM-dd") / 86400000L);
                    date = listDates[0] + "-" + listDates[1] + "-" + listDates[2].split(" ")[0];
                    int last = (int) (DateUtils.parseToMillis(date, "yyyy-MM-dd") / 86400000L);
                    Log.e("sss", curDate + "::" + cur + ":" + last + ":");
                    // For cur - last of 0, 5 and 31, the text is 当天, 5天前 and 大于30天.
                    ago = (cur - last > 30) ?"大于30天": ((cur - last == 0) ? "当天" : ((cur - last) + "天前"));
                } catch (Exception e) {
                }

                // The date line is set even when parsing threw, using whatever date and ago held
                // at that point.
                view.setTvMaterDataText("抄表日期：" + date + " (" + ago + ")");
            }
        }
    }

}
