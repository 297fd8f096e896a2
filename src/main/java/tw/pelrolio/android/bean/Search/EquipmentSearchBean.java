/*
 * Carries one equipment search result as strings: identity, manufacturer, installation,
 * depreciation, switch, motor, control cabinet and location fields. It is Parcelable so it can
 * cross Android component boundaries. writeToParcel flattens the fields into a Parcel in a fixed
 * sequence, and CREATOR rebuilds an object through the protected Parcel constructor, which reads
 * them back in that same sequence. The getters and setters only store and return values, with no
 * validation or conversion, so numbers, dates and flags stay as text for callers to interpret.
 */
package tw.pelrolio.android.bean.Search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：设备查询详情
 */

public class EquipmentSearchBean implements Parcelable {
    //ID
    private String Id;
    //商铺编号
    private String CommID;
    //排序
    private String Sort;
    //设备编码
    private String EqId;
    //所在机房编码
    private String RankId;
    //所在空间编码
    private String SpaceId;
    //设备名称
    private String EquipmentName;
    //设备编号
    private String EquipmentNO;
    //资产编号
    private String AssetsNO;
    //是否为计量设备
    private String IsMeasureEquipment;
    //品牌
    private String EBrand;
    //设备型号
    private String EModel;
    //生产厂家
    private String Manufacturers;
    //出厂编号
    private String ManufacturingNumber;
    //出厂日期
    private String ManufacturingDate;
    //质保期
    private String WarrantyPeriod;
    //厂家负责人
    private String ManufacturersPerson;
    //厂家联系方式
    private String ManufacturersTel;
    //安装单位
    private String InstallCompany;
    //安装位置
    private String InstallPosition;
    //竣工日期
    private String CompletionDate;
    //竣工经办人
    private String CompletionPerson;
    //经办人联系方式
    private String CompletionTel;
    //投运日期 投运时间
    private String RunDate;
    //设备价值
    private String ValueOfEquipment;
    //折旧年限
    private String EpreciationAge;
    //折旧率
    private String RateOfDepreciation;
    //折旧编码
    private String DepCode;
    //设备状态
    private String Statue;
    //二维码
    private String QrImg;
    //备注
    private String Remark;
    //是否删除
    private String IsDelete;
    //添加人
    private String AddPId;
    //添加时间
    private String AddDate;
    //文件数量
    private String FileCount;

    //开关信息
    //开关信息ID
    private String EPId;
    //输出功率
    private String OutputPower;
    //输入功率
    private String InputPower;
    //体积
    private String PhysicalSize;
    //能耗
    private String EnergyConsumption;
    //参数备注
    private String ParamRemark;

    //EM信息
    private String EMId;
    /**
     * These five fields, with EMId above, form one group that writeToParcel emits one after
     * another right after ParamRemark. Moving a declaration within the class changes nothing, but
     * the field's position in the write and read sequences must stay matched.
     */
    private String MotorPower;
    private String KV;
    private String RatedCurrent;
    private String ProductAddr;
    private String ERemark;

    //控制柜信息
    private String CId;
    /**
     * The control cabinet group has its own size, KV, current, address and remark fields, separate
     * from the motor group's. The two sets are stored and parcelled independently, and setting one
     * never changes the other.
     */
    private String ControlCabinetPhysicalSize;
    private String ControlCabinetKV;
    private String ControlCabinetRatedCurrent;
    private String ControlCabinetProductAddr;
    private String ControlCabinetRemark;

    //部门名称
    private String DepName;
    //商户名称
    private String CommName;
    //机房名称
    private String RankName;
    //机房级别
    private String RankLevel;
    /**
     * MacRoName is the last value written to and read from the Parcel, so a new field appended
     * after it must also be appended at the end of the constructor's reads.
     */
    private String MacRoName;

    /**
     * Id, CommID, EqId, RankId and SpaceId are plain strings, so comparing identifiers must use
     * equals rather than ==. A null from an unset or unparcelled field is returned as is.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getEqId() {
        return EqId;
    }

    public void setEqId(String eqId) {
        EqId = eqId;
    }

    public String getRankId() {
        return RankId;
    }

    public void setRankId(String rankId) {
        RankId = rankId;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    public String getAssetsNO() {
        return AssetsNO;
    }

    public void setAssetsNO(String assetsNO) {
        AssetsNO = assetsNO;
    }

    /**
     * This yes/no flag is held as text, not a boolean, and the getter returns it unchanged, so the
     * caller decides which string values count as true.
     */
    public String getIsMeasureEquipment() {
        return IsMeasureEquipment;
    }

    public void setIsMeasureEquipment(String isMeasureEquipment) {
        IsMeasureEquipment = isMeasureEquipment;
    }

