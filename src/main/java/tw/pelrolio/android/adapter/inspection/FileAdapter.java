/*
 * Shows a list of file paths or URLs as 120-pixel thumbnails and reports taps to the owner. The
 * owner fills the list through setFiles. RecyclerView then calls onCreateViewHolder to inflate an
 * image item and onBindViewHolder to load a Picasso image, a video frame or nothing for that row.
 * Each tap gives the listener the row index, that row's string and the whole list, so the receiver
 * can page through every file.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemImageBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtils;

public class FileAdapter extends RecyclerView.Adapter {

    /**
     * Receives the tapped position, its path or URL, and the list that backed the adapter when the
     * row was bound.
     */
    public interface FileClickListener {
        void onListClick(int index, String url, List<String> files);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Public and read directly by callers; setFiles replaces this reference instead of copying
     * into it.
     */
    public List<String> files;

    private FileClickListener listener;

    public FileAdapter(Context context, FileClickListener listener) {
        this.context = context;
        files = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null argument becomes an empty list, so getItemCount and onBindViewHolder never see null;
     * the whole list is then redrawn.
     */
    public void setFiles(List<String> files) {
        if (files == null) {
            files = new ArrayList<>();
        }
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemImageBinding binding = (ItemImageBinding) ((BaseViewHolder) holder).getBinding();
        final String file = files.get(position);
        // Holders are recycled, so any Picasso load still running for the row's previous item is
        // cancelled and the old image and click handler are cleared first; otherwise a late result
        // could land in the wrong cell.
        Picasso.with(context).cancelRequest(binding.ivView);
        binding.ivView.setImageDrawable(null);
        binding.ivView.setOnClickListener(null);
        if (!CommonUtils.isStringEmpty(file)) {
            Log.e("加载的图片信息", file);
            // Suffixes are matched on the lowercased string, so "A.PNG" is treated as an image.
            // Strings starting with http load from the network; anything else is opened as a local
            // file.
            if (file.toLowerCase().endsWith("jpg") ||
                    file.toLowerCase().endsWith("png") ||
                    file.toLowerCase().endsWith("JPG")) {
                if (file.toLowerCase().startsWith("http")) {
                    Picasso.with(context).load(file).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivView);
                } else {
                    Picasso.with(context).load(new File(file)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivView);
                }
            } else if (file.toLowerCase().endsWith("mp4")) {
                if (file.toLowerCase().startsWith("http")) {
                    Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivView);
                } else {
                    binding.ivView.setImageBitmap(ImageUtils.extractVideoThumbnail(file, 120, 120, MediaStore.Images.Thumbnails.MICRO_KIND));
                }
            }
            // Every non-empty string gets a click handler, including ones with no recognised
            // suffix that were left without an image.
            binding.ivView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time and stays fixed until the row is
                    // bound again.
                    listener.onListClick(position, file, files);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
