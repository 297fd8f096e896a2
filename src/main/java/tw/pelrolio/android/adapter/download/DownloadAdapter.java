/*
 * Shows a two-level list of download groups and their tasks, and starts each task's HTTP request
 * the first time its row is bound. Each task's state string moves from in-progress to completed on
 * success or to retry on failure, and its cancel handle lives on the task bean, so rebinding never
 * starts a second request. On success the response body is parsed by the task name into equipment
 * lines, space lines or equipments and handed to the callback with a code derived from type.
 * isAllDownloaded and cancelUnfinished walk the same beans afterwards to check or stop what is
 * left.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.PlainTextBinding;
import tw.pelrolio.android.binding.SingleTextBinding;
import tw.pelrolio.android.binding.TaskItemBinding;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.net.ApiCallback;
import tw.pelrolio.android.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class DownloadAdapter extends BaseExpandableAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Groups, each holding the task beans in tagInfoList that become child rows; setDownloads
     * never leaves it null, but it stays null until that first call.
     */
    private List<DownloadBean> downloads;

    /**
     * Selects how successful responses are parsed; it must be set before a download finishes,
     * because doSuccess switches on it.
     */
    private String type;

    private DownloadCallback callback;

    /**
     * Receives the parsed lists together with a numeric application-type string derived from type.
     */
    public interface DownloadCallback {
        void saveEquipmentLines(List<EquipmentLineBean> lines, String applicationType);

        void saveSpaceLines(List<SpaceLineBean> lines, String applicationType);

        void saveEquipments(List<EquipmentBean> equipments, String applicationType);
    }

    public DownloadAdapter(Context context, DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list becomes an empty one, so getGroupCount and the loops below see zero groups
     * rather than null.
     */
    public void setDownloads(List<DownloadBean> downloads) {
        this.downloads = downloads == null ? new ArrayList<DownloadBean>() : downloads;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(downloads) ? 0 : downloads.size();
    }

    /**
     * Uses downloads directly, so the list must already be set; a group with a null or empty
     * tagInfoList has no children.
     */
    @Override
    protected int getChildCount(int position) {
        return CommonUtils.isListEmpty(downloads.get(position).tagInfoList) ? 0
                : downloads.get(position).tagInfoList.size();
    }

    @Override
    protected boolean isGroupEmpty(int position) {
        return false;
    }

    @Override
    protected BaseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        PlainTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_group,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_footer,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        TaskItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_item,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindGroupViewHolder(BaseViewHolder holder, int groupPosition) {
        PlainTextBinding binding = (PlainTextBinding) holder.getBinding();

        // The group row shows only the group name; its children are counted separately by
        // getChildCount.
        final DownloadBean download = downloads.get(groupPosition);
        if (download != null) {
            binding.text.setText(download.groupName);
        }
    }

    @Override
    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TaskItemBinding binding = (TaskItemBinding) holder.getBinding();

        DownloadBean download = downloads.get(groupPosition);
        if (download != null
                && download.tagInfoList != null
                && download.tagInfoList.size() > childPosition) {
            if (download.tagInfoList.get(childPosition) != null) {
                final DownloadInfoBean info = download.tagInfoList.get(childPosition);

                if (info != null) {
                    binding.taskName.setText(info.taskName);
                    // A task without request parameters has nothing to fetch, so it is marked
                    // completed; this also lets isAllDownloaded pass for it.
                    if (info.mRequestParams == null) {
                        info.state = "下载完成";
                    }
                    binding.taskState.setText(info.state);
                    // Only the completed state is drawn in the success colour; in-progress and
                    // retry both use the failure colour.
                    binding.taskState.setTextColor(info.state.equals("下载完成") ?
                            ContextCompat.getColor(context, R.color.text_success) :
                            ContextCompat.getColor(context, R.color.text_fail));
                    // The state label is tappable, but a tap acts only in the retry state that
                    // doFailure sets, so taps while running or after completion do nothing.
                    binding.taskState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (info.state.equals("点击重试")) {
                                // Any earlier request that is still live is cancelled first, so
                                // two requests never race to write the same task's state.
                                if (info.cancel != null && !info.cancel.isCancelled()) {
                                    info.cancel.cancel();
                                }
                                info.cancel = startDownload(info);
                                info.state = "下载中";
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Binding is what starts downloads. The started-request check keeps rebinds, from
                    // scrolling or notifyDataSetChanged, from starting a second request for the
                    // same task.
                    if (info.cancel == null
                            && info.mRequestParams != null) {
                        info.cancel = startDownload(info);
                    }
                }
            }
        }
    }

    /**
     * Fires a GET with the task's parameters and returns the handle that the bind, retry and
     * cancelUnfinished paths keep on the bean; the callbacks write state on the bean and refresh
     * the list from onFinished.
     */
    private Callback.Cancelable startDownload(final DownloadInfoBean info) {
        return x.http().get(info.mRequestParams, new ApiCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                super.doSuccess(result);

                // The state is set before parsing, so a completed task counts as done even when
                // type matches no case and nothing is saved.
                info.state = "下载完成";
                switch (type) {
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        // The task name picks the target list type: equipment route, space route,
                        // or, for any other name, plain equipments.
                        if (info.taskName.contains("设备工艺路线")) {
                            List<EquipmentLineBean> lines = new Gson().fromJson(result,
                                    new TypeToken<List<EquipmentLineBean>>() {
                                    }.getType());
                            if (callback != null) {
                                // 1: equipment inspection, 2: equipment maintenance, 3: fire inspection
                                String applicationType =
                                        !CommonUtils.isStringEmpty(type) &&
                                                type.equals("设备巡检") ? "1"
                                                : type.equals("设备维保") ? "2" : "3";
                                callback.saveEquipmentLines(lines, applicationType);
                            }
                        } else if (info.taskName.contains("空间工艺路线")) {
                            List<SpaceLineBean> lines = new Gson().fromJson(result,
                                    new TypeToken<List<SpaceLineBean>>() {
                                    }.getType());
                            if (callback != null) {
                                String applicationType =
                                        !CommonUtils.isStringEmpty(type) &&
                                                type.equals("设备巡检") ? "1"
                                                : type.equals("设备维保") ? "2" : "3";
                                callback.saveSpaceLines(lines, applicationType);
                            }
                        } else {
                            List<EquipmentBean> equipments = new Gson().fromJson(result,
                                    new TypeToken<List<EquipmentBean>>() {
                                    }.getType());
                            if (callback != null) {
                                String applicationType =
                                        !CommonUtils.isStringEmpty(type) &&
                                                type.equals("设备巡检") ? "1"
                                                : type.equals("设备维保") ? "2" : "3";
                                callback.saveEquipments(equipments, applicationType);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void doFailure(String error) {
                super.doFailure(error);
                // A failed task moves to the retry state, which enables the tap handler set in
                // onBindChildViewHolder.
                info.state = "点击重试";
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and after failure, so the rebind shows the new state text and
                // colour.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true for a null or empty list and skips null groups; any task not in the completed
     * state makes it false.
     */
    public boolean isAllDownloaded() {
        boolean allDownloaded = true;
        if (!CommonUtils.isListEmpty(downloads)) {
            for (DownloadBean group : downloads) {
                if (group != null && !CommonUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean info : group.tagInfoList) {
                        if (!info.state.equals("下载完成")) {
                            allDownloaded = false;
                        }
                    }
                }
            }
        }
        return allDownloaded;
    }

    /**
     * Cancels only tasks that are not completed and still hold a live handle; their state strings
     * are left as they are.
     */
    public void cancelUnfinished() {
        if (!CommonUtils.isListEmpty(downloads)) {
            for (DownloadBean group : downloads) {
                if (group != null && !CommonUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean info : group.tagInfoList) {
                        if (!info.state.equals("下载完成")
                                && info.cancel != null
                                && !info.cancel.isCancelled()) {
                            info.cancel.cancel();
                        }
                    }
                }
            }
        }
    }
}
