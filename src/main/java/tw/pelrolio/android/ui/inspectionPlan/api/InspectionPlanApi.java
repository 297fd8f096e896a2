/*
 * Static wrappers that turn each screen's request into a PropertyApi.post call, or into a plain
 * GET through PropertyApi.fetchUrl. A post carries a module name, an action name and then field
 * names and values in alternating order. The only state is the five module-name constants, so no
 * call depends on another having run first. Parsing the emitted text and choosing threads are left
 * to whoever subscribes.
 */
package tw.pelrolio.android.ui.inspectionPlan.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import tw.pelrolio.android.service.PropertyApi;

/**
 * Server calls of the inspection plan, equipment patrol, person pass, resource and arrears screens,
 * posted like {@link PropertyApi}. Each emits the answer's raw JSON text ({"Result", "data"
 * [, "PageCount"]}), except downloadFile (the body).
 */
public class InspectionPlanApi {
    /**
     * Module names passed as the first argument of every post. Each section below uses one of
     * them, and the upload call uses none.
     */
    private static final String INSPECTION = "ComprehensiveInspectionManage", EQUIPMENT = "EquipmentManage_bl",
            PASS = "PassCardManage", RESOURCE = "ResourceManage", ARREARS = "ArrearageManage";

    /** GETs the address and emits the body text. */
    public static Observable<String> fetchUrl(String url) {
        // ResponseBody.string() reads the whole body into memory and closes it. An IOException
        // thrown inside map reaches the subscriber as onError rather than being thrown to the
        // caller.
        return PropertyApi.fetchUrl(url).map(ResponseBody::string);
    }

    /** The door keys (status/data JSON) at the address. */
    public static Observable<String> getMdKeyList(String url) {
        // Identical to fetchUrl: the door-key list is whatever text the address returns, so
        // parsing it is the caller's job.
        return fetchUrl(url);
    }

    /**
     * Passes the ResponseBody on unread, so a large file can be streamed instead of held in
     * memory. The subscriber owns the body and must read and close it, as OkHttp requires to
     * release the connection.
     */
    public static Observable<ResponseBody> downloadFile(String url) {
        return PropertyApi.fetchUrl(url);
    }

    // ---------------------------------------------------------------- 巡查计划 / 整改

    public static Observable<String> getStandardInfo(String standardIds) {
        // All the ids travel as one string under the single StandardID field, so any joining of
        // several ids must already be done by the caller.
        return PropertyApi.post(INSPECTION, "GetStandardInfo", "StandardID", standardIds);
    }

    public static Observable<String> getStandardSampleGuide(String standardId) {
        return PropertyApi.post(INSPECTION, "GetStandardSampleGuide", "StandardID", standardId);
    }

