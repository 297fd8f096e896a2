/*
 * Lists a quality check task's check-in records, opens one in a detail screen and passes a record
 * chosen in the list to the presenter for upload. The host QualityCheckDetailActivity supplies the
 * task id in initArguments, and the record presenter gets this fragment as its view.
 * clearCheckInList wires a new adapter with this fragment as its select listener, and
 * setCheckInList fills that adapter.
 */
package tw.pelrolio.android.ui.Quality.checkdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityCheckInAdapter;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.RecordPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckInView;

@ContentView(R.layout.fragment_quality_check_detail_record)
public class CheckDetailRecordFragment extends BaseFragment implements QualityCheckInAdapter.RecordSelectListener, QualityCheckInView {
    private QualityCheckDetailActivity activity;
    @ViewInject(R.id.rv_main) private RecyclerView recyclerView;
    private QualityCheckInAdapter adapter;
    private RecordPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // Throws ClassCastException if the host is not a QualityCheckDetailActivity.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new tw.pelrolio.android.ui.Quality.contract.impl.RecordPresenterImpl(this);
        presenter.loadRecords(activity.getQualityCheckTaskId());
    }

    @Override
    public void clearCheckInList() {
        // The fragment registers as the adapter's RecordSelectListener, so list selections arrive
        // in onSelect.
        adapter = new QualityCheckInAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setCheckInList(List<QualityCheckIn> records) {
        // adapter is null until clearCheckInList runs.
        adapter.setRecords(records);
    }

    @Override
    public void showCheckInDetail(QualityCheckIn dataBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity if it is already on top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityCheckInDetailActivity.class);
        // The record travels under the key the detail activity declares, and that activity must
        // use the same key to read it back.
        intent.putExtra(QualityCheckInDetailActivity.param, dataBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips resume while initArguments has not yet created the presenter.
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onSelect(QualityCheckIn record) {
        presenter.uploadRecord(record);
    }
}
