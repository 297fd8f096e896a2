package tw.pelrolio.android.bean.Search;

/**
 * 建议查询
 */
public class ReportSearchInfoBean {
	
	/**
	 * 房号
	 */
	private String RoomSign;
	
	/**
	 * 小区
	 */
	private String CommName;
	
	/**
	 * 申报时间
	 */
	private String IncidentDate;
	
	/**
	 * 申报内容
	 */
	private String IncidentContent;
	
	/**
	 * 申告类型
	 */
	private String DispTypeState;
	
	/**
	 * 回执
	 */
	private String IncidentReply;
	
	/**
	 * 任务单号
	 */
	private String IncidentNum;
	
	/**
	 * 填报人电话
	 */
	private String Phone;
	
	/**
	 * 最后更新人
	 */
	private String DealMan;
	
	/**
	 * 处理状态
	 */
	private String State;

	/**
	 * 申报电话
	 */
	private String DispMan;

	/**
	 * @return 获取：房号
	 */
	public String getRoomSign() {
		// All fields start as null, and the setters store values without any checks.
		return RoomSign;
	}

	/**
	 * @param roomSign 设置：房号
	 */
	public void setRoomSign(String roomSign) {
		RoomSign = roomSign;
	}

	/**
	 * @return 获取：小区
	 */
	public String getCommName() {
		return CommName;
	}

	/**
	 * @param commName 设置：小区
	 */
	public void setCommName(String commName) {
		CommName = commName;
	}

	/**
	 * @return 获取：申报时间
	 */
	public String getIncidentDate() {
		// The declaration time is a String, so sorting or comparing reports by it compares text,
		// not times.
		return IncidentDate;
	}

	/**
	 * @param incidentDate 设置：申报时间
	 */
	public void setIncidentDate(String incidentDate) {
		IncidentDate = incidentDate;
	}

	/**
	 * @return 获取：申报内容
	 */
	public String getIncidentContent() {
		return IncidentContent;
	}

	/**
	 * @param incidentContent 设置：申报内容
	 */
	public void setIncidentContent(String incidentContent) {
		IncidentContent = incidentContent;
	}

	/**
	 * @return 获取：申告类型
	 */
	public String getDispTypeState() {
		return DispTypeState;
	}

	/**
	 * @param dispTypeState 设置：申告类型
	 */
	public void setDispTypeState(String dispTypeState) {
		DispTypeState = dispTypeState;
	}

	/**
	 * @return 获取：回执
	 */
	public String getIncidentReply() {
		return IncidentReply;
	}

	/**
	 * @param incidentReply 设置：回执
	 */
	public void setIncidentReply(String incidentReply) {
		IncidentReply = incidentReply;
	}
	
	
	/**
	 * @return 获取：申报电话
	 */
	public String getDispMan() {
		// DispMan and Phone are separate fields; neither setter copies its value into the other.
		return DispMan;
	}

	/**
	 * @param dispMan 设置：申报电话
	 */
	public void setDispMan(String dispMan) {
		DispMan = dispMan;
	}

	/**
	 * @return 获取：任务单号
	 */
	public String getIncidentNum() {
		return IncidentNum;
	}

	/**
	 * @param incidentNum 设置：任务单号
	 */
	public void setIncidentNum(String incidentNum) {
		IncidentNum = incidentNum;
	}

	/**
	 * @return 获取：填报人电话
	 */
	public String getPhone() {
		return Phone;
	}

	/**
	 * @param phone 设置：填报人电话
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * @return 获取：最后更新人
	 */
	public String getDealMan() {
		return DealMan;
	}

	/**
	 * @param dealMan 设置：最后更新人
	 */
	public void setDealMan(String dealMan) {
		DealMan = dealMan;
	}

	/**
	 * @return 获取：处理状态
	 */
	public String getState() {
		// State is free text; this class enforces no fixed set of allowed states.
		return State;
	}

	/**
	 * @param state 设置：处理状态
	 */
	public void setState(String state) {
		State = state;
	}
	
	
}
