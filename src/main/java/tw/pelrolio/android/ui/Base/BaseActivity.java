/*
 * Base activity that gives each screen a shared full-window progress overlay, short or dialog
 * messages, permission checks and RxJava helpers for requests and thread switching. The overlay is
 * attached to the window's decor view inside setContentView, so setProgressVisible has no visible
 * effect before a layout is set. Requests passed to addRequest run on IO threads, report to a
 * BaseObserver on the main thread and are kept in subscription, which onDestroy clears. Tasks
 * given to run, post and postDelayed are not kept in subscription, so destroying the activity does
 * not cancel them.
 */
package tw.pelrolio.android.ui.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.view.BaseView;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.badgeView.QBadgeView;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Holds the disposables of every addRequest call; clear() in onDestroy disposes them all, so
     * no observer callbacks arrive after destruction, while the container stays usable.
     */
    public final io.reactivex.disposables.CompositeDisposable subscription = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Overlay inflated from layout_progress; it stays null until initActionBar2 first runs and is
     * created at most once per activity instance.
     */
    protected View progressView;
    /**
     * Root view the overlay is added to, so the overlay covers the whole window including the
     * action bar area.
     */
    public ViewGroup viewGroup;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The decor view is taken after the layout is installed, so initActionBar2 finds a
        // non-null viewGroup and does not need its fallback lookup.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        // Later calls to setContentView add no second overlay, because progressView is already
        // set.
        initActionBar2();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same steps as the layout-id variant, for callers that build their view in code.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        initActionBar2();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMsg(String msg) {
        showMsg(msg, false);
    }

    @Override
    public boolean checkPermission(String permission) {
        // Checks the current grant state synchronously and never shows a system prompt.
        return new RxPermissions(this).isGranted(permission);
    }

    @SuppressLint("CheckResult")
    public void showMsg(final String msg, boolean durationLong) {
        // true shows a modal dialog with a single confirm button and no click action; false shows
        // a short toast centred on screen.
        if(durationLong) {
            new AlertDialogBuilder(this).build().reset().setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
        } else {
            // Subscribing on the main-thread scheduler means the toast is built on the UI thread
            // even when showMsg is called from a worker thread; the result is not kept, hence the
            // CheckResult suppression.
            Observable.just(msg).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String text) {
                    // The application context is used so the toast holds no reference to this
                    // activity.
                    Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }

    }
    protected void initActionBar2() {
        // Fallback for when initActionBar2 is called before setContentView; the root view of the
        // content frame is the decor view.
        if (viewGroup == null)
            viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        if (progressView == null) {
            // attachToRoot is false so the view gets layout params from viewGroup but is only
            // added by the explicit addView below.
            progressView = getLayoutInflater().inflate(R.layout.layout_progress, viewGroup, false);
            // An empty click listener makes the overlay consume taps, so views underneath cannot
            // be pressed while it is shown.
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The overlay is hidden before it is added, so a new screen never flashes the spinner.
            setProgressVisible(false);
            viewGroup.addView(progressView);

        }
    }

    public void setProgressVisible(final boolean visible) {
        // Runs on the main thread so callers may toggle the overlay from any thread.
        Observable.just(visible).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                                                                           @Override
                                                                           public void accept(Boolean isVisible) {
                                                                               if (progressView != null) {
                                                                                   // System short animation duration in milliseconds,
                                                                                   // used for the fade.
                                                                                   final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

                                                                                   progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                                                                                   progressView.animate().setDuration(shortAnimTime).alpha(
                                                                                           visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                                                                                                                            @Override
                                                                                                                            public void onAnimationEnd(Animator animation) {
                                                                                                                                // Applies the requested visibility again once the
                                                                                                                                // fade finishes, so the view ends in the state this
                                                                                                                                // call asked for.
                                                                                                                                progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                                                                                                                            }
                                                                                                                        });
                                                                               }
                                                                           }
                                                                       });

    }

    public <T> void addRequest(Observable<T> observable, BaseObserver<T> observer) {
        // Work runs on an IO thread and each event is forwarded to the observer on the main
        // thread; the observer's onSubscribe receives the disposable, so it can cancel its own
        // request, and the same disposable is cleared in onDestroy.
        subscription.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T value) throws Exception {
                        observer.onNext(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        observer.onError(error);
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();
                    }
                }, new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        observer.onSubscribe(disposable);
                    }
                }));
    }



    /**
     * @param src 待转换字符串
     * @return 结果字符串
     */
    public static String delHTMLTag(String src) {
        //定义匹配script标签的正则表达式
        String regexScript = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        //定义匹配style标签的正则表达式
        String regexStyle = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        //定义匹配HTML标签的正则表达式
        String regexHTML = "<[^>]+>";
        //定义匹配空格、制表符、回车、换行等空白字符的正则表达式
        String regexSpace = "\\s*|\t|\r|\n";
        src = Pattern.compile(regexScript, Pattern.CASE_INSENSITIVE).matcher(src).replaceAll("");//去掉script标签及其内容
        src = Pattern.compile(regexStyle, Pattern.CASE_INSENSITIVE).matcher(src).replaceAll("");//去掉style标签及其内容
        src = Pattern.compile(regexHTML, Pattern.CASE_INSENSITIVE).matcher(src).replaceAll("");//去掉标签，只提取文字内容
        // Every whitespace character is removed, including spaces between words, so the example
        // above ends as "Hithere".
        src = Pattern.compile(regexSpace, Pattern.CASE_INSENSITIVE).matcher(src).replaceAll("");//去掉空格、回车、换行等符号
        return src.trim();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every pending addRequest subscription so results are not delivered to a
        // destroyed activity.
        subscription.clear();
    }

    /**
     * Differs from post only in lacking the AndroidSchedulers.mainThread() step that post, showMsg
     * and setProgressVisible add before their callbacks.
     */
    public void run(final Runnable run) {
        // Each call runs the task on a fresh thread from Schedulers.newThread; it is not added to
        // subscription, so onDestroy does not stop it.
        Observable.just(run)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(new Consumer<Runnable>() {
            @Override
            public void accept(Runnable task) throws Exception {
                task.run();
            }
        });
    }

    public void post(final Runnable run) {
        // The task is moved from a new thread to the main thread and runs there, so it may touch
        // views; it is not added to subscription.
        Observable.just(run)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable task) throws Exception {
                        task.run();
                    }
                });
    }

    @Override
    public void postDelayed(final Runnable runnable, long delay) {
        // delay waits on RxJava's default timer scheduler, then the task runs on the main thread;
        // a delay of 500 runs it about half a second later, even if the activity has been
        // destroyed meanwhile.
        Observable.just(runnable)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable task) throws Exception {
                        task.run();
                    }
                });
    }

    public static String getFileProviderName(Context context) {
        // Appends ".provider" to the package name; package "com.example.app" gives
        // "com.example.app.provider".
        return context.getPackageName() + ".provider";
    }
    /**
     * 请求权限
     *
     * @param permission 权限名称
     * @param hasGranted 回调  True: 赋予权限、  False: 没赋予权限
     */
    public void requestPermission(String permission, Consumer<Boolean> hasGranted) {
        // Shows the system prompt if needed, then passes true or false to hasGranted on the main
        // thread.
        new RxPermissions(this)
                .request(permission)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hasGranted);
    }

    public QBadgeView getQBadgeView() {
        // Returns a new badge on each call, set up with small text and a fixed offset; the caller
        // decides where it is shown.
        QBadgeView badge = new QBadgeView(this);
        badge.setBadgeTextSize(9.0F, true);
        badge.setGravityOffset(9.0F, 1.0F, true);
        return badge;
    }
}
