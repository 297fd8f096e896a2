/*
 * Declares how a view starts a network request, pairing an RxJava Observable with a BaseObserver
 * callback.
 */
package tw.pelrolio.android.ui.Base.view;

import io.reactivex.Observable;

import com.chainstrong.httpmodel.base.BaseObserver;

//网络请求视图接口
public interface RequestView {

    /**
     * 请求网络
     */
    <T> void request(Observable<T> observable, BaseObserver<T> observer);

    void display(String command);

}
