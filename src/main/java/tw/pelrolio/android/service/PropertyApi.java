/*
 * Turns each back-end operation into one reactive call. A public method names a module Class
 * constant, a Command and name/value pairs. attributes merges those pairs with the stored login
 * identity into XML, form signs that XML, and Service posts it. The answer comes back as raw text,
 * or passes through parse to become a BaseResponse whose refusal surfaces as an onError
 * ApiException. Every call reads the session from UserDaoImpl when it is built, so calls made
 * before a user is stored send empty identity elements. The static GSON, the ApiEndpoints
 * addresses and the Retrofit proxy from HttpClient are shared by all calls.
 */
package tw.pelrolio.android.service;

import com.chainstrong.httpmodel.HttpClient;
import com.chainstrong.httpmodel.base.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.util.MD5;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;
import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.bean.internalInformation.UnreadNewsCountBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.DateUtils;

/**
 * Server calls made through HttpClient (Retrofit + RxJava), in the protocol of {@link ServerApi}:
 * a form posted to Service.ashx with Class, Command, Attribute (XML with Net, Account, LoginPwd,
 * CommID, UserCode and the call's own fields) and Mac = MD5(Attribute + yyyyMMdd + key of Class).
 * Typed calls emit a BaseResponse whose data is read into the named type (a refusal, Result false,
 * comes as ApiException carrying the server's text); String calls emit the answer's raw JSON text;
 * the *Url builders return addresses on SERVICE_WEB_URL.
 */
public class PropertyApi {

    /** Server addresses from the string resources. */
    public static class ApiEndpoints {
        /**
         * Read once, when ApiEndpoints is first touched, through x.app(). The xUtils application
         * context must already be set by then, or this initializer fails and the class cannot
         * load.
         */
        public static String serviceUrl = x.app().getString(R.string.SERVICE_URL);
        /**
         * web() appends a page name straight after this value with no separator of its own, so the
         * resource string has to end where a page name can follow.
         */
        public static String webUrl = x.app().getString(R.string.SERVICE_WEB_URL);
    }

    /**
     * Module names sent as the Class form field; key() also uses them to choose the signing key.
     * They are compile-time constants, which lets key() use EQUIPMENT and FILES as switch case
     * labels.
     */
    private static final String USER = "UserManage", INCIDENT = "IncidentManage", QUALITY = "QualityManage",
            EQUIPMENT = "EquipmentManage", CUSTOMER = "CustomerManage", CHARGE = "ChargeManage", OA = "OAManage",
            DECISION = "DecisionManage", MATERIAL = "MaterialManage", FILES = "Files";
    /**
     * One Gson instance is shared by parse and upload; Gson keeps no per-call state, so concurrent
     * calls can use it.
     */
    private static final Gson GSON = new Gson();

    /** Retrofit view of the back end. */
    interface Service {
        /**
         * Each entry of the map becomes one url-encoded form field, in the LinkedHashMap order
         * that form() builds: Class, Command, Attribute, Mac.
         */
        @FormUrlEncoded
        @POST("Service.ashx")
        Observable<ResponseBody> post(@FieldMap Map<String, String> form);

        /**
         * The text fields go in as named parts from the PartMap and the files as separate parts.
         * The relative path is resolved against the base address that HttpClient configures.
         */
        @Multipart
        @POST("Files.ashx")
        Observable<ResponseBody> upload(@PartMap Map<String, RequestBody> form, @Part List<MultipartBody.Part> files);

        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    /**
     * Each call asks HttpClient for a Retrofit implementation of Service; every request in this
     * class goes through this single method.
     */
    private static Service service() {
        return HttpClient.http().create(Service.class);
    }

    /** Mac key of a Class: the ones ServerApi uses, else the date prefix + Class. */
    static String key(String cls) {
        // Chooses the secret that form() appends before hashing, so a Class missing from these
        // cases gets the default. In the default case the key is a fixed prefix followed by the
        // Class name, so CUSTOMER and CHARGE each get their own key. A wrong key here makes every
        // Mac for that Class differ from what the server computes.
        switch (cls) {
            case EQUIPMENT: return "20160503Equipment";
            case FILES: return "20160324QualityManageFiles";
            case "VersionManage": return "20160516VersionManage";
            case "ComprehensiveInspectionManage": return "20180126ComprehensiveInspectionManage";
            case "EquipmentManage_bl": return "20190412EquipmentManage_bl";
            default: return "20160324" + cls;
        }
    }

    /** The Attribute XML: the login user's fields, then (or replaced by) the name/value pairs given. */
    private static String attributes(Object... pairs) {
        // The session is read on every call rather than cached, so a login or logout takes effect
        // on the next request built.
        UserDao session = UserDaoImpl.getInstance();
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        // A LinkedHashMap keeps insertion order, and re-putting an existing key keeps its first
        // position. The five identity elements therefore always lead the XML, and a pair named
        // CommID (as in getIncidentBigTypes) replaces the session value at the fourth position
        // instead of adding a second element.
        Map<String, Object> fields = new LinkedHashMap<>();
        // With no stored login user, each identity element is sent empty, e.g. <Net></Net>. This
        // is how login() can run before any session exists; its own Account, LoginPwd and Net
        // pairs then fill those slots.
        fields.put("Net", loginUser == null ? "" : loginUser.getNet());
        fields.put("Account", loginUser == null ? "" : loginUser.getUsername());
        fields.put("LoginPwd", loginUser == null ? "" : loginUser.getPassword());
        fields.put("CommID", userInfo == null ? "" : userInfo.getCommID());
        fields.put("UserCode", userInfo == null ? "" : userInfo.getUserCode());
        // Pairs are read two at a time as name, value. An odd trailing element is ignored because
        // i + 1 must stay below the length. A null value becomes the empty string. A name that is
        // not a String throws ClassCastException. Example: ("DepCode", "D7", "X") adds only
        // DepCode=D7.
        for (int i = 0; i + 1 < pairs.length; i += 2)
            fields.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        // Values are written with StringBuilder.append(Object), so an int 20 becomes 20 and a
        // boolean becomes true or false. This is why boolean flags are turned into 1, 0 or "" by
        // the callers before they get here.
        StringBuilder sb = new StringBuilder("<attributes>");
        // Worked example with no session and pairs ("Type", 2):
        // <attributes><Net></Net><Account></Account><LoginPwd></LoginPwd><CommID></CommID><UserCode></UserCode><Type>2</Type></attributes>.
        for (Map.Entry<String, Object> e : fields.entrySet())
            sb.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
        return sb.append("</attributes>").toString();
    }

    /**
     * Builds the four fields every Service.ashx and Files.ashx request carries. Both post and
     * upload rely on this exact key set.
     */
    private static Map<String, String> form(String cls, String command, String attribute) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("Class", cls);
        form.put("Command", command);
        // The Attribute sent must be the very string hashed below; any change to it after this
        // point would break the Mac check.
        form.put("Attribute", attribute);
        // The digest covers the XML, the current date formatted as yyyyMMdd by DateUtils, and the
        // Class key, concatenated in that order. The same XML therefore yields a different Mac on
        // another day, and a request built just before midnight carries the earlier day.
        form.put("Mac", MD5.md5(attribute + DateUtils.formatNow("yyyyMMdd") + key(cls)));
        return form;
    }

    /** Posts Class/Command with the pairs and emits the answer's text. */
    public static Observable<String> post(String cls, String command, Object... pairs) {
        // attributes() and form() run here, when the method is called, not when the Observable is
        // subscribed. The identity and the date in the Mac are those at call time.
        // ResponseBody::string reads the whole body; an IOException there is passed to onError by
        // RxJava's map.
        return service().post(form(cls, command, attributes(pairs))).map(ResponseBody::string);
    }

    /** Posts Class/Command with the pairs and emits the answer with data read as dataType. */
    private static <T> Observable<BaseResponse<T>> call(Type dataType, String cls, String command, Object... pairs) {
        // Runs parse on the answer text inside map, so a Result-false answer or malformed JSON
        // arrives as onError. On success it arrives as a BaseResponse<T> with data typed by
        // dataType.
        return post(cls, command, pairs).map(s -> PropertyApi.<T>parse(s, dataType));
    }

    /** As call, for the callers that read data as JSON text of a plain BaseResponse. */
    @SuppressWarnings("rawtypes")
    private static Observable<BaseResponse> raw(String cls, String command, Object... pairs) {
        // With Object.class, parse takes its text branch, so getData() holds the data as a String:
        // a string's own value or the JSON text of anything else. Callers decode it themselves.
        return post(cls, command, pairs).map(s -> (BaseResponse) parse(s, Object.class));
    }

    /** As raw, with the data read as the given type. */
    @SuppressWarnings("rawtypes")
    private static Observable<BaseResponse> raw(Type dataType, String cls, String command, Object... pairs) {
        // Same as call, but the result is the raw BaseResponse type. The data object is still
        // built by Gson from dataType, e.g. a List of JhUserBean for getJhUserList.
        return post(cls, command, pairs).map(s -> (BaseResponse) parse(s, dataType));
    }

