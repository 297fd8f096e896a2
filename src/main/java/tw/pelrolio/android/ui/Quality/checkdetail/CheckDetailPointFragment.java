/*
 * Lists the checkpoints of the current quality check task in a vertical RecyclerView.
 * initArguments gets the task id from the host QualityCheckDetailActivity and hands it to a point
 * presenter, with this fragment as the presenter's view. clearPointList installs a new adapter,
 * which setPointList then fills, and onResume forwards to the presenter.
 */
package tw.pelrolio.android.ui.Quality.checkdetail;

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
import tw.pelrolio.android.adapter.quality.QualityDetailPointAdapter;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.PointPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityPointView;

@ContentView(R.layout.fragment_quality_check_detail_point)
public class CheckDetailPointFragment extends BaseFragment implements QualityPointView {
    private QualityCheckDetailActivity activity;
    @ViewInject(R.id.rv_main) private RecyclerView recyclerView;
    private QualityDetailPointAdapter adapter;
    private PointPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The cast throws ClassCastException under any other host activity.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new tw.pelrolio.android.ui.Quality.contract.impl.PointPresenterImpl(this);
        presenter.loadPoints(activity.getQualityCheckTaskId());
    }

    /**
     * Builds a new adapter and layout on each call, dropping any points shown before.
     */
    @Override
    public void clearPointList() {
        adapter = new QualityDetailPointAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Relies on clearPointList having assigned adapter first.
     */
    @Override
    public void setPointList(List<QualityDetailPoint> points) {
        adapter.setPoints(points);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where onResume runs before initArguments has created the presenter.
        if (presenter != null) {
            presenter.resume();
        }
    }
}