    public String getEBrand() {
        return EBrand;
    }

    public void setEBrand(String EBrand) {
        this.EBrand = EBrand;
    }

    public String getEModel() {
        return EModel;
    }

    public void setEModel(String EModel) {
        this.EModel = EModel;
    }

    public String getManufacturers() {
        return Manufacturers;
    }

    public void setManufacturers(String manufacturers) {
        Manufacturers = manufacturers;
    }

    public String getManufacturingNumber() {
        return ManufacturingNumber;
    }

    public void setManufacturingNumber(String manufacturingNumber) {
        ManufacturingNumber = manufacturingNumber;
    }

    /**
     * ManufacturingDate, like CompletionDate, RunDate and AddDate, is returned exactly as stored
     * with no parsing, so a malformed or null date only surfaces where a caller tries to interpret
     * it.
     */
    public String getManufacturingDate() {
        return ManufacturingDate;
    }

    public void setManufacturingDate(String manufacturingDate) {
        ManufacturingDate = manufacturingDate;
    }

    public String getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        WarrantyPeriod = warrantyPeriod;
    }

    public String getManufacturersPerson() {
        return ManufacturersPerson;
    }

    public void setManufacturersPerson(String manufacturersPerson) {
        ManufacturersPerson = manufacturersPerson;
    }

    public String getManufacturersTel() {
        return ManufacturersTel;
    }

    public void setManufacturersTel(String manufacturersTel) {
        ManufacturersTel = manufacturersTel;
    }

    public String getInstallCompany() {
        return InstallCompany;
    }

    public void setInstallCompany(String installCompany) {
        InstallCompany = installCompany;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public void setInstallPosition(String installPosition) {
        InstallPosition = installPosition;
    }

    public String getCompletionDate() {
        return CompletionDate;
    }

    public void setCompletionDate(String completionDate) {
        CompletionDate = completionDate;
    }

    public String getCompletionPerson() {
        return CompletionPerson;
    }

    public void setCompletionPerson(String completionPerson) {
        CompletionPerson = completionPerson;
    }

    public String getCompletionTel() {
        return CompletionTel;
    }

    public void setCompletionTel(String completionTel) {
        CompletionTel = completionTel;
    }

    public String getRunDate() {
        return RunDate;
    }

    public void setRunDate(String runDate) {
        RunDate = runDate;
    }

    /**
     * The equipment value, EpreciationAge and RateOfDepreciation are strings. Any arithmetic, such
     * as value multiplied by rate, needs the caller to parse them first and to handle a null or
     * non-numeric result.
     */
    public String getValueOfEquipment() {
        return ValueOfEquipment;
    }

    public void setValueOfEquipment(String valueOfEquipment) {
        ValueOfEquipment = valueOfEquipment;
    }

    public String getEpreciationAge() {
        return EpreciationAge;
    }

    public void setEpreciationAge(String epreciationAge) {
        EpreciationAge = epreciationAge;
    }

    public String getRateOfDepreciation() {
        return RateOfDepreciation;
    }

    public void setRateOfDepreciation(String rateOfDepreciation) {
        RateOfDepreciation = rateOfDepreciation;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    /**
     * Statue is returned as raw text; this class maps no status values to meanings.
     */
    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    /**
     * QrImg is returned as stored text; this class neither decodes nor renders it.
     */
    public String getQrImg() {
        return QrImg;
    }

    public void setQrImg(String qrImg) {
        QrImg = qrImg;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * IsDelete is only stored here; nothing in this class filters or hides an object because of
     * its value.
     */
    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    /**
     * FileCount is text rather than an int, so counting or comparing it needs a parse, and the
     * caller must handle an empty or null value.
     */
    public String getFileCount() {
        return FileCount;
    }

    public void setFileCount(String fileCount) {
        FileCount = fileCount;
    }

    public String getEPId() {
        return EPId;
    }

    public void setEPId(String EPId) {
        this.EPId = EPId;
    }

    public String getOutputPower() {
        return OutputPower;
    }

    public void setOutputPower(String outputPower) {
        OutputPower = outputPower;
    }

    public String getInputPower() {
        return InputPower;
    }

    public void setInputPower(String inputPower) {
        InputPower = inputPower;
    }

    public String getPhysicalSize() {
        return PhysicalSize;
    }

    public void setPhysicalSize(String physicalSize) {
        PhysicalSize = physicalSize;
    }

    public String getEnergyConsumption() {
        return EnergyConsumption;
    }

    public void setEnergyConsumption(String energyConsumption) {
        EnergyConsumption = energyConsumption;
    }

    public String getParamRemark() {
        return ParamRemark;
    }

    public void setParamRemark(String paramRemark) {
        ParamRemark = paramRemark;
    }

    public String getEMId() {
        return EMId;
    }

    public void setEMId(String EMId) {
        this.EMId = EMId;
    }

    public String getMotorPower() {
        return MotorPower;
    }

    public void setMotorPower(String motorPower) {
        MotorPower = motorPower;
    }

    public String getKV() {
        return KV;
    }

    public void setKV(String KV) {
        this.KV = KV;
    }

    public String getRatedCurrent() {
        return RatedCurrent;
    }

    public void setRatedCurrent(String ratedCurrent) {
        RatedCurrent = ratedCurrent;
    }

    public String getProductAddr() {
        return ProductAddr;
    }

    public void setProductAddr(String productAddr) {
        ProductAddr = productAddr;
    }

    public String getERemark() {
        return ERemark;
    }

    public void setERemark(String ERemark) {
        this.ERemark = ERemark;
    }

    public String getCId() {
        return CId;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public String getControlCabinetPhysicalSize() {
        return ControlCabinetPhysicalSize;
    }

    /**
     * The cabinet setters just assign. Passing null clears a value, and that null is later written
     * to the Parcel and read back as null.
     */
    public void setControlCabinetPhysicalSize(String controlCabinetPhysicalSize) {
        ControlCabinetPhysicalSize = controlCabinetPhysicalSize;
    }

    public String getControlCabinetKV() {
        return ControlCabinetKV;
    }

    public void setControlCabinetKV(String controlCabinetKV) {
        ControlCabinetKV = controlCabinetKV;
    }

    public String getControlCabinetRatedCurrent() {
        return ControlCabinetRatedCurrent;
    }

    public void setControlCabinetRatedCurrent(String controlCabinetRatedCurrent) {
        ControlCabinetRatedCurrent = controlCabinetRatedCurrent;
    }

    public String getControlCabinetProductAddr() {
        return ControlCabinetProductAddr;
    }

    public void setControlCabinetProductAddr(String controlCabinetProductAddr) {
        ControlCabinetProductAddr = controlCabinetProductAddr;
    }

    public String getControlCabinetRemark() {
        return ControlCabinetRemark;
    }

    public void setControlCabinetRemark(String controlCabinetRemark) {
        ControlCabinetRemark = controlCabinetRemark;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }

    public String getRankLevel() {
        return RankLevel;
    }

    public void setRankLevel(String rankLevel) {
        RankLevel = rankLevel;
    }

    public String getMacRoName() {
        return MacRoName;
    }

    public void setMacRoName(String macRoName) {
        MacRoName = macRoName;
    }

    /**
     * Returns 0 because every field is a String, so the Parcel holds no file descriptors and the
     * CONTENTS_FILE_DESCRIPTOR bit never needs to be reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 58 fields with writeString in declaration order. A Parcel stores values
     * by position only, with no names, so this sequence is the whole format and must match the
     * reads in the Parcel constructor one for one. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed: writeString records a null marker and readString returns null
        // for it, so unset fields survive the round trip as null rather than as empty strings.
        dest.writeString(this.Id);
        dest.writeString(this.CommID);
        dest.writeString(this.Sort);
        dest.writeString(this.EqId);
        dest.writeString(this.RankId);
        dest.writeString(this.SpaceId);
        dest.writeString(this.EquipmentName);
        dest.writeString(this.EquipmentNO);
        dest.writeString(this.AssetsNO);
        dest.writeString(this.IsMeasureEquipment);
        dest.writeString(this.EBrand);
        dest.writeString(this.EModel);
        dest.writeString(this.Manufacturers);
        dest.writeString(this.ManufacturingNumber);
        dest.writeString(this.ManufacturingDate);
        dest.writeString(this.WarrantyPeriod);
        dest.writeString(this.ManufacturersPerson);
        dest.writeString(this.ManufacturersTel);
        dest.writeString(this.InstallCompany);
        dest.writeString(this.InstallPosition);
        dest.writeString(this.CompletionDate);
        dest.writeString(this.CompletionPerson);
        dest.writeString(this.CompletionTel);
        dest.writeString(this.RunDate);
        dest.writeString(this.ValueOfEquipment);
        dest.writeString(this.EpreciationAge);
        dest.writeString(this.RateOfDepreciation);
        dest.writeString(this.DepCode);
        dest.writeString(this.Statue);
        dest.writeString(this.QrImg);
        dest.writeString(this.Remark);
        dest.writeString(this.IsDelete);
        dest.writeString(this.AddPId);
        dest.writeString(this.AddDate);
        dest.writeString(this.FileCount);
        // The switch group starts here, between FileCount and the motor group. Inserting a write
        // anywhere in this run shifts every later value by one slot unless the matching read is
        // inserted at the same place.
        dest.writeString(this.EPId);
        dest.writeString(this.OutputPower);
        dest.writeString(this.InputPower);
        dest.writeString(this.PhysicalSize);
        dest.writeString(this.EnergyConsumption);
        dest.writeString(this.ParamRemark);
        dest.writeString(this.EMId);
        dest.writeString(this.MotorPower);
        dest.writeString(this.KV);
        dest.writeString(this.RatedCurrent);
        dest.writeString(this.ProductAddr);
        dest.writeString(this.ERemark);
        dest.writeString(this.CId);
        dest.writeString(this.ControlCabinetPhysicalSize);
        dest.writeString(this.ControlCabinetKV);
        dest.writeString(this.ControlCabinetRatedCurrent);
        dest.writeString(this.ControlCabinetProductAddr);
        dest.writeString(this.ControlCabinetRemark);
        // Worked case of a mismatch: if a write were added before DepName but not read, the
        // constructor would put that value into DepName, DepName's value into CommName and so on
        // down the list, leaving MacRoName's written value unread.
        dest.writeString(this.DepName);
        dest.writeString(this.CommName);
        dest.writeString(this.RankName);
        dest.writeString(this.RankLevel);
        dest.writeString(this.MacRoName);
    }

    /**
     * Rebuilds an object by reading the 58 strings back in exactly the order writeToParcel wrote
     * them. It is protected and is the only declared constructor, so Java adds no default one.
     * Code outside the package that is not a subclass can get instances from a Parcel only through
     * CREATOR.
     */
    protected EquipmentSearchBean(Parcel in) {
        // Each readString takes the next string in the Parcel, so position, not field name,
        // decides which field receives which value.
        this.Id = in.readString();
        this.CommID = in.readString();
        this.Sort = in.readString();
        this.EqId = in.readString();
        this.RankId = in.readString();
        this.SpaceId = in.readString();
        this.EquipmentName = in.readString();
        this.EquipmentNO = in.readString();
        this.AssetsNO = in.readString();
        this.IsMeasureEquipment = in.readString();
        this.EBrand = in.readString();
        this.EModel = in.readString();
        this.Manufacturers = in.readString();
        this.ManufacturingNumber = in.readString();
        this.ManufacturingDate = in.readString();
        this.WarrantyPeriod = in.readString();
        this.ManufacturersPerson = in.readString();
        this.ManufacturersTel = in.readString();
        this.InstallCompany = in.readString();
        this.InstallPosition = in.readString();
        this.CompletionDate = in.readString();
        this.CompletionPerson = in.readString();
        this.CompletionTel = in.readString();
        this.RunDate = in.readString();
        this.ValueOfEquipment = in.readString();
        this.EpreciationAge = in.readString();
        this.RateOfDepreciation = in.readString();
        this.DepCode = in.readString();
        this.Statue = in.readString();
        this.QrImg = in.readString();
        this.Remark = in.readString();
        this.IsDelete = in.readString();
        this.AddPId = in.readString();
        this.AddDate = in.readString();
        this.FileCount = in.readString();
        this.EPId = in.readString();
        this.OutputPower = in.readString();
        this.InputPower = in.readString();
        this.PhysicalSize = in.readString();
        this.EnergyConsumption = in.readString();
        this.ParamRemark = in.readString();
        this.EMId = in.readString();
        this.MotorPower = in.readString();
        this.KV = in.readString();
        this.RatedCurrent = in.readString();
        this.ProductAddr = in.readString();
        this.ERemark = in.readString();
        // The control cabinet values are read after ERemark and before the location names,
        // matching their slot in writeToParcel.
        this.CId = in.readString();
        this.ControlCabinetPhysicalSize = in.readString();
        this.ControlCabinetKV = in.readString();
        this.ControlCabinetRatedCurrent = in.readString();
        this.ControlCabinetProductAddr = in.readString();
        this.ControlCabinetRemark = in.readString();
        this.DepName = in.readString();
        this.CommName = in.readString();
        this.RankName = in.readString();
        this.RankLevel = in.readString();
        this.MacRoName = in.readString();
    }
    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling this
     * type, for example from an Intent extra or a Bundle. Renaming it or making it non-static
     * would make unparcelling fail.
     */
    public static final Parcelable.Creator<EquipmentSearchBean> CREATOR = new Parcelable.Creator<EquipmentSearchBean>() {
        @Override
        public EquipmentSearchBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order there decides what every
            // unparcelled object contains.
            return new EquipmentSearchBean(source);
        }
        @Override
        public EquipmentSearchBean[] newArray(int size) {
            // Supplies a typed array of the requested size, with every element null, for Parcel
            // code that unpacks arrays of this type.
            return new EquipmentSearchBean[size];
        }
    };
}
