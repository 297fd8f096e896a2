/*
 * Fragment base for pages that should load data only when shown: onLazyLoad runs once the host
 * activity is created and the page is visible to the user, in whichever order setUserVisibleHint
 * and onActivityCreated arrive. The host must be a BaseActivity, and messages, requests and the
 * progress overlay are delegated to it.
 */
package tw.pelrolio.android.ui.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;

import com.chainstrong.httpmodel.base.BaseObserver;

import tw.pelrolio.android.ui.Base.view.RequestView;

public abstract class LazyFragment extends Fragment implements RequestView {

    protected BaseActivity activity;
    private boolean activityCreated = false;
    private boolean userVisible = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            this.userVisible = true;
            tryLoad();
        } else {
            this.userVisible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activityCreated = true;
        tryLoad();
    }

    // Loads once both the activity is created and the fragment is visible
    private void tryLoad() {
        // A page created off screen gets activityCreated true with userVisible false and waits; a
        // later setUserVisibleHint(true) triggers the load. Both flags are reset, so another load
        // needs both events to happen again.
        if(activityCreated && userVisible) {
            onLazyLoad();
            activityCreated = false;
            userVisible = false;
        }

    }

    /**
     * Called on the main thread from a lifecycle or visibility callback, at most once per pair of
     * events.
     */
    public abstract void onLazyLoad();



    @Override
    public void display(String msg) {
        activity.showMsg(msg);
    }

    @Override
    public <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        // The request is tied to the activity's lifetime, not this fragment's.
        activity.addRequest(observable, observer);
    }

    public void setProgressVisible(final boolean visible) {
        activity.setProgressVisible(visible);
    }
}
