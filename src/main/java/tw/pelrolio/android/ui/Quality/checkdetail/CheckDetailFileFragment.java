/*
 * Shows a quality check task's attachments as a three-column grid, opens a tapped image in a pager
 * viewer and forwards delete taps to the presenter. initArguments reads the task id from the host
 * QualityCheckDetailActivity and asks a file presenter to load it, with this fragment as the
 * presenter's view. clearFileList builds a fresh adapter, which setFileList and
 * setFileListRefreshing then write to. onResume passes through to the presenter once it exists.
 */
package tw.pelrolio.android.ui.Quality.checkdetail;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.FilePresenter;
import tw.pelrolio.android.ui.Quality.view.QualityFileView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@ContentView(R.layout.fragment_quality_check_detail_file)
public class CheckDetailFileFragment extends BaseFragment implements FileListAdapter.FileClickListener, QualityFileView {
    private QualityCheckDetailActivity activity;
    @ViewInject(R.id.rv_main) private RecyclerView recyclerView;
    private FileListAdapter adapter;
    private FilePresenter presenter;
    private RecyclerView.ItemDecoration divider;

    /**
     * 创建加载视图
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields here,
        // so recyclerView stays null until this returns.
        return x.view().inject(this, inflater, container);
    }

    /**
     * 初始化变量，以及启动初始化任务
     */
    @Override
    public void initArguments(Bundle args) {
        // Throws ClassCastException if any other activity hosts the fragment.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new tw.pelrolio.android.ui.Quality.contract.impl.FilePresenterImpl(this);
        presenter.loadFiles(activity.getQualityCheckTaskId());
    }

    /**
     * Replaces the adapter and grid on each call. The old divider is removed first because
     * addItemDecoration appends, so repeated calls would otherwise stack dividers.
     */
    @Override
    public void clearFileList() {
        adapter = new FileListAdapter(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (divider != null) {
            recyclerView.removeItemDecoration(divider);
        }
        divider = new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requires clearFileList to have run first, because only it assigns adapter.
     */
    @Override
    public void setFileList(List<FileTypeBean> groups) {
        adapter.setGroups(groups);
    }

    /**
     * The refreshing flag goes straight to the adapter's delete-mode switch.
     */
    @Override
    public void setFileListRefreshing(boolean refreshing) {
        adapter.setShowDelete(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is set only in initArguments, so resume is skipped if the fragment resumes
        // before that.
        if (presenter != null) {
            presenter.resume();
        }
    }

    /**
     * files must be an ArrayList or the cast throws. index becomes the viewer's start page, and
     * the viewer shows page numbers, allows downloads into a pictureviewer folder and uses a
     * placeholder image.
     */
    @Override
    public void onListClick(int index, String filetype, List<String> files) {
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) files)
                .setPosition(index)
                .setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();

        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onDelClick(String filename) {
        presenter.deleteFile(filename);
    }
}
