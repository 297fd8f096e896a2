/*
 * Sets up and validates the meter reading form. init reads the meter, customer id and public-area
 * flag from the intent. It closes the form after a second when required data is missing, and
 * otherwise fills labels and hints from the meter. submit checks the entered values against the
 * meter's last reading and against each other. It then calls the view's public or customer update
 * method with the meter id, the meter's start degree and the entered values. init sets meter,
 * custId and isPublicArea, which submit relies on.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;
import android.util.Log;

import org.xutils.x;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.TableRoomActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.TableRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterInsertView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TableRoomPresenterImpl implements TableRoomPresenter {
    private MeterInsertView view;
    private MeterReaderRoomBean meter;
    private String custId;
    /**
     * Chooses between public and customer submission. It is false when the Area extra is absent.
     */
    private boolean isPublicArea = false;

    public TableRoomPresenterImpl(MeterInsertView view) {
        this.view = view;
    }

    /**
     * 初始化界面
     */
    @Override
    public void init(Intent intent) {
        meter= intent.getParcelableExtra(TableRoomActivity.RoomBean);
        custId=intent.getStringExtra(TableRoomActivity.CustId);
        isPublicArea=intent.getBooleanExtra(TableRoomActivity.Area,false);

        // Without a meter, init shows 参数错误, schedules view.exit after 1000 ms and returns before
        // any field is filled.
        if(meter==null){
            view.showMsg("参数错误");
            x.task().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }, 1000
            );
            // 没有表数据时无法继续初始化
            return;
        }else if(!isPublicArea&&CommonUtils.isStringEmpty(custId)){
            // A customer meter needs a customer id. This branch schedules the same exit but does
            // not return, so the form below is still filled during that second.
            view.showMsg("参数错误");
            x.task().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }, 1000
            );
        }

        view.initActionBar(isPublicArea);
        view.initOnclick();
        // The hint shows the lowest reading that submit accepts, which is the meter's end degree.
        view.setTvThisEndHint(">="+meter.getEndDegree());
        view.setTvNameText("名称: "+meter.getMeterName());
        // The raw type code is shown here, not mapped to a name.
        view.setTvStyleText("类型: "+meter.getMeterType());
        view.setTvRatioText("变比: "+meter.getRatio());
        view.setTvStartCountText("上次止数: "+meter.getStartDegree());
        view.setTvEndCountText("本次止数: "+meter.getEndDegree());
        // The loss field is prefilled with the stored loss value.
        view.setTvLossText(meter.getExtraDosage());
        String ago = "";
        String date = "";
        if (!CommonUtils.isStringEmpty(meter.getListDate())) {
            try {
                // Slash dates are converted to dash form and stored back in the meter.
                String listDate = meter.getListDate().contains("-") ? meter.getListDate() : DateUtils.convertDateFormat(meter.getListDate(), meter.getListDate().contains("-") ? "yyyy-MM-dd" : "yyyy/MM/dd", "yyyy-MM-dd");
                meter.setListDate(listDate);
                String curDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd ");
                String[] listDates = meter.getListDate().split("-");
                // Both dates become day numbers. A difference of 0 means the same day, and
                // above 30 shows as more than 30 days.
                int cur = (int) (DateUtils.parseToMillis(curDate.trim(), "yyyy-MM-dd") / 86400000L);
                date = listDates[0] + "-" + listDates[1] + "-" + listDates[2].split(" ")[0];
                int last = (int) (DateUtils.parseToMillis(date, "yyyy-MM-dd") / 86400000L);
                Log.e("sss", curDate + "::" + cur + ":" + last + ":");
                // For a difference of 5 days the text is 5天前.
                ago = (cur - last > 30) ?"大于30天": ((cur - last == 0) ? "当天" : ((cur - last) + "天前"));
            } catch (Exception e) {
            }

            // Shown even when parsing threw, with date and ago as far as they had been set.
            view.setMeterDataText("上次抄表日期: " + date + "(" + ago + ")");
        }
    }

    @Override
    public void submit(String nowWater, String newStartingDegree, String newEndDegree, String tranLoss) {

        // Checks run in order and stop at the first failure: missing reading, reading below the
        // meter's end degree, new meter end below its start, then missing loss.
        if (CommonUtils.isStringEmpty(nowWater)) {
            view.showMsg("请输入本次止数");
            return;
        }
        // When the meter has no end degree, any reading passes. Example: an end degree of 120
        // rejects 119.5 and accepts 120.
        if (!CommonUtils.isStringEmpty(meter.getEndDegree()) && Double.valueOf(nowWater) < Double.valueOf(meter.getEndDegree())) {
            view.showMsg("本次止数必须大于等于上次止数");
            return;
        }
        // The new meter readings are compared as doubles, and only when both are filled in.
        if (!CommonUtils.isStringEmpty(newEndDegree) && !CommonUtils.isStringEmpty(newStartingDegree) && Double.valueOf(newEndDegree) < Double.valueOf(newStartingDegree)) {
            view.showMsg("新表止数必须大于等于新表起数");
            return;
        }
        if (CommonUtils.isStringEmpty(tranLoss)) {
            view.showMsg("请输入损耗");
            return;
        }
        // Empty new-meter fields are sent as empty strings. The meter's start degree goes in the
        // previous-reading slot, matching the 上次止数 label set in init.
        if (isPublicArea) {
            view.publicMeterInsUpdate(meter.getMeterID(), meter.getStartDegree(),nowWater,CommonUtils.isStringEmpty(newStartingDegree)? "" : newStartingDegree, CommonUtils.isStringEmpty(newEndDegree) ? "" : newEndDegree, tranLoss);
        } else {
            view.custMeterInsUpdate(meter.getMeterID(), custId, meter.getStartDegree(),nowWater, CommonUtils.isStringEmpty(newStartingDegree)?"" : newStartingDegree, CommonUtils.isStringEmpty(newEndDegree) ? "" : newEndDegree, tranLoss);
        }

    }

}
