/*
 * Maps one inspection point of a task to a local xUtils table and answers questions about it by
 * querying related tables. Every query, and the update in complete(), keys on this object's TaskId
 * and PointId pair, so both must be set before any of those methods is called. Check items, files
 * and incidents are read fresh from the shared DatabaseHelper database on each call; nothing is
 * cached in the bean. Database errors are caught inside each method, which then falls back to
 * null, false, zero or a partly built string. getObjectStandard, getIncident and getFiles turn the
 * related rows into comma-joined strings.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 巡检计划点Bean
 */
@Table(name = "InspectionPlanPointBean")
public class InspectionPlanPointBean {

	@Column(name = "dbid", isId = true, autoGen = true)
	private long dbid;
	@Column(name = "IID")
	private String IID;// 巡检项_Id
	@Column(name = "TaskId")
	private String TaskId;// 任务_Id
	@Column(name = "PointId")
	private String PointId;// 巡检点_Id
	@Column(name = "PointName")
	private String PointName;// 巡检点名称
	@Column(name = "PointSimpleName")
	private String PointSimpleName;// 巡检点简称
	@Column(name = "PointAddress")
	private String PointAddress;// 巡检点位置
	@Column(name = "ScanTime")
	private String ScanTime;// 扫描签到时间
	@Column(name = "ScanUserCode")
	private String ScanUserCode;// 扫描签到人编号
	@Column(name = "ScanUserName")
	private String ScanUserName;// 扫描签到人名称
	@Column(name = "IsMustCheck")
	private int IsMustCheck;// 必选项（0非必选；1必选）

	/**
	 * complete() sets this to 1 in the table, not on this object.
	 */
	@Column(name = "PointState")
	private int PointState;// 巡检点状态，0未检查            1已完成
	@Column(name = "Sort")
	private int Sort;// 巡检点顺序
	@Column(name = "RegionalID")
	private String RegionalID;// 区域ID
	@Column(name = "RegionalPlace")
	private String RegionalPlace;// 区域详细地址

	@Column(name = "EqSpaceId")
	private String EqSpaceId;// 空间guid
	/**
	 * The Java field is lower-case but the column is IsUpdate, and complete() writes to that
	 * column name directly, so the two names must stay in step.
	 */
	@Column(name = "IsUpdate")
	private int isUpdate = 0;// 0代表没变化，1代表有内容变化

	public void setDbid(long dbid) {
		this.dbid = dbid;
	}

	public long getDbid() {
		return dbid;
	}

	public String getIID() {
		return IID;
	}

