/*
 * Feeds a grouped file list to BaseExpandableAdapter. Each FileTypeBean in groups gives a title
 * row showing its typeName and one child row per path string in its files list, and footer rows
 * are created as well. The create and bind overrides only forward to the holder-typed create and
 * bind methods below. Child rows show a Picasso thumbnail for jpg/png paths, a video frame built
 * through x.task() for mp4 paths, and an empty image otherwise, and they report taps and delete
 * taps with their path to the FileClickListener. setGroups must run before rows are counted or
 * bound, because getChildCount and the bind methods call groups.size() directly.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtils;

public class FileListAdapter extends BaseExpandableAdapter{

    /**
     * Callback for row taps. onListClick gets the tapped child's index within its group, its path
     * and that group's whole files list; onDelClick gets only the path.
     */
    public interface FileClickListener{
        void onListClick(int position,String path,List<String> list);
        void onDelClick(String path);
    }

    public List<FileTypeBean> groups;
    private Context context;
    private LayoutInflater inflater;
    private final FileClickListener listener;
    /**
     * Whether local files get a visible delete button; paths starting with http hide it whatever
     * this is set to.
     */
    private boolean showDelete = true;
    private boolean editable = false;
    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((GroupTitleHolder) holder, position);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindItem((FileItemHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFooter((FileFooterHolder)holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent,viewType);
    }

    public FileListAdapter(Context context,FileClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so later groups.size() calls in getChildCount and the bind
     * methods have a list to read; a non-null list is kept as given.
     */
    public void setGroups(List<FileTypeBean> groups) {
        this.groups = groups == null ? new ArrayList<FileTypeBean>() : groups;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(groups) ? 0 : groups.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Group indexes at or past groups.size(), and groups whose files list is empty per
        // CommonUtils.isListEmpty, both count as zero children.
        return groups.size() > groupPosition ? (CommonUtils.isListEmpty(groups.get(groupPosition).files) ? 0 : groups
                .get(groupPosition).files.size()) : 0;
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // A group counts as empty if there are no groups at all, if its entry is null, or if its
        // files list is empty per CommonUtils.isListEmpty.
        return CommonUtils.isListEmpty(groups) ||
                groups.get(groupPosition) == null ||
                CommonUtils.isListEmpty(groups.get(groupPosition).files);
    }

    /**
     * Each create method inflates its layout with parent for layout params but without attaching
     * it, leaving attachment to the RecyclerView.
     */
    protected GroupTitleHolder createGroupHolder(ViewGroup parent, int viewType) {
        return new GroupTitleHolder(inflater.inflate(R.layout.item_file_group, parent, false));
    }

    protected FileFooterHolder createFooterHolder(ViewGroup parent, int viewType){
        return new FileFooterHolder(inflater.inflate(R.layout.item_file_footer, parent, false));
    }

    protected FileItemHolder createChildHolder(ViewGroup parent, int viewType) {
        return new FileItemHolder(inflater.inflate(R.layout.item_file_item, parent, false));
    }

    protected void bindGroup(GroupTitleHolder holder, int groupPosition) {

        // For out-of-range positions and null entries, the recycled title text is left unchanged.
        if(groups.size() > groupPosition){

            FileTypeBean fileTypeBean = groups.get(groupPosition);
            if(fileTypeBean != null){
                holder.titleText.setText(fileTypeBean.typeName);
            }

        }

    }

    protected void bindFooter(FileFooterHolder holder,int groupPosition){
        //如果需要给footer中的View设置数据
    }

    protected void bindItem(final FileItemHolder holder, int groupPosition,final int childPosition){

        // A bitmap that an earlier binding left in the holder is recycled before the row is
        // reused.
        if (null != holder.bitmap && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
            holder.bitmap = null;
        }
        // Clearing the tag makes a pending mp4 thumbnail post from an earlier binding of this view
        // fail its tag check, so it cannot draw over the new row.
        holder.imageView.setTag(null);

        // The default visibility comes from showDelete; for a non-empty path it is set again below
        // by whether the path is remote.
        if(showDelete){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            holder.deleteButton.setVisibility(View.GONE);
        }

        FileTypeBean fileTypeBean = null;
        if(groups.size() > groupPosition){
            fileTypeBean = groups.get(groupPosition);
        }

        // Each level is checked, so a missing group, a null or short files list, or a null entry
        // leaves the row as it was apart from the resets above.
        if(fileTypeBean != null && fileTypeBean.files != null && fileTypeBean.files.size() > childPosition && fileTypeBean.files.get(childPosition) != null){

            final String path =  fileTypeBean.files.get(childPosition);
            if(!CommonUtils.isStringEmpty(path)) {
                final FileTypeBean fileGroup = fileTypeBean;
                // Paths starting with http are remote and never show the delete button; local ones
                // show it only while showDelete is set.
                if (!path.startsWith("http")){
                    if (showDelete)
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }else{
                    holder.deleteButton.setVisibility(View.GONE);
                }

                Log.e("相机图片", path);
                // Only lowercase or all-caps jpg and png endings count as images. For example,
                // a.jpeg or a.Jpg falls through to the last branch, and its image is cleared.
                if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("JPG") || path.endsWith("PNG")) {

                    if(path.startsWith("http")) {

                        // The remote image is resized to 120x120, showing sync_no_imgae while it
                        // loads and file_no_image if loading fails.
                        Picasso.with(context).load(path).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(holder.imageView);

                    }else{
                        String localPath = "";
                        // If the first segment is the text "null", it is dropped and the rest is
                        // rejoined with slashes. For example, "null/sdcard/a.jpg" splits into
                        // ["null", "", "sdcard", "a.jpg"] and rebuilds as "/sdcard/a.jpg"; any
                        // other path is used unchanged.
                        String [] segments = path.split("/");
                        if (segments[0].equals("null")){
                            for (int i = 0 ; i < segments.length ; i ++) {
                                if (i != 0) {
                                    if (i == segments.length - 1) {
                                        localPath = localPath + segments[i];
                                    } else {
                                        localPath = localPath + segments[i] + "/";
                                    }
                                }
                            }
                        }else{
                            localPath = path;
                        }
                        Log.e("相机图片ss", localPath);
                        // The local file is loaded with the same 120x120 size and the same
                        // placeholder and error images as the remote case.
                        Picasso.with(context).load(new File(localPath)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(holder.imageView);
                    }
                } else if (path.endsWith("mp4")) {
                    // The bitmap is built in x.task().run and set on the view in x.task().post.
                    // A local variable carries it between the two, and it is shown only while the
                    // view is still bound to this path.
                    Picasso.with(context).cancelRequest(holder.imageView);
                    holder.imageView.setTag(path);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap;
                            // Remote videos get the sync_no_imgae resource instead of a frame;
                            // local ones get a 120x120 MICRO_KIND thumbnail from
                            // ImageUtils.extractVideoThumbnail.
                            if(path.startsWith("http")) {
                                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sync_no_imgae);
                            }else {
                                bitmap = ImageUtils.extractVideoThumbnail(path, 120, 120, MediaStore.Images.Thumbnails.MICRO_KIND);
                            }
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (path.equals(holder.imageView.getTag())) {
                                        holder.imageView.setImageBitmap(bitmap);
                                    }
                                }
                            });

                        }
                    });

                } else {
                    // For any other file type, a pending Picasso load is cancelled and the image
                    // cleared, so the reused row shows no earlier thumbnail.
                    Picasso.with(context).cancelRequest(holder.imageView);
                    holder.imageView.setImageDrawable(null);
                }

                // Both listeners are replaced at each binding with a non-empty path, capturing
                // this row's childPosition and path; with a null listener, taps do nothing.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(listener != null){
                            listener.onListClick(childPosition, path, fileGroup.files);
                        }

                    }
                });

                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onDelClick(path);
                        }
                    }
                });
            }
        }
    }
    /**
     * The value is only stored; rows already on screen keep their delete visibility until they are
     * bound again, because nothing is notified here.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
