/*
 * Lists point records in a RecyclerView, each row showing five labelled fields with 无 in place of
 * any empty value. Data comes in through either constructor, setPointList or appendPointList. Each
 * replaces a null argument with an empty list and refreshes all rows. createItemViewHolder
 * inflates item_point_info into a PointViewHolder that finds its views once, and
 * bindItemViewHolder fills them from the bean at a position.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位信息列表适配器
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {

    /**
     * Not null after construction. setPointList stores the caller's list object itself.
     */
    private List<PointSearchBean> pointList;//    list列表

    private Context context;

    /**
     * Delegates with null, so the adapter starts with an empty list.
     */
    public PointAdapter(Context context) {
        this(context, null);
    }


    public PointAdapter(Context context, List<PointSearchBean> points) {
        if (points == null)
            points = new ArrayList<>();
        this.context = context;
        this.pointList = points;
        this.notifyDataSetChanged();
    }

    public void setPointList(List<PointSearchBean> points) {
        if (points == null)
            points = new ArrayList<>();

        this.pointList = points;
        notifyDataSetChanged();
    }

    /**
     * Extends the held list for paged loading instead of replacing it. A null argument adds
     * nothing but still triggers a full refresh.
     */
    public void appendPointList(List<PointSearchBean> points) {
        if (points == null)
            points = new ArrayList<>();

        if (this.pointList == null) {
            this.pointList = new ArrayList<>();
        }
        this.pointList.addAll(points);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PointViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_point_info, parent, false);
        return new PointViewHolder(v);
    }

    public void bindItemViewHolder(PointViewHolder holder, int position) {
        PointSearchBean pointBean = pointList.get(position);
        if (pointBean != null) {
            // Each field shows 无 when CommonUtils.isStringEmpty accepts its value; a bean with no
            // code shows 标准代码：无. Null beans leave the row untouched.
            holder.codeView.setText("标准代码：" + (CommonUtils.isStringEmpty(pointBean.getCode()) ? "无" : pointBean.getCode()));
            holder.professionalView.setText("所属专业：" + (CommonUtils.isStringEmpty(pointBean.getProfessional()) ? "无" : pointBean.getProfessional()));
            holder.typeView.setText("所属类别：" + (CommonUtils.isStringEmpty(pointBean.getSType()) ? "无" : pointBean.getSType()));
            holder.typeDetailView.setText("类别描述：" + (CommonUtils.isStringEmpty(pointBean.getTypeDescription()) ? "无" : pointBean.getTypeDescription()));
            holder.checkStandardView.setText("核查标准：" + (CommonUtils.isStringEmpty(pointBean.getCheckStandard()) ? "无" : pointBean.getCheckStandard()));
        }
    }

    @Override
    public int getItemCount() {
        // Zero whenever CommonUtils.isListEmpty reports the list empty, otherwise its size.
        return (CommonUtils.isListEmpty(pointList)) ? 0 : pointList.size();
    }

    /**
     * Caches the six views of a row. A missing id in item_point_info makes the matching field null
     * and its setText call fail.
     */
    public static class PointViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView codeView;


        public final TextView professionalView;
        public final TextView typeView;
        public final TextView typeDetailView;
        public final TextView checkStandardView;

        public PointViewHolder(View view) {
            super(view);

            layout = (LinearLayout) view.findViewById(R.id.main_content);
            codeView = (TextView) view.findViewById(R.id.tv_code);
            professionalView = (TextView) view.findViewById(R.id.tv_professional);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            typeDetailView = (TextView) view.findViewById(R.id.tv_type_detail);
            checkStandardView = (TextView) view.findViewById(R.id.tv_checkstandard);
        }
    }
}