    public static Observable<String> getPointScanHistory(String pointId, int pageIndex, int pageSize) {
        // Paging values go out exactly as given. No range check is made here, so the page base and
        // the size limit are whatever the server accepts.
        return PropertyApi.post(INSPECTION, "GetPointScanHistory", "PointID", pointId, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<String> searchPoint(String pointNum, String pointText, int pageIndex, int pageSize) {
        return PropertyApi.post(INSPECTION, "SearchPoint", "PointNum", pointNum, "PointText", pointText, "PageIndex", pageIndex,
                "PageSize", pageSize);
    }

    public static Observable<String> getRectificationList(int state, int pageIndex, int pageSize) {
        // The state int is forwarded unchecked alongside the paging values, so each state tab of
        // the list screen maps to the number it passes here.
        return PropertyApi.post(INSPECTION, "GetRectificationList", "State", state, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<String> getRectificationUrge(String taskId) {
        return PropertyApi.post(INSPECTION, "GetRectificationUrge", "TaskID", taskId);
    }

    public static Observable<String> acceptRectification(String taskId, String remark) {
        return PropertyApi.post(INSPECTION, "AcceptRectification", "TaskID", taskId, "Remark", remark);
    }

    /**
     * Four fields are sent as given. createTime is a plain string, so its format is fixed by the
     * caller, not by this method.
     */
    public static Observable<String> returnRectification(String taskId, String cause, String name, String createTime) {
        return PropertyApi.post(INSPECTION, "ReturnRectification", "TaskID", taskId, "Cause", cause, "Name", name,
                "CreateTime", createTime);
    }

    // ---------------------------------------------------------------- 设备巡检 (新)

    public static Observable<String> getEquipmentPatrolTask(String taskId) {
        return PropertyApi.post(EQUIPMENT, "GetEquipmentPatrolTask", "TaskID", taskId);
    }

    /** Uploads one file into the pool; data = the stored file's name. */
    public static Observable<String> uploadFiles(String filePath, String poolName) {
        // The single path is wrapped in a one-element array for PropertyApi.upload, and the pool
        // name follows the fixed arguments as a PoolName field.
        return PropertyApi.upload("UploadPoolFile", 0, "", new String[]{filePath}, "PoolName", poolName);
    }

    // ---------------------------------------------------------------- 人员申报 / 放行

    public static Observable<String> getAdditionalInfoList(int type) {
        // Only the type int is sent. The kinds of additional info it selects are defined on the
        // server side.
        return PropertyApi.post(PASS, "GetAdditionalInfoList", "Type", type);
    }

    /**
     * Arguments named by what arrives in each place: UserDeclareActivity hands its boxes (owner, declared person,
     * ID number, phone, site, remark) to DeclarePresenter.submitDeclare, which passes them on to getSave in that order.
     */
    public static Observable<String> registerPerson(String custId, String roomId, String ownerName, String name, int sex,
            String idCard, String phone, String personType, String address, String remark, String answers) {
        // Eleven fields go out in parameter order. sex is the only int, and answers is a single
        // string, so any structure inside it has to be built by the caller.
        return PropertyApi.post(PASS, "RegisterPerson", "CustID", custId, "RoomID", roomId, "OwnerName", ownerName, "Name", name,
                "Sex", sex, "IDCard", idCard, "Phone", phone, "PersonType", personType,
                "Address", address, "Remark", remark, "Answers", answers);
    }

    public static Observable<String> scanPassCard(String passCardId) {
        return PropertyApi.post(PASS, "ScanPassCard", "PassCardID", passCardId);
    }

    public static Observable<String> addInOutRecord(String passCardId, int inOutType, String temperature, String phone,
            String purpose) {
        // Temperature is sent as text rather than a number, so the caller's formatting reaches the
        // server unchanged. The in/out direction is the one int.
        return PropertyApi.post(PASS, "AddInOutRecord", "PassCardID", passCardId, "InOutType", inOutType,
                "Temperature", temperature, "Phone", phone, "Purpose", purpose);
    }

    public static Observable<String> getInOutRecordList(String passCardId, int pageIndex, int pageSize) {
        return PropertyApi.post(PASS, "GetInOutRecordList", "PassCardID", passCardId, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<String> getInOutPurpose() {
        // Takes no fields: only the module and action names are posted. The same holds for the
        // group resource, customer-name, carpark and arrears-type lookups.
        return PropertyApi.post(PASS, "GetInOutPurpose");
    }

    // ---------------------------------------------------------------- 基础信息

    public static Observable<String> getResourceByGroup() {
        return PropertyApi.post(RESOURCE, "GetResourceByGroup");
    }

    /**
     * The corp and community lookups differ only in action name. Both send a single OrganCode.
     */
    public static Observable<String> getResourceByCorp(String organCode) {
        return PropertyApi.post(RESOURCE, "GetResourceByCorp", "OrganCode", organCode);
    }

    public static Observable<String> getResourceByComm(String organCode) {
        return PropertyApi.post(RESOURCE, "GetResourceByComm", "OrganCode", organCode);
    }

    // ---------------------------------------------------------------- 欠费催缴

    public static Observable<String> fuzzySearchCustName() {
        return PropertyApi.post(ARREARS, "FuzzySearchCustName");
    }

    public static Observable<String> fuzzySearchCarpark() {
        return PropertyApi.post(ARREARS, "FuzzySearchCarpark");
    }

    public static Observable<String> fuzzySearchArrearageList(String custId, String custName, String roomId, String roomSign,
            String carparkId, String carparkName, String fromDate, String toDate, int excludeUrged, int excludeLetter,
            int pageIndex, int pageSize) {
        // Twelve fields are sent in parameter order. The two exclude values and the paging values
        // are ints, while the date range is two strings passed through as typed.
        return PropertyApi.post(ARREARS, "FuzzySearchArrearageList", "CustID", custId, "CustName", custName,
                "RoomID", roomId, "RoomSign", roomSign, "CarparkID", carparkId, "CarparkName", carparkName, "FromDate", fromDate,
                "ToDate", toDate, "ExcludeUrged", excludeUrged, "ExcludeLetter", excludeLetter, "PageIndex", pageIndex,
                "PageSize", pageSize);
    }

    public static Observable<String> getArrearageDetail(String custId) {
        return PropertyApi.post(ARREARS, "GetArrearageDetail", "CustID", custId);
    }

    public static Observable<String> getArrearsType() {
        return PropertyApi.post(ARREARS, "GetArrearsType");
    }

    public static Observable<String> addUrgeInfo(String custId, String followDate, String arrearsType, String followContent,
            String measures, String remark) {
        // Six fields, all strings, keyed to the customer by CustID. The follow date is forwarded
        // in whatever format the caller built.
        return PropertyApi.post(ARREARS, "AddUrgeInfo", "CustID", custId, "FollowDate", followDate, "ArrearsType", arrearsType,
                "FollowContent", followContent, "Measures", measures, "Remark", remark);
    }

    /**
     * The urge and letter histories each need only the customer id.
     */
    public static Observable<String> getUrgeFeeHistory(String custId) {
        return PropertyApi.post(ARREARS, "GetUrgeFeeHistory", "CustID", custId);
    }

    public static Observable<String> getSendLetterHistory(String custId) {
        return PropertyApi.post(ARREARS, "GetSendLetterHistory", "CustID", custId);
    }
}
