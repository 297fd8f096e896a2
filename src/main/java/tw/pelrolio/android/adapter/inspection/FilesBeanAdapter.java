/*
 * Lists attachment entries as text rows, showing each FilesBean's file name and reporting a tap
 * with that bean's file value. setFiles swaps in a new list and redraws. onCreateViewHolder
 * inflates item_files through data binding, and onBindViewHolder fills in the label and the click
 * handler.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.binding.ItemFileBinding;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;

public class FilesBeanAdapter extends RecyclerView.Adapter {

    /**
     * Receives the value of getFile, not the displayed file name.
     */
    public interface OnFileClickListener {
        void onclick(String file);
    }

    private Context context;
    private LayoutInflater inflater;

    private List<FilesBean> files;

    private OnFileClickListener listener;

    public FilesBeanAdapter(Context context, OnFileClickListener listener) {
        this.context = context;
        files = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Null is replaced by an empty list so getItemCount can always call size.
     */
    public void setFiles(List<FilesBean> files) {
        if (files == null) {
            files = new ArrayList<>();
        }
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFileBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_files, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemFileBinding binding = (ItemFileBinding) ((BaseViewHolder) holder).getBinding();
        final FilesBean filesBean = files.get(position);
        // A null entry leaves the recycled row untouched, so the row keeps the text and click
        // handler of its previous item.
        if (filesBean != null) {
            binding.tvFile.setText(filesBean.getFileName());
            binding.tvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(filesBean.getFile());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
