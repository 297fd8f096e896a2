/*
 * Drives an area meter screen through MeterReaderView. The view fetches areas, and showMeterList
 * passes them to a dialog. selectArea stores the chosen area and asks the view for that area's
 * meter history, which comes back through onHistoryLoaded. showMeterDetail then writes the first
 * meter into the view field by field and keeps it as currentMeter, which openTableRoom hands to
 * the reading form. selectedArea and currentMeter are the shared state, and refresh reuses
 * selectedArea once one has been picked.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterListPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterReaderView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class MeterListPresenterImpl implements MeterListPresenter {
    private MeterReaderView view;
    /**
     * Set only by selectArea. showMeterDetail reads its location, so it must be non-null before
     * any meter is shown.
     */
    private MeterAreaBean selectedArea;
    private List<MeterReaderRoomBean> meterList;  // 当前区域下的表列表
    private MeterReaderRoomBean currentMeter;     // 当前显示的表
    public MeterListPresenterImpl(MeterReaderView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initOnclic();
    }

    /**
     * 获取区域列表
     */
    @Override
    public void loadMeterList() {
        view.getMeterList();
    }

    @Override
    public void refresh() {

        // With no area chosen yet, refresh fetches the area list again. Otherwise it reloads the
        // meters of the chosen area.
        if(selectedArea==null) view.getMeterList();
        else selectArea(selectedArea);
    }

    @Override
    public void showMeterList(List<MeterAreaBean> list) {
        // A null list becomes empty, so the dialog always receives a list.
        if (list == null)list = new ArrayList<>();
        view.showMeterDialog(list);
    }

    /**
     * 选择区域后加载对应表
     * @param area
     */
    @Override
    public void selectArea(MeterAreaBean area) {
        // A null area is ignored, which leaves the previous selection in place.
        if (area != null) {
            selectedArea = area;
            view.getPublicMeterHistory(area.getMeterID());
        }
    }

    /**
     * 表列表加载完成，显示第一个表，为空时提示
     */
    @Override
    public void onHistoryLoaded(List<MeterReaderRoomBean> meterList) {
        if (meterList == null) meterList = new ArrayList<>();
        // Only the first meter is shown. On an empty list the message appears, and meterList and
        // currentMeter keep their previous values.
        if (meterList.size() > 0) {
            this.meterList = meterList;
            showMeterDetail(meterList.get(0));  // 加载第一个表
        } else view.showMsg("当前没有可操作的表");
    }

    /**
     * 显示表信息
     @param  meter                                 */
    public void showMeterDetail(MeterReaderRoomBean meter) {
        // A null meter changes nothing. Each label is a fixed prefix plus the getter's value, so a
        // null field shows as the text null.
        if (meter != null) {
            currentMeter = meter;
            //类型（1为水；2为电；3为气）
            view.setTvPlaceText("位置：" + selectedArea.getLocation());
            view.setTvNumberText("编号：" + meter.getMeterSign());
            view.setTvNameText("名称：" + meter.getMeterName());

            String style = "";
            // Type codes 1, 2 and 3 map to 水, 电 and 气. An empty or other code leaves the type
            // blank.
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
            // Only the exact string 0 counts as not frozen. Null or any other value shows 是.
            view.setTvFreezeText("是否冻结：" + ("0".equals(meter.getIsAudit()) ? "否" : "是"));
            String ago = "";
            String date = "";
            if (!CommonUtils.isStringEmpty(meter.getListDate())) {
                try {
                  // A date without a dash is read as yyyy/MM/dd and written back into the meter as
                  // yyyy-MM-dd, so the split below can use dashes.
                  String listDate=  meter.getListDate().contains("-") ? meter.getListDate() : DateUtils.convertDateFormat(meter.getListDate(), meter.getListDate().contains("-") ? "yyyy-MM-dd" : "yyyy/MM/dd", "yyyy-MM-dd");
                    meter.setListDate(listDate);
                    String curDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd ");
                    String[] listDates = meter.getListDate().split("-");
                    // Both dates become day numbers, so equal values mean the same day. Any time
                    // part after a space is dropped.
                    int cur = (int) (DateUtils.parseToMillis(curDate.trim(), "yyyy-MM-dd") / 86400000L);
                    date = listDates[0] + "-" + listDates[1] + "-" + listDates[2].split(" ")[0];
                    int last = (int) (DateUtils.parseToMillis(date, "yyyy-MM-dd") / 86400000L);
                    Log.e("sss", curDate + "::" + cur + ":" + last + ":");
                    // Worked values for cur - last: 0 shows 当天, 5 shows 5天前, and 31 shows 大于30天.
                    ago = (cur - last > 30) ?"大于30天": ((cur - last == 0) ? "当天" : ((cur - last) + "天前"));
                } catch (Exception e) {
                }

                // If parsing throws, date and ago keep whatever they held at that point, possibly
                // empty, and this line is still shown.
                view.setTvMaterDataText("抄表日期：" + date + " (" + ago + ")");
            }
        }
    }

    @Override
    public void openTableRoom() {
        // currentMeter is set only by showMeterDetail, so the form opens only after an area's
        // meters have loaded.
        if (currentMeter == null ) {
            view.showMsg("没有表可操作!");
        } else {
            view.toTableRoomActivity(currentMeter);
        }
    }
}
