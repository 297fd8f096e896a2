/*
 * Shows upload tasks as an expandable list of groups, each group's tagInfoList rows and a footer,
 * and drives every task's network upload from the binding code. Binding a row posts its main
 * request once and, while the task is in the attachment state, posts each pending file request.
 * The callbacks then rewrite the task's state string and call notifyDataSetChanged, so rows redraw
 * and are bound again. The state string is both the shown status and the control state: it decides
 * colour, click-to-retry, whether file uploads start and what cancelUploads touches. setUploads
 * supplies the list that every count, bind and bulk method reads.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadFileBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.net.ApiCallback;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ConfirmDialog;
import tw.pelrolio.android.util.ImageUtils;

public class UploadAdapter2 extends BaseExpandableAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Told when a task reaches the completed state, and, for inspection-plan tasks, given the plan
     * object to clean up.
     */
    private UploadListener listener;

    /**
     * Upload progress lives only inside these beans: each UploadInfoBean carries its own state,
     * request params and Cancelable.
     */
    private List<UploadBean> uploads;

    public UploadAdapter2(Context context, UploadListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null argument becomes an empty list, so the loops in isAllUploaded and cancelUploads run
     * zero times. A non-null list is kept by reference, so later changes the caller makes to it
     * show up here.
     */
    public void setUploads(List<UploadBean> uploads) {
        this.uploads = uploads == null ? new ArrayList<UploadBean>() : uploads;
        this.notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(uploads) ? 0 : uploads.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Expects groupPosition to be within uploads; a group without tasks reports zero children.
        return CommonUtils.isListEmpty(uploads.get(groupPosition).tagInfoList) ? 0 : uploads.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // The short-circuit order means get() is never called on an empty list, and a null group
        // is treated as empty.
        return CommonUtils.isListEmpty(uploads) || uploads.get(groupPosition) == null || CommonUtils.isListEmpty(uploads.get(groupPosition).tagInfoList);
    }

    /**
     * The create and bind overrides only cast and forward to the protected new and bind methods
     * below, so a subclass can swap row layouts or binding without touching these hooks.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return newGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((GroupViewHolder) holder, position);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindItemHolder((ItemViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return newFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFooterHolder((FooterViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return newItemHolder(parent, viewType);
    }

    protected GroupViewHolder newGroupHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.item_upload_group, parent, false));
    }

    protected FooterViewHolder newFooterHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(inflater.inflate(R.layout.item_upload_footer, parent, false));
    }


    protected ItemViewHolder newItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_upload_item, parent, false));
    }

    protected void bindGroupHolder(GroupViewHolder holder, int position) {
        // An out-of-range position or a null group returns without binding, so a recycled holder
        // keeps its previous title.
        if (uploads.size() > position) {
            UploadBean bean = uploads.get(position);
            if (bean != null) {
                holder.titleText.setText(bean.groupName);
            }
        }
    }

    /**
     * Nothing is bound; the footer shows what the inflated item_upload_footer layout holds.
     */
    protected void bindFooterHolder(FooterViewHolder holder, int position) {
    }

    /**
     * Binds one task row and, through the side effects below, also starts or resumes that task's
     * network requests.
     */
    protected void bindItemHolder(final ItemViewHolder holder, final int groupPosition, final int childPosition) {

        // Frees a bitmap still tracked by this recycled holder before it shows a different task.
        if (holder.coverBitmap != null && !holder.coverBitmap.isRecycled()) {
            holder.coverBitmap.recycle();
            holder.coverBitmap = null;
        }

        final UploadBean bean = uploads.get(groupPosition);
        // Returns early when the row no longer maps to a task, for example childPosition 3 in a
        // group of three tasks (3 <= 3); the holder then keeps its old contents.
        if (bean == null || bean.tagInfoList == null || bean.tagInfoList.size() <= childPosition || bean.tagInfoList.get(childPosition) == null) {
            return;
        }

        final UploadInfoBean info = bean.tagInfoList.get(childPosition);

        if (info == null) {
            return;
        }

        holder.titleView.setText(info.title);
        // The tag records which task this image view shows now, so the background cover load can
        // tell whether the holder was bound to another task in the meantime.
        holder.coverView.setTag(info);

        // The cover is decoded on an xUtils background task and the result is posted back to the
        // main thread. Paths ending in jpg or mp4 go through ImageUtils.extractImageThumbnail with
        // 120 and 100, and any other suffix decodes the placeholder resource.
        if (!CommonUtils.isStringEmpty(info.cover)) {
            //创建线程去加载图片
            //使用 x.task();执行异步任务
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    final Bitmap coverBitmap;
                    if (info.cover.endsWith("jpg")) {
                        coverBitmap = ImageUtils.extractImageThumbnail(info.cover, 120, 100);
                    } else if (info.cover.endsWith("mp4")) {
                        coverBitmap = ImageUtils.extractImageThumbnail(info.cover, 120, 100);

                    } else {
                        coverBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sync_no_imgae);
                    }

                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            // Identity check against the tag: if the holder was rebound while
                            // decoding, the bitmap is dropped instead of overwriting the newer
                            // row.
                            if (holder.coverView.getTag() == info) {
                                holder.coverView.setImageBitmap(coverBitmap);
                            }
                            holder.coverBitmap = null;
                        }
                    });
                }
            });

        } else {
            // Without a cover path the placeholder is set at once, with no background work.
            holder.coverView.setImageResource(R.mipmap.sync_no_imgae);
        }
        holder.statusView.setText(info.state);
        // Only the completed state uses the success colour; every other state, including
        // uploading, uses the fail colour.
        holder.statusView.setTextColor(info.state.equals("上传完成") ? ContextCompat.getColor(context, R.color.text_success) : ContextCompat.getColor(context, R.color.text_fail));
        // Tapping the status only retries from the two failure states. A failed main request is
        // cancelled if still live and posted again. In the attachment failure state, every file
        // not yet marked uploaded is posted again.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.state.equals("上传任务失败,点击重试")) {
                    if (info.cancel != null && !info.cancel.isCancelled()) {
                        info.cancel.cancel();
                    }
                    info.cancel = startUpload(info);
                    // The state is set after posting; the request runs asynchronously, and its
                    // callback later overwrites this state with the result.
                    info.state = "上传中";
                }
                if (info.state.equals("上传附件失败,点击重试") && !CommonUtils.isListEmpty(info.mFileParams)) {
                    for (UploadFileBean fileBean : info.mFileParams) {
                        if (fileBean != null && !fileBean.isUpload) {
                            if (fileBean.cancel != null && !fileBean.cancel.isCancelled()) {
                                fileBean.cancel.cancel();
                            }
                            fileBean.cancel = startFileUpload(fileBean, info);
                        }
                    }
                    info.state = "正在上传附件";
                }
                // Redraws so the row shows the progress text set above.
                notifyDataSetChanged();
            }
        });

        // Binding starts the upload request the first time. The stored Cancelable, live or
        // cancelled, keeps each rebind from posting the request a second time.
        if (info.cancel == null) {
            info.cancel = startUpload(info);
        }

        // Pending attachment uploads resume on bind only in the attachment state. Files already
        // marked uploaded, or whose request has started, are skipped.
        if (info.state.equals("正在上传附件") && !CommonUtils.isListEmpty(info.mFileParams)) {
            for (UploadFileBean fileBean : info.mFileParams) {
                if (fileBean != null && !fileBean.isUpload) {
                    if (fileBean.cancel == null) {
                        fileBean.cancel = startFileUpload(fileBean, info);
                    }
                }
            }
        }
    }

    /**
     * Posts the task's main request and returns its Cancelable for storing in info.cancel. On
     * success, a task without attachments becomes completed and the listener is told. A task with
     * attachments moves to the attachment state; its file requests are posted by the next bind,
     * which the redraw in onFinished triggers.
     */
    private Callback.Cancelable startUpload(final UploadInfoBean info) {
        return x.http().post(info.mRequestParams, new ApiCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                super.doSuccess(result);

                if (CommonUtils.isListEmpty(info.mFileParams)) {
                    info.state = "上传完成";
                    if (listener != null) {
                        listener.onUploaded(info);
                    }

                    // Inspection-plan tasks also hand their mObject, cast to InspectionPlanBean,
                    // to the listener for cleanup.
                    if ("巡查计划".equals(info.groupName)) {
                        final InspectionPlanBean mObject = (InspectionPlanBean) info.mObject;
                        Log.e("计划上传clear", "在上传任务成功后执行了");
                        listener.onInspectionPlanBeanClean(mObject);
                    }
                } else {
                    info.state = "正在上传附件";
                }
            }

            @Override
            protected void doFailure(String error) {
                super.doFailure(error);
                // Failure sets the retry state shown in the row and shows the error in a dialog
                // whose action does nothing. It also writes the error to the log, together with
                // the request URI and its Class, Command, Attribute and Mac parameters.
                info.state = "上传任务失败,点击重试";
                ConfirmDialog.getInstance().showDialog(context, new ConfirmDialog.ActionCallback() {
                    @Override
                    public void onAction() {

                    }
                }, "任务失败原因", error, R.color.material_blue, true);

                CommonUtils.writeLog(error+"\n:::::查看日志信息" + info.mRequestParams.getUri() +":::" + info.mRequestParams.getParams("Class") +":::"+ info.mRequestParams.getParams("Command") +":::"+
                                            info.mRequestParams.getParams("Attribute") +":::" + info.mRequestParams.getParams("Mac"));

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after the request ends, so the row redraws with its new state. After a
                // main-request success, this redraw is what starts the attachment uploads.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts one attachment request. Success marks this file uploaded and then scans all of the
     * task's files. For example, with three files of which two are done, isAllUpload stays false
     * until the third succeeds, and only then does the task become completed and the listener get
     * called.
     */
    private Callback.Cancelable startFileUpload(final UploadFileBean fileBean, final UploadInfoBean info) {
        return x.http().post(fileBean.mRequestParams, new ApiCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                super.doSuccess(result);
                fileBean.isUpload = true;

                boolean isAllUpload = true;
                for (UploadFileBean bean : info.mFileParams) {
                    // Once any file is found not uploaded, the flag stays false for the rest of
                    // the loop.
                    isAllUpload = !bean.isUpload ? false : isAllUpload;
                }

                if (isAllUpload) {
                    info.state = "上传完成";
                    if (listener != null) {
                        listener.onUploaded(info);
                    }

                    if (!CommonUtils.isStringEmpty(fileBean.mFile)) {
                        Log.e("查看上传的图片dmsxl", fileBean.mFile);
                    }
                    if ("巡查计划".equals(info.groupName)) {
                        Log.e("计划上传clear", "在上传附件成功后执行了");
                        listener.onInspectionPlanBeanClean((InspectionPlanBean) info.mObject);
                    }
                }
            }

            @Override
            protected void doFailure(String error) {
                super.doFailure(error);
                // One failed file puts the whole task into the attachment retry state; tapping the
                // status then posts again every file not yet marked uploaded.
                info.state = "上传附件失败,点击重试";
                fileBean.isUpload = false;
                ConfirmDialog.getInstance().showDialog(context, new ConfirmDialog.ActionCallback() {
                    @Override
                    public void onAction() {

                    }
                }, "附件失败原因", error, R.color.material_blue, true);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Redraws the row after each file request, whether it succeeded or failed.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Called from this adapter's network callbacks. onInspectionPlanBeanClean is called only for
     * tasks whose groupName equals the inspection-plan group name.
     */
    public interface UploadListener {
        void onUploaded(UploadInfoBean info);

        void onInspectionPlanBeanClean(InspectionPlanBean planBean);
    }

    /**
     * True only when every task in every non-empty group is in the completed state; any other
     * state, including in progress, makes it false. Null or empty groups are skipped, and an empty
     * list returns true.
     */
    public boolean isAllUploaded() {
        boolean isAllUploaded = true;
        for (UploadBean uploadBean : uploads) {
            if (uploadBean == null || uploadBean.tagInfoList == null || uploadBean.tagInfoList.size() <= 0)
                continue;

            for (UploadInfoBean info : uploadBean.tagInfoList) {
                if (!info.state.equals("上传完成"))
                    isAllUploaded = false;
            }
        }
        return isAllUploaded;
    }

    /**
     * Cancels the live main and attachment requests of every task that is not completed; completed
     * tasks are skipped. This method changes no state itself. Because info.cancel stays set, a
     * later bind does not post the main request again.
     */
    public void cancelUploads() {
        for (UploadBean uploadBean : uploads) {
            if (uploadBean == null || uploadBean.tagInfoList == null || uploadBean.tagInfoList.size() <= 0)
                continue;

            for (UploadInfoBean info : uploadBean.tagInfoList) {
                if (!info.state.equals("上传完成")) {
                    if (info.cancel != null && !info.cancel.isCancelled()) {
                        info.cancel.cancel();
                    }
                    if (!CommonUtils.isListEmpty(info.mFileParams)) {
                        for (UploadFileBean fileBean : info.mFileParams) {
                            if (fileBean != null && fileBean.cancel != null && !fileBean.cancel.isCancelled()) {
                                fileBean.cancel.cancel();
                            }
                        }
                    }
                }
            }
        }
    }
}
