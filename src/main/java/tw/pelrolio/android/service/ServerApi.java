/*
 * Builds signed xUtils RequestParams for calls to a remote HTTP service; it only prepares requests
 * and never sends one itself. Each public method reads the stored login and user records from the
 * shared UserDao and writes them, with its own arguments, into an XML string wrapped in attributes
 * tags. It then signs that string with an MD5 of the string, the current yyyyMMdd date and a fixed
 * suffix chosen per service group. Most methods hand the Class, Command, Attribute and Mac fields
 * to buildRequest, which targets Service.ashx under the base URL; the two upload methods target
 * Files.ashx and add file parts, and the version check uses a separate update URL. All request
 * methods are instance methods, so they are reached only through getInstance, which first fills
 * the static URLs and the DAO they read.
 */
package tw.pelrolio.android.service;

import android.util.Log;

import java.io.File;

import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds no per-instance state; all configuration lives in static fields that are written once,
 * inside getInstance, before the instance is published.
 */
public class ServerApi {
    /**
     * volatile, so a thread that reads a non-null instance outside the lock also sees the object
     * and the static fields written before it was assigned.
     */
    private static volatile ServerApi instance;
    /**
     * Private monitor for the one-time setup, so code outside this class cannot hold the same lock
     * and stall initialization.
     */
    private static final Object lock = new Object();

    /**
     * Source of the logged-in account and user info; either lookup may return null, and each
     * builder that reads them then writes empty tag values instead of throwing.
     */
    private static UserDao session;
    /**
     * Root for both Service.ashx and Files.ashx; it stays empty until getInstance loads it from
     * the SERVICE_URL string resource.
     */
    private static String baseUrl = "";
    private static String webUrl = "";
    //版本更新地址
    private static String updateUrl = "";
    /**
     * Private, so getInstance is the only way to obtain the object and its static setup always
     * runs before any request is built.
     */
    private ServerApi() {
    }

    /**
     * Lazily creates the single instance with double-checked locking: the outer null test skips
     * the lock once setup is done, and the inner test stops two threads that both saw null from
     * both running the setup.
     */
    public static ServerApi getInstance() {
        if(instance == null) {
            synchronized (lock) {
                if(instance == null) {
                    // The URLs come from app string resources through x.app(), so the xUtils
                    // application object must be set up before the first call here.
                    baseUrl = x.app().getString(R.string.SERVICE_URL);
                    webUrl = x.app().getString(R.string.SERVICE_WEB_URL);
                    updateUrl = x.app().getString(R.string.SERVER_UPDATE_URL);
                    session = UserDaoImpl.getInstance();
                    // instance is assigned last, so any thread that sees it non-null also sees the
                    // URLs and session set just above.
                    instance = new ServerApi();
                }
            }
        }
        // Every call after the first returns this same object without locking.
        return instance;
    }

