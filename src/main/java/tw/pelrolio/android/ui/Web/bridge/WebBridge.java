package tw.pelrolio.android.ui.Web.bridge;

import android.graphics.drawable.Drawable;

/**
 * Implemented by a web screen. All arguments are plain strings or ints, so any parsing of page
 * data belongs to the implementer.
 */
public interface WebBridge {
    //加载url
    void loadUrl(String url, boolean b);

    //初始化WebView
    void initWebView();

    //初始化监听事件
    void initListener();

    //改变title
    void setTitle(String title);

    void loadData(String html);

    //是否需要设置登录
    void login();

    //回退
    void exit();

    //显示信息
    void showMsg(String msg);

    //初始化actionbar
    void initActionBar(String title);

    //注入js
    void addJs(String url);

    //下载并打开文件
    void downloadAndOpenFile(String url, String extension);

    void getInternalInformationDetail(String messageId, int level);

    void getOnLineSMSDetail(String messageCode);

    //改变短信读取状态
    void changeOnLineSMSReadStatus(String messageCode);

    //设置短信内容drawable
    void setEtOnLineSMSContentDrawableLeft(Drawable drawable);

    //显示短信箱
    void showOnLineSMSBox();

    /**
     * The message answered and the reply text come first, then the receiver's user code, the
     * sender's user code and department name.
     */
    void onLineSMSSend(String messageCode, String content, String receiveMan, String userCode, String depName);

    //前往选择回复人员
    void toSelectReplyPerson();

    //actionbar显示
    void setActionVisible(int visibility);
}
