/*
 * Shows each queued AutoUploadBean as a row and sends that bean's data through one PropertyApi
 * request each time the row is bound. subscribe runs requests on an RxJava io thread, reports back
 * on the main thread, and keeps every Disposable in one CompositeDisposable. A successful response
 * removes the bean from uploads and its row; if uploads is then empty, UploadListener.onUploaded
 * runs. A failed response or error sets the row's status to the failure text. Only that text makes
 * the status click handler rebind the row and send again.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TitleStatusRowBinding;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.CommonUtils;

public class UploadAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays null until setUploads runs. Holds the caller's list itself, which shrinks in place as
     * uploads succeed.
     */
    private List<AutoUploadBean> uploads;

    /**
     * Collects the Disposable of every request started through subscribe.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * May be null; both success handlers check before calling it.
     */
    private UploadListener listener;

    public interface UploadListener {
        void onUploaded();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_auto_upload_item, so viewType plays no part.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public UploadAdapter(Context context, UploadListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can reach titleText and statusText
        // without finding views again.
        TitleStatusRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_auto_upload_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(final BaseViewHolder holder, final int position) {
        final TitleStatusRowBinding binding = (TitleStatusRowBinding) holder.getBinding();

        // Each bind starts a new request for this bean, so a row scrolled away and back, or
        // refreshed by notifyItemChanged, sends its data again.
        final AutoUploadBean bean = uploads.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.title);
            // Every bind resets the status to the in-progress text; only a failure callback
            // changes it afterwards.
            binding.statusText.setText("上传中");
            // Rebinding the item retries a failed upload.
            binding.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("上传失败".equals(binding.statusText.getText().toString())) {
                        // The position is read at click time, not captured at bind, because
                        // removals shift rows: a row bound at 2 sits at 1 once row 0 succeeds.
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION) {
                            notifyItemChanged(current);
                        }
                    }
                }
            });
            // A bean with a taskId sends bean.data as a one-file upload of that task. Otherwise
            // bean.type picks which request is sent.
            if (!CommonUtils.isStringEmpty(bean.taskId)) {
                subscribe(PropertyApi.uploadFiles(bean.fileType, bean.taskId, new String[]{bean.data}), new BaseObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((BaseResponse<String>) o);
                    }

                    protected void handleResponse(BaseResponse<String> response) {
                        if (response.isResult()) {
                            // On success the bean leaves the list, and its row is removed at the
                            // bean's current position.
                            int index = uploads.indexOf(bean);
                            // indexOf uses AutoUploadBean.equals. A bean that is already gone
                            // gives -1, and nothing is removed.
                            if (index >= 0) {
                                uploads.remove(index);
                                notifyItemRemoved(index);
                            }
                            // Fires whenever the list is empty after a success, even if this bean
                            // had already left it.
                            if (uploads.size() == 0 && listener != null) {
                                listener.onUploaded();
                            }
                        } else {
                            // isBoundTo keeps a late reply from marking a holder that now shows
                            // another bean.
                            if (isBoundTo(holder, bean)) {
                                binding.statusText.setText("上传失败");
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        if (isBoundTo(holder, bean)) {
                            binding.statusText.setText("上传失败");
                        }
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            } else {
                // Raw type so one variable can hold whichever call is picked; onSuccess casts the
                // item to BaseResponse<String>.
                Observable observable = null;
                // Only these four type strings lead to a request. Any other type sends nothing,
                // and the row keeps the in-progress text.
                if ("品质核查".equals(bean.type)) {
                    observable = PropertyApi.downloadFile(bean.data);
                } else if ("品质整改".equals(bean.type)) {
                    observable = PropertyApi.fetchRawText(bean.data);
                } else if ("设备维保".equals(bean.type)) {
                    observable = PropertyApi.submitMaintenanceTasks(bean.data);
                } else if ("设备巡检".equals(bean.type)) {
                    observable = PropertyApi.submitEquipmentTasks(bean.data);
                }
                if (observable != null) {
                    subscribe(observable, new BaseObserver() {
                        @Override
                        protected void onSuccess(Object o) {
                            handleResponse((BaseResponse<String>) o);
                        }

                        protected void handleResponse(BaseResponse<String> response) {
                            if (response.isResult()) {
                                int index = uploads.indexOf(bean);
                                if (index >= 0) {
                                    uploads.remove(index);
                                    notifyItemRemoved(index);
                                }
                                if (uploads.size() == 0 && listener != null) {
                                    listener.onUploaded();
                                }
                            } else if (isBoundTo(holder, bean)) {
                                binding.statusText.setText("上传失败");
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                            if (isBoundTo(holder, bean)) {
                                binding.statusText.setText("上传失败");
                            }
                        }

                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
                }
            }
        }
        // Applies any pending data-binding updates now rather than on the next frame.
        binding.executePendingBindings();
    }

    public void setUploads(List<AutoUploadBean> uploads) {
        // A null list becomes empty. notifyDataSetChanged rebinds each visible row, and each
        // rebind sends its request again.
        this.uploads = (uploads == null) ? new ArrayList<AutoUploadBean>() : uploads;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(uploads) ? 0 : uploads.size();
    }

    private boolean isBoundTo(BaseViewHolder holder, AutoUploadBean bean) {
        // Compares identity, not equals: true only while the holder's current position still holds
        // this exact bean. For example, if the holder now shows position 3 with bean B, a reply
        // for bean A finds uploads.get(3) != A and is ignored. The size check covers positions
        // past a list that has since shrunk.
        int current = holder.getAdapterPosition();
        return current != RecyclerView.NO_POSITION && current < uploads.size() && uploads.get(current) == bean;
    }

    private <T> void subscribe(Observable<T> responseObservable, final BaseObserver<T> baseObserver) {
        // subscribeOn puts the request on the io scheduler and observeOn delivers results on the
        // main thread, so the observer can update views.
        disposables.add(responseObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                               @Override
                               public void accept(T t) throws Exception {
                                   // Each Rx signal goes to the BaseObserver method of the same
                                   // role: next, error, complete and subscribe.
                                   baseObserver.onNext(t);
                               }
                           },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                baseObserver.onError(e);
                            }
                        },
                        new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                baseObserver.onComplete();
                            }
                        },
                        new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                            @Override
                            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                                baseObserver.onSubscribe(disposable);
                            }
                        }));
    }
}
