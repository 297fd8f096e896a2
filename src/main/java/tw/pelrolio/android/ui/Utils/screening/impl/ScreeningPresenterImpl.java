/*
 * Forwards the signature screen's setup, clear and save actions to SignatureView, and looks up the
 * current user's name through the UserDaoImpl singleton.
 */
package tw.pelrolio.android.ui.Utils.screening.impl;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Utils.screening.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.view.SignatureView;
import tw.pelrolio.android.util.CommonUtils;

public class ScreeningPresenterImpl implements ScreeningPresenter {
    private UserDao userManager;
    private SignatureView view;

    public ScreeningPresenterImpl(SignatureView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
    }


    @Override
    public void init() {
        view.initActionBar();
        view.initPictureResource();
    }

    @Override
    public void clear() {
        view.clearDraw();
    }

    @Override
    public void save() {
        view.save();
    }


    @Override
    public String getUserName() {
        UserInfo userInfo = userManager.findUserInfo();
        // With no stored user the result is "匿名用户", with an empty name it is "匿名用户(2)", and
        // otherwise it is the stored name.
        return null == userInfo ? "匿名用户" : CommonUtils.isStringEmpty(userInfo.getUserName()) ? "匿名用户(2)" : userInfo.getUserName();
    }

}
