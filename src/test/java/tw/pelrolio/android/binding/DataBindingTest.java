package tw.pelrolio.android.binding;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * A layout set as content through DataBindingUtil gives a binding whose fields are the layout's
 * views, the included title bar and reload view among them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void setContentViewBindsViewsAndIncludedLayouts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportHomeBinding binding = DataBindingUtil.setContentView(activity, R.layout.layout_main);

        assertSame(activity.findViewById(R.id.rv_main), binding.recyclerView);
        assertSame(activity.findViewById(R.id.tv_exit), binding.tvExit);
        assertSame(binding.rootLayout, binding.getRoot());
        assertSame(activity.findViewById(R.id.toolbar), binding.titleBar.toolbar);
        assertSame(activity.findViewById(R.id.tv_title), binding.titleBar.tvTitle);
        assertSame(activity.findViewById(R.id.tv_reload), binding.reloadLayout.reloadText);
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
