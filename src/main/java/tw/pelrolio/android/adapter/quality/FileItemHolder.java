/*
 * Holds one file row. The constructor caches the thumbnail and delete ImageViews. bitmap holds a
 * Bitmap that FileListAdapter.bindItem recycles and clears before the row is bound again.
 */
package tw.pelrolio.android.adapter.quality;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import tw.pelrolio.android.R;

public class FileItemHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageView deleteButton;//通过这个判断是否可以显示

    public Bitmap bitmap;

    public FileItemHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        imageView = (ImageView)itemView.findViewById(R.id.iv_view);
        deleteButton = (ImageView)itemView.findViewById(R.id.iv_del);
    }
}
