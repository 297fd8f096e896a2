package tw.pelrolio.android.bean.Search;

/**
 * 车牌号返回内容
 */
public class ParkSearchBean
{
	/**
	 * 车位信息
	 */
	private String CarparkName;
	
	/**
	 * 沿用的车位性质 
	 */
	private String ParkType;
	
	/**
	 * 车位名称
	 */
	private String ParkName;
	
	/**
	 * 车位车牌
	 */
	private String ParkingCarSign;
	
	/**
	 * 车位结束日期
	 */
	private String ParkEndDate;
	
	/**
	 * 房号(车位对应的房号)
	 */
	private String RoomSign;
	
	/**
	 * 产权人
	 */
	private String PropertyRight;
	
	/**
	 * 住客姓名 
	 */
	private String CustName;
	
	/**
	 * 住客电话
	 */
	private String Phone;
	
	/**
	 * 车牌
	 */
	private String CarSign;
	
	/**
	 * 停车类型
	 */
	private String CarType;
	
	/**
	 * 品牌
	 */
	private String FacBrands;
	
	/**
	 * 车辆颜色
	 */
	private String CarColor;

	/**
	 * @return 获取：车位信息
	 */
	public String getCarparkName() {
		// Every field is a String with no default, so a getter returns null until its setter has
		// run.
		return CarparkName;
	}

	/**
	 * @param carparkName 设置：车位信息
	 */
	public void setCarparkName(String carparkName) {
		// Setters store the value as given, with no trimming or checks, so null and empty strings
		// pass through unchanged.
		CarparkName = carparkName;
	}

	/**
	 * @return 获取：沿用的车位性质
	 */
	public String getParkType() {
		return ParkType;
	}

	/**
	 * @param parkType 设置：沿用的车位性质
	 */
	public void setParkType(String parkType) {
		ParkType = parkType;
	}

	/**
	 * @return 获取：车位名称
	 */
	public String getParkName() {
		return ParkName;
	}

	/**
	 * @param parkName 设置：车位名称
	 */
	public void setParkName(String parkName) {
		ParkName = parkName;
	}

	/**
	 * @return 获取：车位车牌
	 */
	public String getParkingCarSign() {
		// ParkingCarSign and CarSign are separate fields; setting one never fills or checks the
		// other.
		return ParkingCarSign;
	}

	/**
	 * @param parkingCarSign 设置：车位车牌
	 */
	public void setParkingCarSign(String parkingCarSign) {
		ParkingCarSign = parkingCarSign;
	}

	/**
	 * @return 获取：车位结束日期
	 */
	public String getParkEndDate() {
		// The end date stays a String, so its format and validity are left to whoever fills and
		// reads it; sorting by it compares text, not times.
		return ParkEndDate;
	}

	/**
	 * @param parkEndDate 设置：车位结束日期
	 */
	public void setParkEndDate(String parkEndDate) {
		ParkEndDate = parkEndDate;
	}

	/**
	 * @return 获取：房号(车位对应的房号)
	 */
	public String getRoomSign() {
		return RoomSign;
	}

	/**
	 * @param roomSign 设置：房号(车位对应的房号)
	 */
	public void setRoomSign(String roomSign) {
		RoomSign = roomSign;
	}

	/**
	 * @return 获取：产权人
	 */
	public String getPropertyRight() {
		return PropertyRight;
	}

	/**
	 * @param propertyRight 设置：产权人
	 */
	public void setPropertyRight(String propertyRight) {
		PropertyRight = propertyRight;
	}

	/**
	 * @return 获取：住客姓名
	 */
	public String getCustName() {
		return CustName;
	}

	/**
	 * @param custName 设置：住客姓名
	 */
	public void setCustName(String custName) {
		CustName = custName;
	}

	/**
	 * @return 获取：住客电话
	 */
	public String getPhone() {
		// Phone is text here, unlike the long in UserQuery, so leading zeros and separators are
		// kept.
		return Phone;
	}

	/**
	 * @param phone 设置：住客电话
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * @return 获取：车牌
	 */
	public String getCarSign() {
		return CarSign;
	}

	/**
	 * @param carSign 设置：车牌
	 */
	public void setCarSign(String carSign) {
		CarSign = carSign;
	}

	/**
	 * @return 获取：停车类型
	 */
	public String getCarType() {
		return CarType;
	}

	/**
	 * @param carType 设置：停车类型
	 */
	public void setCarType(String carType) {
		CarType = carType;
	}

	/**
	 * @return 获取：品牌
	 */
	public String getFacBrands() {
		return FacBrands;
	}

	/**
	 * @param facBrands 设置：品牌
	 */
	public void setFacBrands(String facBrands) {
		FacBrands = facBrands;
	}

	/**
	 * @return 获取：车辆颜色
	 */
	public String getCarColor() {
		return CarColor;
	}

	/**
	 * @param carColor 设置：车辆颜色
	 */
	public void setCarColor(String carColor) {
		CarColor = carColor;
	}
	
	
}
