/*
 * Hosts the task-upload list screen as the view half of an upload presenter. onCreate binds the
 * layout, then hands the launch intent to the presenter, which drives the screen through the view
 * callbacks. The back key and the toolbar's home arrow both go to the presenter instead of closing
 * the screen, and only exit() finishes it.
 */
package tw.pelrolio.android.ui.Upload;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.UploadNewAdapter;
import tw.pelrolio.android.binding.ListPageBinding;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.presenter.UploadPresenter;
import tw.pelrolio.android.ui.Upload.presenter.impl.UploadPresenterImpl;
import tw.pelrolio.android.ui.Upload.view.UploadView;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class UploadNewActivity extends BaseActivity implements UploadView{
    public static final String mTypeName = "mTypeName";

    private UploadPresenter presenter;
    /**
     * Set in onCreate before the presenter starts, so any view callback made during start finds it
     * assigned.
     */
    private ListPageBinding binding;
    /**
     * Null until initRecycleView runs, so setList and isUploaded need that call first.
     */
    private UploadNewAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download_new);
        presenter = new UploadPresenterImpl(this);
        // The intent is passed whole, and the presenter reads from it whatever it needs.
        presenter.start(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("任务上传");
    }

    @Override
    public void initRecycleView() {
        binding.noContent.tipsText.setText("暂无上传的任务");
        adapter = new UploadNewAdapter(this,this);
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(adapter);
    }

    @Override
    public void setList(List<UploadNewBean> beans) {
        adapter.setUploadBeans(beans);
    }

    @Override
    public int isUploaded() {
        // Reports the adapter's own upload status code, so the presenter can judge whether tasks
        // are still unfinished.
        return adapter.getUploadStatus();
    }

    @Override
    public void showExitDialog() {
        new AlertDialogBuilder(this).build().reset()
                .setTitle("退出")
                .setMessage("还有任务没有上传完成,确定要退出上传吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the positive button is wired, and confirming leaves the decision to
                        // exit with the presenter.
                        presenter.confirmExit();
                    }
                })
                .show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.rootLayout.setVisibility(visible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
            // The back press is consumed rather than passed to the superclass, so leaving the
            // screen goes only through the presenter.
            presenter.onBackPressed();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode,event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            presenter.onBackPressed();
        }
        // Returns true for every item, and only the home arrow does anything.
        return true;
    }

}
