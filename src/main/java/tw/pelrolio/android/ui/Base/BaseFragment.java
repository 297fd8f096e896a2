/*
 * Abstract fragment base that builds its content view once and reuses it when the view is
 * recreated, puts its own progress overlay over the host activity's root view, shows messages as
 * snackbars and tracks requests and delayed tasks. Subclasses provide createContentView, called at
 * most once per instance, and initArguments, called only on the first onActivityCreated. onCreate
 * needs an attached activity because the overlay goes into that activity's root view. onDestroy
 * disposes all tracked work and removes the overlay.
 */
package tw.pelrolio.android.ui.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.chainstrong.mysnackbar.TSnackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.TimeUnit;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.view.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context context;
    public ViewGroup viewGroup;
    protected View progressView;
    /**
     * Guards initArguments so it runs once per instance, not again when the view is recreated from
     * the back stack.
     */
    private Boolean argumentsLoaded = false;
    /**
     * Set by onCreateView when it builds the view and read by onViewCreated to decide on
     * injection.
     */
    public Boolean viewJustCreated = false;
    // subscription集合
    public final io.reactivex.disposables.CompositeDisposable subscription = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Cached view that every onCreateView returns, so view state survives the fragment leaving and
     * returning to the screen.
     */
    private View contentView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The overlay is added to the activity's root, so each fragment of this type adds its own
        // overlay there.
        ensureProgressView();
    }
    protected void ensureProgressView() {
        if(viewGroup == null)
            viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();
        if(progressView == null) {
            progressView = getLayoutInflater().inflate(R.layout.layout_progress, viewGroup, false);
            // The empty listener makes the overlay consume taps while it is visible.
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            setProgressVisible2(false);
            viewGroup.addView(progressView);

        }
    }
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initArguments(Bundle args);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view; later calls return the same instance, which
        // onDestroyView has detached from its old parent.
        if (contentView==null){
            viewJustCreated = true;
            contentView = createContentView(inflater, container);
        }
        return  contentView;
    }

    @Override
    public boolean checkPermission(String permission) {
        return new RxPermissions(getActivity()).isGranted(permission);
    }



    @Override
    public void showMsg(String msg) {
        // Nothing is shown before the content view exists.
        if (contentView != null) {
            if (viewGroup == null)
                viewGroup = (ViewGroup) contentView.getRootView();
            if (viewGroup != null) {
                Context context = getActivity();
                // getActivity() returns null once the fragment is detached, so the application
                // context is used to resolve the colours.
                if (context == null)
                    context = x.app().getApplicationContext();
                TSnackbar.a(viewGroup, msg, -1, 0).a(ContextCompat.getColor(context, R.color.text_white))
                        .c(ContextCompat.getColor(context, R.color.text_black)).a();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection is skipped whenever onCreateView has set viewJustCreated.
        if (!viewJustCreated)
            x.view().inject(this, getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!argumentsLoaded) {
            initArguments(getArguments());
            argumentsLoaded = true;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so the next onCreateView can return it; adding a view that
        // still has a parent throws IllegalStateException.
        if (contentView != null && contentView.getParent() != null)
            ((ViewGroup) contentView.getParent()).removeView(contentView);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the composite disposes at once anything added later, so addRequest or
        // postDelayed calls after onDestroy never run.
        if (!subscription.isDisposed())
            subscription.dispose();
        subscription.clear();
        // Removes this fragment's overlay from the activity's root so it does not stay over other
        // screens.
        if (progressView != null && progressView.getParent() != null)
            ((ViewGroup) progressView.getParent()).removeView(progressView);
    }
    public <T> void addRequest(Observable<T> observable, BaseObserver<T> observer) {
        // Same thread handling as the activity's addRequest, but tied to this fragment's lifetime.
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

    @Override
    public void postDelayed(final Runnable runnable, long delay) {
        // Kept in subscription, so a pending task is cancelled by onDestroy; a delay of 300 runs
        // it on the main thread about 300 ms after the call.
        subscription.add(Observable.just(runnable)      .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable task) throws Exception {
                        task.run();
                    }
                }));
    }

    public void setProgressVisible2(final boolean visible) {
        // Same fade logic as the activity's setProgressVisible, applied to this fragment's own
        // overlay.
        Observable.just(visible).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isVisible) throws Exception {
                if (progressView != null) {
                    final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

                    progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    progressView.animate().setDuration(shortAnimTime).alpha(
                            visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                        }
                    });
                }

            }
        });
    }

}
