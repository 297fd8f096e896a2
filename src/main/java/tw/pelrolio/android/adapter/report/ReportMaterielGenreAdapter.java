/*
 * Shows material genres as a RecyclerView of names, one data-bound row per ReportMaterielGenreBen,
 * and passes the tapped bean to GenreClickListener. setData replaces the list and refreshes.
 * onCreateViewHolder and onBindViewHolder delegate to createGenreHolder and bindGenre.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.StoreNameBinding;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public class ReportMaterielGenreAdapter extends RecyclerView.Adapter {
    private Context context;
    private GenreClickListener listener;
    private List<ReportMaterielGenreBen> items;

    public interface GenreClickListener {
        void onClick(ReportMaterielGenreBen bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGenre((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGenreHolder(parent, viewType);
    }

    public ReportMaterielGenreAdapter(Context context, GenreClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setData(List<ReportMaterielGenreBen> list) {
        // A null list becomes empty, so getItemCount can call size without a check; the caller's
        // list is kept, not copied.
        items = (list == null ? new ArrayList<ReportMaterielGenreBen>() : list);
        notifyDataSetChanged();
    }

    public BaseViewHolder createGenreHolder(ViewGroup parent, int viewType) {
        StoreNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        // The binding is stored on the holder so that bindGenre can cast it back to
        // StoreNameBinding instead of looking views up again.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindGenre(BaseViewHolder holder, int position) {
        StoreNameBinding binding = (StoreNameBinding) holder.getBinding();
        final ReportMaterielGenreBen bean = items.get(position);
        // If the bean is null, the row keeps the name and the click target from its previous
        // binding.
        if (bean != null) {
            binding.storeNameText.setText(bean.getName());
            // Each bind installs a fresh listener that captures this row's bean, replacing the one
            // a recycled holder had from an earlier position.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
