/*
 * Turns a launching Intent into a report-detail timeline. handleIntent reads the incident, comm
 * and origin extras, closes the screen when either id is empty, and otherwise sets up the action
 * bar and asks the view to load task details. showDetails shows the first loaded record, then
 * appends ScheduleBean entries for reply, close, handling, arrival, receiving, dispatch and
 * publication, in that order, and hands the list to the view. Checked stages compare their
 * recorded time with a deadline built from another stage's time plus an hour limit; a stage not
 * yet reached is compared with the current time instead.
 */
package tw.pelrolio.android.ui.reportWarningDetail.presenter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.reportWarningDetail.view.ReportDetailView;
import tw.pelrolio.android.ui.reportWarningDetail.view2.ReportWarningDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Acts as the presenter behind the ReportDetailView contract while driving a
 * ReportWarningDetailView, so every visible change, data request and exit goes through the view
 * field.
 */
public class ReportDetailPresenter implements ReportDetailView{

    /**
     * Set once by the constructor and used by every method; it receives messages, the action bar
     * setup, the load request and the finished timeline.
     */
    private ReportWarningDetailView view;

    /**
     * Ids from the Intent; both must be non-empty or handleIntent shuts the screen instead of
     * loading.
     */
    private String incidentId;
    private String commId;
    /**
     * Origin extra, passed unchanged to initActionBar and setTaskDetails; no check is made on it,
     * so it may be null.
     */
    private String activityFrom;
    /**
     * Holds the first record handed to showDetails; every timeline entry below is read from it.
     */
    private ReportDealDetailBean detailBean;

