/*
 * Shows report warnings under up to four tabs (accept, assign, dispose, reply), each with a badge
 * count and a sliding cursor under the selected tab. onCreate creates a ReportWarningPresenter and
 * gives it the Intent. Tab clicks, pull-to-refresh and load-more go to the presenter, which calls
 * back getWarningList, getIncidentWarningCount and the view setters here. The VERSION_TYPE string
 * resource sets the layout: "jh" and "jhtest" show two tabs, "huayu" three, and any other value
 * four. initListener and initCursorPos both branch on it, so the tab count and the cursor width
 * stay in step. switchView shares currentIndex and columnWidth to slide the cursor. Row taps reach
 * the presenter, which comes back through toWarningDetailActivity to open a detail screen.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshListener;
import com.cjj.MaterialRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.WarningAdapter;
import tw.pelrolio.android.binding.TaskListBinding;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportWarningView;
import tw.pelrolio.android.ui.Report.presenter.WarningCountView;
import tw.pelrolio.android.ui.Report.presenter2.ReportWarningPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;
import tw.pelrolio.android.view.BadgeView;

public class ReportWarningActivity extends BaseActivity implements WarningAdapter.OnWarningClickListener,ReportWarningView{
    private TaskListBinding binding;
    private WarningAdapter adapter;
    private WarningCountView presenter;
    /**
     * Width of one tab column in pixels, set by initCursorPos; until then it is 0, and switchView
     * would animate over no distance.
     */
    private int columnWidth;

    public static final String State = "state";
    /**
     * Column the cursor was last moved to; switchView uses it as the start of the next slide.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_warning);
        presenter = new ReportWarningPresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("报事预警");
    }

    @Override
    public void initListener() {
        // Build types other than these three leave all four tabs visible with the layout's own
        // weights.
        switch(x.app().getString(R.string.VERSION_TYPE)){
            case "jh":
            case "jhtest":
                // With the dispose and reply tabs gone, a weight sum of 2 gives the accept and
                // assign tabs half the bar each; the assign tab is also relabelled.
                binding.selectBarLayout.setWeightSum(2);
                binding.disposeText.setVisibility(View.GONE);
                binding.replyText.setVisibility(View.GONE);
                binding.assignText.setText("关闭超时");
                break;
            case "huayu":
                // Only the reply tab is hidden here, so three tabs share the bar.
                binding.selectBarLayout.setWeightSum(3);
                binding.replyText.setVisibility(View.GONE);
                break;
        }
        binding.acceptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab indices go from 1 for accept to 4 for reply.
                presenter.onTabSelected(1);
            }
        });
        binding.assignText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In jh builds the relabelled assign tab stands in for the hidden dispose tab, so
                // it selects index 3 instead of 2.
                if(x.app().getString(R.string.VERSION_TYPE).equals("jh")
                        ||x.app().getString(R.string.VERSION_TYPE).equals("jhtest")){
                    presenter.onTabSelected(3);
                }else{
                    presenter.onTabSelected(2);
                }
            }
        });
        binding.disposeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTabSelected(3);
            }
        });
        binding.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTabSelected(4);
            }
        });
    }

    @Override
    public void iniRecycleView() {
        adapter = new WarningAdapter(this, this);
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contentRecycler.setHasFixedSize(true);
        binding.contentRecycler.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more starts enabled; setLoadmore switches it when the presenter says whether more
        // pages exist.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void initCursorPos() {
        // The screen width is split evenly over the visible tabs, so the cursor spans one tab.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = binding.cursorView.getLayoutParams();
        // For a 1080-pixel-wide screen, jh builds get 540, huayu 360 and all others 270, matching
        // the two, three or four tabs left by initListener.
        if(x.app().getString(R.string.VERSION_TYPE).equals("jh")
                ||x.app().getString(R.string.VERSION_TYPE).equals("jhtest")){
            columnWidth = screenW / 2;
        }else if(x.app().getString(R.string.VERSION_TYPE).equals("huayu")){
            columnWidth = screenW / 3;
        }else{
            columnWidth = screenW / 4;
        }
        lp.width = columnWidth;
        binding.cursorView.setLayoutParams(lp);
    }

    @Override
    public void autoRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void setTvAciptTextColor(int colorResId) {
        binding.acceptText.setTextColor(ContextCompat.getColor(this,colorResId));
    }

    @Override
    public void setTvAssignTextColor(int colorResId) {
        binding.assignText.setTextColor(ContextCompat.getColor(this,colorResId));
    }

    @Override
    public void setTvDisposeTextColor(int colorResId) {
        binding.disposeText.setTextColor(ContextCompat.getColor(this,colorResId));
    }

    @Override
    public void setTvReplyTextColor(int colorResId) {
        binding.replyText.setTextColor(ContextCompat.getColor(this,colorResId));
    }

    @Override
    public void switchView(int index) {
        // The slide runs from the old column to the new one; with columnWidth 270, going from
        // index 0 to 2 moves the cursor from x 0 to x 540.
        Animation animation = new TranslateAnimation(currentIndex * columnWidth, index * columnWidth, 0, 0);
        // currentIndex is stored at once, because fill-after only moves what is drawn: the view's
        // layout position stays put, so the next slide must start from this stored column.
        currentIndex = index;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        binding.cursorView.startAnimation(animation);
    }

    /**
     * pageIndex is passed to the request and does not touch the cursor position.
     */
    @Override
    public void getWarningList(int state, int pageSize, int pageIndex) {
        // This request reads the raw result as a JSON string instead of a typed response; success,
        // pageCount and data live in this one observer, so each request has its own copy.
        addRequest(PropertyApi.getIncidentWarningList(state, pageSize, pageIndex), new BaseObserver() {
            boolean success;
            int pageCount;
            String data;
            @Override
            protected void onSuccess(Object result) {
                parseWarningList((String) result);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both pull indicators are stopped after every request, success or failure, so
                // neither stays spinning.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            // If the JSON cannot be read, success is set to false and the else branch shows the
            // parse error message.
            protected void parseWarningList(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The body must hold "Result", "PageCount" and "data"; a missing key throws
                    // JSONException and takes the catch path.
                    success = jsonObject.getBoolean("Result");
                    pageCount = jsonObject.getInt("PageCount");
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    success = false;
                    data = e.getMessage();
                }
                if(success){
                    // The data part is passed on still as a JSON string, together with the page
                    // count.
                    presenter.onWarningListLoaded(data,pageCount);
                }else{
                    // When Result is false, whatever string "data" holds is shown as the message.
                    showMsg(data);
                }
            }
        });
    }



    @Override
    public void getIncidentWarningCount() {
        // Fetches the counts for the tab badges; the typed result's data goes to
        // presenter.showWarningCount.
        addRequest(PropertyApi.getIncidentWarningCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                deliverCount((BaseResponse<WarningCountBean>)result);
            }

            protected void deliverCount(BaseResponse<WarningCountBean> result) {
                presenter.showWarningCount(result.getData());
            }

            // Failures are ignored here, so the badges stay as they were and no message is shown.
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String errorMsg) {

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
    public void setNocontentVisible(int visibility) {
        binding.noContentView.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setList(List<ReportWarningBean> list,int limitType) {
        // The limit type is set before the list, so it is already in place when the new items are
        // handed to the adapter.
        adapter.setLimitType(limitType);
        adapter.setWarnings(list);
    }

    @Override
    public void addList(List<ReportWarningBean> list) {
        adapter.addWarnings(list);
    }

    @Override
    public void setTvAciptBadgeView(int badgeNo) {
        // A new BadgeView is made on each call and attached to the accept tab's text view.
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(binding.acceptText);
        badgeView.setBadgeCount(badgeNo);
    }

    @Override
    public void setAssignBadgeView(int badgeNo) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(binding.assignText);
        badgeView.setBadgeCount(badgeNo);
    }

    @Override
    public void setDisposeBadgeView(int badgeNo) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(binding.disposeText);
        badgeView.setBadgeCount(badgeNo);
    }

    @Override
    public void setReplyBadgeView(int badgeNo) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(binding.replyText);
        badgeView.setBadgeCount(badgeNo);
    }

    @Override
    public void finishLoadmore() {
        binding.refreshLayout.finishRefreshLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void toWarningDetailActivity(ReportWarningBean reportWarningBean,int limitType) {
        Intent intent= new Intent();
        // SINGLE_TOP reuses the target screen if it is already on top instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // limitType picks the detail screen: 1 dispatch, 2 deal, 3 close (with canClose set to 1),
        // 4 warning detail. Only case 4 sends the incident id and the community id, as a String,
        // instead of the whole bean.
        switch(limitType){
            case 1:
                intent.putExtra("ReportWarningBean",reportWarningBean);
                intent.putExtra("ActivityFrom","warning");
                intent.setClass(ReportWarningActivity.this,ReportDispatchSingleDetailActivity.class);
                break;
            case 2:
                intent.putExtra("ReportWarningBean",reportWarningBean);
                intent.putExtra("ActivityFrom","warning");
                intent.setClass(ReportWarningActivity.this,ReportDealDetailActivity.class);
                break;
            case 3:
                intent.putExtra("ReportWarningBean",reportWarningBean);
                intent.putExtra("canClose",1);
                intent.putExtra("ActivityFrom","warning");
                intent.setClass(ReportWarningActivity.this,ReportCloseDetailActivity.class);
                break;
            case 4:
                intent.putExtra("IncidentID",reportWarningBean.getIncidentID());
                intent.putExtra("CommID",String.valueOf(reportWarningBean.getCommID()));
                intent.putExtra("ActivityFrom","warning");
                intent.setClass(ReportWarningActivity.this, ReportWarningDetailActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void setLoadmore(boolean canLoadMore) {
        binding.refreshLayout.setLoadMore(canLoadMore);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        if(item.getItemId()==android.R.id.home){
            // Unlike the report type screen, the home button here finishes the activity directly
            // without asking the presenter.
            finish();
            b =  true;
        }else{
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public void onClick(ReportWarningBean item) {
        // A row tap goes to the presenter, which chooses the limit type and calls
        // toWarningDetailActivity.
        presenter.toDetail(item);
    }
}
