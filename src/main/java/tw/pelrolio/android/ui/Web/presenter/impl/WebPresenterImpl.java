/*
 * Drives a web-view screen for three launch cases, chosen in loadIntent from intent extras: an
 * online message, a dynamic link, or a news article or plain URL. The state set there (url,
 * dynamicUrl, account, smsMessage, internalInfo) is read later by onPageLoaded, reloadPage,
 * sendReply and the reply-name drawing, so loadIntent has to run first. The presenter draws
 * nothing itself; every visible effect goes through the WebBridge view. User data comes from the
 * DAO singletons, and host addresses come from string resources picked by the login user's net
 * value. News and message content is rewritten or filled into a template here before the view
 * loads it as HTML.
 */
package tw.pelrolio.android.ui.Web.presenter.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.dao.CommunityDao;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.CommunityDaoImpl;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Web.presenter.WebPresenter;
import tw.pelrolio.android.ui.Web.bridge.WebBridge;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class WebPresenterImpl implements WebPresenter {

    /**
     * Page address from the Url extra; when that extra is absent, loadIntent overwrites it with
     * the stored news body or a blank value, so it may hold HTML rather than an address.
     */
    private String url;
    /*是否需要登陆*/
    private boolean needLogin = true;

    private WebBridge view;
    private UserDao userSession;
    private CommunityDao configManager;
    private NewsDao newsManager;
    /**
     * Set from the OnLineSMSBean extra; non-null means the screen shows an online message, and
     * sendReply, showReplyUserName and loadSmsTemplate read its fields.
     */
    private OnLineSMSBean smsMessage;
    private Pattern paramPattern;
    /**
     * Chosen reply recipient; null means the reply goes back to the message's original sender.
     */
    private OnLineSMSDepUserBean replyUser;
    private InternalInformationListBean internalInfo;
    /**
     * When non-empty, this takes priority over url both on first load and in reloadPage.
     */
    private String dynamicUrl;
    /*传给网页的账号*/
    private String account;

    /**
     * Only wires up collaborators; no intent data is read here, so url, smsMessage and the other
     * launch fields stay null until loadIntent runs.
     */
    public WebPresenterImpl(WebBridge view) {
        this.view = view;
        this.userSession = UserDaoImpl.getInstance();
        this.configManager = CommunityDaoImpl.getInstance();
        this.newsManager = NewsDaoImpl.getInstance();
        this.paramPattern = Pattern.compile("");
    }

    @Override
    public void loadIntent(Intent intent) {
        smsMessage = (OnLineSMSBean) intent.getSerializableExtra("OnLineSMSBean");
        url = intent.getStringExtra("Url");
        dynamicUrl = intent.getStringExtra("dynamic");

        //内部资讯相关
        internalInfo = (InternalInformationListBean) intent.getSerializableExtra("InternalInformationBean");

        account=intent.getStringExtra("");

        // The action bar, listeners and web view are set up before any content branch below, so
        // every branch runs against an initialised view.
        String title = intent.getStringExtra("URL_Title");
        view.initActionBar(title);
        //设置监听事件
        view.initListener();
        //初始化webview
        view.initWebView();

        // The internal-information request is independent of the branches below and runs in
        // addition to whichever of them applies; level defaults to 0 when the extra is missing.
        if (internalInfo != null) {
            int level = intent.getIntExtra("level", 0);
            setPageTitle("");
            view.getInternalInformationDetail(internalInfo.getIID(), level);
        }

        if (smsMessage != null) { // 在线短信
            Matcher matcher = paramPattern.matcher(smsMessage.getMsgTitle());
            // Capture group 2 is used as the title only when the pattern finds a match and has
            // exactly two groups; otherwise the full message title is shown.
            String name = matcher.find() && matcher.groupCount() == 2 ? matcher.group(2) : smsMessage.getMsgTitle();
            setPageTitle(name);
            if (!CommonUtils.isStringEmpty(smsMessage.getSendManName()))//是否能回复短信
                view.showOnLineSMSBox();
            //默认是发件人回复
            showReplyUserName(null);
            //更新短信为已读状态
            view.changeOnLineSMSReadStatus(smsMessage.getMessageCode());
            //请求短信内容
            view.getOnLineSMSDetail(smsMessage.getMessageCode());
        } else if (!CommonUtils.isStringEmpty(dynamicUrl)) {//加载动态连接
            view.loadUrl(dynamicUrl, true);

        } else {
            // No Url extra means a news article: it is looked up by id (default 0), needLogin is
            // cleared, and url is overwritten with the article body, or a blank value when no
            // article is found.
            if (CommonUtils.isStringEmpty(url)) { // 新闻资讯
                needLogin = false;

                int newsId = intent.getIntExtra("", 0);
                NewsInfoBean newsInfoBean = newsManager.findNews(newsId);
                if (newsInfoBean == null) {
                    url = "";
                } else {
                    url = newsInfoBean.getContent();
                }
            }

            // 需要登陆时走登陆流程，否则直接显示内容
            if (needLogin) {
                // This is reached only while needLogin is still true, that is, when a Url extra
                // was supplied.
                view.login();
            } else {
                view.loadData(url);
            }
        }
    }

    @Override
    public void onPageLoaded(String url) {
        Log.e("", url);

        //将账号传到页面
        if (!CommonUtils.isStringEmpty(account)) {
            // Runs after every page load, so the action view is hidden and the account is re-sent
            // each time a page finishes.
            view.setActionVisible(View.GONE);
            // JSONObject.quote wraps the account in quotes and escapes it, so getUseridFromApp
            // receives it as a JavaScript string literal.
            view.addJs("javascript:getUseridFromApp(" + JSONObject.quote(account) + ")");
        }

    }

    @Override
    public String getUserCode() {
        // Returns an empty string instead of failing when no user info is stored.
        UserInfo user = userSession.findUserInfo();
        return user != null ? user.getUserCode() : "";
    }

    @Override
    public int getCommID() {
        // Returns 0 when no user info is stored.
        UserInfo user = userSession.findUserInfo();
        return user != null ? user.getCommID() : 0;
    }

    @Override
    public String getBaseUrl() {
        return AppPreferences.getInstance().getCommNameOrDefault("");
    }

    @Override
    public void loadNewsContent(String content) {
        // Without a login user no host can be chosen, so the content is shown unchanged.
        LoginUser user = userSession.findLoginUser();
        if (user == null) { // 无登录用户时不知主机地址，按原样显示
            view.loadData(content);
            return;
        }
        String username = user.getUsername();
        if (username.contains("-")) {
            //去除分隔符后面的部分
            username = username.split("-")[0];
        }

        String host = "";

        Log.e("toNewsDetail", user.getNet() + "");

        // Net values 1 to 6 select the entry1 to entry6 string resources; any other value leaves
        // host at its initial value. For example, with net 3 the prefix img src /hm/m_main/
        // followed by a.png becomes the entry3 host followed by a.png.
        switch (user.getNet()) {
            case 1:
                host = x.app().getString(R.string.entry1);
                break;
            case 2:
                host = x.app().getString(R.string.entry2);
                break;
            case 3:
                host = x.app().getString(R.string.entry3);
                break;
            case 4:
                host = x.app().getString(R.string.entry4);
                break;
            case 5:
                host = x.app().getString(R.string.entry5);
                break;
            case 6:
                host = x.app().getString(R.string.entry6);
                break;
        }

        // Only these exact prefixes inside img src and href attributes are rewritten; other
        // relative paths stay as they are.
        if (content.contains("<img src=\"/hm/m_main/")) {
            content = content.replace("<img src=\"/hm/m_main/", "<img src=\"" + host);
        }

        if (content.contains("href=\"/hm/m_main/")) {
            content = content.replace("href=\"/hm/m_main/", "href=\"" + host);
        }

        view.loadData(content);
    }

    /**
     * 发送高德地图位置信息
     */
    @Override
    public void sendLocationToMap(AMapLocation aMapLocation) {

        // The fix is sent as a JSON object literal, not a quoted string, to the page's
        // getAppInfoFromAndroid, with the account under the key imem. A JSONException is only
        // printed, so the page receives nothing in that case.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imem", account);
            jsonObject.put("latitude", aMapLocation.getLatitude());//纬度
            jsonObject.put("longitude", aMapLocation.getLongitude());//经度
            jsonObject.put("phoneModel", "Android");//设备型号
            jsonObject.put("address", aMapLocation.getAddress());
            jsonObject.put("address", aMapLocation.getAddress());


            Log.e("查看高德地图信息", jsonObject.toString());
            view.addJs("javascript:getAppInfoFromAndroid(" + jsonObject.toString() + ")");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reloadPage() {
        // Prefers dynamicUrl when it is non-empty, the same priority loadIntent uses.
        view.loadUrl(CommonUtils.isStringEmpty(dynamicUrl) ? url : dynamicUrl, true);
    }

    @Override
    public boolean isDownloadableFile(String url) {
        if (CommonUtils.isStringEmpty(url)) {
            return false;
        }

        // Lower-casing first makes the extension checks case-insensitive; for example, FILE.PDF
        // matches pdf. Only the local copy changes.
        url = url.toLowerCase();

        // Images count as downloads only when they are served through oaimageview.aspx.
        if (url.contains("oaimageview.aspx") && (url.endsWith("png") || url.endsWith("jpg"))) {
            return true;
        } else if (url.endsWith("doc") || url.endsWith("") || url.endsWith("") ||
                url.endsWith("") || url.endsWith("") || url.endsWith("csv") ||
                url.endsWith("pdf") || url.endsWith("") || url.endsWith("txt")) {
            return true;
        }

        return false;
    }

    @Override
    public void downloadFile(String url) {
        // Without a login user no host is known, so the screen shows a message and closes.
        LoginUser user = userSession.findLoginUser();
        if (user == null) {
            view.showMsg("");
            view.exit();
        } else {
            String host = "";
            switch (user.getNet()) {
                case 1:
                    host = x.app().getString(R.string.entry1);
                    break;
                case 2:
                    host = x.app().getString(R.string.entry2);
                    break;
                case 3:
                    host = x.app().getString(R.string.entry3);
                    break;
                case 4:
                    host = x.app().getString(R.string.entry4);
                    break;
                case 5:
                    host = x.app().getString(R.string.entry5);
                    break;
                case 6:
                    host = x.app().getString(R.string.entry6);
                    break;
            }

            // The download happens only when a host was resolved; an unmatched net value skips it
            // silently.
            if (!CommonUtils.isStringEmpty(host)) {
                String path = "";
                // The server path is taken from the query: everything after ?name=, or for
                // ?FileName= links everything after &AdjunctFile= when present, otherwise after
                // ?FileName=. Backslashes become forward slashes, so a link ending in
                // ?name=docs\a.pdf gives docs/a.pdf.
                if (url.contains("?name=")) {
                    int startIndex = url.indexOf("?name=") + "?name=".length();
                    path = url.substring(startIndex, url.length()).replace("\\", "/");
                } else if (url.contains("?FileName=")) {
                    if (url.contains("&AdjunctFile=")) {
                        int startIndex = url.indexOf("&AdjunctFile=") + "&AdjunctFile=".length();
                        path = url.substring(startIndex, url.length()).replace("\\", "/");
                    } else {
                        int startIndex = url.indexOf("?FileName=") + "?FileName=".length();
                        path = url.substring(startIndex, url.length()).replace("\\", "/");
                    }
                } else if (url.toUpperCase().contains("")) {
                    if (!url.startsWith(host)) {
                        path = url.replace("".toUpperCase(), "");
                    } else {
                        path = url.replace(host, "");
                    }
                }

                // One leading slash is dropped so the path is appended to host without it.
                if (path.startsWith("/")) {
                    path = path.substring(1, path.length());
                }
                String fileUrl = host + path;
                // The extension is the lower-cased text after the last dot of the full URL: host
                // plus docs/a.PDF gives pdf. With no dot, lastIndexOf returns -1 and the whole URL
                // becomes the extension.
                int startIndex = fileUrl.lastIndexOf(".");
                String extension = fileUrl.substring(startIndex + 1).toLowerCase();

                view.downloadAndOpenFile(fileUrl, extension);
            }
        }
    }

    @Override
    public void setPageTitle(String title) {
        view.setTitle(title);
    }


    /**
     * 发送回复信息
     */
    @Override
    public void sendReply(String content) {
        // A reply needs a loaded message with a sender name; a message without one is treated as a
        // system message and refused.
        if (smsMessage == null) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(smsMessage.getSendManName())) {//是否有发件人姓名
            view.showMsg("系统消息不允许回复/转发");
        } else {
            // The recipient is the chosen replyUser's code, or the original sender when no one was
            // picked.
            view.onLineSMSSend(smsMessage.getMessageCode(),//短信代码
                    content,//短信内容
                    replyUser == null ? smsMessage.getSendMan() : replyUser.getUserCode(),//获取回复用户的代码
                    smsMessage.getUserCode(),//用户代码
                    smsMessage.getDepName()//部门名称
            );
        }
    }

    /**
     * 选择回复人
     */
    @Override
    public void selectReplyPerson() {
        // The recipient is reset to the original sender before the picker opens, so the sender
        // stays the recipient until a new person is passed back through showReplyUserName.
        showReplyUserName(null);
        view.toSelectReplyPerson();
    }

    /**
     * 展示回复人姓名
     */
    @Override
    public void showReplyUserName(OnLineSMSDepUserBean userBean) {
        // Null selects the message sender's name and a bean selects that user's name; the name is
        // then drawn into a bitmap that becomes the left drawable of the reply input.
        this.replyUser = userBean;
        String replyName = "";
        if (this.replyUser == null)
            replyName += smsMessage.getSendManName();
        else
            replyName += replyUser.getUserName();

        // Text is drawn at 42 px into a bitmap as wide as the measured text plus 20 px and 42 dp
        // tall. The baseline sits at half the height plus a quarter of the text height. For
        // example, text 100 px wide and 30 px high on a 126 px tall bitmap gives a width of 120
        // and a baseline of 63 + 7 = 70.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(42);
        Rect textBounds = new Rect();
        paint.getTextBounds(replyName, 0, replyName.length(), textBounds);

        paint.setDither(true);
        paint.setFilterBitmap(true);
        Bitmap bitmap = Bitmap.createBitmap(textBounds.width() + 20, DensityUtil.dpToPx(x.app().getApplicationContext(), 42), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(replyName, (float) 0, (float) (bitmap.getHeight() / 2 + textBounds.height() / 4), paint);

        Drawable drawable = new BitmapDrawable(x.app().getResources(), bitmap);
        // The bounds use the text width without the 20 px margin, so the drawable is laid out
        // narrower than its bitmap.
        drawable.setBounds(0, 0, textBounds.width(), DensityUtil.dpToPx(x.app().getApplicationContext(), 42));
        view.setEtOnLineSMSContentDrawableLeft(drawable);
    }

    @Override
    public void loadSmsTemplate(String content) {
        // Reads the whole online_sms_tpl.html asset in 1 KB chunks; its placeholder markers come
        // from string resources.
        String template = "";
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            InputStream is = x.app().getAssets().open("online_sms_tpl.html");
            byte[] tmp = new byte[1024];
            int len;
            while ((len = is.read(tmp)) != -1)
                os.write(tmp, 0, len);
            is.close();
            os.close();
            template = os.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error the error message itself becomes the template, so the page shows
            // that text instead of the message.
            template = e.getLocalizedMessage();
        }

        // Title, department, sender name and time are HTML-escaped before insertion, while the
        // content argument is inserted as it is and so is rendered as HTML.
        template = template.replace(x.app().getString(R.string.online_sms_tpl_title), TextUtils.htmlEncode(smsMessage.getMsgTitle()))
                .replace(x.app().getString(R.string.online_sms_tpl_dep_name), TextUtils.htmlEncode(smsMessage.getSendManDepName()))
                .replace(x.app().getString(R.string.online_sms_tpl_user_name), TextUtils.htmlEncode(smsMessage.getSendManName()))
                .replace(x.app().getString(R.string.online_sms_tpl_time), TextUtils.htmlEncode(smsMessage.getSendTime()))
                .replace(x.app().getString(R.string.online_sms_tpl_content), content);

        view.loadData(template);
    }

    @Override
    public void exitDelayed() {
        // The message is shown first and the screen closes one second later through the xUtils
        // task scheduler, so the message is visible before the exit.
        view.showMsg("");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
