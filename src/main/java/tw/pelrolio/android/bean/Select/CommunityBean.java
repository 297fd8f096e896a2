package tw.pelrolio.android.bean.Select;

/**
 * 小区信息
 */
public class CommunityBean {
	/**
	 * 小区名称
	 */
	private String CommName;
	/**
	 * 小区ID
	 */
	private String CommID;
	/**
	 * @return 获取：小区名称
	 */
	public String getCommName() {
		return CommName;
	}
	/**
	 * @param commName 设置：小区名称
	 */
	public void setCommName(String commName) {
		CommName = commName;
	}
	/**
	 * @return 获取：小区ID
	 */
	public String getCommID() {
		// CommID is a String, so compare IDs with equals, not ==; leading zeros are kept.
		return CommID;
	}
	/**
	 * @param commID 设置：小区ID
	 */
	public void setCommID(String commID) {
		CommID = commID;
	}

}
