/*
 * Holds one upload task row. The constructor caches the cover, title and status views. The public
 * bitmap field lets binding code free a bitmap this holder still tracks before the holder is
 * reused for another task.
 */
package tw.pelrolio.android.adapter.upload;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverView;
    public TextView titleView;
    public TextView statusView;
    public Bitmap coverBitmap;

    public ItemViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
    }
}
