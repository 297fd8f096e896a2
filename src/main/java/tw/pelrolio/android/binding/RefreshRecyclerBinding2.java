package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding2 extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.b_2 includes =
            new ViewDataBinding.b_2(
                    6);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes.a(
                1,
                new String[]{"include_no_content"},
                new int[]{3},
                new int[]{R.layout.include_no_content});
        includes.a(
                0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rv_main, 5);
    }

    @Nullable
    public final ToolbarBinding titleBar;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final RelativeLayout contentView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    public final RecyclerView rvMain;

    public RefreshRecyclerBinding2(
            @NonNull final android.databinding.f bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 2);
        final Object[] bindings =
                a(
                        bindingComponent,
                        root,
                        6,
                        includes,
                        viewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[2];
        b(this.titleBar);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentView = (RelativeLayout) bindings[1];
        this.contentView.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (EmptyContentBinding) bindings[3];
        b(this.noContent);
        this.rvMain = (RecyclerView) bindings[5];
        a(root);
        this.h();
    }

    public void h()
    {
        synchronized (this)
        {
            dirtyFlags = 0x4L;
        }
        titleBar.h();
        noContent.h();
        e();
    }

    @Override
    public boolean c()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        if (titleBar.c())
        {
            return true;
        }
        if (noContent.c())
        {
            return true;
        }
        return false;
    }

    @Override
    protected void b()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        a(titleBar);
        a(noContent);
    }
}
