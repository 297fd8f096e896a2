/*
 * Shows upload groups as an expandable list whose child rows are inspection or maintenance task
 * items, and uploads each item's attachments and then its task data to a server. Binding a child
 * whose state text matches none of the known labels starts its upload on a three-thread pool. Each
 * file with a local path is sent on its own, and the item's shared fileSum counter, guarded by
 * locking on the item, counts handled files; when it reaches the mPointFile size, the task JSON is
 * posted. The state string is both the shown status and the state machine, and every callback
 * redraws the list.
 */
package tw.pelrolio.android.adapter.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.PlainTextBinding2;
import tw.pelrolio.android.binding.PlainTextViewBinding;
import tw.pelrolio.android.binding.CoverItemBinding;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceFileBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.net.ApiCallback;
import tw.pelrolio.android.net.TaskExecutor;
import tw.pelrolio.android.service.ServerApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtils;

/*
* 分项上传
* */
public class UploadNewAdapter extends BaseExpandableAdapter {

    /**
     * Group rows; each group's info list supplies its child rows. setUploadBeans replaces the
     * whole list.
     */
    private List<UploadNewBean> uploadBeans;
    //异步线程池
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private LayoutInflater inflater;
    private Context context;
    /**
     * Needed for addRequest, which queues each attachment upload request.
     */
    private UploadNewActivity activity;
    /**
     * Writes uploaded remote paths back to local storage and builds the Equipments and Space JSON
     * arrays for the task request.
     */
    private EquipmentTaskBeanModel taskModel;

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return inflateGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupView((BaseViewHolder) holder, groupPosition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindChildView((BaseViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterView((BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return inflateChildHolder(parent, viewType);
    }

    @Override
    protected int getGroupCount() {
        return uploadBeans.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Assumes every group has a non-null info list; a null list would throw here.
        return uploadBeans.get(groupPosition).getInfoBeanList().size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // Every group counts as non-empty, even one with zero children.
        return false;
    }

    /**
     * Starts with an empty list so both counts are zero before any data arrives.
     */
    public UploadNewAdapter(Context context, UploadNewActivity activity) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.uploadBeans = new ArrayList<>();
        this.taskModel = new EquipmentTaskBeanModel();
    }

    public void setUploadBeans(List<UploadNewBean> uploadBeans) {
        // Null becomes an empty list so getGroupCount never dereferences null; a non-null list is
        // kept by reference, not copied.
        this.uploadBeans = uploadBeans == null ? new ArrayList<>() : uploadBeans;
        notifyDataSetChanged();
    }

    protected BaseViewHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindGroupView can read it back with getBinding.
        PlainTextViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        PlainTextBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder inflateChildHolder(ViewGroup parent, int viewType) {
        CoverItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_item_new, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected void bindGroupView(BaseViewHolder holder, int groupPosition) {
        PlainTextViewBinding binding = holder.getBinding();
        UploadNewBean groupBean = uploadBeans.get(groupPosition);
        if (groupBean != null) {
            binding.plainText.setText(groupBean.getTitle());
        }
    }

    /**
     * Footers have nothing bound.
     */
    protected void bindFooterView(BaseViewHolder holder, int groupPosition) {

    }

    @SuppressLint("SetTextI18n")
    protected void bindChildView(BaseViewHolder holder, int groupPosition, int childPosition) {
        CoverItemBinding binding = holder.getBinding();
        UploadNewInfoBean childBean = uploadBeans.get(groupPosition).getInfoBeanList().get(childPosition);
        if (childBean != null) {
            binding.titleText.setText(childBean.title);
            // The cover source is chosen by substring: a path containing "http" loads over the
            // network, one containing "mp4" shows a video frame, and anything else loads as a
            // local file. A remote path containing both goes to Picasso because "http" is tested
            // first.
            if (!CommonUtils.isStringEmpty(childBean.cover)) {
                if (childBean.cover.contains("http")) {
                    Picasso.with(context).load(childBean.cover).error(R.mipmap.sync_no_imgae).into(binding.coverImage);
                } else if (childBean.cover.contains("mp4")) {
                    binding.coverImage.setImageBitmap(ImageUtils.getVideoThumbnail(childBean.cover));
                } else {
                    Picasso.with(context).load(new File(childBean.cover)).error(R.mipmap.sync_no_imgae).into(binding.coverImage);

                }
            }
            binding.statusText.setText(childBean.state);
            // Only the exact "上传完成" label gets the success colour; in-progress and failure labels
            // both use text_fail.
            binding.statusText.setTextColor(childBean.state.equals("上传完成") ? ContextCompat.getColor(context, R.color.text_success) : ContextCompat.getColor(context, R.color.text_fail));
            // The listener is set again on every bind, so it always captures the item currently in
            // this row.
            binding.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Attachment retry on an xUtils background task. fileSum is reduced by the
                    // number of failed files so that recounting each retried file brings it back
                    // to the total and triggers the task upload. Example: 5 files with 2 failed
                    // gives 5 - 2 = 3, and the two retries raise it to 5.
                    if (childBean.state.equals("上传附件失败,点击重试")) {
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                childBean.fileSum -= childBean.objectSet.size();
                                for (Object object : childBean.objectSet) {
                                    uploadAttachment(object, childBean);
                                }
                            }
                        });
                    } else if (childBean.state.equals("上传任务失败,点击重试")) {
                        // The label changes and the list redraws before the request, so the row
                        // stops offering the retry tap.
                        childBean.state = "正在上传任务";
                        notifyDataSetChanged();
                        uploadTask(childBean);
                    }
                }
            });
            // Uploads start only for a state matching none of the known labels. The state is set
            // to "正在上传附件" before the job is queued, so a later rebind of the same item does not
            // start a second upload.
            if (!childBean.state.contains("正在上传附件") &&
                    !childBean.state.contains("正在上传任务") &&
                    !childBean.state.contains("上传附件失败,点击重试") &&
                    !childBean.state.contains("上传任务失败,点击重试") &&
                    !childBean.state.contains("上传完成")) {
                childBean.state = "正在上传附件";
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUpload = false;
                        List<Object> objectList = childBean.mPointFile;
                        // The attachment pass runs only when there are files and not all have been
                        // counted yet; otherwise the task data is sent directly.
                        if (objectList.size() > 0 && childBean.fileSum < objectList.size()) {
                            for (Object object : objectList) {
                                boolean isCurrentUpload = false;
                                // A file needs uploading when its path lacks "http". Objects of
                                // any other type stay false and are counted as already handled.
                                if (object instanceof EquipmentFileBean) {
                                    isCurrentUpload = !((EquipmentFileBean) object).getFilePath().contains("http");
                                } else if (object instanceof SpaceFileBean) {
                                    isCurrentUpload = !((SpaceFileBean) object).getFilePath().contains("http");
                                }

                                // Each local file is handed to TaskExecutor, so files upload
                                // concurrently. isUpload records that at least one upload was
                                // started.
                                if (isCurrentUpload) {
                                    isUpload = true;
                                    //开始上传附件
                                    TaskExecutor.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadAttachment(object, childBean);
                                        }
                                    });
                                } else {
                                    // Already-remote files are counted under the same lock the
                                    // upload callbacks use. From here the task is sent only if an
                                    // upload was started earlier in the loop and this count
                                    // completes the total.
                                    synchronized (childBean) {
                                        childBean.fileSum += 1;
                                        if (isUpload && childBean.fileSum == objectList.size()) {
                                            uploadTask(childBean);
                                        }
                                    }
                                }
                            }
                            // When no file needed uploading, fileSum only counted remote files, so
                            // the task is sent here.
                            if (!isUpload) {
                                uploadTask(childBean);
                            }
                        } else {
                            uploadTask(childBean);
                        }
                    }
                });
            }
        }
    }

    //执行上传附件方法
    private void uploadAttachment(Object object, UploadNewInfoBean childBean) {
        // The progress label shows the count before this file is added: with fileSum 2 and 5 files
        // it reads "(2/5)".
        childBean.state = "正在上传附件(" + childBean.fileSum + "/" + childBean.mPointFile.size() + ")";
        String filePath = "";
        String poolName = "";
        // Only these three group names set a path and pool. Any other group leaves filePath empty
        // and goes to the missing-file branch.
        switch (childBean.groupName) {
            case "消防巡检":
            case "设备巡检":
            case "设备维保":
                // A title containing "空间" means the items are SpaceFileBean, otherwise
                // EquipmentFileBean. A mismatched object throws ClassCastException at the cast.
                if (childBean.title.contains("空间")) {
                    filePath = ((SpaceFileBean) object).getFilePath();
                    poolName = "Equipment";
                } else {
                    filePath = ((EquipmentFileBean) object).getFilePath();
                    poolName = "Equipment";
                }
                break;
        }
        // filePath is assigned more than once, so it cannot be captured by the anonymous observer;
        // this effectively final copy is used for the error log.
        String originalFilePath = filePath;
        if (CommonUtils.fileExists(filePath)) {
            activity.addRequest(
                    InspectionPlanApi.uploadFiles(filePath, poolName),
                    new BaseObserver() {
                        @Override
                        protected void onSuccess(Object response) {
                            handleResponse((String) response);
                        }

                        protected void handleResponse(String result) {
                            Gson gson = new Gson();
                            // The raw response string is parsed with Gson, and its result flag
                            // decides between success and rejection.
                            BaseResponseBean responseBean = gson.fromJson(result, BaseResponseBean.class);
                            if (responseBean.isResult()) {
                                String returnFile = responseBean.getData().toString();
                                // Removing the file from objectSet on success lets a retried file
                                // leave the failed set.
                                childBean.objectSet.remove(object);
                                switch (childBean.groupName) {
                                    case "消防巡检":
                                    case "设备巡检":
                                    case "设备维保":
                                        if (childBean.title.contains("空间")) {
                                            //修改本地空间附件路劲为远程路劲
                                            ((SpaceFileBean) object).setFilePath(returnFile);
                                            //更新数据库
                                            taskModel.updateSpaceFile(((SpaceFileBean) object));
                                        } else {
                                            ((EquipmentFileBean) object).setFilePath(returnFile);
                                            taskModel.updateEquipmentFile(((EquipmentFileBean) object));
                                        }
                                        break;
                                }
                                // Locking on the item serializes counter updates from concurrent
                                // callbacks and the scheduling loop. Whichever update brings
                                // fileSum to the total sends the task.
                                synchronized (childBean) {
                                    childBean.fileSum += 1;
                                    childBean.state = "正在上传附件(" + childBean.fileSum + "/" + childBean.mPointFile.size() + ")";
                                    Log.e("附件上传成功File", returnFile);
                                    if (childBean.fileSum == childBean.mPointFile.size()) {
                                        uploadTask(childBean);
                                    }
                                }
                            } else {
                                // A rejected file still counts as handled so the task upload can
                                // go ahead. Keeping it in objectSet makes a later task success
                                // show the retry-attachment label.
                                childBean.objectSet.add(object);
                                synchronized (childBean) {
                                    childBean.fileSum += 1;
                                    if (childBean.fileSum == childBean.mPointFile.size()) {
                                        uploadTask(childBean);
                                    }
                                }
                                // The error text shown is the server's data field, and the dialog
                                // appears only when IState is true.
                                showAttachmentError(responseBean.getData().toString(), originalFilePath, childBean.IState);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                            // Network and other failures follow the same path as a server
                            // rejection.
                            childBean.objectSet.add(object);
                            synchronized (childBean) {
                                childBean.fileSum += 1;
                                if (childBean.fileSum == childBean.mPointFile.size()) {
                                    uploadTask(childBean);
                                }
                            }
                            showAttachmentError(message, originalFilePath, childBean.IState);
                        }

                        @Override
                        protected void onStart() {
                        }

                        @Override
                        protected void onFinish() {
                            // Redraws after every request, whether it succeeded or failed.
                            notifyDataSetChanged();
                        }
                    });
        } else {
            // A missing local file is recorded in delSet and counted as done without a request.
            childBean.delSet.add(filePath);
            synchronized (childBean) {
                childBean.fileSum += 1;
                childBean.state = "正在上传附件(" + childBean.fileSum + "/" + childBean.mPointFile.size() + ")";
                if (childBean.fileSum == childBean.mPointFile.size()) {
                    uploadTask(childBean);
                }
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            };
            // This method may run on background threads, so the redraw is posted through
            // x.task().post, which hands it to the main thread.
            x.task().post(runnable);
        }
    }

    //执行任务上传
    private void uploadTask(UploadNewInfoBean infoBean) {
        // The label is set first. For a group outside the three cases the state stays here and no
        // request is sent.
        infoBean.state = "正在上传任务";
        switch (infoBean.groupName) {
            case "消防巡检":
            case "设备巡检":
            case "设备维保":
                String requestData;
                EquipmentTaskBean taskBean = (EquipmentTaskBean) infoBean.mObject;
                Log.e("shebei", "uploadTitle:" + infoBean.title);
                // The JSON is built by hand. Space items send Equipments [] with the space list,
                // other items do the reverse, and an empty begin or end time is sent as "".
                requestData = "" + "{" +
                        "\"TaskId\":\"" + taskBean.getTaskId() + "\"," +
                        "\"TaskType\":\"" + taskBean.getTaskType() + "\"," +
                        "\"TaskStatue\":\"" + taskBean.getTaskStatue() + "\"," +
                        "\"ExecuteBeginTime\":\"" + (CommonUtils.isStringEmpty(taskBean.getExecuteBeginTime()) ? "" : taskBean.getExecuteBeginTime()) + "\"," +
                        "\"ExecuteEndTime\":\"" + (CommonUtils.isStringEmpty(taskBean.getExecuteEndTime()) ? "" : taskBean.getExecuteEndTime()) + "\"," +
                        "\"Equipments\":" + (infoBean.title.contains("空间") ? "[]" : taskModel.UploadTaskPoint(taskBean.getTaskId())) + "," +
                        "\"Space\":" + (infoBean.title.contains("空间") ? taskModel.UploadTaskSpace(taskBean.getTaskId()) : "[]") + "" +
                        "}";
                x.http().post(ServerApi.getInstance().uploadTaskData(requestData),
                        new ApiCallback<String>() {
                            @Override
                            protected void doSuccess(String result) {
                                super.doSuccess(result);
                                // IState becomes true after a task succeeds, which enables the
                                // attachment error dialog for later failures of this item.
                                infoBean.IState = true;
                                // Any file still in objectSet turns the state into the
                                // attachment-retry label instead of "上传完成".
                                if (infoBean.objectSet.size() > 0) {
                                    infoBean.state = "上传附件失败,点击重试";
                                } else {
                                    infoBean.state = "上传完成";
                                }
                            }

                            @Override
                            protected void doFailure(String errorMessage) {
                                super.doFailure(errorMessage);
                                infoBean.state = "上传任务失败,点击重试";
                                // Shows the failure and logs it along with the request JSON that
                                // was sent.
                                showTaskError(errorMessage, requestData);
                            }

                            @Override
                            public void onFinished() {
                                super.onFinished();
                                // Redraws on both success and failure so the new label appears.
                                notifyDataSetChanged();
                            }
                        });
                break;
        }
    }

    //获取上传状态
    public int getUploadStatus() {
        // Returns 0 when there are no groups, 1 as soon as any child's state is not exactly
        // "上传完成", and 2 when every child is complete. On 2 it also shuts down the upload pool;
        // calling shutdown again on a later call has no further effect.
        if (!CommonUtils.isListEmpty(uploadBeans) && uploadBeans.size() != 0) {
            for (UploadNewBean uploadBean : uploadBeans) {
                // Null groups and groups with null or empty child lists are skipped and do not
                // prevent a result of 2.
                if (uploadBean != null && uploadBean.getInfoBeanList() != null && uploadBean.getInfoBeanList().size() > 0) {
                    for (UploadNewInfoBean bean : uploadBean.getInfoBeanList()) {
                        if (!bean.state.equals("上传完成")) {
                            return 1;//正在执行任务
                        }
                    }
                }
            }
            executor.shutdown();
            return 2;//任务已经完成
        } else {
            return 0;//未准备好任务
        }
    }

    //显示上传失败提示
    private void showAttachmentError(String errorMessage, String filePath, boolean IstaskState) {
        // The dialog and log are written only when the task-state flag passed in is true;
        // otherwise the failure is silent.
        if (IstaskState) {
            new AlertDialogBuilder(context)
                    .build()
                    .reset()
                    .setTitle("附件失败原因")
                    .setMessage(errorMessage)
                    .setPositiveButton("确定", null)
                    .show();
            // Appends the message and the local file path to the log through CommonUtils.
            CommonUtils.writeLog(errorMessage + "\n:::::查看上传附件日志信息" + filePath);
        }

    }

    //显示任务上传失败提示
    private void showTaskError(String errorMessage, String requestData) {
        // Task failures always show a dialog, unlike attachment failures.
        new AlertDialogBuilder(context)
                .build()
                .reset()
                .setTitle("任务失败原因")
                .setMessage(errorMessage)
                .setPositiveButton("确定", null)
                .show();
        CommonUtils.writeLog(errorMessage + "\n:::::查看上传任务日志信息" + requestData);
    }
}
