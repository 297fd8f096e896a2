/*
 * Shows the approval screen as a title bar over four tabbed fragment pages, paged by a ViewPager
 * and a tab strip. onCreate binds the layout, builds ExaminationPagePresenterImpl with this
 * activity as its ExaminationPageView and calls start. initActionBar and initView implement that
 * view and are not called here. Both read binding, so they only work once onCreate has assigned
 * it. The fragments list is public and is filled only in initView.
 */
package tw.pelrolio.android.ui.OA;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TabPagerBinding2;
import tw.pelrolio.android.adapter.examination.FragmentPagerTabAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OA.examination.presenter.ExaminationPagePresenterImpl;
import tw.pelrolio.android.ui.OA.examination.view.ExaminationPageView;
import tw.pelrolio.android.ui.OA.fragment.ExaminationCompleteFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationNotPassFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationProcessingFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationRejectFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter;

/**
 * Description: 审批
 */
public class ExaminationActivity extends BaseActivity implements ExaminationPageView{


    /**
     * Typed as the interface, so only start is reachable from this activity.
     */
    private ExaminationPresenter presenter;
    private TabPagerBinding2 binding;
    /**
     * Holds the tab labels in the same order as the fragments added in initView. Index i labels
     * fragment i, so reordering one without the other mislabels the tabs.
     */
    private String[] tabTitles = new String[]{"处理中", "已驳回", "未通过", "已完成"};
    public ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examination);
        // binding is already assigned at this point, which matters because the view callbacks
        // dereference it.
        presenter = new ExaminationPagePresenterImpl(this);
        presenter.start();
    }

    //初始化toolbar
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitleBar.toolbar);
        // The title text sits in the included tvTitle view, so the toolbar's own title is blanked
        // to avoid showing it twice.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("审批");
    }

    //初始化View
    @Override
    public void initView() {
        // Builds a new list on each call, so calling initView again would replace the pages rather
        // than add to them.
        fragments = new ArrayList<>();
        fragments.add(new ExaminationProcessingFragment());
        fragments.add(new ExaminationRejectFragment());
        fragments.add(new ExaminationNotPassFragment());
        fragments.add(new ExaminationCompleteFragment());
        FragmentPagerTabAdapter fragmentPagerAdapter = new FragmentPagerTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The limit equals the page count (4), so every page stays alive after it is first created
        // and is not torn down when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // The adapter is set before linking, so the tab strip has pages and titles to read.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

}
