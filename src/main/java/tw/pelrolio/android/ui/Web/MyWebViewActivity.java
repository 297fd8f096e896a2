/*
 * Serves as the view half of a presenter pair: onCreate builds WebPresenterImpl and passes it the
 * intent, and the WebBridge methods here are the calls the presenter can make back. Link clicks,
 * finished loads, titles, the reply button and the reply-person tap all go to the presenter, which
 * decides what happens next. Server calls go through addRequest with BaseObserver callbacks, and
 * file downloads go through xutils; both show the shared progress indicator while they run.
 */
package tw.pelrolio.android.ui.Web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.binding.OnlineSmsBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSPersonSelectActivity;
import tw.pelrolio.android.ui.Web.bridge.WebBridge;
import tw.pelrolio.android.ui.Web.presenter.WebPresenter;
import tw.pelrolio.android.ui.Web.presenter.impl.WebPresenterImpl;
import tw.pelrolio.android.util.FileOpener;

/**
 * Web screen (layout activity_my_web_view): pages given by "Url" (with sign-in) or "dynamic",
 * news content, internal information, and online messages with their reply box. Pages reach the
 * app's addresses through {@link WebUrlBridge}; files the pages link to are downloaded and opened.
 */
public class MyWebViewActivity extends BaseActivity implements WebBridge {

    /**
     * Tags the person-picker request so onActivityResult can tell its answer apart.
     */
    private static final int REQUEST_REPLY_PERSON = 1;

    private OnlineSmsBinding binding;
    private WebPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_web_view);
        presenter = new WebPresenterImpl(this);
        // The presenter reads the intent only after the binding exists, because its callbacks
        // touch the bound views.
        presenter.loadIntent(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        // The toolbar's own title is blanked because the layout's tvTitle shows the title instead
        // (see setTitle).
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        setTitle(title);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Pages reach WebUrlBridge through the JavaScript name "android", which works only because
        // JavaScript is enabled just above.
        binding.webView.addJavascriptInterface(new WebUrlBridge(), "android");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the address itself; links to files
                // are downloaded instead of shown.
                if (presenter.isDownloadableFile(url)) {
                    presenter.downloadFile(url);
                    return true;
                }
                // Addresses on another host open in an outside app; if no app can take them, the
                // click is silently dropped.
                if (!isSameHost(url, view.getUrl())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // Returning false lets the WebView load same-host links in place.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onPageLoaded(url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar is hidden only once loading reaches 100.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                presenter.setPageTitle(title);
            }
        });
    }

    private static boolean isSameHost(String url, String current) {
        if (current == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        binding.btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendReply(binding.etOnlineSmsContent.getText().toString());
            }
        });
        // 点击输入框左侧的回复人姓名可重新选择回复人
        binding.etOnlineSmsContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 0 of getCompoundDrawables is the left drawable, which is set by
                // setEtOnLineSMSContentDrawableLeft.
                Drawable left = binding.etOnlineSmsContent.getCompoundDrawables()[0];
                // The tap counts only on release within the padding plus the drawable's width;
                // with padding 10 and width 40, any x up to 50 counts. Returning true consumes the
                // touch so the cursor does not move there, and false lets the text box handle it
                // as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && left != null
                        && event.getX() <= binding.etOnlineSmsContent.getPaddingLeft() + left.getBounds().width()) {
                    presenter.selectReplyPerson();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadUrl(String url, boolean b) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void loadData(String html) {
        // The presenter's base URL lets relative links and images in the HTML resolve.
        binding.webView.loadDataWithBaseURL(presenter.getBaseUrl(), html, "text/html", "utf-8", null);
    }

    @Override
    public void login() {
        // After sign-in the presenter reloads the page so it is fetched again.
        presenter.reloadPage();
    }

    @Override
    public void setTitle(String title) {
        binding.includeTitleBar.tvTitle.setText(title);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void addJs(String url) {
        // This goes through loadUrl, so a javascript: address runs script in the current page.
        binding.webView.loadUrl(url);
    }

    @Override
    public void setActionVisible(int visibility) {
        binding.includeTitleBar.toolbar.setVisibility(visibility);
    }

    @Override
    public void downloadAndOpenFile(String url, String extension) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(AppPaths.getDownloadDir() + url.substring(url.lastIndexOf('/') + 1));
        setProgressVisible(true);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // FileOpener builds the intent that opens the saved file in another app.
                startActivity(FileOpener.createOpenIntent(file));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showMsg("文件下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, so the progress indicator is always
                // hidden again.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getInternalInformationDetail(String messageId, int level) {
        // The server sends back the message body as HTML, and it is shown through loadData.
        addRequest(PropertyApi.getInternalInformationDetail(messageId), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                loadData(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void getOnLineSMSDetail(String messageCode) {
        addRequest(PropertyApi.getMessageDetail(messageCode), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // The message detail is passed to the presenter to be filled into its page
                // template rather than shown directly.
                presenter.loadSmsTemplate(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void changeOnLineSMSReadStatus(String messageCode) {
        // The result is ignored, since marking a message read does not change the screen.
        addRequest(PropertyApi.setMessageRead(messageCode), new BaseObserver<BaseResponse<String>>() {
        });
    }

    @Override
    public void setEtOnLineSMSContentDrawableLeft(Drawable drawable) {
        // setCompoundDrawables draws using the drawable's own bounds, so the caller must set them;
        // the touch check above also measures those bounds.
        binding.etOnlineSmsContent.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showOnLineSMSBox() {
        binding.llOnlineSmsBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLineSMSSend(String messageCode, String content, String receiveMan, String userCode, String depName) {
        addRequest(PropertyApi.sendMessage(messageCode, content, receiveMan, userCode, depName), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                showMsg("发送成功");
                // The screen closes only after a successful send, and only after a delay the
                // presenter chooses, so the success message can be seen.
                presenter.exitDelayed();
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toSelectReplyPerson() {
        startActivityForResult(new Intent(this, OnLineSMSPersonSelectActivity.class), REQUEST_REPLY_PERSON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current reply person as it was.
        if (requestCode == REQUEST_REPLY_PERSON && resultCode == RESULT_OK && data != null) {
            presenter.showReplyUserName((OnLineSMSDepUserBean) data.getSerializableExtra(
                    OnLineSMSPersonSelectActivity.result_online_sms_dep_user));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow goes through onBackPressed, so it steps back through web
        // history just as the device's back key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the WebView has no earlier page to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
