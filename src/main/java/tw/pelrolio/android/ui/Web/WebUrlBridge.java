/*
 * Exposes URL getters to JavaScript running in a WebView. Each @JavascriptInterface method asks
 * PropertyApi for a page URL and returns it to the page as a string. Integer arguments from the
 * page are passed straight through to PropertyApi. The equipment, charge, quality and personnel
 * getters also write the URL to the error log under the tag url. The service, resource and format
 * getters return it without logging.
 */
package tw.pelrolio.android.ui.Web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tw.pelrolio.android.service.PropertyApi;

public class WebUrlBridge {

    /**
     * The annotation is what makes a public method callable from the page; a method without it is
     * not visible to JavaScript.
     */
    @JavascriptInterface
    public String getEquipmentDynamicUrl() {
        String url = PropertyApi.getEquipmentDynamicUrl();
        Log.e("url", url);
        return url;
    }

    //费控动态-费控施费率
    @JavascriptInterface
    public String getChargeDynamicRateUrl() {
        String url = PropertyApi.getChargeRateUrl();
        Log.e("url", url);
        return url;
    }

    @JavascriptInterface
    public String getChargeDynamicListUrl(int fcks, int dfbb, int hcb) {
        // The argument order must match PropertyApi's parameters. All three are ints, so a swap
        // would still compile.
        String url = PropertyApi.getChargeListUrl(fcks, dfbb, hcb);
        Log.e("url", url);
        return url;
    }

    @JavascriptInterface
    public String getChargeKPIUrl() {
        String url = PropertyApi.getChargeKpiUrl();
        Log.e("url", url);
        return url;
    }

    //体系建设动态-问题解决
    @JavascriptInterface
    public String getQualityDynamicQuestionUrl() {
        String url = PropertyApi.getQualityQuestionUrl();
        Log.e("url", url);
        return url;
    }

    //体系建设动态-公司配置
    @JavascriptInterface
    public String getQualityDynamicStaffingUrl(int total, int remaining) {
        String url = PropertyApi.getQualityCompanyStaffingUrl(total, remaining);
        Log.e("url", url);
        return url;
    }

    //人力动态-单位机构
    @JavascriptInterface
    public String getPersonelDynamicStructureUrl() {
        String url = PropertyApi.getPersonelCompanyStructureUrl();
        Log.e("url", url);
        return url;
    }

    //人力动态-公司编制
    @JavascriptInterface
    public String getPersonelDynamicCompileUrl(int planned, int real, int outSource) {
        String url = PropertyApi.getPersonelCompanyStaffingUrl(planned, real, outSource);
        Log.e("url", url);
        return url;
    }

    @JavascriptInterface
    public String getPersonelKPIUrl() {
        String url = PropertyApi.getPersonelKpiUrl();
        Log.e("url", url);
        return url;
    }

    //客服动态-投诉变化
    @JavascriptInterface
    public String getServiceComplaintsUrl() {
        // Returned without logging, like the remaining getters below.
        return PropertyApi.getServiceComplaintsUrl();
    }

    //客服动态-客户报修的趋势
    @JavascriptInterface
    public String getServiceTrendsUrl() {
        return PropertyApi.getServiceTrendsUrl();
    }

    //客户关系统计
    @JavascriptInterface
    public String getServiceKPIUrl() {
        return PropertyApi.getServiceKpiUrl();
    }

    //客户关系分析
    @JavascriptInterface
    public String getServiceKPIUrl_lichuang() {
        return PropertyApi.getServiceKpiLichuangUrl();
    }


    //外勤动态
    @JavascriptInterface
    public String getResourceDynamicMapUrl(int projectId) {
        PropertyApi.getProjectUrl(projectId);
        return PropertyApi.getProjectUrl(projectId);

    }

    @JavascriptInterface
    public String getResourceKPIUrl() {
        PropertyApi.getResourceKpiUrl();
        return PropertyApi.getResourceKpiUrl();
    }

    @JavascriptInterface
    public String getManageformatUrl(int projectId) {
        // The project id from the page is forwarded unchanged.
        return PropertyApi.getManageformatUrl(projectId);

    }
}
