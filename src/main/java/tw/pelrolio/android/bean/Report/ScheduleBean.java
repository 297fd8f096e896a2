/*
 * Describes one progress entry with contact, state, quality and follow-up strings plus an int
 * point type. Each getter returns, and each setter stores, its field unchanged, and some fields
 * are declared just below their accessors rather than at the top.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 类描述:进度
 */

public class ScheduleBean {
    /**
     * TaskState, state and dealState are separate fields with their own accessors, so setting one
     * never updates the others; all of these start as null.
     */
    private String phone,name,data,TaskState,state,CustComments;
    private String dealState;//处理状态
    private String followContent;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getName(){return name;}
    public void setName(String name){this.name = name;}
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String taskState) {
        TaskState = taskState;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    /**
     * Declared after its accessors, which Java allows. It defaults to 0, the same as an explicitly
     * stored 0.
     */
    private int pointType;

    public String getOverTime() {
        return OverTime;
    }

    public void setOverTime(String overTime) {
        OverTime = overTime;
    }

    /**
     * OverTime and serviceQuality are plain Strings as well, null until set.
     */
    private String OverTime;

    public String getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(String serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    private String serviceQuality;

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String custComments) {
        CustComments = custComments;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }
}
