/*
 * Shows download groups as a header, a list of task rows and a footer on top of
 * BaseExpandableAdapter. Binding a task row starts that task's xUtils GET from its request params
 * once, storing the Cancelable on the DownloadInfoBean. On success, Gson parses the body into the
 * list type picked by the task name and passes it to DownloadCallback. An inspection-plan result
 * appends one paged object-standard task per page to the same group, and these start when their
 * rows bind. The state string on each task is read by the row colour, the retry tap,
 * isAllDownloaded and cancelPendingTasks.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.net.ApiCallback;
import tw.pelrolio.android.service.ServerApi;
import tw.pelrolio.android.util.CommonUtils;

public class DownloadExpandableAdapter extends BaseExpandableAdapter {

    private Context context;
    private List<DownloadBean> groups;
    private LayoutInflater inflater;
    private DownloadCallback listener;

    /**
     * Receives parsed lists from both this adapter and AutoDownloadAdapter; the latter calls six
     * of these methods, and only this adapter calls onInspectionPlanDownloaded and
     * onInspectionStandardLoaded.
     */
    public interface DownloadCallback {
        void onProblemDownloaded(List<Problem> problems);

        void onPersonDownloaded(List<Person> persons);

        void onInspectionPlanDownloaded(List<InspectionPlanBean> inspectionPlans);

        void onQualityCheckDownloaded(List<QualityCheck> qualityChecks);

        void onQualityImprovementDownloaded(List<QualityImprovement> qualityImprovements);

        void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list);

        void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list);

        void onInspectionStandardLoaded(List<InspectionPlanObjectStandardBean> list);
    }

    public DownloadExpandableAdapter(Context context, DownloadCallback listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setGroups(List<DownloadBean> groups) {
        this.groups = groups == null ? new ArrayList<DownloadBean>() : groups;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(groups) ? 0 : groups.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        return CommonUtils.isListEmpty(groups.get(groupPosition).tagInfoList) ? 0 : groups.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // True when there are no groups, the group is null, or it has no tasks.
        return !(!CommonUtils.isListEmpty(groups) && null != groups.get(groupPosition) && !CommonUtils.isListEmpty(groups.get(groupPosition).tagInfoList));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return newGroupViewHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupHolder((GroupViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindTaskHolder((TaskViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return newFooterViewHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterHolder((FooterViewHolder) holder, groupPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return newTaskViewHolder(parent, viewType);
    }

    protected GroupViewHolder newGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.item_download_group, parent, false));
    }

    protected FooterViewHolder newFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(inflater.inflate(R.layout.item_download_footer, parent, false));
    }

    protected TaskViewHolder newTaskViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(inflater.inflate(R.layout.item_download_item, parent, false));
    }

    protected void bindGroupHolder(GroupViewHolder groupHolder, int groupPosition) {
        groupHolder.titleText.setText(groups.get(groupPosition).groupName);
    }

    protected void bindFooterHolder(FooterViewHolder footerHolder, int groupPosition) {
        // empty
    }

    protected void bindTaskHolder(TaskViewHolder childHolder, final int groupPosition, final int childPosition) {
        // Returns early on a missing group, task list or task, so such a row keeps its earlier
        // content.
        final DownloadBean downloadBean = groups.get(groupPosition);
        if (null == downloadBean || null == downloadBean.tagInfoList
                || downloadBean.tagInfoList.size() <= childPosition
                || null == downloadBean.tagInfoList.get(childPosition)) {
            return;
        }
        final DownloadInfoBean info = downloadBean.tagInfoList.get(childPosition);
        if (null == info) return;
        childHolder.taskNameText.setText(info.taskName);
        childHolder.taskStateText.setText(info.state);
        // The success colour applies only to the exact state "下载完成".
        childHolder.taskStateText.setTextColor(info.state.equals("下载完成") ?
                ContextCompat.getColor(context, R.color.text_success) :
                ContextCompat.getColor(context, R.color.text_fail));
        childHolder.taskStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a failed task restarts; the old Cancelable is cancelled if still live and
                // replaced, so the rebind guard below sees a handle and does not start a second
                // request.
                if (info.state.equals("点击重试")) {
                    if (null != info.cancel && !info.cancel.isCancelled())
                        info.cancel.cancel();
                    info.cancel = startTask(info, downloadBean);
                    info.state = "下载中";
                    notifyDataSetChanged();
                }
            }
        });
        // Binding is what starts a task. Rebinds caused by notifyDataSetChanged start nothing new
        // while a stored Cancelable exists, so each task requests once until it is retried.
        if (info.cancel == null) {
            info.cancel = startTask(info, downloadBean);
        }
    }

    /**
     * 任务链接，加载数据
     *
     * @param info 任务信息
     * @return Callback.Cancelable
     */
    private Callback.Cancelable startTask(final DownloadInfoBean info, final DownloadBean downloadBean) {
        return x.http().get(info.mRequestParams, new ApiCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                super.doSuccess(result);
                info.state = "下载完成";
                Log.e("下载完成后", result);
                if (info.taskName.startsWith("品质核查")) {
                    List<QualityCheck> qualityChecks =
                            new Gson().fromJson(result, new TypeToken<List<QualityCheck>>() {
                            }.getType());
                    if (null != listener) listener.onQualityCheckDownloaded(qualityChecks);
                } else if (info.taskName.startsWith("品质整改")) {
                    List<QualityImprovement> qualityImprovements =
                            new Gson().fromJson(result, new TypeToken<List<QualityImprovement>>() {
                            }.getType());
                    if (null != listener) listener.onQualityImprovementDownloaded(qualityImprovements);
                } else if (info.taskName.startsWith("设备维保")) {
                    List<EquipmentMaintenance> list = new Gson().fromJson(result, new TypeToken<List<EquipmentMaintenance>>() {
                    }.getType());
                    if (null != listener) listener.onEquipmentMaintenanceDownloaded(list);
                } else if (info.taskName.startsWith("设备巡检")) {
                    List<EquipmentPatrol> list = new Gson().fromJson(result, new TypeToken<List<EquipmentPatrol>>() {
                    }.getType());
                    if (null != listener) listener.onEquipmentPatrolDownloaded(list);
                } else if (info.taskName.startsWith("整改问题类型")) {
                    List<Problem> problems =
                            new Gson().fromJson(result, new TypeToken<List<Problem>>() {
                            }.getType());
                    if (null != listener) listener.onProblemDownloaded(problems);
                } else if (info.taskName.startsWith("物管人员信息")) {
                    List<Person> persons =
                            new Gson().fromJson(result, new TypeToken<List<Person>>() {
                            }.getType());
                    if (null != listener) listener.onPersonDownloaded(persons);
                } else if (info.taskName.contains("巡查计划") && !info.taskName.contains("对象标准")) {

                    List<InspectionPlanBean> inspectionPlans =
                            new Gson().fromJson(result, new TypeToken<List<InspectionPlanBean>>() {
                            }.getType());
                    if (null != listener) listener.onInspectionPlanDownloaded(inspectionPlans);

                    //分页加入巡查对象标准
                    List<DownloadInfoBean> objectStandardInfos = new ArrayList<>();
                    for (InspectionPlanBean bean : inspectionPlans) {
                        // A page size of zero or less adds no pages, which also keeps the division
                        // below from dividing by zero.
                        if (bean.getObjectStandardPageSize() > 0) {
                            int pageCount;
                            // Rounds up. Count 45 with size 20 gives 45/20 = 2, remainder 5, so 3
                            // pages. Count 40 gives exactly 2. Count 0 gives 0 pages.
                            pageCount = bean.getObjectStandardCount() / bean.getObjectStandardPageSize();
                            if (bean.getObjectStandardCount() % bean.getObjectStandardPageSize() != 0) {
                                pageCount += 1;
                            }

                            // Pages are 1-based. For count 45, size 20, the labels are (1-20),
                            // (21-40) and (41-45); the last end is capped at the count, and page i
                            // requests page i with the same size.
                            for (int i = 1; i < pageCount + 1; i++) {
                                objectStandardInfos.add(new DownloadInfoBean(
                                        info.taskName + "-对象标准(" + ((i - 1) * bean.getObjectStandardPageSize() + 1) + "-" +
                                                (bean.getObjectStandardPageSize() * i > bean.getObjectStandardCount() ?
                                                        bean.getObjectStandardCount() : bean.getObjectStandardPageSize() * i) + ")",
                                        ServerApi.getInstance().downloadTaskObjectStandardWithPager(bean.getTaskId(), i, bean.getObjectStandardPageSize())));
                            }
                        }
                    }
                    // Appends to the group's own list. The new tasks have no Cancelable yet, so
                    // the redraw below binds them and that bind starts their requests.
                    downloadBean.tagInfoList.addAll(objectStandardInfos);
                    notifyDataSetChanged();
                } else if (info.taskName.contains("对象标准")) {

                    List<InspectionPlanObjectStandardBean> inspectionPlanObjectStandardBeans =
                            new Gson().fromJson(result, new TypeToken<List<InspectionPlanObjectStandardBean>>() {
                            }.getType());

                    if (null != listener)
                        listener.onInspectionStandardLoaded(inspectionPlanObjectStandardBeans);
                }
            }

            @Override
            protected void doFailure(String errString) {
                super.doFailure(errString);
                // The Cancelable stays stored, so rebinds do not restart a failed task; only a tap
                // on "点击重试" does.
                info.state = "点击重试";
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Redraws after success and failure alike so the new state and colour show.
                DownloadExpandableAdapter.this.notifyDataSetChanged();
            }
        });

    }

    /**
     * True only when every task in every non-null, non-empty group reads "下载完成"; with no groups,
     * or only empty ones, it returns true.
     */
    public boolean isAllDownloaded() {
        boolean isAllOK = true;
        if (!CommonUtils.isListEmpty(groups)) {
            for (DownloadBean downloadBean : groups) {
                if (downloadBean != null && !CommonUtils.isListEmpty(downloadBean.tagInfoList)) {
                    for (DownloadInfoBean info : downloadBean.tagInfoList) {
                        if (!info.state.equals("下载完成")) {
                            isAllOK = false;
                        }
                    }
                }
            }
        }
        return isAllOK;
    }

    /**
     * Cancels only live requests of unfinished tasks and leaves their state and Cancelable in
     * place, so later rebinds do not start them again.
     */
    public void cancelPendingTasks() {
        if (!CommonUtils.isListEmpty(groups)) {
            for (DownloadBean downloadBean : groups) {
                if (downloadBean != null && !CommonUtils.isListEmpty(downloadBean.tagInfoList)) {
                    for (DownloadInfoBean info : downloadBean.tagInfoList) {
                        if (!info.state.equals("下载完成") && null != info.cancel && !info.cancel.isCancelled())
                            info.cancel.cancel();
                    }
                }
            }
        }
    }
}
