/*
 * Groups one task point's plan name, time window and sign-in details with its list of incidents
 * into a single plain holder. It has no behaviour beyond getters and setters, and field names keep
 * the capitalised form used for the data it is filled from.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.util.List;

public class PlanVisitorBean {
	 private String TaskId;
	    private String PointId;
	    private String PlanName;
	    private String BeginTime;
	    private String EndTime;
	    private String ScanTime;
	    private String ScanUserName;
	    /**
	     * The setter stores the list reference as given and the getter returns that same
	     * reference, so changes made through either are shared with the caller.
	     */
	    private List<IncidentBean> Incidents;

	    public String getTaskId() {
	        return TaskId;
	    }

	    public void setTaskId(String TaskId) {
	        this.TaskId = TaskId;
	    }

	    public String getPointId() {
	        return PointId;
	    }

	    public void setPointId(String PointId) {
	        this.PointId = PointId;
	    }

	    public String getPlanName() {
	        return PlanName;
	    }

	    public void setPlanName(String PlanName) {
	        this.PlanName = PlanName;
	    }

	    public String getBeginTime() {
	        return BeginTime;
	    }

	    public void setBeginTime(String BeginTime) {
	        this.BeginTime = BeginTime;
	    }

	    public String getEndTime() {
	        return EndTime;
	    }

	    public void setEndTime(String EndTime) {
	        this.EndTime = EndTime;
	    }

	    public String getScanTime() {
	        return ScanTime;
	    }

	    public void setScanTime(String ScanTime) {
	        this.ScanTime = ScanTime;
	    }

	    public String getScanUserName() {
	        return ScanUserName;
	    }

	    public void setScanUserName(String ScanUserName) {
	        this.ScanUserName = ScanUserName;
	    }

	    public List<IncidentBean> getIncidents() {
	        return Incidents;
	    }

	    public void setIncidents(List<IncidentBean> Incidents) {
	        this.Incidents = Incidents;
	    }

}
