/*
 * Fragment base that keeps no state of its own apart from its host activity and passes messages,
 * permission checks, requests, thread helpers and the progress overlay on to it. onCreate throws
 * IllegalArgumentException if the host is not a BaseActivity, so every delegating method relies on
 * onCreate having run. Requests are stored in the activity's subscription and so last until the
 * activity, not the fragment, is destroyed.
 */
package tw.pelrolio.android.ui.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import com.chainstrong.httpmodel.base.BaseObserver;

import tw.pelrolio.android.ui.Base.view.BaseView;

public class BaseNewFragment extends Fragment implements BaseView {

    /**
     * Set in onCreate; it is null before then, so the delegating methods must not be called
     * earlier.
     */
    protected BaseActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view unless a subclass overrides this method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showMsg(String msg) {
        activity.showMsg(msg);
    }

    @Override
    public boolean checkPermission(String permission) {
        return activity.checkPermission(permission);
    }

    public <T> void addRequest(Observable<T> observable, BaseObserver<T> observer) {
        // Results can still arrive after this fragment is gone, as long as the activity lives.
        activity.addRequest(observable, observer);
    }

    public void postOnMain(Runnable runnable) {
        activity.post(runnable);
    }

    public void runInBackground(Runnable runnable) {
        // Runs on a new background thread, not on the main thread.
        activity.run(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        activity.postDelayed(runnable, delay);
    }

    public void setProgressVisible(final boolean visible) {
        activity.setProgressVisible(visible);
    }

}
