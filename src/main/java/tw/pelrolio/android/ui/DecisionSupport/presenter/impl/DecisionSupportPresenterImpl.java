/*
 * Backs the decision-support menu screen: it prepares the view, fills the list from the menu
 * provider, and turns a tapped item into navigation. navigate matches the item's funName against
 * fixed labels and opens one of three things: a native chart screen, a message, or a web view. The
 * user's corp, organ and community ids are read once in the constructor and reused to build the
 * web view URLs. They therefore reflect the stored user at the moment the presenter was created.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.MainDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.MainMenuProvider;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.DecisionSupport.presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.DecisionSupportView;

public class DecisionSupportPresenterImpl implements DecisionSupportPresenter {

    private MainDao manager;
    private DecisionSupportView view;
    private UserDao userManager;

    /**
     * Common prefix for the server pages: the entry1 string resource followed by a fixed path
     * segment.
     */
    private String baseUrl;
    private LoginUser loginUser;
    private UserInfo userInfo;
    /**
     * Identity values appended as query parameters to server page URLs.
     */
    private String corpId;
    private String organCode;
    private int commId;

    public DecisionSupportPresenterImpl(DecisionSupportView view) {
        this.view = view;
        manager = MainMenuProvider.getInstance();
        userManager = UserDaoImpl.getInstance();

        // Both user records are looked up once here, so later changes to the stored user are not
        // seen by this instance.
        loginUser = userManager.findLoginUser();
        userInfo = userManager.findUserInfo();

        // These fallbacks keep URL building working when no user record exists. The query then
        // reads CorpID=&OrganCode=&CommID=0.
        corpId = loginUser == null ? "" : loginUser.getCorpId();
        organCode = userInfo == null ? "" : userInfo.getOrganCode();
        commId = userInfo == null ? 0 : userInfo.getCommID();

        baseUrl = App.getApplication().getString(R.string.entry1) + "frame/PolyPropertyAPP/";
    }

    /**
     * Only prepares the action bar and list widget. loadEntity supplies the items separately.
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadEntity() {
        // The items for the list come from listDecisionMenus on the menu provider.
        view.setDecisionSupportEntity(manager.listDecisionMenus());
    }

    @Override
    public void navigate(MainInfoBean mainInfoBean) {
        // A null item is ignored. Any funName not matched below also falls through without doing
        // anything.
        if (mainInfoBean == null) {
            return;
        }

        // Names with a trailing space open the web page variant of the same module
        switch (mainInfoBean.funName) {
            // Labels without a trailing space open the matching native chart screen.
            case "资源动态":
                view.toResourceDynamicActivity();
                break;
            case "收费动态":
                view.toChargeDynamicActivity();
                break;
            case "客服动态":
                view.toServiceDynamicActivity();
                break;
            case "人事动态":
                view.toPersonnelDynamicActivity();
                break;
            case "物资动态":
                view.toSuppliesDynamicActivity();
                break;
            case "成本动态":
                view.toCostDynamicActivity();
                break;
            case "设备动态":
                view.toEquipmentDynamicActivity();
                break;
            case "品质动态":
                view.toQualityDynamicActivity();
                break;
            // These two labels are recognised but only show a not-yet-available message.
            case "预算动态":
                view.showMsg("暂未开放该功能");
                break;
            case "计划动态":
                view.showMsg("暂未开放该功能");
                break;
            case "资源动态 ":
                // The build's VERSION_TYPE string resource is read on each tap and picks the
                // target. One value loads a server page with the user's ids in the query string.
                // Any other value loads a page bundled in the app's assets.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "hailiang":
                        // Example: with CorpID c, OrganCode o and CommID 5, the URL ends in
                        // DecisionSupport.aspx?CorpID=c&OrganCode=o&CommID=5, with the values
                        // concatenated exactly as stored.
                        view.toMyWebViewActivity(baseUrl + "DecisionSupport.aspx?CorpID=" + corpId + "&OrganCode=" + organCode + "&CommID=" + commId);
                        break;
                    default:
                        view.toMyWebViewActivity("file:///android_asset/resource_dynamic.html");
                        break;
                }
                break;
            case "客服动态 ":
                // For this item a second VERSION_TYPE value has its own bundled page. The default
                // case still uses the generic service asset.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "hailiang":
                        view.toMyWebViewActivity(baseUrl + "IncidentSupport.aspx?CorpID=" + corpId + "&OrganCode=" + organCode + "&CommID=" + commId);
                        break;
                    case "lichuang":
                        view.toMyWebViewActivity("file:///android_asset/service_dynamic_lichuang.html");
                        break;
                    default:
                        view.toMyWebViewActivity("file:///android_asset/service_dynamic.html");
                        break;
                }
                break;
            // The personnel and quality web variants always use bundled assets, whatever
            // VERSION_TYPE is.
            case "人事动态 ":
                view.toMyWebViewActivity("file:///android_asset/personnel_dynamic.html");
                break;
            case "品质动态 ":
                view.toMyWebViewActivity("file:///android_asset/quality_dynamic.html");
                break;
            case "收费动态 ":
                // This follows the same server-or-asset choice as the resource item. The server
                // page for this item is CustomerServiceSupervisor.aspx.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "hailiang":
                        view.toMyWebViewActivity(baseUrl + "CustomerServiceSupervisor.aspx?CorpID=" + corpId + "&OrganCode=" + organCode + "&CommID=" + commId);
                        break;
                    default:
                        view.toMyWebViewActivity("file:///android_asset/charge_dynamic.html");
                        break;
                }
                break;
            case "设备动态 ":
                // This follows the same server-or-asset choice. The server page for this item is
                // EquipmentSupport.aspx.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "hailiang":
                        view.toMyWebViewActivity(baseUrl + "EquipmentSupport.aspx?CorpID=" + corpId + "&OrganCode=" + organCode + "&CommID=" + commId);
                        break;
                    default:
                        view.toMyWebViewActivity("file:///android_asset/equipment_dynamic.html");
                        break;
                }
                break;
        }
    }

}
