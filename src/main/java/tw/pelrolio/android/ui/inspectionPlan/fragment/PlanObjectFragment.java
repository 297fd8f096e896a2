/*
 * Shows the check standards for the objects at the current inspection point and lets the user mark
 * the selected ones as a normal or abnormal result. The presenter is built with the host's point
 * and init runs on every resume. It drives the view through setStandardList, setPointText,
 * setSelectAllChecked and initDrawables. Selection changes in the adapter come back through
 * onObjectsChanged to presenter.setStandards, and tapping a standard opens its guide screen.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.inspection.InspectionPlanObjectAdapter;
import tw.pelrolio.android.binding.ToolBarSelectBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.ObjectStandardView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ObjectStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PointCheckPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 巡检计划--巡更点扫码识别对象
 */

public class PlanObjectFragment extends BaseNewFragment
        implements InspectionPlanObjectAdapter.OnObjectActionListener, ObjectStandardView {
    /**
     * Cached host; onCreate guarantees its type, and it supplies the point bean and delayExit.
     */
    private InspectionObjectActivity activity;
    private ToolBarSelectBinding binding;
    private ObjectStandardPresenter presenter;
    private InspectionPlanObjectAdapter adapter;
    /**
     * Icons for the select-all label, null until initDrawables runs.
     */
    private Drawable selectedDrawable;
    private Drawable unSelectedDrawable;

    public static Fragment newInstance() {
        return new PlanObjectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof InspectionObjectActivity)) {
            // Fails at creation with any other host, so the cast and later calls on activity can
            // rely on the type.
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanObjectFragment");
        }
        activity = (InspectionObjectActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the host's onCreate has finished, so the point bean can be read from it.
        presenter = new PointCheckPresenterImpl(this);
        presenter.setPoint(activity.getInspectionPlanPointBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_object, container, false);
        return binding.getRoot();
    }

    @Override
    public void initRecyclerView() {
        adapter = new InspectionPlanObjectAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        // 设置adapter
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all only toggles once the presenter reports the point scanned. Otherwise
                // the user is asked to scan the QR code first.
                if (presenter.isScanned()) {
                    // Passes the inverse of the adapter's current state: when all are checked this
                    // unchecks them all, otherwise it checks them all.
                    adapter.setAllChecked(!adapter.isAllChecked());
                } else {
                    showMsg("前先扫描二维码");
                }
            }
        });

        binding.selectTrueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The true view saves the checked standards as normal and the false view as
                // abnormal.
                presenter.saveResult(true);
            }
        });

        binding.selectFalseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.saveResult(false);
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void setStandardList(List<InspectionPlanObjectStandardBean> beenList, boolean isEnable) {
        // The flag is handed to the adapter as its scan-enabled state along with the new list.
        adapter.setObjects(beenList);
        adapter.setScanEnabled(isEnable);
    }

    /**
     * setCompoundDrawables uses the drawables' own bounds. Those are set in initDrawables, which
     * must run before the icon can show.
     */
    @Override
    public void setSelectAllChecked(boolean checked) {
        if (checked) {
            binding.selectAllText.setCompoundDrawables(selectedDrawable, null, null, null);
        } else {
            binding.selectAllText.setCompoundDrawables(unSelectedDrawable, null, null, null);
        }
    }

    /**
     * Both icons are loaded here and sized to a fixed 20dp square, for use by setSelectAllChecked.
     */
    @Override
    public void initDrawables() {
        // 加载必要数据
        selectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // dpToPx scales by screen density, so at a density of 3 the icon is 60 by 60 pixels.
        selectedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 20),
                DensityUtil.dpToPx(getContext(), 20));
        unSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        unSelectedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 20),
                DensityUtil.dpToPx(getContext(), 20));
    }

    @Override
    public void setPointText(String text) {
        binding.pointText.setText(text);
    }

    @Override
    public void onObjectsChanged(List<InspectionPlanObjectStandardBean> beanList) {
        // Keeps the presenter's copy of the standards in step with what the user changed in the
        // list.
        presenter.setStandards(beanList);
    }

    @Override
    public void onStandardSelected(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Opens the guide for one standard by id; no result is expected back.
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises the presenter each time the fragment comes back, for example after the
        // guide screen closes.
        presenter.init();
    }
}
