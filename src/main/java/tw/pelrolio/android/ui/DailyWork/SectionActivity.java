/*
 * Shows a department picker backed by SectionPresenterImpl. onCreate injects the views and builds
 * the presenter, whose init calls back into initActionBar, initListView and initAsk in that order.
 * initAsk fetches every department section and hands the list, or null on failure, to the
 * presenter, which filters it and pushes rows back through setList. Tapping a row passes its bean
 * to the presenter, which either narrows the list or calls getNameAsk to fetch that department's
 * users. Both requests show the progress indicator from onStart until onFinish.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.SectionAdapter;
import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.SectionPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.SectionPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.AskView;

@ContentView(R.layout.activity_section)
public class SectionActivity extends BaseActivity implements AskView {

    private SectionPresenter presenter;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.lv_section)
    private ListView sectionList;

    private SectionAdapter sectionAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initPresenter, because presenter.init calls initActionBar and
        // initListView, which use the injected toolbar, title and list; without it those fields
        // are null.
        x.view().inject(this);

        initPresenter();
    }

    private void initPresenter() {
        // The presenter keeps this activity as its AskView and calls back into it; init runs the
        // three init callbacks, so the adapter exists before any data arrives.
        presenter = new SectionPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("部门选择(第1级)");
    }

    @Override
    public void initListView() {
        // setList writes into this adapter, so it has to exist before initAsk's request can
        // answer; presenter.init orders the calls to ensure that.
        sectionAdapter = new SectionAdapter(this);
        sectionList.setAdapter(sectionAdapter);
        sectionList.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initAsk() {
        addRequest(PropertyApi.getDepartmentSections(), new BaseObserver() {

            @Override
            protected void onSuccess(Object data) {
                // The unchecked cast assumes the department-section request delivers a
                // BaseResponse whose data is a list of SectionBean.
                showSections((BaseResponse<List<SectionBean>>)data);
            }

            protected void showSections(BaseResponse<List<SectionBean>> response) {
                presenter.setSections(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                // Passing null lets the presenter store and show an empty list, so the list clears
                // and a later row tap still finds a non-null full list.
                presenter.setSections(null);
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<SectionBean> data, boolean isSection) {
        // Used for both department levels and department user results, replacing whatever the
        // adapter showed before.
        sectionAdapter.setSections(data);

    }

    @Override
    public void getNameAsk(String depCode) {
        // Called by the presenter only when the tapped department has no deeper sections, with
        // that department's dep code rather than its sort code.
        addRequest(PropertyApi.getDepartmentUsers(depCode), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                showSearchResult((BaseResponse<List<SectionBean>>)data);
            }

            protected void showSearchResult(BaseResponse<List<SectionBean>> response) {
                presenter.setSearchResult(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                // On failure the presenter shows an empty list in place of the previous rows.
                presenter.setSearchResult(null);
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 项目点击事件监听
     */
    AdapterView.OnItemClickListener itemClickListener =new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item is cast to SectionBean; a null item is ignored rather than
            // forwarded.
            SectionBean bean = (SectionBean)sectionAdapter.getItem(position);
            if (bean != null){

                presenter.onSectionSelected(bean);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in initActionBar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
