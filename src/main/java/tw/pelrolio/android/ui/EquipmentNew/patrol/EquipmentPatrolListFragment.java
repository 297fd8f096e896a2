/*
 * Shows the equipment of one patrol task as a list and passes user actions on to a presenter. The
 * presenter calls back into this fragment through the list-view interface to fill the list, switch
 * between the content and empty layouts, open an equipment line screen or start the scanner. The
 * host must be the patrol detail activity. Its task id and the fragment arguments are handed to
 * the presenter once, in initArguments. setEquipmentList needs initRecyclerView to have created
 * the adapter, and every view callback needs the binding from createContentView. Each resume asks
 * the presenter to reload the equipment, and scanner results come back through onActivityResult.
 */
package tw.pelrolio.android.ui.EquipmentNew.patrol;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment2.EquipmentListAdapter;
import tw.pelrolio.android.binding.ResultListBinding;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentLineActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentPresenter;
import tw.pelrolio.android.ui.EquipmentNew.presenter.EquipmentScanPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentListView;

public class EquipmentPatrolListFragment extends BaseFragment implements EquipmentListAdapter.EquipmentActionListener, EquipmentListView {

    private ResultListBinding binding;
    private EquipmentListAdapter adapter;
    private EquipmentPresenter presenter;
    /**
     * Set by the cast in initArguments and used as the Context for the line-screen and scanner
     * intents; a host of any other type makes that cast throw ClassCastException.
     */
    private EquipmentPatrolDetailActivity activity;

    @Override
    protected View createContentView(LayoutInflater mInflater, ViewGroup mContainer) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_equipment_patrol_detail_new, mContainer, false);

        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {
        activity = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new EquipmentScanPresenter(this);
        // The presenter is created only here, so it stays null until initArguments runs, which is
        // why onResume checks it before loading.
        presenter.openPage(activity.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initRecyclerView() {
        adapter = new EquipmentListAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setEquipmentList(List<EquipmentBean> equipments, boolean readOnly, String taskType) {
        // The read-only flag and task type are stored on the adapter next to the items, so they
        // apply to every row of this list.
        adapter.setItems(equipments);
        adapter.setReadOnly(readOnly);
        adapter.setTaskType(taskType);
    }

    @Override
    public void toEquipmentLineActivity(EquipmentBean equipment, boolean readOnly, String taskType) {
        Intent it = new Intent();
        // SINGLE_TOP reuses the line activity if it is already on top of the task instead of
        // stacking a second copy.
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(activity, EquipmentLineActivity.class);
        it.putExtra("EquipmentBean", equipment);
        // The receiving screen must read these exact keys; "Type" is fixed at 2 for this list, and
        // the read-only flag travels under "isDone".
        it.putExtra("Type", 2);
        it.putExtra("tskType", taskType);
        it.putExtra("isDone", readOnly);
        startActivity(it);
    }

    @Override
    public void setContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through.
        binding.contentLayout.setVisibility(visible);
    }

    @Override
    public void setEmptyVisible(int visibleState) {
        binding.noContentInclude.rootLayout.setVisibility(visibleState);
    }

    @Override
    public void toScanView() {
        // Opens the QR scanner; the result arrives in onActivityResult with request code 2
        Intent it = new Intent(activity, CaptureActivity.class);
        startActivityForResult(it, 2);
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list after returning from the line screen or the
        // scanner; the null check covers a resume before initArguments has created the presenter.
        super.onResume();
        if (presenter != null) {
            presenter.loadEquipment();
        }
    }

    @Override
    public void onRecord(EquipmentBean equipment, boolean readOnly) {
        // onRecord and onScan are row callbacks from the adapter; they only forward to the
        // presenter, which decides what happens next.
        presenter.openEquipment(equipment, readOnly);
    }

    @Override
    public void onScan(EquipmentBean equipment) {
        presenter.scanEquipment(equipment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner started in toScanView (code 2) are used. Cancelled scans and
        // results without data are ignored.
        if ((requestCode == 2) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            // The scanned text is read from the "result" extra and is null if the scanner put none
            // there; it is passed on unchanged.
            String result = bundle.getString("result");
            presenter.onScanResult(result);
        }
    }
}
