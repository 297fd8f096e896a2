/*
 * Lists service fee projects as a RecyclerView of buttons, each labelled with the project's cost
 * name, and reports the tapped project through ProjectSelectListener. Data comes from the
 * three-argument constructor or later from setData, and both turn null into an empty list.
 * onCreateViewHolder and onBindViewHolder delegate to inflateProjectHolder and bindProject.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.util.CommonUtils;

public class ServiceFeeProjectAdapter extends RecyclerView.Adapter {
    private Context context;
    private ProjectSelectListener listener;
    private List<ReportServiceFeeProjectBean> items;
    public interface ProjectSelectListener{
        void OnItemClick(ReportServiceFeeProjectBean bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProject((ProjectViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateProjectHolder(parent,viewType);
    }

    public ServiceFeeProjectAdapter(Context context, ProjectSelectListener listener){
        // The two-argument form starts with an empty list by passing null on.
        this(context,listener,null);
    }

    public ServiceFeeProjectAdapter(Context context, ProjectSelectListener listener,
                                    List<ReportServiceFeeProjectBean> list){
        if(list == null){
            list = new ArrayList<>();
        }
        this.context = context;
        this.listener = listener;
        // The caller's list is kept as given, not copied; at construction no RecyclerView is
        // attached yet, so the notify call has no view to refresh.
        this.items = list;
        notifyDataSetChanged();
    }

    public void setData(List<ReportServiceFeeProjectBean> list){
        items = (list == null ? new ArrayList<ReportServiceFeeProjectBean>() : list);
        notifyDataSetChanged();
    }

    public ProjectViewHolder inflateProjectHolder(ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_report_service_fee_project_select, parent, false);
        return new ProjectViewHolder(root);
    }

    public void bindProject(ProjectViewHolder holder,int position){
        final ReportServiceFeeProjectBean project = items.get(position);
        // A null project leaves the holder's previous label and listener in place.
        if(project != null){
            holder.nameButton.setText(project.getCostName());
            // The listener captures this row's project, so a recycled button reports the project
            // it now shows; with a null listener the tap does nothing.
            holder.nameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.OnItemClick(project);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final Button nameButton;

        public ProjectViewHolder(View root) {
            super(root);
            // findViewById runs once per holder; the cast requires btn_item in the item layout to
            // be a Button.
            nameButton = (Button) root.findViewById(R.id.btn_item);
        }
    }
}