    public ReportDetailPresenter(ReportWarningDetailView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        // getStringExtra yields null for a key that was never put on the Intent.
        incidentId = intent.getStringExtra("IncidentID") ;
        commId = intent.getStringExtra("CommID");
        activityFrom = intent.getStringExtra("ActivityFrom") ;
        if (CommonUtils.isStringEmpty(incidentId)||CommonUtils.isStringEmpty(commId)){
            view.showMsg("");
            // The exit is posted 1000 ms later rather than called at once, so the message is on
            // screen before the view closes; the return below stops any load request.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // Runs only after both ids passed the check; the details arrive later through showDetails,
        // which reads the activityFrom saved here.
        view.initActionBar(activityFrom);
        view.getTaskDetails(commId,incidentId);

    }

    @Override
    public void showDetails(List<ReportDealDetailBean> list) {
        // An empty list and a null first element take the same message-then-exit path; only index
        // 0 is ever used and extra records are ignored.
        if (CommonUtils.isListEmpty(list)){
            view.showMsg("");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // The empty check above has already returned for an empty list, so index 0 exists here.
        detailBean = list.get(0);
        if (detailBean==null){
            view.showMsg("");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        //界面显示
        view.setTaskDetails(detailBean,activityFrom);
        // The locals are reused block by block: formatDate holds the stage's actual time (or now),
        // endDate its deadline, both as yyyy-MM-dd HH:mm:ss text, and millis is the parsing
        // scratch value.
        List<ScheduleBean> beanList = new ArrayList<>();
        ScheduleBean scheduleBean;
        String formatDate;
        String endDate;
        long millis;
        //获取处理表得数据
        //满意度得时间
        if (!CommonUtils.isStringEmpty(detailBean.getReplyDate())){

            // A value containing a hyphen is parsed with the dashed pattern, anything else with
            // the slashed one; the same choice is repeated for every date field below.
            if (detailBean.getReplyDate().contains("-")){
                millis = DateUtils.parseToMillis(detailBean.getReplyDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getReplyDate(),"yyyy/MM/dd HH:mm:ss");
            }
            formatDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");

            // The reply deadline starts from the close time, not from the reply time.
            if (detailBean.getCloseTime().contains("-")){
                millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy/MM/dd HH:mm:ss");
            }
            // Hours become milliseconds here: a ReplyLimit of 2 adds 2*60*60*1000 = 7,200,000 ms
            // to the close time before formatting.
            endDate = DateUtils.formatTime(millis+detailBean.getReplyLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");

            // Mode 1 returns a number as text; zero or less is treated as within the limit and a
            // positive value as late, while mode 0 supplies the overtime text stored on late
            // entries.
            if (Long.parseLong(DateUtils.getTimeDifference(endDate  ,formatDate,1))<=0){
                //在时限内
                scheduleBean = new ScheduleBean();
                scheduleBean.setName("");
                if (CommonUtils.isStringEmpty(detailBean.getIncidentServiceQuality())){
                    scheduleBean.setServiceQuality("");
                }else{
                    scheduleBean.setServiceQuality("" + detailBean.getIncidentServiceQuality());
                }

                if (CommonUtils.isStringEmpty(detailBean.getCustComments())){
                    scheduleBean.setCustComments("");
                }else{
                    scheduleBean.setCustComments("" + detailBean.getCustComments());
                }
                scheduleBean.setData("" + detailBean.getReplyDate());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }else {
                //超出时限
                scheduleBean = new ScheduleBean();
                scheduleBean.setName("");
                if (CommonUtils.isStringEmpty(detailBean.getIncidentServiceQuality())){
                    scheduleBean.setServiceQuality("");
                }else{
                    scheduleBean.setServiceQuality("" + detailBean.getIncidentServiceQuality());
                }

                if (CommonUtils.isStringEmpty(detailBean.getCustComments())){
                    scheduleBean.setCustComments("");
                }else{
                    scheduleBean.setCustComments(""+detailBean.getCustComments());
                }

                // The only difference from the on-time entry is this overtime text, computed from
                // the same two times.
                scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                scheduleBean.setData("" + detailBean.getReplyDate());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }
        }else {
            // No reply yet: when the case is closed, the reply deadline (close time plus
            // ReplyLimit hours) is compared with the current time, and an entry is added only once
            // that deadline has passed.
            if (!CommonUtils.isStringEmpty(detailBean.getCloseTime())){
                //计算预计得超时时间
                formatDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (detailBean.getCloseTime().contains("-")){
                    millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy-MM-dd HH:mm:ss");
                }else{
                    millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy/MM/dd HH:mm:ss");
                }
                endDate = DateUtils.formatTime(millis+detailBean.getReplyLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");

                if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))>0){
                    scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                    if (detailBean.getCloseTime().contains("-")){
                        // The entry's time is now, formatted with the same separator style the
                        // close time uses.
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    }else{
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                    }
                    scheduleBean.setState("");
                    beanList.add(scheduleBean);
                }
            }
        }
        //获取处理表得数据
        //归档结束得时间
        if (!CommonUtils.isStringEmpty(detailBean.getCloseTime())){
            //归档结束得时间
            if (detailBean.getCloseTime().contains("-")){
                // Close stage: the actual time is the close time and the deadline is MainEndDate
                // itself, with no hour limit added.
                millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getCloseTime(),"yyyy/MM/dd HH:mm:ss");
            }
            formatDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");
            //处理受理结束时间
            if (detailBean.getMainEndDate().contains("-")){
                millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy/MM/dd HH:mm:ss");
            }
            endDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");
            // Closing on or before MainEndDate counts as on time and records the finish user
            // without overtime.
            if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))<=0){
                //在时限内
                scheduleBean = new ScheduleBean();
                // The finish user is joined by string concatenation, so a null name shows as the
                // text null.
                scheduleBean.setName(""+detailBean.getFinishUser());
                scheduleBean.setData(""+detailBean.getCloseTime());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }else {
                //超出时限
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(""+detailBean.getFinishUser());
                //归档结束的时间 超时
                scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                scheduleBean.setData("" + detailBean.getCloseTime());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }
        }else {
            // Not closed yet: the same overdue-only check runs against the current time, with
            // MainEndDate as the deadline.
            if (!CommonUtils.isStringEmpty(detailBean.getMainEndDate())){
                //计算预计得超时时间
                formatDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (detailBean.getMainEndDate().contains("-")){
                    millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy-MM-dd HH:mm:ss");
                }else{
                    millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy/MM/dd HH:mm:ss");
                }
                endDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");
                if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))>0){
                    scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                    if (detailBean.getMainEndDate().contains("-")){
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    }else{
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                    }
                    scheduleBean.setState("");
                    beanList.add(scheduleBean);
                }
            }
        }
        //获取处理表得数据
        //处理受理结束得时间
        if (!CommonUtils.isStringEmpty(detailBean.getMainEndDate())){
            //受理完成得时间
            if (detailBean.getMainEndDate().contains("-")){
                // Handling stage: the actual time is MainEndDate and the deadline is DispDate plus
                // DealLimit hours, e.g. a DealLimit of 4 adds 14,400,000 ms.
                millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getMainEndDate(),"yyyy/MM/dd HH:mm:ss");
            }
            formatDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");
            //事件处理期限

            if (detailBean.getDispDate().contains("-")){
                millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy/MM/dd HH:mm:ss");
            }
            endDate = DateUtils.formatTime(millis+detailBean.getDealLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");

            if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))<=0){
                //在时限内
                scheduleBean = new ScheduleBean();
                if (CommonUtils.isStringEmpty(detailBean.getDealMan())){
                    scheduleBean.setName("");
                }else{
                    scheduleBean.setName(""+detailBean.getDealMan());
                }

                // A DealState of 1 gets the finished label, 0 gets the blank text, and any other
                // non-empty value is shown as it is.
                if (!CommonUtils.isStringEmpty(detailBean.getDealState())) {
                    if (detailBean.getDealState().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (detailBean.getDealState().equals("0")) {
                        scheduleBean.setTaskState("");
                    } else {
                        scheduleBean.setTaskState("" + detailBean.getDealState());
                    }
                }else{
                    scheduleBean.setTaskState("");
                }

                if (CommonUtils.isStringEmpty(detailBean.getReasons())){
                    scheduleBean.setFollowContent("");
                }else{
                    scheduleBean.setFollowContent(""+detailBean.getReasons());
                }
                scheduleBean.setData("" + detailBean.getMainEndDate());


                // The phone value is passed through unchecked, unlike the name and follow-up text.
                scheduleBean.setPhone(detailBean.getDealManMobiles());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }else {
                //超出时限
                scheduleBean = new ScheduleBean();
                // The late branch repeats the on-time fields and adds the overtime text, so a
                // change to one branch needs the same change in the other.
                if (CommonUtils.isStringEmpty(detailBean.getDealMan())){
                    scheduleBean.setName("");
                }else{
                    scheduleBean.setName(""+detailBean.getDealMan());
                }

                if (!CommonUtils.isStringEmpty(detailBean.getDealState())){
                    if (detailBean.getDealState().equals("1")){
                        scheduleBean.setTaskState("处理情况：已完结");
                    }else if (detailBean.getDealState().equals("0")){
                        scheduleBean.setTaskState("");
                    }else{
                        scheduleBean.setTaskState(""+detailBean.getDealState());
                    }
                }else{
                    scheduleBean.setTaskState("");
                }

                if (CommonUtils.isStringEmpty(detailBean.getReasons())){
                    scheduleBean.setFollowContent("");
                }else{
                    scheduleBean.setFollowContent(""+detailBean.getReasons());
                }
                //受理完成的时间
                scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                scheduleBean.setData("" + detailBean.getMainEndDate());
                scheduleBean.setPhone(detailBean.getDealManMobiles());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }
        }else {
            // No MainEndDate yet: with a dispatch time present, an overdue entry against the
            // current time is added only once DispDate plus DealLimit hours has passed.
            if (!CommonUtils.isStringEmpty(detailBean.getDispDate())){
                //计算预计得超时时间
                formatDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (detailBean.getDispDate().contains("-")){
                    millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy-MM-dd HH:mm:ss");
                }else{
                    millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy/MM/dd HH:mm:ss");
                }
                endDate = DateUtils.formatTime(millis+detailBean.getDealLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");

                if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))>0){
                    scheduleBean = new ScheduleBean();
                    if (CommonUtils.isStringEmpty(detailBean.getDealMan())){
                        scheduleBean.setName("");
                    }else{
                        scheduleBean.setName(""+detailBean.getDealMan());
                    }
                    scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                    if (detailBean.getDispDate().contains("-")){
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    }else{
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                    }
                    scheduleBean.setPhone(detailBean.getDealManMobiles());
                    scheduleBean.setState("");
                    beanList.add(scheduleBean);
                }
            }
        }

        // Arrival and receiving entries carry no deadline; each is added whenever its date is
        // non-empty.
        if (!CommonUtils.isStringEmpty(detailBean.getArriveData())) {
            //到场得时间
            scheduleBean = new ScheduleBean();
            // DealMan is joined by string concatenation, so a null name appears as the text null.
            scheduleBean.setName("" + detailBean.getDealMan() + "到场，开始处理任务");
            scheduleBean.setData("" + detailBean.getArriveData());
            scheduleBean.setState("");
            beanList.add(scheduleBean);
        }

        if (!CommonUtils.isStringEmpty(detailBean.getReceivingDate())) {
            //接收得时间
            scheduleBean = new ScheduleBean();
            scheduleBean.setName("" + detailBean.getDealMan()+"");
            scheduleBean.setData("" + detailBean.getReceivingDate());
            scheduleBean.setState("");
            beanList.add(scheduleBean);
        }
        //获取处理表得数据
        //派工的时间
        if (!CommonUtils.isStringEmpty(detailBean.getDispDate())){
            //计算预计得超时时间
            //派工的时间
            if (detailBean.getDispDate().contains("-")){
                // Dispatch stage: the actual time is DispDate and the deadline is IncidentDate
                // plus DispLimit hours.
                millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getDispDate(),"yyyy/MM/dd HH:mm:ss");
            }
            formatDate = DateUtils.formatTime(millis,"yyyy-MM-dd HH:mm:ss");
            if (detailBean.getIncidentDate().contains("-")){
                millis = DateUtils.parseToMillis(detailBean.getIncidentDate(),"yyyy-MM-dd HH:mm:ss");
            }else{
                millis = DateUtils.parseToMillis(detailBean.getIncidentDate(),"yyyy/MM/dd HH:mm:ss");
            }
            endDate = DateUtils.formatTime(millis+detailBean.getDispLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");

            if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))<=0){
                //在时限内
                scheduleBean = new ScheduleBean();
                if (CommonUtils.isStringEmpty(detailBean.getDispMan())){
                    scheduleBean.setName("");
                }else{
                    scheduleBean.setName(""+detailBean.getDispMan());
                }
                scheduleBean.setData("" + detailBean.getDispDate());
                scheduleBean.setState("");
                beanList.add(scheduleBean);

            }else {
                //超出时限
                scheduleBean = new ScheduleBean();
                if (CommonUtils.isStringEmpty(detailBean.getDispMan())){
                    scheduleBean.setName("");
                }else{
                    scheduleBean.setName(""+detailBean.getDispMan());
                }
                scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                scheduleBean.setData("" + detailBean.getDispDate());
                scheduleBean.setState("");
                beanList.add(scheduleBean);
            }
        }else {
            // Not dispatched yet: an overdue entry against the current time is added only after
            // IncidentDate plus DispLimit hours has passed.
            if (!CommonUtils.isStringEmpty(detailBean.getIncidentDate())){
                //计算预计得超时时间
                formatDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (detailBean.getIncidentDate().contains("-")){
                    millis = DateUtils.parseToMillis(detailBean.getIncidentDate(),"yyyy-MM-dd HH:mm:ss");
                }else{
                    millis = DateUtils.parseToMillis(detailBean.getIncidentDate(),"yyyy/MM/dd HH:mm:ss");
                }
                endDate = DateUtils.formatTime(millis+detailBean.getDispLimit()*60*60*1000,"yyyy-MM-dd HH:mm:ss");
                if (Long.parseLong(DateUtils.getTimeDifference(endDate,formatDate,1))>0){
                    scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("" + DateUtils.getTimeDifference(endDate, formatDate, 0));
                    if (detailBean.getIncidentDate().contains("-")){
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    }else{
                        scheduleBean.setData(""  + DateUtils.formatNow("yyyy/MM/dd HH:mm:ss"));
                    }
                    scheduleBean.setState("");
                    beanList.add(scheduleBean);

                }
            }
        }
        //获取处理表得数据
        //事件发布的时间
        if (!CommonUtils.isStringEmpty(detailBean.getIncidentDate())){
            // Source label joined into the publication entry's name; it stays empty for any source
            // not matched by a case.
            String from = "";
            // A record without a source names none (a switch on null would throw).
            switch (detailBean.getIncidentSource() == null ? "" : detailBean.getIncidentSource()){
                case "客户前台来访":
                    from = "";
                    break;
                case "呼叫中心报事":
                    from = "";
                    break;
                // Only the online staff report case builds a label, from the view's app name
                // followed by APP.
                case "员工线上报事":
                    from = view.getAppName() + "APP";
                    break;
                case "客户前台来电":
                    from = "";
                    break;
                case "员工线下报事":
                    from = "";
                    break;
            }
            scheduleBean = new ScheduleBean();
            // The customer name is used when present, otherwise the incident reporter's name.
            scheduleBean.setName("" + (CommonUtils.isStringEmpty(detailBean.getCustName()) ? detailBean.getIncidentMan() : detailBean.getCustName()) +
                    "" + (CommonUtils.isStringEmpty(from) ? "" : from) + "");
            scheduleBean.setData("" + detailBean.getIncidentDate());
            scheduleBean.setPhone(detailBean.getPhone());
            scheduleBean.setState("");
            beanList.add(scheduleBean);
        }
        // Logs the entry count; the list is empty when none of the dates are set.
        Log.e("",""+beanList.size());
        //设置数据
        view.setScheduleList(beanList);
    }

    @Override
    public void showPhoneDialog(String[] strings) {
        // Forwards the choices unchanged to the view's phone dialog.
        view.showPhoneDialog(strings);
    }

    @Override
    public void showHint(String phone) {
        // Passes the number to the view's hint dialog without any check here.
        view.hintDialog(phone);
    }

    @Override
    public void callPhone(String phone) {
        // Dialing is left entirely to the view; the number is not checked here.
        view.callPhone(phone);
    }
}
