/*
 * Shows a list of download rows, each with a title and a status text, and starts a row's request
 * only when its status reads "点击重试" and is tapped. The bean's type picks a PropertyApi call. The
 * result list goes to the DownloadCallback. Requests run on the io scheduler and report on the
 * main thread. Every subscription is held in one CompositeDisposable, so detaching the
 * RecyclerView, or its leaving the window, disposes them all and puts running rows back to "点击重试".
 * The status string on each bean is the shared state: "下载中" while running, "下载完成" on success,
 * "点击重试" on failure or stop.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TitleStatusBinding;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;

public class AutoDownloadAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Receives each downloaded list; every use checks it for null, so a null listener only drops
     * results.
     */
    private DownloadExpandableAdapter.DownloadCallback listener;
    private LayoutInflater inflater;
    /**
     * Never null: the constructor and setItems both substitute an empty list. The list passed in
     * is kept as given, so beans are mutated in place.
     */
    private List<AutoDownloadBean> items;

    /**
     * Holds one Disposable per started request; stopDownloads uses clear rather than dispose, so
     * the composite stays usable for later retries.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Tied to the RecyclerView's window state, so requests stop when the list leaves the window
     * even if the adapter stays attached.
     */
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            stopDownloads();
        }
    };

    public AutoDownloadAdapter(Context context, DownloadExpandableAdapter.DownloadCallback listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<AutoDownloadBean> items) {
        // Replacing null with an empty list keeps getItemCount and stopDownloads from touching a
        // null list.
        this.items = items == null ? new ArrayList<AutoDownloadBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }


    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindItemViewHolder can fetch it again instead of
        // looking views up on every bind.
        TitleStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_auto_down_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        TitleStatusBinding binding = (TitleStatusBinding) holder.getBinding();
        // A null bean leaves the recycled row showing whatever an earlier bind put there.
        AutoDownloadBean bean = items.get(position);
        if (null != bean) {
            binding.titleText.setText(bean.title);
            binding.statusText.setText(bean.getStatus());
            Log.d("查看status", bean.getStatus());
            // Only the exact string "下载完成" gets the success colour; "下载中" and "点击重试" both use the
            // fail colour.
            binding.statusText.setTextColor(bean.getStatus().equals("下载完成") ?
                    ContextCompat.getColor(context, R.color.text_success) :
                    ContextCompat.getColor(context, R.color.text_fail));
            binding.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on rows that are running or done do nothing; only "点击重试" restarts.
                    if (bean.getStatus().equals("点击重试")) {
                        // Cancels an earlier handle stored on the bean, if still live, before a
                        // new request replaces it.
                        if (null != bean.cancel && !bean.cancel.isCancelled()) {
                            bean.cancel.cancel();
                        }
                        startDownload(bean);
                        // Setting "下载中" after startDownload is safe because results are delivered
                        // through the main-thread scheduler, so they cannot run before this click
                        // handler ends and cannot be overwritten by it.
                        bean.setStatus("下载中");
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is removed again in onDetachedFromRecyclerView, so one RecyclerView never
        // holds it twice across attach cycles.
        recyclerView.addOnAttachStateChangeListener(detachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(detachListener);
        // Detaching from the RecyclerView also stops requests, since the window listener is no
        // longer registered to do it.
        stopDownloads();
    }

    /**
     * Drops running requests and lets their items be started again from the row.
     */
    private void stopDownloads() {
        // Disposing the subscriptions means their callbacks never run, so the status must be reset
        // here rather than in onFailure.
        disposables.clear();
        for (AutoDownloadBean bean : items) {
            // Finished rows keep "下载完成"; only running rows become retryable.
            if (null != bean && "下载中".equals(bean.getStatus())) bean.setStatus("点击重试");
        }
        notifyDataSetChanged();
    }

    /**
     * Picks the request by exact match on bean.type. A type matching no branch starts nothing.
     * Four of the six types are paged with bean.page and bean.size. Each observer follows the same
     * pattern: onSuccess forwards the list and marks the row "下载完成", onFailure marks it "点击重试",
     * and onFinish redraws the rows. For example, a type of "整改问题类型" calls getProblems and ends in
     * listener.onProblemDownloaded.
     */
    private void startDownload(final AutoDownloadBean bean) {
        if ("整改问题类型".equals(bean.type)) {
            subscribe(PropertyApi.getProblems(), new BaseObserver<BaseResponse<List<Problem>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<Problem>> response) {
                    List<Problem> problemList = response.getData(); //已请求成功，返回数据
                    if (listener != null) listener.onProblemDownloaded(problemList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });
        } else if ("物管人员信息".equals(bean.type)) {
            subscribe(PropertyApi.getUsersByCommId(), new BaseObserver<BaseResponse<List<Person>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<Person>> response) {
                    List<Person> personList = response.getData();
                    if (listener != null) listener.onPersonDownloaded(personList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });
        } else if ("品质核查".equals(bean.type)) {
            subscribe(PropertyApi.getQualityInspects(bean.page, bean.size), new BaseObserver<BaseResponse<List<QualityCheck>>>() {

                @Override
                protected void onSuccess(BaseResponse<List<QualityCheck>> response) {
                    List<QualityCheck> qualityCheckList = response.getData();
                    if (listener != null) listener.onQualityCheckDownloaded(qualityCheckList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });

        } else if ("品质整改".equals(bean.type)) {
            subscribe(PropertyApi.getApprovedAbarbeitungTasks(bean.page, bean.size), new BaseObserver<BaseResponse<List<QualityImprovement>>>() {

                @Override
                protected void onSuccess(BaseResponse<List<QualityImprovement>> response) {
                    List<QualityImprovement> qualityImprovementList = response.getData();
                    if (listener != null)
                        listener.onQualityImprovementDownloaded(qualityImprovementList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });
        } else if ("设备维保".equals(bean.type)) {
            subscribe(PropertyApi.getMaintenanceTasks(bean.page, bean.size), new BaseObserver<BaseResponse<List<EquipmentMaintenance>>>() {

                @Override
                protected void onSuccess(BaseResponse<List<EquipmentMaintenance>> response) {
                    List<EquipmentMaintenance> equipmentMaintenanceList = response.getData();
                    if (listener != null)
                        listener.onEquipmentMaintenanceDownloaded(equipmentMaintenanceList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });
        } else if ("设备巡检".equals(bean.type)) {
            subscribe(PropertyApi.getEquipmentTasks(bean.page, bean.size), new BaseObserver<BaseResponse<List<EquipmentPatrol>>>() {

                @Override
                protected void onSuccess(BaseResponse<List<EquipmentPatrol>> response) {
                    List<EquipmentPatrol> equipmentPatrolList = response.getData();
                    if (listener != null)
                        listener.onEquipmentPatrolDownloaded(equipmentPatrolList);
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Throwable error, boolean networkError, String message) {
                    bean.setStatus("点击重试");
                }
            });
        }
    }

    /**
     * Runs the request on the io scheduler and forwards all four RxJava events to the BaseObserver
     * on the main thread. Subscribing through these consumers, rather than handing the observer
     * over directly, yields a Disposable that can be added to the composite for stopDownloads.
     */
    private <T> void subscribe(Observable<T> observable, BaseObserver<T> observer) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        observer.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        observer.onError(t);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        observer.onSubscribe(d);
                    }
                }));
    }
}