    /**
     * Builds one page of the EquipmentManage GetEquipmentTaskList call with ten rows per page;
     * pageIndex goes into the XML unchanged, so its base (0 or 1) is whatever the service expects.
     */
    public RequestParams getEquipmentTaskList(int pageIndex) {
        // Both records are read from the DAO again on every call rather than cached in this class.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        // This yyyyMMdd form is used only in the signature; the Timer tag below carries the
        // yyyy-MM-dd form of the current date.
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        // The MAC below is computed over this exact text, so the Attribute field and the hashed
        // string must stay the same string; with a null loginUser the tags come out as <Net></Net>
        // and so on.
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
				+ "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
				+ "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
				+ "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<UserCode>" + (userInfo == null ? "": userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(pageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
				+ "</attributes>";
        // Signature input is the attribute text, then the yyyyMMdd date, then the fixed suffix
        // shared by the EquipmentManage calls in this class.
        String mac = attribare + currentTime + "20160503Equipment";
        // The input is replaced by its MD5 digest, which is what goes out in the Mac field.
        mac = MD5.md5(mac);
        // buildRequest fills the four form fields and the common transport settings; the timeout
        // setters after it override its values for this request only.
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage", "GetEquipmentTaskList", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }
    /**
     * Same attributes and signature suffix as getEquipmentTaskList, so only the Command,
     * GetMaintenanceTaskList, tells the two requests apart.
     */
    public RequestParams getMaintenanceTaskList(int pageIndex) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<UserCode>" + (userInfo == null ? "": userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(pageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160503Equipment";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage", "GetMaintenanceTaskList", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }

    /**
     * Sends the three credential tags plus CommID with no paging, signed with the QualityManage
     * suffix, to QualityManage GetUserByCommId.
     */
    public RequestParams getUserByCommId() {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "QualityManage", "GetUserByCommId", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }

    /**
     * Sends only the three credential tags to QualityManage GetProblem, signed with the
     * QualityManage suffix.
     */
    public RequestParams getProblem() {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "QualityManage", "GetProblem", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }

    /**
     * Here the CommID and UserCode values travel under the tag names ItemCode and AbarPId, and the
     * command sent is GetTaskAbarbeitungListApprovedNew.
     */
    public RequestParams getTaskAbarbeitungListApproved(int pageIndex) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        // trim() runs before the MAC is taken, so the hashed text and the sent Attribute are the
        // same string.
        String attribare = ("<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<ItemCode>" + (userInfo == null ? "": userInfo.getCommID()) + "</ItemCode>"
                + "<AbarPId>" + (userInfo == null ? "": userInfo.getUserCode()) + "</AbarPId>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(pageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "</attributes>").trim();
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "QualityManage", "GetTaskAbarbeitungListApprovedNew", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }

    /**
     * Unlike the equipment lists, PageIndex and PageSize come before UserCode and Timer here;
     * because the signature covers the literal text, this is the order that is both sent and
     * hashed.
     */
    public RequestParams getQualityInspectList(int pageIndex) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = ("<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<ItemCode>" + (userInfo == null ? "": userInfo.getCommID()) + "</ItemCode>"
                + "<PageIndex>" + String.valueOf(pageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "<UserCode>" + (userInfo == null ? "": userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "</attributes>").trim();
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "QualityManage", "GetQualityInspectListNew", attribare, mac);
        result.setConnectTimeout(30000);
        result.setReadTimeout(30000);
        return result;
    }

    /**
     * Asks for update info at the separate update URL; it sends only the VERSION_TYPE resource
     * string and does not read the session.
     */
    public RequestParams getVersionUpdateInfo() {
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<VersionType>" + x.app().getString(R.string.VERSION_TYPE) + "</VersionType>"
                + "</attributes>";
        // Signed like the other calls but with its own VersionManage suffix.
        String mac = attribare + currentTime + "20160516VersionManage";
        mac = MD5.md5(mac);
        // Built by hand instead of through buildRequest, so the settings it does not set here,
        // such as retry count and read timeout, keep their xUtils defaults.
        RequestParams result = new RequestParams(updateUrl + "Service.ashx");
        result.addBodyParameter("Class", "VersionManage");
        result.addBodyParameter("Command", "GetUpdateInfo");
        result.addBodyParameter("Attribute", attribare);
        result.addBodyParameter("Mac", mac);
        result.setMultipart(true);
        result.setCancelFast(true);
        // A 10-second connect timeout and a 500 ms progress interval, both shorter than the
        // service calls use.
        result.setConnectTimeout(10000);
        result.setLoadingUpdateMaxTimeSpan(500);
        return result;
    }

    /**
     * Shared builder for Service.ashx calls: it fills the Class, Command, Attribute and Mac form
     * fields and applies the common transport settings, which callers may override on the returned
     * object.
     */
    private RequestParams buildRequest(String serviceName, String classString, String commandName, String attribute, String mac) {
        // The URL is baseUrl and serviceName joined with no separator, so any slash between them
        // must already end baseUrl.
        RequestParams result = new RequestParams(baseUrl + serviceName);
        result.addBodyParameter("Class", classString);
        result.addBodyParameter("Command", commandName);
        result.addBodyParameter("Attribute", attribute);
        result.addBodyParameter("Mac", mac);
        // The four fields are sent as a multipart form body, the same encoding the Files.ashx
        // uploads use for their file parts.
        result.setMultipart(true);
        result.setCancelFast(true);
        // Auto-resume and auto-rename are xUtils download options; both are off for these calls.
        result.setAutoResume(false);
        result.setAutoRename(false);
        result.setReadTimeout(30000);
        result.setConnectTimeout(30000);
        // Zero retries, so the library does not send a submit command a second time after a
        // timeout; a failure goes straight to the caller's callback.
        result.setMaxRetryCount(0);
        // Progress callbacks fire at most once per 1000 ms.
        result.setLoadingUpdateMaxTimeSpan(1000);
        return result;
    }

    /**
     * Posts caller-built data inside Data tags to QualityManage GetQualityInspectSaveNew; data is
     * inserted as given, so a null argument becomes the text null, and buildRequest's timeouts are
     * kept unchanged.
     */
    public RequestParams getQualityInspectSave(String data) {
        LoginUser loginUser = session.findLoginUser();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        // Unlike the list calls, no timeout override follows, so buildRequest's 30-second values
        // stand.
        return buildRequest("Service.ashx", "QualityManage", "GetQualityInspectSaveNew", attribare, mac);
    }

    /**
     * Builds a multipart upload to Files.ashx: each existing file is attached as its own part and
     * also described by one JSON object in the Data tag, so the list and the parts cover the same
     * files; type and taskID are copied into every entry.
     */
    public RequestParams uploadQualityTaskFiles(int type, String taskID, String[] filePathArray) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        // This request does not go through buildRequest, so it sets its own fields and transport
        // settings further down.
        RequestParams result = new RequestParams(baseUrl + "Files.ashx");
        // Holds the XML wrapper; the JSON array is built separately in sbData and spliced in after
        // its trailing comma is removed.
        StringBuffer sbAttri = new StringBuffer();
        sbAttri.append("<attributes>")
                .append("<Net>").append(loginUser == null ? "": loginUser.getNet()).append("</Net>")
                .append("<Account>").append(loginUser == null ? "": loginUser.getUsername()).append("</Account>")
                .append("<LoginPwd>").append(loginUser == null ? "": loginUser.getPassword()).append("</LoginPwd>")
                .append("<CommID>").append(userInfo == null ? "": userInfo.getCommID()).append("</CommID>")
                .append("<Data>");

        StringBuilder sbData = new StringBuilder();
        sbData.append("[");
        // A null or empty array skips the loop, leaving sbData as [ so the Data tag ends up
        // holding [].
        if(filePathArray != null && filePathArray.length > 0) {
            for(String filePath : filePathArray) {
                File file = new File(filePath);
                // Missing paths and directories are skipped both for the JSON and for the file
                // parts; if every path is skipped the array is still [].
                if(file.exists() && !file.isDirectory()) {
                    String fileName = file.getName();
                    // PhotoTime is the file's last-modified time; Fix is the text after the last
                    // dot, e.g. IMG_01.jpg gives jpg, while a name with no dot gives the whole
                    // name because lastIndexOf returns -1 and the substring starts at 0.
                    sbData.append("{").append("\"TaskId\":")
                            .append("\"").append(taskID).append("\"")
                            .append(",")
                            .append("\"Type\":")
                            .append(type)
                            .append(",")
                            .append("\"PhotoTime\":")
                            .append("\"").append(DateUtils.formatTime(file.lastModified(), "yyyy-MM-dd HH:mm:ss")).append("\"")
                            .append(",")
                            .append("\"AddPId\":")
                            .append("\"").append(userInfo == null ? "": userInfo.getUserCode()).append("\"")
                            .append(",")
                            .append("\"FileName\":")
                            .append("\"").append(fileName).append("\"")
                            .append(",")
                            .append("\"Fix\":")
                            .append("\"").append(fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())).append("\"")
                            .append("},");

                    // The form key is the file name, the same value written as FileName in the
                    // JSON entry above.
                    result.addBodyParameter(file.getName(), file);
                }
            }
            // 去掉末尾多余的逗号
            if(sbData.charAt(sbData.length()-1) == ',') {
                // Each entry ends with a comma, so the last one is dropped: [{...},{...}, becomes
                // [{...},{...}; when no file was added the last char is [ and nothing is removed.
                sbData.deleteCharAt(sbData.length()-1);
            }
        }
        // Closes the array in every case, including the null-array path that never entered the
        // block above.
        sbData.append("]");
        sbAttri.append(sbData.toString()).append("</Data>").append("</attributes>");
        String attribute = sbAttri.toString();

        // The signature covers the whole attribute string, JSON included, with a suffix used only
        // by the two Files uploads.
        String mac = attribute + currentTime + "20160324QualityManageFiles";
        mac = MD5.md5(mac);

        // Added after the file parts; the field names are the same four that buildRequest uses.
        result.addBodyParameter("Class", "Files");
        result.addBodyParameter("Command", "saveQualityTaskFiles");
        result.addBodyParameter("Attribute", attribute);
        result.addBodyParameter("Mac", mac);
        result.setMultipart(true);
        // Unlike buildRequest, auto-resume is on and cookies are off, and the read timeout keeps
        // its xUtils default.
        result.setAutoResume(true);
        result.setConnectTimeout(30000);
        result.setLoadingUpdateMaxTimeSpan(1000);
        result.setMaxRetryCount(0);
        result.setUseCookie(false);
        return result;
    }

    /**
     * Same construction as getQualityInspectSave, with data inside Data tags, but sent as
     * QualityManage QualityIsOkSaveApprovedNew.
     */
    public RequestParams qualityIsOkSaveApproved(String data) {
        LoginUser loginUser = session.findLoginUser();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160324QualityManage";
        mac = MD5.md5(mac);
        return buildRequest("Service.ashx", "QualityManage", "QualityIsOkSaveApprovedNew", attribare, mac);
    }

    /**
     * Submits caller data with a CommId tag (this spelling, not CommID), UserCode and Timer,
     * signed with the EquipmentManage suffix; a null data becomes the text null.
     */
    public RequestParams submitMaintenanceTaskList(String data) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommId>"
                + "<UserCode>" + (userInfo == null ? "": userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        // Same suffix as the EquipmentManage list calls, so both kinds of request are signed
        // alike.
        String mac = attribare + currentTime + "20160503Equipment";
        mac = MD5.md5(mac);
        return buildRequest("Service.ashx", "EquipmentManage", "SubmitMaintenanceTaskList", attribare, mac);
    }

    /**
     * Same attributes and signature as submitMaintenanceTaskList; only the Command,
     * SubmitEquipmentTaskList, differs.
     */
    public RequestParams submitEquipmentTaskList(String data) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommId>"
                + "<UserCode>" + (userInfo == null ? "": userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatNow("yyyy-MM-dd") + "</Timer>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        String mac = attribare + currentTime + "20160503Equipment";
        mac = MD5.md5(mac);
        return buildRequest("Service.ashx", "EquipmentManage", "SubmitEquipmentTaskList", attribare, mac);
    }

    /**
     * 综合巡查任务列表分页
     */
    public RequestParams downloadTaskWithPager(int pageIndex) {
        // PageSize is fixed at 1, so each pageIndex fetches a single task; the request is signed
        // with the ComprehensiveInspectionManage suffix and sent as DownloadTaskWithPager_v2.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        // Uses the CommId spelling, and pageIndex is concatenated as a number with no conversion
        // call.
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommId>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + (1) + "</PageSize>"
                + "</attributes>";
        String mac = attribare + currentTime + "20180126ComprehensiveInspectionManage";
        mac = MD5.md5(mac);
        return buildRequest("Service.ashx", "ComprehensiveInspectionManage", "DownloadTaskWithPager_v2", attribare, mac);
    }

    /**
     * Built the same way as uploadQualityTaskFiles, including the Files signature suffix; only the
     * Command, ComprehensiveInspectionFiles, differs, and the class and command are written to the
     * error log.
     */
    public RequestParams uploadComprehensiveInspectionFiles(int type, String taskID, String[] filePathArray) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        RequestParams result = new RequestParams(baseUrl + "Files.ashx");
        StringBuffer sbAttri = new StringBuffer();
        sbAttri.append("<attributes>")
                .append("<Net>").append(loginUser == null ? "": loginUser.getNet()).append("</Net>")
                .append("<Account>").append(loginUser == null ? "": loginUser.getUsername()).append("</Account>")
                .append("<LoginPwd>").append(loginUser == null ? "": loginUser.getPassword()).append("</LoginPwd>")
                .append("<CommID>").append(userInfo == null ? "": userInfo.getCommID()).append("</CommID>")
                .append("<Data>");

        StringBuilder sbData = new StringBuilder();
        sbData.append("[");
        // Same skip rules as the other upload: a null or empty array, or one whose paths all miss,
        // gives [].
        if(filePathArray != null && filePathArray.length > 0) {
            for(String filePath : filePathArray) {
                File file = new File(filePath);
                if(file.exists() && !file.isDirectory()) {
                    String fileName = file.getName();
                    sbData.append("{").append("\"TaskId\":")
                            .append("\"").append(taskID).append("\"")
                            .append(",")
                            .append("\"Type\":")
                            .append(type)
                            .append(",")
                            .append("\"PhotoTime\":")
                            .append("\"").append(DateUtils.formatTime(file.lastModified(), "yyyy-MM-dd HH:mm:ss")).append("\"")
                            .append(",")
                            .append("\"AddPId\":")
                            .append("\"").append(userInfo == null ? "": userInfo.getUserCode()).append("\"")
                            .append(",")
                            .append("\"FileName\":")
                            .append("\"").append(fileName).append("\"")
                            .append(",")
                            .append("\"Fix\":")
                            .append("\"").append(fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())).append("\"")
                            .append("},");

                    // Keyed by file name, matching the FileName written into the JSON entry.
                    result.addBodyParameter(file.getName(), file);
                }
            }
            // 去掉末尾多余的逗号
            if(sbData.charAt(sbData.length()-1) == ',') {
                // Drops the comma left by the last entry, as in the other upload.
                sbData.deleteCharAt(sbData.length()-1);
            }
        }
        sbData.append("]");
        sbAttri.append(sbData.toString()).append("</Data>").append("</attributes>");
        String attribute = sbAttri.toString();

