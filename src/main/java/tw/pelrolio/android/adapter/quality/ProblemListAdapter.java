/*
 * Lists problem types and filters them by substring. all keeps the full list and shown the rows on
 * display; both start as the same list, and filter points shown at a filtered copy. getCount,
 * getProblem and getView therefore index the filtered rows, and refresh replaces both lists, which
 * clears any filter.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.util.CommonUtils;

/*
 * Description:问题类型列表
 */

public class ProblemListAdapter extends BaseAdapter {

    private Context context;

    private List<Problem> shown;//展示的列表
    private List<Problem> all;//所有的列表

    @Override
    public Object getItem(int position) {
        return getProblem(position);
    }

    public ProblemListAdapter(Context context, List<Problem> problemList) {
        this.context = context;
        // A null list becomes an empty one, so getView and filter always have a list to read.
        if(problemList == null){
            problemList = new ArrayList<>();
        }
        this.shown = problemList;
        this.all = problemList;
    }

    public void refresh(List<Problem> problemList){
        if(problemList == null){
            problemList = new ArrayList<>();
        }
        this.shown = problemList;
        this.all = problemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(shown) ? 0 : shown.size();
    }

    public Problem getProblem(int position) {
        // The position indexes shown, so after a filter it refers to the filtered list.
        return CommonUtils.isListEmpty(shown) ? null : shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row view is inflated with a fresh ViewHolder, given to x.view().inject and kept as
        // the view's tag; a recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem_item, null);

            holder = new ViewHolder();
            x.view().inject(holder,convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Problem problem = shown.get(position);

        if (problem != null) {

            holder.text.setText(problem.getProblemType());

        }

        return convertView;

    }

    public void filter(String keyword) {

        // Each filter starts from all, so narrowing a keyword does not compound earlier filters.
        // For example, types "Crack" and "Leak" with keyword "ea" keep only "Leak", because
        // String.contains is case-sensitive.
        if(CommonUtils.isStringEmpty(keyword)){
            shown = all;
        }else{
            List<Problem> list = new ArrayList<>();
            for(Problem problem : all){
                if(problem.getProblemType().contains(keyword)){
                    list.add(problem);
                }
            }

            shown = list;
        }

        notifyDataSetChanged();
    }

    class ViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