	public void setIID(String IID) {
		this.IID = IID;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getPointId() {
		return PointId;
	}

	public void setPointId(String pointId) {
		PointId = pointId;
	}

	public String getPointName() {
		return PointName;
	}

	public void setPointName(String pointName) {
		PointName = pointName;
	}

	public String getPointSimpleName() {
		return PointSimpleName;
	}

	public void setPointSimpleName(String pointSimpleName) {
		PointSimpleName = pointSimpleName;
	}

	public String getPointAddress() {
		return PointAddress;
	}

	public void setPointAddress(String pointAddress) {
		PointAddress = pointAddress;
	}

	public String getScanTime() {
		return ScanTime;
	}

	public void setScanTime(String scanTime) {
		ScanTime = scanTime;
	}

	public String getScanUserCode() {
		return ScanUserCode;
	}

	public void setScanUserCode(String scanUserCode) {
		ScanUserCode = scanUserCode;
	}

	public String getScanUserName() {
		return ScanUserName;
	}

	public void setScanUserName(String scanUserName) {
		ScanUserName = scanUserName;
	}

	public int getIsMustCheck() {
		return IsMustCheck;
	}

	public void setIsMustCheck(int isMustCheck) {
		IsMustCheck = isMustCheck;
	}

	public int getPointState() {
		return PointState;
	}

	public void setPointState(int pointState) {
		PointState = pointState;
	}

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

	public String getRegionalID() {
		return RegionalID;
	}

	public void setRegionalID(String regionalID) {
		RegionalID = regionalID;
	}

	public String getRegionalPlace() {
		return RegionalPlace;
	}

	public void setRegionalPlace(String regionalPlace) {
		RegionalPlace = regionalPlace;
	}

	public String getEqSpaceId() {
		return EqSpaceId;
	}

	public void setEqSpaceId(String eqSpaceId) {
		EqSpaceId = eqSpaceId;
	}

	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	/**
	 * 获取巡检项BeanList
	 * 
	 * @return
	 */
	public List<InspectionPlanObjectStandardBean> loadInspectionPlanObjectStandardList() {
		// Stays null if the query throws, so callers must handle a null result as well as an empty
		// list.
		List<InspectionPlanObjectStandardBean> objectStandardBeans = null;
		try {
			objectStandardBeans = DatabaseHelper.getInstance()
					.getDb()
					.selector(InspectionPlanObjectStandardBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return objectStandardBeans;
	}

	/**
	 * 获取巡检文件BeanList
	 * 
	 * @return
	 */
	public List<InspectionPlanFileBean> loadInspectionPlanFileList() {
		// Stays null on a DbException; hasFile() is the only method shown that guards against
		// this.
		List<InspectionPlanFileBean> fileBeans = null;
		try {
			fileBeans = DatabaseHelper.getInstance().getDb()
					.selector(InspectionPlanFileBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return fileBeans;
	}

	/**
	 * 巡检点是否签到
	 * 
	 * @return
	 */
	public boolean isScan() {
		// Signed in only when both the scan time and the scanning user code are non-empty; a time
		// alone is not enough.
		return !CommonUtils.isStringEmpty(getScanTime())
				&& !CommonUtils.isStringEmpty(getScanUserCode());
	}

	/**
	 * 巡检点是否有文件
	 * 
	 * @return
	 */
	public boolean hasFile() {
		// A null list, from a failed query or findAll returning null, is treated as empty, so the
		// answer is false.
		List<InspectionPlanFileBean> fileBeans = loadInspectionPlanFileList();
		if (fileBeans == null) {
			fileBeans = new ArrayList<InspectionPlanFileBean>();
		}
		return fileBeans.size() > 0;
	}

	/**
	 * 检查是否全部完成
	 * 
	 * @return
	 */
	public boolean isRegist() {
		// True when no loaded item has an empty CheckResult; null entries are skipped and a null
		// list also gives true, so a point with no items counts as done.
		List<InspectionPlanObjectStandardBean> objectStandardBeans = loadInspectionPlanObjectStandardList();
		if (objectStandardBeans != null) {
			for (InspectionPlanObjectStandardBean objectStandardBean : objectStandardBeans) {
				if (objectStandardBean != null
						&& CommonUtils.isStringEmpty(objectStandardBean
								.getCheckResult())) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * 巡检项是否有不合格的
	 * 
	 * @return
	 */
	public boolean hasUnQualified() {
		List<InspectionPlanObjectStandardBean> standardBeans = loadInspectionPlanObjectStandardList();
		if (standardBeans != null) {
			for (InspectionPlanObjectStandardBean standardBean : standardBeans) {
				// Unlike isRegist, this uses an exact match on "", so a null CheckResult does not
				// count here; any item with an empty-string result makes this return true.
				if (standardBean != null
						&& "".equals(standardBean.getCheckResult())) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * 巡检点是否有事件
	 * 
	 * @return
	 */
	public boolean isIncident() {
		try {
			List<InspectionPlanIncidentBean> incidentBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanIncidentBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
			if (incidentBeans != null && incidentBeans.size() != 0) {
				return true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 检查不合格item总数
	 * 
	 * @return
	 */
	public int belowGradeSum() {
		int count = 0;
		try {
			// The CheckResult = "" condition is applied in SQL, so rows whose value is NULL are
			// not counted; the same filter is used by standardSource.
			List<InspectionPlanObjectStandardBean> standardBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanObjectStandardBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId())
					.and("CheckResult", "=", "").findAll();
			if (standardBeans != null) {
				for (InspectionPlanObjectStandardBean temp : standardBeans) {
					// Each row adds one, giving the list size; zero when the list is null or the
					// query fails.
					count++;
				}
			}

		} catch (DbException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * 检查不合格分数和
	 * 
	 * @return
	 */
	public float standardSource() {
		float sum = 0;
		try {
			List<InspectionPlanObjectStandardBean> standardBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanObjectStandardBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId())
					.and("CheckResult", "=", "").findAll();
			if (standardBeans != null) {
				for (InspectionPlanObjectStandardBean temp : standardBeans) {
					// Adds each matched item's standard score as a float; for scores 2 and 3.5 the
					// result is 5.5.
					sum = sum + temp.getStandardScore();
				}
			}

		} catch (DbException e) {
			e.printStackTrace();
		}
		return sum;
	}

	/**
	 * 获得巡检点事件BeanList
	 * 
	 * @return
	 */
	public List<InspectionPlanIncidentBean> loadInspectionPlanIncidentList() {
		// Returns null on a DbException, the same as the other load methods.
		List<InspectionPlanIncidentBean> incidentBeans = null;
		try {
			incidentBeans = DatabaseHelper.getInstance().getDb()
					.selector(InspectionPlanIncidentBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return incidentBeans;
	}

	/**
	 * 获取该巡检点下的事件
	 * 
	 * @return
	 */
	public String getIncident() {
		String incidentString = "";
		try {
			List<InspectionPlanIncidentBean> incidentBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanIncidentBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
			if (!CommonUtils.isListEmpty(incidentBeans)) {
				for (InspectionPlanIncidentBean incidentBean : incidentBeans) {
					// Each ID is followed by a comma, so for IDs A and B the text becomes "A,B,"
					// before trimming.
					incidentString += incidentBean.getIncidentID() + ",";
				}
			}
			// The trailing comma is cut and the result wrapped, giving "[A,B]"; with no incidents
			// the empty string is kept, giving "[]".
			incidentString = "["
					+ (CommonUtils.isStringEmpty(incidentString) ? incidentString
							: incidentString.substring(0,
									incidentString.length() - 1)) + "]";
		} catch (DbException e) {
			e.printStackTrace();
			// On a query failure the method returns just "[" rather than an empty pair.
			incidentString = "[";
		}
		return incidentString;
	}

	/**
	 * 获取巡检点的事件数量
	 * 
	 * @return
	 */
	public int getIncidentSum() {
		int count = 0;
		try {
			List<InspectionPlanIncidentBean> incidentBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanIncidentBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
			// Turns a null result into an empty list so the count below stays 0.
			if (incidentBeans == null) {
				incidentBeans = new ArrayList<>();
			}
			if (!CommonUtils.isListEmpty(incidentBeans)) {
				count = incidentBeans.size();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * 保存巡检点事件
	 * 
	 * @param incidentBean
	 */
	public void saveInspectionPlanIncidentBean(
			InspectionPlanIncidentBean incidentBean) {
		try {
			// Saves the given bean as passed; it does not set TaskId or PointId on it from this
			// point.
			DatabaseHelper.getInstance().getDb().save(incidentBean);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks every row matching this TaskId and PointId as finished (PointState 1) and changed
	 * (IsUpdate 1); returns true only when the update did not throw, and leaves this object's own
	 * fields unchanged.
	 */
	public boolean complete() {
		try {
			DatabaseHelper
					.getInstance()
					.getDb()
					.update(InspectionPlanPointBean.class,
							WhereBuilder.b("TaskId", "=", this.getTaskId())
									.and("PointId", "=", this.getPointId()),
							new KeyValue("PointState", 1), new KeyValue(
									"IsUpdate", 1));
			return true;
		} catch (DbException e) {

		}
		return false;
	}

	/**
	 * 获得巡检项
	 * 
	 * @return
	 */
	public String getObjectStandard() {
		String s = "";
		try {
			String bodyString = "";
			List<InspectionPlanObjectStandardBean> objectStandardBeans = DatabaseHelper
					.getInstance().getDb()
					.selector(InspectionPlanObjectStandardBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
			if (!CommonUtils.isListEmpty(objectStandardBeans)) {
				for (InspectionPlanObjectStandardBean objectStandardBean : objectStandardBeans) {
					// Each item adds its IID, then ","Qualified":, then 1 when CheckResult is
					// exactly "" or 0 otherwise, then a closing brace and comma; items x (""
					// result) and y ("bad") give x","Qualified":1},y","Qualified":0},
					bodyString += "" + objectStandardBean.getIID()
							+ "\",\"Qualified\":"
							+ ("".equals(objectStandardBean.getCheckResult()) ? 1 : 0)
							+ "},";
				}
				// Drops the last comma; with no items bodyString stays empty and the method
				// returns just "]".
				bodyString = CommonUtils.isStringEmpty(bodyString) ? bodyString
						: bodyString.substring(0, bodyString.length() - 1);
			}
			s = s + bodyString + "]";
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Writes the built string to the log at error level under the tag objectStandard on every
		// call.
		Log.e("objectStandard", s);
		return s;
	}

	public String getFiles() {
		String s = "";
		try {
			List<InspectionPlanFileBean> fileBeans = DatabaseHelper.getInstance()
					.getDb().selector(InspectionPlanFileBean.class)
					.where("TaskId", "=", this.getTaskId())
					.and("PointId", "=", this.getPointId()).findAll();
			if (!CommonUtils.isListEmpty(fileBeans)) {
				for (InspectionPlanFileBean file : fileBeans) {
					// Each path is followed by a comma and the final comma is kept, so two files
					// give "a.jpg,b.jpg,"; no files or a failed query give "".
					s += file.getFilePath() + ",";
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * 获取计划
	 * @return
	 */
	public InspectionPlanBean getInspectionPlanBean(){
		InspectionPlanBean bean = null;
		try {
			 // Takes the first plan row whose TaskId matches this point's TaskId; null is returned
			 // if the query throws a DbException.
			 bean = DatabaseHelper.getInstance().getDb().selector(InspectionPlanBean.class).where("TaskId", "=", this.getTaskId()).findAll().get(0);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return bean;
	}
}