        // Shares the Files suffix with uploadQualityTaskFiles rather than using the
        // ComprehensiveInspectionManage one.
        String mac = attribute + currentTime + "20160324QualityManageFiles";
        mac = MD5.md5(mac);

        result.addBodyParameter("Class", "Files");
        result.addBodyParameter("Command", "ComprehensiveInspectionFiles");
        result.addBodyParameter("Attribute", attribute);
        result.addBodyParameter("Mac", mac);
        result.setMultipart(true);
        result.setAutoResume(true);
        result.setConnectTimeout(30000);
        result.setLoadingUpdateMaxTimeSpan(1000);
        result.setMaxRetryCount(0);
        result.setUseCookie(false);

        // Logs only the class and command, never the attributes or the Mac.
        Log.e("巡查计划上传图片URL", "Class=Files&Command=ComprehensiveInspectionFiles");
        return result;
    }

    /**
     * Uploads a task's result; start and end times that CommonUtils.isStringEmpty treats as empty
     * go out as empty tags, while taskID and data are inserted as given, so null ones become the
     * text null.
     */
    public RequestParams uploadTask(String taskID, int planState, String startTime, String endTime, String data) {
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<TaskID>" + taskID + "</TaskID>"
                + "<PlanState>" + planState + "</PlanState>"
                + "<StartTime>" + ((CommonUtils.isStringEmpty(startTime) ? "" : startTime)) + "</StartTime>"
                + "<EndTime>" + (CommonUtils.isStringEmpty(endTime) ? "" : endTime) + "</EndTime>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        // Trimmed before signing, so the hashed and the sent strings are identical.
        attribare = attribare.trim();
        String mac = attribare + currentTime + "20180126ComprehensiveInspectionManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "ComprehensiveInspectionManage", "UploadTask", attribare, mac);
        // Replaces buildRequest's 30-second connect timeout with 20 seconds; the read timeout
        // stays at 30.
        result.setConnectTimeout(20000);
        return result;
    }

    /**
     * 下载区域设备标准项
     */
    public RequestParams downloadTaskObjectStandardWithPager(String taskId,int pageIndex,int pageSize) {
        // Fetches one page of standard items for a task with a caller-chosen page size; it sends
        // the credentials, a TaskID tag and the paging values, signed with the
        // ComprehensiveInspectionManage suffix.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<TaskID>" + taskId + "</TaskID>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";
        attribare = attribare.trim();
        String mac = attribare + currentTime + "20180126ComprehensiveInspectionManage";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "ComprehensiveInspectionManage", "DownloadTaskObjectStandardWithPager", attribare, mac);
        result.setConnectTimeout(20000);
        return result;
    }
    /**
     * 下载区域指定设备的设备表单项
     */
    public RequestParams downloadTaskEquipmentWithPager(String taskId,int pageIndex,int pageSize,String TaskType) {
        // Sends CommID, TaskId (this spelling), paging and TaskType to EquipmentManage_bl, signed
        // with that service's own suffix; a null TaskType becomes the text null.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + TaskType + "</TaskType>"
                + "</attributes>";
        attribare = attribare.trim();
        // The EquipmentManage_bl calls all use this suffix, separate from the plain
        // EquipmentManage one.
        String mac = attribare + currentTime + "20190412EquipmentManage_bl";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage_bl", "DownloadTaskEquipmentWithPager", attribare, mac);
        // Connect timeout is 20 seconds; the other transport settings remain those from
        // buildRequest.
        result.setConnectTimeout(20000);
        result.getMaxRetryCount();
        return result;
    }
    /**
     * 根据区域id以及线路id获取的设备信息
     */
    public RequestParams downloadTaskEquipmentLineWithPager(String taskId,int pageIndex,int pageSize,String TaskType) {
        // Same attributes and signature as downloadTaskEquipmentWithPager; only the Command,
        // DownloadTaskEquipmentLineWithPager, differs.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + TaskType + "</TaskType>"
                + "</attributes>";
        attribare = attribare.trim();
        String mac = attribare + currentTime + "20190412EquipmentManage_bl";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage_bl", "DownloadTaskEquipmentLineWithPager", attribare, mac);
        result.setConnectTimeout(20000);
        result.getMaxRetryCount();
        return result;
    }
    /**
     * 根据区域id以及空间线路id获取空间下的设备信息
     */
    public RequestParams downloadTaskSpaceLineWithPager(String taskId,int pageIndex,int pageSize,String TaskType) {
        // Same attributes and signature as downloadTaskEquipmentWithPager; only the Command,
        // DownloadTaskSpaceLineWithPager, differs.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + TaskType + "</TaskType>"
                + "</attributes>";
        attribare = attribare.trim();
        String mac = attribare + currentTime + "20190412EquipmentManage_bl";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage_bl", "DownloadTaskSpaceLineWithPager", attribare, mac);
        result.setConnectTimeout(20000);
        result.getMaxRetryCount();
        return result;
    }


    /**
     * 标准项表单项提交
     */
    public RequestParams uploadTaskData(String data) {
        // Submits form data to EquipmentManage_bl UploadTaskData with the credentials and CommID,
        // using that service's suffix and the same 20-second connect timeout as its download
        // calls.
        LoginUser loginUser = session.findLoginUser();
        UserInfo userInfo = session.findUserInfo();
        String currentTime = DateUtils.formatNow("yyyyMMdd");
        String attribare = "<attributes>"
                + "<Net>" + (loginUser == null ? "": loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "": loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "": loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "": userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>"
                + "</attributes>";
        // Trimmed before the MAC is taken, so the signature matches the Attribute field exactly.
        attribare = attribare.trim();
        String mac = attribare + currentTime + "20190412EquipmentManage_bl";
        mac = MD5.md5(mac);
        RequestParams result = buildRequest("Service.ashx", "EquipmentManage_bl", "UploadTaskData", attribare, mac);
        result.setConnectTimeout(20000);
        result.getMaxRetryCount();
        return result;
    }

}