    /**
     * Uploads the files (multipart, Class Files to Files.ashx) with Data = JSON list describing them
     * and the pairs, and emits the answer's text.
     */
    public static Observable<String> upload(String command, int type, String taskId, String[] paths, Object... pairs) {
        // data becomes the Data attribute, one map per uploaded file; parts holds the file bodies
        // in the same order. Both lists grow together, so the Nth description matches the Nth
        // part.
        List<Map<String, Object>> data = new ArrayList<>();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // AddPId comes from the stored user; with no session it is sent empty.
        UserInfo userInfo = UserDaoImpl.getInstance().findUserInfo();
        // A null paths array uploads nothing but still posts Data as an empty JSON list, [].
        for (String path : paths == null ? new String[0] : paths) {
            File file = new File(path);
            // Directories and paths that do not exist are skipped without an error. The request
            // then just carries fewer descriptions and parts than paths given.
            if (!file.isFile()) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TaskId", taskId);
            item.put("Type", type);
            // The photo time is the file's last-modified time, not the upload time, formatted by
            // DateUtils with the pattern shown.
            item.put("PhotoTime", DateUtils.formatTime(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
            item.put("AddPId", userInfo == null ? "" : userInfo.getUserCode());
            item.put("FileName", file.getName());
            // Takes the text after the last dot: "a.b.jpg" gives "jpg". For a name with no dot,
            // lastIndexOf returns -1, so the substring starts at 0 and Fix is the whole name.
            item.put("Fix", file.getName().substring(file.getName().lastIndexOf('.') + 1));
            data.add(item);
            // Each part uses the file name as both its form field name and its filename, so two
            // files with the same name give two parts with the same field name.
            parts.add(MultipartBody.Part.createFormData(file.getName(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        Map<String, RequestBody> form = new LinkedHashMap<>();
        // Copies the caller's pairs and adds "Data" plus the JSON list as the last pair. pairs
        // must hold whole name/value pairs so that "Data" lands on a name position. If pairs
        // already contains a Data pair, the generated list replaces its value in attributes().
        Object[] all = java.util.Arrays.copyOf(pairs, pairs.length + 2);
        all[pairs.length] = "Data";
        all[pairs.length + 1] = GSON.toJson(data);
        // The signed Class, Command, Attribute and Mac fields are turned into plain-text UTF-8
        // parts. Class is always FILES here, so the Mac uses the FILES key whatever the command.
        for (Map.Entry<String, String> e : form(FILES, command, attributes(all)).entrySet())
            form.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), e.getValue()));
        // Emits the raw answer text; uploadFiles and its siblings add parse on top of this, while
        // uploadFile does not.
        return service().upload(form, parts).map(ResponseBody::string);
    }

    /** Reads the answer; Result false becomes ApiException with data's text. */
    @SuppressWarnings("unchecked")
    static <T> BaseResponse<T> parse(String text, Type dataType) {
        // The whole answer must be a JSON object. An array or plain text throws from
        // getAsJsonObject and reaches subscribers as an error, not as ApiException.
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        JsonElement data = root.get("data");
        // A missing Result counts as a refusal. getAsBoolean on a string uses
        // Boolean.parseBoolean, so "True" is accepted while 1 or "1" is refused. The refusal
        // message is data's text, or "" when data is absent or JSON null.
        if (!root.has("Result") || !root.get("Result").getAsBoolean())
            throw new ApiException(data == null || data.isJsonNull() ? "" : asText(data));
        // On success, Result is set true explicitly rather than copied from the answer.
        BaseResponse<T> response = new BaseResponse<>();
        response.setResult(true);
        // No data, or JSON null, leaves getData() null even for typed calls such as the Integer
        // counters. Subscribers must handle a null data value.
        if (data == null || data.isJsonNull())
            return response;
        // Type identity works here because a Class object is unique per class. For String and
        // Object targets, "data":"ok" gives ok and "data":{"n":1} gives the text {"n":1}.
        if (dataType == String.class || dataType == Object.class) {
            response.setData((T) asText(data));
            return response;
        }
        // Some answers carry JSON inside a string. If the trimmed text begins with [ or {, it is
        // parsed again: "data":"[{\"ID\":1}]" becomes a one-element array before Gson maps it.
        // Other strings are left as they are for Gson.
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            String s = data.getAsString().trim();
            if (s.startsWith("[") || s.startsWith("{"))
                data = new JsonParser().parse(s);
        }
        // A JsonElement target gets the tree itself, after any re-parse. Every other type is bound
        // by Gson. A shape that does not match the type, such as an object for a List, throws a
        // JsonSyntaxException, which reaches subscribers as an error.
        response.setData(dataType == JsonElement.class ? (T) data : (T) GSON.fromJson(data, dataType));
        return response;
    }

    /** A string's own value, anything else as JSON text. */
    private static String asText(JsonElement data) {
        // Strips the quotes only from string primitives. Numbers, booleans, arrays and objects use
        // toString, so 5 becomes 5 and [1,2] stays [1,2].
        return data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : data.toString();
    }

    private static Type list(Class<?> element) {
        // Builds the runtime type List<element>. With only List.class, Gson would fill the list
        // with generic maps instead of the bean type.
        return TypeToken.getParameterized(List.class, element).getType();
    }

    /** Address of a page on SERVICE_WEB_URL for the login user, with the name/value pairs. */
    private static String web(String page, Object... pairs) {
        // Unlike attributes(), the address carries only UserCode and CommID from the stored user,
        // and leaves them empty when no one is stored.
        UserInfo userInfo = UserDaoImpl.getInstance().findUserInfo();
        // Example: web("Project", "projectId", 9) with UserCode U1 and CommID C2 gives webUrl +
        // "Project.aspx?UserCode=U1&CommID=C2&projectId=9".
        StringBuilder sb = new StringBuilder(ApiEndpoints.webUrl).append(page).append(".aspx?UserCode=")
                .append(userInfo == null ? "" : userInfo.getUserCode())
                .append("&CommID=").append(userInfo == null ? "" : userInfo.getCommID());
        // Pairs are appended as name=value with no URL encoding. As in attributes(), an odd
        // trailing element is skipped.
        for (int i = 0; i + 1 < pairs.length; i += 2)
            sb.append('&').append(pairs[i]).append('=').append(pairs[i + 1]);
        return sb.toString();
    }

    // ---------------------------------------------------------------- 用户 / 首页

    public static Observable<BaseResponse<List<UserInfo>>> login(String username, String password, String net) {
        // Account, LoginPwd and Net reuse the identity element names, so they overwrite the
        // session slots in place rather than adding new elements. CommID and UserCode still come
        // from any stored user, or are empty.
        return call(list(UserInfo.class), USER, "Login", "Account", username, "LoginPwd", password, "Net", net);
    }

    /**
     * The confirmation comes back as text, with any non-string data converted to JSON text by
     * parse.
     */
    public static Observable<BaseResponse<String>> modifyPassword(String oldPassword, String newPassword) {
        return call(String.class, USER, "ModifyPassword", "OldPwd", oldPassword, "NewPwd", newPassword);
    }

    /**
     * Roles arrive as a list of UserRoleBean; parse also accepts a list sent as a JSON string.
     */
    public static Observable<BaseResponse<List<UserRoleBean>>> getUserRoleList() {
        return call(list(UserRoleBean.class), USER, "GetUserRoleList");
    }

    public static Observable<BaseResponse<List<Community>>> getOrganList() {
        return call(list(Community.class), USER, "GetOrganList");
    }

    public static Observable<BaseResponse<List<Community>>> getProjectList() {
        return call(list(Community.class), USER, "GetProjectList");
    }

    /**
     * VersionManage has its own case in key(). The version type comes from the VERSION_TYPE string
     * resource, so each build flavour's resource decides which updates are offered.
     */
    public static Observable<BaseResponse<List<UpdateInfo>>> getUpdateInfo() {
        return call(list(UpdateInfo.class), "VersionManage", "GetUpdateInfo",
                "VersionType", x.app().getString(R.string.VERSION_TYPE));
    }

    /**
     * Raw-text calls like this one do not check Result. A refusal arrives as a normal onNext value
     * that the subscriber must inspect.
     */
    public static Observable<String> getUserOnlineState() {
        return post(USER, "GetUserOnlineState");
    }

    public static Observable<String> getAppDesktop() {
        return post(USER, "GetAppDesktop");
    }

    /**
     * The app name becomes the AppName element; a null name is sent as an empty element.
     */
    public static Observable<String> getAppDesktopBadge(String appName) {
        return post(USER, "GetAppDesktopBadge", "AppName", appName);
    }

    public static Observable<String> getManpowerSystemUrl() {
        return post(USER, "GetManpowerSystemUrl");
    }

    public static Observable<String> checkNetworkConnection() {
        return post(USER, "CheckNetworkConnection");
    }

    /**
     * Sent under the quality module, not the user module, so it is signed with that module's key.
     */
    public static Observable<BaseResponse<List<Person>>> getUsersByCommId() {
        return call(list(Person.class), QUALITY, "GetUserByCommId");
    }

    public static Observable<BaseResponse<List<OnLineSMSDepBean>>> getDepartments() {
        return call(list(OnLineSMSDepBean.class), USER, "GetDepartments");
    }

    /**
     * The department code is the only call field; the session's CommID still goes along in the
     * identity part.
     */
    public static Observable<BaseResponse<List<OnLineSMSDepUserBean>>> getUsersByDepartment(String depCode) {
        return call(list(OnLineSMSDepUserBean.class), USER, "GetUsersByDepartment", "DepCode", depCode);
    }

    public static Observable<BaseResponse<List<SectionBean>>> getDepartmentSections() {
        return call(list(SectionBean.class), USER, "GetDepartmentSections");
    }

    /**
     * Same bean type as getDepartmentSections, but filtered by one department code.
     */
    public static Observable<BaseResponse<List<SectionBean>>> getDepartmentUsers(String depCode) {
        return call(list(SectionBean.class), USER, "GetDepartmentUsers", "DepCode", depCode);
    }

    /**
     * Uses the typed raw overload, so getData() holds a List of JhUserBean even though the return
     * type is not parameterised.
     */
    public static Observable<BaseResponse> getJhUserList() {
        return raw(list(JhUserBean.class), USER, "GetJhUserList");
    }

    /**
     * Same list shape as getJhUserList, under a different command.
     */
    public static Observable<BaseResponse> getJhHouseKeeperUserList() {
        return raw(list(JhUserBean.class), USER, "GetJhHouseKeeperUserList");
    }

    /**
     * Raw text; the caller parses the names from the JSON itself.
     */
    public static Observable<String> getUserNameList() {
        return post(USER, "GetUserNameList");
    }

    /**
     * The popedom is sent as InPopedom and the mobile number as MobileTel.
     */
    public static Observable<BaseResponse<List<ZdylOpenDoorKeyBean>>> getZdylOpenDoorKeys(String popedom, String mobile) {
        return call(list(ZdylOpenDoorKeyBean.class), USER, "GetZdylOpenDoorKeys", "InPopedom", popedom, "MobileTel", mobile);
    }

    // ---------------------------------------------------------------- 角标计数

    public static Observable<BaseResponse<Integer>> getNewsCount() {
        // Counters are bound as Integer. A JSON number such as 3 gives 3, and absent data leaves
        // getData() null.
        return call(Integer.class, OA, "GetNewsCount");
    }

    public static Observable<BaseResponse<Integer>> getNewsBadgeCount() {
        return call(Integer.class, OA, "GetNewsBadgeCount");
    }

    public static Observable<BaseResponse<Integer>> getUnreadCount() {
        return call(Integer.class, INCIDENT, "GetUnreadCount");
    }

    public static Observable<BaseResponse<Integer>> getBadgeCount() {
        return call(Integer.class, QUALITY, "GetBadgeCount");
    }

    /**
     * This counter returns an object, so it is bound to WarningCountBean rather than Integer.
     */
    public static Observable<BaseResponse<WarningCountBean>> getWarningCount() {
        return call(WarningCountBean.class, INCIDENT, "GetWarningCount");
    }

    /**
     * The task count answer is bound as a DownloadWorkInfoBean object.
     */
    public static Observable<BaseResponse<DownloadWorkInfoBean>> getTaskCount() {
        return call(DownloadWorkInfoBean.class, QUALITY, "GetTaskCount");
    }

    public static Observable<BaseResponse<Integer>> getWorkPoolCount() {
        return call(Integer.class, INCIDENT, "GetWorkPoolCount");
    }

    public static Observable<BaseResponse<Integer>> getIncidentAssignedCount() {
        return call(Integer.class, INCIDENT, "GetIncidentAssignedCount");
    }

    /**
     * Same Integer handling as the other incident counters.
     */
    public static Observable<BaseResponse<Integer>> getIncidentCloseCount() {
        return call(Integer.class, INCIDENT, "GetIncidentCloseCount");
    }

    /**
     * The incident-side warning counter, with the same object shape as getWarningCount.
     */
    public static Observable<BaseResponse<WarningCountBean>> getIncidentWarningCount() {
        return call(WarningCountBean.class, INCIDENT, "GetIncidentWarningCount");
    }

    public static Observable<BaseResponse<Integer>> getRectificationCount() {
        return call(Integer.class, QUALITY, "GetRectificationCount");
    }

    public static Observable<BaseResponse<Integer>> getIncidentReplyCount() {
        return call(Integer.class, INCIDENT, "GetIncidentReplyCount");
    }

    // ---------------------------------------------------------------- 离线任务 (品质 / 设备)

    public static Observable<BaseResponse<List<Problem>>> getProblems() {
        return call(list(Problem.class), QUALITY, "GetProblem");
    }

    /**
     * Page index and size are written as plain digits in their own elements; paging rules belong
     * to the server.
     */
    public static Observable<BaseResponse<List<QualityCheck>>> getQualityInspects(int pageIndex, int pageSize) {
        return call(list(QualityCheck.class), QUALITY, "GetQualityInspectListNew", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<List<QualityImprovement>>> getApprovedAbarbeitungTasks(int pageIndex, int pageSize) {
        // Paged like getQualityInspects, with the same element names.
        return call(list(QualityImprovement.class), QUALITY, "GetTaskAbarbeitungListApprovedNew", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<List<EquipmentMaintenance>>> getMaintenanceTasks(int pageIndex, int pageSize) {
        // Equipment calls are signed with the EQUIPMENT case of key(), not the default.
        return call(list(EquipmentMaintenance.class), EQUIPMENT, "GetMaintenanceTaskList", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<List<EquipmentPatrol>>> getEquipmentTasks(int pageIndex, int pageSize) {
        return call(list(EquipmentPatrol.class), EQUIPMENT, "GetEquipmentTaskList", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    /** Submits the quality check results (JSON). */
    public static Observable<BaseResponse<String>> downloadFile(String data) {
        // The results are sent as one Data element holding the caller's JSON text, placed inside
        // the XML as it is.
        return call(String.class, QUALITY, "GetQualityInspectSaveNew", "Data", data);
    }

    /** Submits the rectification results (JSON). */
    public static Observable<BaseResponse<String>> fetchRawText(String data) {
        // Same Data-element pattern as the quality check submission, under a different command.
        return call(String.class, QUALITY, "QualityIsOkSaveApprovedNew", "Data", data);
    }

    public static Observable<BaseResponse<String>> submitMaintenanceTasks(String data) {
        // The maintenance results travel as a JSON Data element, like the quality submissions.
        return call(String.class, EQUIPMENT, "SubmitMaintenanceTaskList", "Data", data);
    }

    public static Observable<BaseResponse<String>> submitEquipmentTasks(String data) {
        return call(String.class, EQUIPMENT, "SubmitEquipmentTaskList", "Data", data);
    }

    public static Observable<BaseResponse<String>> uploadFiles(int type, String taskId, String[] paths) {
        // Uploads under the FILES class, then parses the answer like a typed call. A Result-false
        // answer therefore arrives as ApiException, and success gives the data as text.
        return upload("saveQualityTaskFiles", type, taskId, paths).map(s -> PropertyApi.<String>parse(s, String.class));
    }

    public static Observable<BaseResponse<String>> uploadQualityTaskFiles(int type, String taskId, String[] paths) {
        // Same command, type, task id and paths as uploadFiles; the two differ only by name.
        return uploadFiles(type, taskId, paths);
    }

    // ---------------------------------------------------------------- 报事

    public static Observable<BaseResponse<String>> saveIncidentAcceptFiles(String[] paths) {
        // Every file is described with Type 0 and an empty TaskId.
        return upload("SaveIncidentAcceptFiles", 0, "", paths).map(s -> PropertyApi.<String>parse(s, String.class));
    }

    public static Observable<BaseResponse<String>> uploadImages(String[] paths) {
        // Same fixed Type and TaskId as saveIncidentAcceptFiles, under another command.
        return upload("UploadIncidentImages", 0, "", paths).map(s -> PropertyApi.<String>parse(s, String.class));
    }

    /** Arguments in the order ReportPresenterImpl3 hands them to the indoor screen. */
    public static Observable<BaseResponse<String>> insertIncidentAcceptPhone(String custId, String content, String roomId,
            String phone, String corpTypeId, int dealLimit, int level, int drClass, String images, String reserveDate,
            String userNames, String userCodes) {
        // Pair order fixes the element order in the XML. The ints dealLimit, level and drClass go
        // out as digits, and the user names and codes go out as the caller joined them.
        return call(String.class, INCIDENT, "InsertIncidentAcceptPhone", "CustID", custId, "IncidentContent", content,
                "RoomID", roomId, "Phone", phone, "CorpTypeID", corpTypeId, "DealLimit", dealLimit, "IncidentLevel", level,
                "DrClass", drClass, "IncidentImgs", images, "ReserveDate", reserveDate, "DealUserName", userNames,
                "DealUserCode", userCodes);
    }

    /** Arguments in the order ReportAddPresenterImpl hands them to the public-area screen (which passes codes before names). */
    public static Observable<BaseResponse<String>> insertIncidentAcceptPhoneRegion(String content, String regionalId,
            String corpTypeId, String regionalPlace, String images, int dealLimit, int drClass, int level, String userCodes,
            String userNames, String phone, String reserveDate, String taskEquipmentId) {
        // Codes are sent as DealUserCode and names as DealUserName, each under the matching
        // element whatever order the caller passed them in.
        return call(String.class, INCIDENT, "InsertIncidentAcceptPhoneRegion", "IncidentContent", content,
                "RegionalID", regionalId, "CorpTypeID", corpTypeId, "RegionalPlace", regionalPlace, "IncidentImgs", images,
                "DealLimit", dealLimit, "DrClass", drClass, "IncidentLevel", level, "DealUserCode", userCodes,
                "DealUserName", userNames, "Phone", phone, "ReserveDate", reserveDate, "TaskEquipmentID", taskEquipmentId);
    }

    public static Observable<BaseResponse<String>> getIncidentAssigned() {
        return call(String.class, INCIDENT, "GetIncidentAssigned");
    }

    public static Observable<BaseResponse<List<ReportPublicAreaBean>>> getRegionalIncidentInfos() {
        return call(list(ReportPublicAreaBean.class), INCIDENT, "GetRegionalIncidentInfos");
    }

    /**
     * The category id narrows the list of users who can handle the incident.
     */
    public static Observable<BaseResponse<List<ReportDealUserBean>>> getCanDealIncidentUsers(String corpTypeId) {
        return call(list(ReportDealUserBean.class), INCIDENT, "GetCanDealIncidentUsers", "CorpTypeID", corpTypeId);
    }

    public static Observable<BaseResponse<List<RoomSignBean>>> getTopRooms(String filter) {
        return call(list(RoomSignBean.class), CUSTOMER, "GetTopRooms", "Filter", filter);
    }

    public static Observable<BaseResponse<List<RoomSignBean>>> getFloorRooms(int buildId, int unitId, int floor) {
        // The three ids are sent as digits under BuildId, UnitId and Floor.
        return call(list(RoomSignBean.class), CUSTOMER, "GetFloorRooms", "BuildId", buildId, "UnitId", unitId, "Floor", floor);
    }

    public static Observable<BaseResponse<List<JhReportTypeBean>>> getIncidentBigTypes(String place, int level, String commId,
            String token, int id) {
        // Passes its own CommID, which replaces the session CommID in the XML, so the type list
        // can be for another project than the logged-in one.
        return call(list(JhReportTypeBean.class), INCIDENT, "GetIncidentBigTypes", "Place", place, "Level", level,
                "CommID", commId, "Token", token, "Id", id);
    }

    public static Observable<BaseResponse<List<JhReportTypeBean>>> fetchIncidentSmallTypes(String place, int level, String commId,
            String token, String searchWord, int parentId) {
        // Same overriding CommID as the big types, plus the search word and the parent id of the
        // big type.
        return call(list(JhReportTypeBean.class), INCIDENT, "GetIncidentSmallTypes", "Place", place, "Level", level,
                "CommID", commId, "Token", token, "SearchWord", searchWord, "ParentId", parentId);
    }

    public static Observable<String> getReportDealList(String commId, int state, int pageIndex, int pageSize, int canDeal) {
        // Returned as raw text, so the list decoding and any refusal check happen in the caller.
        return post(INCIDENT, "GetReportDealList", "CommID", commId, "State", state, "PageIndex", pageIndex,
                "PageSize", pageSize, "CanDeal", canDeal);
    }

    public static Observable<String> getAreaReportDealList(String commId, int pageIndex, int pageSize) {
        return post(INCIDENT, "GetAreaReportDealList", "CommID", commId, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<String>> receiveIncident(String commId, String incidentId) {
        // The caller's CommID overrides the session CommID here too; the confirmation text is in
        // getData().
        return call(String.class, INCIDENT, "ReceiveIncident", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<String>> receiveJHOralIncident(String incidentId) {
        return call(String.class, INCIDENT, "ReceiveJHOralIncident", "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<String>> arriveIncident(String commId, String incidentId) {
        return call(String.class, INCIDENT, "ArriveIncident", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<List<ReportDealDetailBean>>> getReportDealDetail(String commId, String incidentId) {
        // Shares ReportDealDetailBean with getIncidentDetail; only the command differs.
        return call(list(ReportDealDetailBean.class), INCIDENT, "GetReportDealDetail", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<List<ReportDealDetailBean>>> getIncidentDetail(String commId, String incidentId) {
        return call(list(ReportDealDetailBean.class), INCIDENT, "GetIncidentDetail", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<String> getReportCount(String code, int position) {
        // Raw-text counter, unlike the Integer counters above.
        return post(INCIDENT, "GetReportCount", "Code", code, "Position", position);
    }

    public static Observable<String> submitReportDeal(String commId, String corpTypeId, String incidentId) {
        return post(INCIDENT, "SubmitReportDeal", "CommID", commId, "FineCorpTypeID", corpTypeId, "IncidentID", incidentId);
    }

    public static Observable<String> submitReportContent(String commId, String incidentId, String content, String corpTypeId,
            String typeCode, String dealSituation, String overdueReason, String images, String signFile, String dealState,
            String eqId) {
        // Eleven fields in one call. The signature's signFile goes out as SignatoryImg and images
        // as ProcessIncidentImgs, in the order given here.
        return post(INCIDENT, "SubmitReportContent", "CommID", commId, "IncidentID", incidentId, "IncidentContent", content,
                "FineCorpTypeID", corpTypeId, "FineCorpTypeCode", typeCode, "DealSituation", dealSituation, "OverdueReason", overdueReason,
                "ProcessIncidentImgs", images, "SignatoryImg", signFile, "DealState", dealState, "EqId", eqId);
    }

    public static Observable<BaseResponse<List<ReportOverDueReasonBean>>> getOverdueReasons(String commId) {
        return call(list(ReportOverDueReasonBean.class), INCIDENT, "GetOverdueReasons", "CommID", commId);
    }

    public static Observable<BaseResponse<String>> getPaidServiceStandardImg() {
        return call(String.class, INCIDENT, "GetPaidServiceStandardImg");
    }

    public static Observable<String> setIncidentSmallTypeId(String commId, String corpTypeId, String incidentId) {
        // The small-type id is sent as FineCorpTypeID, like submitReportDeal.
        return post(INCIDENT, "SetIncidentSmallTypeId", "CommID", commId, "FineCorpTypeID", corpTypeId,
                "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<String>> cancelIncident(String commId, String incidentId, String content) {
        // The cancel reason travels in the Content element.
        return call(String.class, INCIDENT, "CancelIncident", "CommID", commId, "IncidentID", incidentId, "Content", content);
    }

    public static Observable<BaseResponse<String>> completeVerbalIncident(String commId, String incidentId, String content) {
        return call(String.class, INCIDENT, "CompleteVerbalIncident", "CommID", commId, "IncidentID", incidentId, "Content", content);
    }

    public static Observable<BaseResponse<List<RetreatCloseBean>>> getCloseBackList(String commId, String incidentId) {
        // Close-back and reply-back histories use separate bean types under the same id pair.
        return call(list(RetreatCloseBean.class), INCIDENT, "GetCloseBackList", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<List<RetreatVisitBean>>> getReplyBackList(String commId, String incidentId) {
        return call(list(RetreatVisitBean.class), INCIDENT, "GetReplyBackList", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<String>> abandonIncident(String commId, String incidentId, String reason) {
        return call(String.class, INCIDENT, "AbandonIncident", "CommID", commId, "IncidentID", incidentId, "Reason", reason);
    }

    public static Observable<BaseResponse<List<ReportOverDueReasonBean>>> getIncidentCloseCauses(String commId) {
        return call(list(ReportOverDueReasonBean.class), INCIDENT, "GetIncidentCloseCauses", "CommID", commId);
    }

    public static Observable<BaseResponse<String>> closeIncident(String commId, String incidentId, String closeSituation,
            int closeType, int isApp, String closeReason, String images) {
        // closeType and isApp go out as digits; images is one string, in whatever joined form the
        // caller built.
        return call(String.class, INCIDENT, "CloseIncident", "CommID", commId, "IncidentID", incidentId,
                "CloseSituation", closeSituation, "CloseType", closeType, "IsApp", isApp, "CloseReason", closeReason,
                "Images", images);
    }

    public static Observable<BaseResponse<List<ReportFollowTypeBean>>> getIncidentFollowTypes(String commId) {
        return call(list(ReportFollowTypeBean.class), INCIDENT, "GetIncidentFollowTypes", "CommID", commId);
    }

    public static Observable<BaseResponse<String>> followIncident(String commId, String incidentId, String content,
            String dispose, String overdueReason) {
        // The follow-up overdue reason goes in its own element, alongside the content and disposal
        // text.
        return call(String.class, INCIDENT, "FollowIncident", "CommID", commId, "IncidentID", incidentId, "Content", content,
                "Dispose", dispose, "OverdueReason", overdueReason);
    }

    public static Observable<BaseResponse<String>> transmitIncident(String commId, String incidentId, String corpTypeId,
            String duty, String userNames, String userCodes, String reason) {
        // Transmit and relayWrittenIncident send the same fields except the last one: Reason here,
        // Content there.
        return call(String.class, INCIDENT, "TransmitIncident", "CommID", commId, "IncidentID", incidentId,
                "CorpTypeID", corpTypeId, "Duty", duty, "DealUserName", userNames, "DealUserCode", userCodes, "Reason", reason);
    }

    public static Observable<BaseResponse<String>> relayWrittenIncident(String commId, String incidentId, String corpTypeId,
            String duty, String userNames, String userCodes, String content) {
        return call(String.class, INCIDENT, "RelayWrittenIncident", "CommID", commId, "IncidentID", incidentId,
                "CorpTypeID", corpTypeId, "Duty", duty, "DealUserName", userNames, "DealUserCode", userCodes, "Content", content);
    }

    public static Observable<BaseResponse<List<BuildBean>>> getReportBuildList() {
        // Sent under the customer module as GetBuildList, though it feeds the incident screens.
        return call(list(BuildBean.class), CUSTOMER, "GetBuildList");
    }

    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getIncidentFeeStandards(String custId,
            String roomId, String costId, String commId) {
        // Fee standards come from the charge module, so they are signed with that module's key.
        return call(list(ReportFeeStandardSettingBean.class), CHARGE, "GetIncidentFeeStandards", "CustID", custId,
                "RoomID", roomId, "CostID", costId, "CommID", commId);
    }

    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getIncidentFeeStandardList(String costId) {
        return call(list(ReportFeeStandardSettingBean.class), CHARGE, "GetIncidentFeeStandardList", "CostID", costId);
    }

    public static Observable<BaseResponse<List<ReportServiceFeeDateInfoBean>>> getIncidentFeeDateInfo(String custId,
            String costId, String roomId, int chargeCycle, String stanFormula, String commId) {
        // chargeCycle is the only numeric field; the formula text is passed through as it is.
        return call(list(ReportServiceFeeDateInfoBean.class), CHARGE, "GetIncidentFeeDateInfo", "CustID", custId,
                "CostID", costId, "RoomID", roomId, "ChargeCycle", chargeCycle, "StanFormula", stanFormula, "CommID", commId);
    }

    public static Observable<BaseResponse<List<ReportDealServiceCalcFeeBean>>> calcIncidentFee(String custId, String costId,
            String roomId, String stanId, String formulaValue1, String formulaValue2, int number1, int number2, String commId) {
        // The two formula values go out as FeesStateDate and FeesEndDate, and the two numbers as
        // Amount and Amount2.
        return call(list(ReportDealServiceCalcFeeBean.class), CHARGE, "CalcIncidentFee", "CustID", custId, "CostID", costId,
                "RoomID", roomId, "StanID", stanId, "FeesStateDate", formulaValue1, "FeesEndDate", formulaValue2,
                "Amount", number1, "Amount2", number2, "CommID", commId);
    }

    public static Observable<BaseResponse<String>> addIncidentFee(String custId, String costId, String roomId, String stanId,
            String corpStanId, String feeDateStart, String feeDateEnd, String formulaValue1, String formulaValue2, int number1,
            int number2, int loaded, String incidentId, String memo, String dueAmount) {
        // loaded is sent as IsChargeCalc, and both the fee date range and the formula dates are
        // included.
        return call(String.class, CHARGE, "AddIncidentFee", "CustID", custId, "CostID", costId, "RoomID", roomId,
                "StanID", stanId, "CorpStanID", corpStanId, "FeeDateStart", feeDateStart, "FeeDateEnd", feeDateEnd,
                "FeesStateDate", formulaValue1, "FeesEndDate", formulaValue2, "Amount", number1, "Amount2", number2,
                "IsChargeCalc", loaded, "IncidentID", incidentId, "Memo", memo, "DueAmount", dueAmount);
    }

    public static Observable<BaseResponse<String>> acceptIncident(String reportMode, String custId, String roomId,
            String regionalId, String equipmentId, String taskEquipmentId, String bigTypeId, String smallTypeId,
            int reportCategory, String commId, int reportFrom, int billChecked, String reporterName, String reporterPhone,
            String content, String reportNote, String reportSource, String dealTime, String images, String extraInfo1,
            String extraInfo2) {
        // The longest call. reportMode goes out as IncidentPlace, reportFrom as IncidentSource,
        // billChecked as IsCheckBill and dealTime as ReserveDate. A null for an unused id becomes
        // an empty element.
        return call(String.class, INCIDENT, "AcceptIncident", "IncidentPlace", reportMode, "CustID", custId,
                "RoomID", roomId, "RegionalID", regionalId, "EquipmentID", equipmentId, "TaskEquipmentID", taskEquipmentId,
                "BigCorpTypeID", bigTypeId, "FineCorpTypeID", smallTypeId, "DrClass", reportCategory, "CommID", commId,
                "IncidentSource", reportFrom, "IsCheckBill", billChecked, "IncidentMan", reporterName,
                "Phone", reporterPhone, "IncidentContent", content, "IncidentNote", reportNote, "ReportSource", reportSource,
                "ReserveDate", dealTime, "IncidentImgs", images, "ExtraInfo1", extraInfo1, "ExtraInfo2", extraInfo2);
    }

    public static Observable<String> getCloseList(String commId, int pageIndex, int pageSize, int closeType) {
        return post(INCIDENT, "GetCloseList", "CommID", commId, "PageIndex", pageIndex, "PageSize", pageSize, "CloseType", closeType);
    }

    public static Observable<String> getIncidentReplyList(String jobId, int skip, int take) {
        // Paged by Skip and Take rather than PageIndex and PageSize.
        return post(INCIDENT, "GetIncidentReplyList", "JobID", jobId, "Skip", skip, "Take", take);
    }

    public static Observable<String> replyIncident(String commId, String incidentId, String content, String visitType,
            int visitResult, String evaluation) {
        // visitResult is numeric; visitType and evaluation are text.
        return post(INCIDENT, "ReplyIncident", "CommID", commId, "IncidentID", incidentId, "Content", content,
                "VisitType", visitType, "VisitResult", visitResult, "Evaluation", evaluation);
    }

    public static Observable<String> returnIncident(String commId, String incidentId, String content) {
        return post(INCIDENT, "ReturnIncident", "CommID", commId, "IncidentID", incidentId, "Content", content);
    }

    public static Observable<String> getIncidentWarningList(int state, int pageSize, int pageIndex) {
        // The page size is placed before the page index in this request.
        return post(INCIDENT, "GetIncidentWarningList", "State", state, "PageSize", pageSize, "PageIndex", pageIndex);
    }

    public static Observable<String> getMyWorkPool(String userId, int pageIndex, int pageSize) {
        return post(INCIDENT, "GetMyWorkPool", "UserId", userId, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<JsonElement>> getUntreatedIncidents(String type, int state, int pageIndex) {
        // Bound as JsonElement, so the caller receives the tree. A JSON string holding an array or
        // object has already been parsed into that tree.
        return call(JsonElement.class, INCIDENT, "GetUntreatedIncidents", "Type", type, "State", state, "PageIndex", pageIndex);
    }

    public static Observable<BaseResponse<List<ReportBean>>> getUntreatedDispatching(int pageIndex) {
        // A list of ReportBean; an answer that is a JSON string holding the list is parsed again
        // before binding.
        return call(list(ReportBean.class), INCIDENT, "GetUntreatedDispatching", "PageIndex", pageIndex);
    }

    public static Observable<BaseResponse<List<ReportBean>>> getUntreatedRobWorkOrders(int pageIndex) {
        return call(list(ReportBean.class), INCIDENT, "GetUntreatedRobWorkOrders", "PageIndex", pageIndex);
    }

    public static Observable<BaseResponse<JsonElement>> getMineDispatching(int pageIndex) {
        // A JsonElement tree, handled like getUntreatedIncidents.
        return call(JsonElement.class, INCIDENT, "GetMineDispatching", "PageIndex", pageIndex);
    }

    public static Observable<BaseResponse<List<ReportRobSingleDetailBean>>> fetchIncidentSimpleDetail(String commId, String incidentId) {
        // Despite "Simple", the answer is still a list of detail beans.
        return call(list(ReportRobSingleDetailBean.class), INCIDENT, "GetIncidentSimpleDetail", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<String> canAbandon(String incidentId, int fromApp) {
        // fromApp is sent under the element name FromAPP.
        return post(INCIDENT, "CanAbandon", "IncidentID", incidentId, "FromAPP", fromApp);
    }

    /** Arguments in the order ReportRobDetailPresenter hands them to the grab screen. */
    public static Observable<BaseResponse<String>> robSingle(String commId, String incidentId, String content, String duty,
            String corpTypeId, String reserveTime, String roomId, int position, String remark) {
        // position is sent as digits; reserveTime goes out as ReserveTime, unlike the ReserveDate
        // of the insert calls.
        return call(String.class, INCIDENT, "RobSingle", "CommID", commId, "IncidentID", incidentId, "Content", content,
                "Duty", duty, "CorpTypeID", corpTypeId, "ReserveTime", reserveTime, "RoomID", roomId,
                "Position", position, "Remark", remark);
    }

    /** Arguments in the order ReportDetailPresenter2 hands them to the detail screen. */
    public static Observable<BaseResponse<String>> dispatchIncident(String commId, String incidentId, String content, String duty,
            String corpTypeId, String userNames, String userCodes, int level, String assistantNames) {
        // level goes out as digits; assistantNames is one string element.
        return call(String.class, INCIDENT, "DispatchIncident", "CommID", commId, "IncidentID", incidentId, "Content", content,
                "Duty", duty, "CorpTypeID", corpTypeId, "DealUserName", userNames, "DealUserCode", userCodes,
                "Level", level, "AssistantName", assistantNames);
    }

    /** ApplyPresenterImpl passes the defer-time field third (the contract names it type). */
    public static Observable<String> applyIncidentDelay(String incidentId, String delayHours, String delayTime, String reason) {
        // Parameters map by position: the third argument always becomes DelayTime and the second
        // DelayHours, whatever the caller meant by them.
        return post(INCIDENT, "ApplyIncidentDelay", "IncidentID", incidentId, "DelayHours", delayHours, "DelayTime", delayTime, "Reason", reason);
    }

    public static Observable<String> applyIncidentAssist(String incidentId, String reason, String sum) {
        // sum is text, sent as Sum with no numeric check here.
        return post(INCIDENT, "ApplyIncidentAssist", "IncidentID", incidentId, "Reason", reason, "Sum", sum);
    }

    public static Observable<BaseResponse<List<ReportFollowUpBean>>> getFollowHistory(String commId, String incidentId,
            int startIndex, int maxCount) {
        // Paged by StartIndex and MaxCount.
        return call(list(ReportFollowUpBean.class), INCIDENT, "GetFollowHistory", "CommID", commId, "IncidentID", incidentId,
                "StartIndex", startIndex, "MaxCount", maxCount);
    }

    public static Observable<BaseResponse<List<ReportForwardBean>>> getTransmitHistory(String commId, String incidentId,
            int startIndex, int maxCount) {
        // Same paging as getFollowHistory, with ReportForwardBean rows.
        return call(list(ReportForwardBean.class), INCIDENT, "GetTransmitHistory", "CommID", commId, "IncidentID", incidentId,
                "StartIndex", startIndex, "MaxCount", maxCount);
    }

    public static Observable<String> searchIncidentStatistics(String incidentType, String incidentSource, String incidentPlace,
            String isTousu, String beginTime, String endTime) {
        // IsTousu is text here, while searchReport sends it as 1 or 0.
        return post(INCIDENT, "SearchIncidentStatistics", "IncidentType", incidentType, "IncidentSource", incidentSource,
                "IncidentPlace", incidentPlace, "IsTousu", isTousu, "BeginTime", beginTime, "EndTime", endTime);
    }

    public static Observable<String> searchReport(String commIds, String incidentNum, int incidentType, String incidentSource,
            String incidentPlace, boolean isTousu, String roomIds, String dealStartTime, String dealEndTime, String dealStates,
            String dealMan, String dutyUserCodes, String houseKeeperCodes, String dealState, String corpTypeId) {
        // The boolean isTousu becomes 1 or 0. dealState goes out as IncidentDealState, separate
        // from the DealStates list element.
        return post(INCIDENT, "SearchReport", "CommIDs", commIds, "IncidentNum", incidentNum, "IncidentType", incidentType,
                "IncidentSource", incidentSource, "IncidentPlace", incidentPlace, "IsTousu", isTousu ? 1 : 0,
                "RoomIDs", roomIds, "DealStartTime", dealStartTime, "DealEndTime", dealEndTime, "DealStates", dealStates,
                "DealMan", dealMan, "DutyUserCodes", dutyUserCodes, "HouseKeeperCodes", houseKeeperCodes,
                "IncidentDealState", dealState, "CorpTypeID", corpTypeId);
    }

    public static Observable<BaseResponse> getReportPublicAreaList() {
        // Raw response with a List of ReportPublicAreaBean; the same bean as
        // getRegionalIncidentInfos.
        return raw(list(ReportPublicAreaBean.class), INCIDENT, "GetReportPublicAreaList");
    }

    public static Observable<BaseResponse> getJhRoomSignList() {
        // The bean is referenced by its full name; the data is a list of it.
        return raw(list(tw.pelrolio.android.bean.User.JhRoomSignBean.class), INCIDENT, "GetJhRoomSignList");
    }

    public static Observable<String> getProject() {
        return post(INCIDENT, "GetProject");
    }

    // ---------------------------------------------------------------- 报事费用 / 物料

    public static Observable<BaseResponse<List<ReportServiceFeeProjectBean>>> getFeeProjects() {
        return call(list(ReportServiceFeeProjectBean.class), CHARGE, "GetFeeProjects");
    }

    public static Observable<BaseResponse<List<ReportServiceFeeProjectBean>>> getCostList(String customerId, String roomId) {
        // Fee projects filtered by customer and room id.
        return call(list(ReportServiceFeeProjectBean.class), CHARGE, "GetCostList", "CustID", customerId, "RoomID", roomId);
    }

    public static Observable<BaseResponse<List<ReportServiceFeeBean>>> getIncidentServiceList(String commId, String incidentId) {
        return call(list(ReportServiceFeeBean.class), CHARGE, "GetIncidentServiceList", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<String> deleteIncidentFees(String feeId, String commId) {
        // Raw-text delete: a refusal reaches onNext as text.
        return post(CHARGE, "DeleteIncidentFees", "FeeId", feeId, "CommID", commId);
    }

    public static Observable<BaseResponse<List<MaterialBean>>> getIncidentMaterialList(String commId, String incidentId) {
        return call(list(MaterialBean.class), MATERIAL, "GetIncidentMaterialList", "CommID", commId, "IncidentID", incidentId);
    }

    public static Observable<BaseResponse<List<ReportMaterielGenreBen>>> getIncidentMaterialTypeList(String commId) {
        // The material calls use the MATERIAL key in the default case of key().
        return call(list(ReportMaterielGenreBen.class), MATERIAL, "GetIncidentMaterialTypeList", "CommID", commId);
    }

    public static Observable<BaseResponse<List<ReportDepotBean>>> getIncidentMaterialWareHouseList(String commId) {
        return call(list(ReportDepotBean.class), MATERIAL, "GetIncidentMaterialWareHouseList", "CommID", commId);
    }

    public static Observable<BaseResponse<List<MaterialTypeBean>>> getIncidentMaterialCheckOutList(String commId, String wareHouseId,
            String sortCode, int pageIndex, int pageSize) {
        // Paged checkout list, filtered by warehouse and sort code.
        return call(list(MaterialTypeBean.class), MATERIAL, "GetIncidentMaterialCheckOutList", "CommID", commId,
                "WareHouseId", wareHouseId, "SortCode", sortCode, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<List<PurposeBean>>> getIncidentMaterialCheckOutUseList(String commId) {
        return call(list(PurposeBean.class), MATERIAL, "GetIncidentMaterialCheckOutUseList", "CommID", commId);
    }

    public static Observable<BaseResponse<List<AscriptionBean>>> getCheckOutFeesBelongList(String commId) {
        return call(list(AscriptionBean.class), MATERIAL, "GetCheckOutFeesBelongList", "CommID", commId);
    }

    public static Observable<String> saveIncidentMaterialCheckOut(String commId, String wareHouseId, String checkOutType,
            String incidentNum, String purpose, String title, String incidentId, String json) {
        // The checkout lines go as JSON text in the Data element, after the header fields.
        return post(MATERIAL, "SaveIncidentMaterialCheckOut", "CommID", commId, "WareHouseId", wareHouseId, "CheckOutType",
                checkOutType, "IncidentNum", incidentNum, "Purpose", purpose, "Title", title, "IncidentID", incidentId, "Data", json);
    }

    public static Observable<BaseResponse<List<MaterialWareHouseBean>>> searchWareHouse(String keyword) {
        return call(list(MaterialWareHouseBean.class), MATERIAL, "SearchWareHouse", "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<MaterialInfoBean>>> searchMaterial(String warehouse, String name, String num, int page) {
        // page goes out as PageIndex; the page size is left to the server.
        return call(list(MaterialInfoBean.class), MATERIAL, "SearchMaterial", "WareHouse", warehouse, "Name", name, "Num", num,
                "PageIndex", page);
    }

    public static Observable<BaseResponse<JsonElement>> queryMaterial(String field, String warehouse, String keyword) {
        // Returns a JsonElement tree, since the result's fields depend on the queried field.
        return call(JsonElement.class, MATERIAL, "QueryMaterial", "Field", field, "WareHouse", warehouse, "Keyword", keyword);
    }

    // ---------------------------------------------------------------- 收费 / 抄表 / 停车

    public static Observable<String> getCustomerList() {
        // The charge module's customer list. The typed overload below uses the same command under
        // CUSTOMER, so the two are signed with different keys.
        return post(CHARGE, "GetCustomerList");
    }

    public static Observable<String> getRoomList(String custId) {
        // Raw-text room list for one customer.
        return post(CHARGE, "GetRoomList", "CustID", custId);
    }

    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getCostStandards(String costId) {
        // Same bean as getIncidentFeeStandardList, under another command.
        return call(list(ReportFeeStandardSettingBean.class), CHARGE, "GetCostStandards", "CostID", costId);
    }

    public static Observable<String> getIncidentCostItemStandardList(String costId) {
        return post(CHARGE, "GetIncidentCostItemStandardList", "CostID", costId);
    }

    public static Observable<String> calcCostBeginEndDate(String custId, String costId, String roomId, int chargeCycle,
            String stanFormula, String calcBaseId) {
        // The raw-text counterpart of getIncidentFeeDateInfo, with a CalcBaseID element added.
        return post(CHARGE, "CalcCostBeginEndDate", "CustID", custId, "CostID", costId, "RoomID", roomId,
                "ChargeCycle", chargeCycle, "StanFormula", stanFormula, "CalcBaseID", calcBaseId);
    }

    public static Observable<String> calcIncidentAmount(String custId, String costId, String roomId, String stanId,
            String feesStartDate, String feesEndDate, int quantity, int area, String calcBaseId) {
        // quantity and area are ints written as digits, so fractional values cannot be sent
        // through this call.
        return post(CHARGE, "CalcIncidentAmount", "CustID", custId, "CostID", costId, "RoomID", roomId,
                "StanID", stanId, "FeesStartDate", feesStartDate, "FeesEndDate", feesEndDate, "Quantity", quantity,
                "Area", area, "CalcBaseID", calcBaseId);
    }

    public static Observable<String> addCost(String roomId, String custId, String costId, String stanId, String feesStartDate,
            String feesEndDate, String feeDate, String shouldFeeDate, String dueAmount, String memo) {
        // The amount is text; any formatting is the caller's.
        return post(CHARGE, "AddCost", "RoomID", roomId, "CustID", custId, "CostID", costId, "StanID", stanId,
                "FeesStartDate", feesStartDate, "FeesEndDate", feesEndDate, "FeeDate", feeDate, "ShouldFeeDate", shouldFeeDate,
                "DueAmount", dueAmount, "Memo", memo);
    }

    public static Observable<String> getPaymentHistory(String roomIds, String custIds, String beginDate, String endDate, String userCodes) {
        // The plural arguments are sent under the singular element names RoomID and CustID.
        return post(CHARGE, "GetPaymentHistory", "RoomID", roomIds, "CustID", custIds, "BeginDate", beginDate,
                "EndDate", endDate, "UserCodes", userCodes);
    }

    public static Observable<String> queryFeesInfo(String custId, String roomId, String feesId) {
        return post(CHARGE, "QueryFeesInfo", "CustID", custId, "RoomID", roomId, "FeesID", feesId);
    }

    public static Observable<String> payOnline(String roomId, String custId, int payType, int timeOut, String cost) {
        // payType and timeOut are digits and cost is text. The order answer is raw text for the
        // caller to read.
        return post(CHARGE, "PayOnline", "RoomID", roomId, "CustID", custId, "PayType", payType, "TimeOut", timeOut, "Cost", cost);
    }

    public static Observable<String> payOnlineHy(String roomId, String custId, int payType, int timeOut, String cost) {
        // Same fields as payOnline, under a separate command.
        return post(CHARGE, "PayOnlineHy", "RoomID", roomId, "CustID", custId, "PayType", payType, "TimeOut", timeOut, "Cost", cost);
    }

    public static Observable<String> queryOrderStatus(String orderCode) {
        return post(CHARGE, "QueryOrderStatus", "OrderCode", orderCode);
    }

    public static Observable<String> queryOrderStatusHy(String paymentNo) {
        // The payment number is sent in the OrderCode element, as in queryOrderStatus.
        return post(CHARGE, "QueryOrderStatusHy", "OrderCode", paymentNo);
    }

    public static Observable<String> checkTempParkingCostSet() {
        return post(CHARGE, "CheckTempParkingCostSet");
    }

    public static Observable<String> saveTempParkingCost(String amount, String memo) {
        // Amount and memo are text; the answer is not checked here.
        return post(CHARGE, "SaveTempParkingCost", "Amount", amount, "Memo", memo);
    }

    public static Observable<BaseResponse> getPublicMeterList() {
        // Raw response whose data is a List of MeterAreaBean.
        return raw(list(MeterAreaBean.class), CHARGE, "GetPublicMeterList");
    }

    public static Observable<BaseResponse> getPublicMeterHistory(String meterCode) {
        // The public meter history and the customer meter history share MeterReaderRoomBean rows.
        return raw(list(MeterReaderRoomBean.class), CHARGE, "GetPublicMeterHistory", "MeterCode", meterCode);
    }

    public static Observable<BaseResponse> getCustMeterHistory(String roomId) {
        return raw(list(MeterReaderRoomBean.class), CHARGE, "GetCustMeterHistory", "RoomID", roomId);
    }

    public static Observable<BaseResponse<String>> publicMeterInsUpdate(String meterId, String meterNum, String presentNum,
            String newBaseNum, String newMeterNum, String stranLoss) {
        // Every reading value is text, sent as the caller gives it.
        return call(String.class, CHARGE, "PublicMeterInsUpdate", "MeterID", meterId, "MeterNum", meterNum,
                "PresentNum", presentNum, "NewBaseNum", newBaseNum, "NewMeterNum", newMeterNum, "StranLoss", stranLoss);
    }

    public static Observable<BaseResponse<String>> custMeterInsUpdate(String meterId, String customerId, String meterNum,
            String presentNum, String newBaseNum, String newMeterNum, String stranLoss) {
        // Same as the public meter update, plus CustID.
        return call(String.class, CHARGE, "CustMeterInsUpdate", "MeterID", meterId, "CustID", customerId, "MeterNum", meterNum,
                "PresentNum", presentNum, "NewBaseNum", newBaseNum, "NewMeterNum", newMeterNum, "StranLoss", stranLoss);
    }

    // ---------------------------------------------------------------- 客户 / 查询

    public static Observable<BaseResponse<List<CustomerSearchBean>>> getCustomerList(int type, String content) {
        return call(list(CustomerSearchBean.class), CUSTOMER, "GetCustomerList", "Type", type, "Content", content);
    }

    public static Observable<BaseResponse<List<CustomerSearchBean>>> getCustomerListAll(boolean owe, boolean report,
            boolean complaint, boolean decorate, int page) {
        // A true flag sends 1 and a false flag sends an empty element. owe=true, report=false
        // gives <Owe>1</Owe><Report></Report>.
        return call(list(CustomerSearchBean.class), CUSTOMER, "GetCustomerListAll", "Owe", owe ? 1 : "", "Report", report ? 1 : "",
                "Complaint", complaint ? 1 : "", "Decorate", decorate ? 1 : "", "PageIndex", page);
    }

    public static Observable<BaseResponse<String>> getCustomerListAllCount(boolean owe, boolean report, boolean complaint,
            boolean decorate, int page) {
        // Same flag coding as getCustomerListAll, so both can be sent with the same filter; the
        // count comes back as text.
        return call(String.class, CUSTOMER, "GetCustomerListAllCount", "Owe", owe ? 1 : "", "Report", report ? 1 : "",
                "Complaint", complaint ? 1 : "", "Decorate", decorate ? 1 : "", "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustInfoBean>>> searchCustInfo(int type, String keyword) {
        // type selects the search mode on the server; the keyword is sent as it is.
        return call(list(CustInfoBean.class), CUSTOMER, "SearchCustInfo", "Type", type, "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<RoomSignBean>>> searchRoomSign(int type, String keyword) {
        return call(list(RoomSignBean.class), CUSTOMER, "SearchRoomSign", "Type", type, "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<TelephoneBean>>> searchTelephone(int type, String keyword) {
        return call(list(TelephoneBean.class), CUSTOMER, "SearchTelephone", "Type", type, "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<PlateBean>>> searchPlate(int type, String keyword) {
        return call(list(PlateBean.class), CUSTOMER, "SearchPlate", "Type", type, "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<CustomerBasic>>> fetchCustomerBaseInfo(String custId) {
        // Base info is returned as a list even for a single customer.
        return call(list(CustomerBasic.class), CUSTOMER, "GetCustomerBaseInfo", "CustID", custId);
    }

    public static Observable<BaseResponse<List<CustomerHousing>>> fetchCustomerRooms(String custId, int page) {
        // The customer sub-lists below all take the same CustID plus PageIndex pair.
        return call(list(CustomerHousing.class), CUSTOMER, "GetCustomerRooms", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerFamily>>> fetchCustomerFamilies(String custId, int page) {
        return call(list(CustomerFamily.class), CUSTOMER, "GetCustomerFamilies", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerDelegate>>> fetchCustomerEntrusts(String custId, int page) {
        return call(list(CustomerDelegate.class), CUSTOMER, "GetCustomerEntrusts", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerKey>>> fetchCustomerKeys(String custId, int page) {
        return call(list(CustomerKey.class), CUSTOMER, "GetCustomerKeys", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerDecoration>>> fetchCustomerRenovations(String custId, int page) {
        return call(list(CustomerDecoration.class), CUSTOMER, "GetCustomerRenovations", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerParking>>> fetchCustomerParkings(String custId, int page) {
        return call(list(CustomerParking.class), CUSTOMER, "GetCustomerParkings", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerCard>>> fetchCustomerAccessCars(String custId, int page) {
        return call(list(CustomerCard.class), CUSTOMER, "GetCustomerAccessCars", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerReporting>>> fetchCustomerReportings(String custId, int page) {
        return call(list(CustomerReporting.class), CUSTOMER, "GetCustomerReportings", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerReporting>>> fetchCustomerIncidents(String custId, int page) {
        // Same bean as fetchCustomerReportings, under another command.
        return call(list(CustomerReporting.class), CUSTOMER, "GetCustomerIncidents", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CustomerArrears>>> fetchCustomerArrears(String custId, int page) {
        return call(list(CustomerArrears.class), CUSTOMER, "GetCustomerArrears", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<String>> fetchFeeCount(String custId) {
        // The fee count comes back as text.
        return call(String.class, CUSTOMER, "GetFeeCount", "CustID", custId);
    }

    public static Observable<BaseResponse<List<CustomerAdvance>>> getCustomerPreInfo(String custId, int page) {
        return call(list(CustomerAdvance.class), CUSTOMER, "GetCustomerPreInfo", "CustID", custId, "PageIndex", page);
    }

    public static Observable<BaseResponse<List<CommunicationInfoBean>>> searchTel(String keyword, int page) {
        return call(list(CommunicationInfoBean.class), CUSTOMER, "SearchTel", "Keyword", keyword, "PageIndex", page);
    }

    public static Observable<BaseResponse<ParkSearchBean>> searchPark(String parkName, String carNum, String top) {
        // Returns a single ParkSearchBean rather than a list.
        return call(ParkSearchBean.class, CUSTOMER, "SearchPark", "ParkName", parkName, "CarNum", carNum, "Top", top);
    }

    public static Observable<BaseResponse<List<ParkNumBean>>> searchParkName(String keyword) {
        return call(list(ParkNumBean.class), CUSTOMER, "SearchParkName", "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<ParkNumBean>>> searchCarNum(String keyword) {
        return call(list(ParkNumBean.class), CUSTOMER, "SearchCarNum", "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<PointSearchBean>>> getStandardList(String keyword) {
        // Sent under the quality module with a keyword.
        return call(list(PointSearchBean.class), QUALITY, "GetStandardList", "Keyword", keyword);
    }

    // ---------------------------------------------------------------- 设备

    public static Observable<String> getEquipmentList(String commId, String key, int pageIndex, int pageSize, String spaceId, String regionalId) {
        // Raw text; the space id and the regional id narrow the list.
        return post(EQUIPMENT, "GetEquipmentList", "CommID", commId, "Key", key, "PageIndex", pageIndex, "PageSize", pageSize,
                "SpaceId", spaceId, "RegionalID", regionalId);
    }

    public static Observable<BaseResponse<List<EquipmentFixingBean>>> getFixingList(String commId, String spaceId) {
        return call(list(EquipmentFixingBean.class), EQUIPMENT, "GetFixingList", "CommID", commId, "SpaceId", spaceId);
    }

    public static Observable<BaseResponse<EquipmentSearchBean>> searchEquipment(String keyword) {
        // A single EquipmentSearchBean, unlike the list-typed name and number searches.
        return call(EquipmentSearchBean.class, EQUIPMENT, "SearchEquipment", "Keyword", keyword);
    }

    public static Observable<String> searchEquipmentName(String keyword) {
        // The raw-text counterpart of searchEquipmentNum.
        return post(EQUIPMENT, "SearchEquipmentName", "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<EquipmentNumBean>>> searchEquipmentNum(String keyword) {
        return call(list(EquipmentNumBean.class), EQUIPMENT, "SearchEquipmentNum", "Keyword", keyword);
    }

    public static Observable<BaseResponse<List<EqimentStateBean>>> getEquipmentSearchStatus(String equipmentId) {
        return call(list(EqimentStateBean.class), EQUIPMENT, "GetEquipmentSearchStatus", "EquipmentId", equipmentId);
    }

    public static Observable<BaseResponse<List<EquipmentEventTypeBean>>> getEquipmentEventType() {
        return call(list(EquipmentEventTypeBean.class), EQUIPMENT, "GetEquipmentEventType");
    }

    public static Observable<BaseResponse<String>> addEquipmentEvent(String equipmentId, String eventType, String beginTime, String endTime) {
        // The times are sent as text in the form the caller supplies.
        return call(String.class, EQUIPMENT, "AddEquipmentEvent", "EquipmentId", equipmentId, "EventType", eventType,
                "BeginTime", beginTime, "EndTime", endTime);
    }

    public static Observable<BaseResponse<String>> addEquipmentStatus(String beginTime, String endTime, String status, String remark,
                                                                      String equipmentId, String addTime) {
        // The parameter order differs from the element order: status is third but goes out as
        // EquipmentStatus after the times.
        return call(String.class, EQUIPMENT, "AddEquipmentStatus", "BeginTime", beginTime, "EndTime", endTime,
                "EquipmentStatus", status, "Remark", remark, "EquipmentId", equipmentId, "AddTime", addTime);
    }

    public static Observable<String> getEquipmentIncidentList(String houseId) {
        // The four equipment history lists below take the same HouseId and return raw text.
        return post(EQUIPMENT, "GetEquipmentIncidentList", "HouseId", houseId);
    }

    public static Observable<String> getEquipmentMaintenanceList(String houseId) {
        return post(EQUIPMENT, "GetEquipmentMaintenanceList", "HouseId", houseId);
    }

    public static Observable<String> getEquipmentPatrolList(String houseId) {
        return post(EQUIPMENT, "GetEquipmentPatrolList", "HouseId", houseId);
    }

    public static Observable<String> getEquipmentRoutingList(String houseId) {
        return post(EQUIPMENT, "GetEquipmentRoutingList", "HouseId", houseId);
    }

    public static Observable<String> getPointInfo(String pointId) {
        // Point info belongs to the quality module.
        return post(QUALITY, "GetPointInfo", "PointID", pointId);
    }

    // ---------------------------------------------------------------- 办公 / 新闻 / 访客 / 员工自查

    public static Observable<BaseResponse<List<NewsInfoBean>>> getNewsList() {
        // The office calls use the OA key in the default case of key().
        return call(list(NewsInfoBean.class), OA, "GetNewsList");
    }

    public static Observable<BaseResponse<List<OaWorkBean>>> getOaWorks() {
        return call(list(OaWorkBean.class), OA, "GetOaWorks");
    }

    /** GETs an address (absolute, or relative to SERVICE_URL). */
    public static Observable<ResponseBody> fetchUrl(String url) {
        // Not signed and not parsed. The ResponseBody is handed over unread, and the subscriber
        // reads and closes it.
        return service().get(url);
    }

    public static Observable<String> uploadFile(String fileName, File file) {
        // The fileName argument goes into each item's TaskId; the part itself keeps the file's own
        // name. The answer is raw text. If the path is not a file, only Data [] is sent.
        return upload("UploadOaWorkFile", 0, fileName, new String[]{file.getPath()});
    }

    public static Observable<BaseResponse<List<OnLineSMSBean>>> getMessageList(int type, int pageIndex, int pageSize) {
        // type selects the message box; paged by PageIndex and PageSize.
        return call(list(OnLineSMSBean.class), OA, "GetMessageList", "Type", type, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<String>> getMessageDetail(String messageCode) {
        return call(String.class, OA, "GetMessageDetail", "MessageCode", messageCode);
    }

    public static Observable<BaseResponse<String>> setMessageRead(String messageCode) {
        // The confirmation comes back as text.
        return call(String.class, OA, "SetMessageRead", "MessageCode", messageCode);
    }

    public static Observable<BaseResponse<String>> sendMessage(String messageCode, String content, String receiveMan, String userCode, String depName) {
        // The sender code goes out as SendUserCode, separate from the session UserCode element
        // that also goes along.
        return call(String.class, OA, "SendMessage", "MessageCode", messageCode, "Content", content, "ReceiveMan", receiveMan, "SendUserCode", userCode, "DepName", depName);
    }

    public static Observable<BaseResponse<String>> getInternalInformationDetail(String iid) {
        return call(String.class, OA, "GetInternalInformationDetail", "IID", iid);
    }

    public static Observable<BaseResponse<List<InternalInformationListBean>>> getInternalInformationList(int type, String commCode, int pageIndex, int pageSize) {
        // Paged list for the commCode given, sent as CommCode next to the session CommID.
        return call(list(InternalInformationListBean.class), OA, "GetInternalInformationList", "Type", type, "CommCode", commCode, "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<BaseResponse<UnreadNewsCountBean>> getUnreadNewsCount(String commCode) {
        // A single UnreadNewsCountBean object.
        return call(UnreadNewsCountBean.class, OA, "GetUnreadNewsCount", "CommCode", commCode);
    }

    public static Observable<String> getListWithState(int state, int pageSize, int pageIndex) {
        // The page size comes before the page index, as in getIncidentWarningList.
        return post(OA, "GetListWithState", "State", state, "PageSize", pageSize, "PageIndex", pageIndex);
    }

    public static Observable<String> getVisitorInfo(String code) {
        return post(OA, "GetVisitorInfo", "Code", code);
    }

    public static Observable<String> setVisitorConfirm(String id) {
        return post(OA, "SetVisitorConfirm", "Id", id);
    }

    public static Observable<String> getServiceList() {
        return post(OA, "GetServiceList");
    }

    public static Observable<String> getBaseInfo() {
        return post(OA, "GetBaseInfo");
    }

    public static Observable<String> getWageInfo(String month) {
        // The month is text in the caller's format.
        return post(OA, "GetWageInfo", "Month", month);
    }

    public static Observable<String> getAnnualHolidayInfo() {
        return post(OA, "GetAnnualHolidayInfo");
    }

    public static Observable<String> getLeaveList(int pageIndex, int pageSize) {
        return post(OA, "GetLeaveList", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    public static Observable<String> getAttendanceList(int pageIndex, int pageSize) {
        return post(OA, "GetAttendanceList", "PageIndex", pageIndex, "PageSize", pageSize);
    }

    // ---------------------------------------------------------------- 决策支持

    public static Observable<BaseResponse<Object>> fetchDynamicData(String code) {
        // Object.class takes parse's text branch, so getData() holds a String even though the type
        // says Object.
        return call(Object.class, DECISION, "GetDynamicData", "Code", code);
    }

    public static Observable<BaseResponse<List<ChargeDynamicChartBean>>> fetchChargeDynamicChart() {
        // Chart rows are bound to ChargeDynamicChartBean.
        return call(list(ChargeDynamicChartBean.class), DECISION, "GetChargeDynamicChart");
    }

    public static Observable<BaseResponse<List<ServiceDynamicBean>>> fetchServiceDynamic() {
        return call(list(ServiceDynamicBean.class), DECISION, "GetServiceDynamic");
    }

    public static String getChargeKpiUrl() {
        // Builds an address only; nothing is fetched. The page is ChargeKpi.aspx with the user and
        // project query.
        return web("ChargeKpi");
    }

    public static String getChargeRateUrl() {
        return web("ChargeRate");
    }

    public static String getChargeListUrl(int fcks, int dfbb, int hcb) {
        // The three counters are added in this order, e.g. (1, 2, 3) appends &fcks=1&dfbb=2&hcb=3.
        return web("ChargeList", "fcks", fcks, "dfbb", dfbb, "hcb", hcb);
    }

    public static String getEquipmentDynamicUrl() {
        return web("EquipmentDynamic");
    }

    public static String getPersonelCompanyStructureUrl() {
        return web("PersonelCompanyStructure");
    }

    public static String getPersonelCompanyStaffingUrl(int planned, int real, int outSource) {
        // The staffing numbers are appended as planned, real and outSource, in that order.
        return web("PersonelCompanyStaffing", "planned", planned, "real", real, "outSource", outSource);
    }

    public static String getPersonelKpiUrl() {
        return web("PersonelKpi");
    }

    public static String getQualityQuestionUrl() {
        return web("QualityQuestion");
    }

    public static String getQualityCompanyStaffingUrl(int total, int remaining) {
        // The two counts are appended as total then remaining.
        return web("QualityCompanyStaffing", "total", total, "remaining", remaining);
    }

    public static String getResourceKpiUrl() {
        return web("ResourceKpi");
    }

    public static String getServiceComplaintsUrl() {
        return web("ServiceComplaints");
    }

    public static String getServiceKpiUrl() {
        return web("ServiceKpi");
    }

    public static String getServiceKpiLichuangUrl() {
        // Same user and project query as the other pages, for the ServiceKpiLichuang page.
        return web("ServiceKpiLichuang");
    }

    public static String getServiceTrendsUrl() {
        return web("ServiceTrends");
    }

    public static String getManageformatUrl(int projectId) {
        // The project id is appended as projectId after UserCode and CommID.
        return web("Manageformat", "projectId", projectId);
    }

    public static String getProjectUrl(int projectId) {
        // Same projectId query as getManageformatUrl, for the Project page.
        return web("Project", "projectId", projectId);
    }
}
