/*
 * Shows quality detail points by name with a select or unselect icon and lets any number of them
 * be chosen. Filtering narrows shown from all by point-name substring without touching selected,
 * so points chosen before a filter stay chosen. Each row tap adds or removes its point and
 * notifies so every icon is redrawn. getSelected returns the selected list itself.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

/*
 * Description:明细点
 */

public class QualityPointAdapter extends BaseAdapter {

    private Context context;

    private List<QualityDetailPoint> shown;
    private List<QualityDetailPoint> all;

    private List<QualityDetailPoint> selected;

    @Override
    public Object getItem(int position) {
        return getPoint(position);
    }

    public QualityPointAdapter(Context context, List<QualityDetailPoint> pointList, List<QualityDetailPoint> selected) {
        this.context = context;
        if(pointList == null){
            pointList = new ArrayList<>();
        }
        // A non-null selected list is kept as given, so taps add to and remove from that same
        // list; null becomes a new empty list.
        this.selected = selected == null ? new ArrayList() : selected;
        this.shown = pointList;
        this.all = pointList;
    }

    public void refresh(List<QualityDetailPoint> pointList, List<QualityDetailPoint> selected){
        if(pointList == null){
            pointList = new ArrayList<>();
        }
        this.selected = selected == null ? new ArrayList() : selected;
        this.shown = pointList;
        this.all = pointList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(shown) ? 0 : shown.size();
    }

    public QualityDetailPoint getPoint(int position) {
        return CommonUtils.isListEmpty(shown) ? null : shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_item, null);

            holder = new ViewHolder();
            x.view().inject(holder,convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final QualityDetailPoint point = shown.get(position);

        if (point != null) {

            holder.text.setText(point.getPointName());

            Drawable drawable = null;

            // contains and remove rely on QualityDetailPoint.equals, so an equal point that is a
            // different instance still counts as selected.
            if (selected.contains(point)) {
                drawable = ContextCompat.getDrawable(context, R.mipmap.select);
            }else{
                drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
            }

            // setCompoundDrawables uses the drawable's bounds, so they are set first to a 26dp
            // square in pixels from DensityUtil.dpToPx.
            drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));

            holder.text.setCompoundDrawables(null, null, drawable, null);

            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap on a selected point removes it; List.remove drops only the
                    // first equal entry.
                    if(selected.contains(point)){
                        selected.remove(point);
                    }else{
                        selected.add(point);
                    }
                    notifyDataSetChanged();
                }
            });

        }

        return convertView;

    }

    class ViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView text;
    }

    public void filter(String keyword) {

        // Matching runs over all with case-sensitive String.contains on the point name, and an
        // empty keyword restores all. For example, names "Beam A" and "Slab B" with keyword "A"
        // keep only "Beam A".
        if(CommonUtils.isStringEmpty(keyword)){
            shown = all;
        }else{
            List<QualityDetailPoint> list = new ArrayList<>();
            for(QualityDetailPoint point : all){
                if(point.getPointName().contains(keyword)){
                    list.add(point);
                }
            }

            shown = list;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which later taps keep changing.
     */
    public List<QualityDetailPoint> getSelected() {
        return selected;
    }
}
