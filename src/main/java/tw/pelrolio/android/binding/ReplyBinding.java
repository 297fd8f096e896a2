package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReplyBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.b_2 includes =
            new ViewDataBinding.b_2(
                    8);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes.a(
                1,
                new String[]{},
                new int[]{},
                new int[]{});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_back_info, 3);
        viewsWithIds.put(R.id.tv_reply_type, 4);
        viewsWithIds.put(R.id.tv_reply_result, 5);
        viewsWithIds.put(R.id.tv_reply_evaluate, 6);
        viewsWithIds.put(R.id.btn_ok, 7);
    }

    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etBackInfo;
    @Nullable
    public final ToolbarBinding titleBar;
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    public final TextView tvReplyEvaluate;
    @NonNull
    public final TextView tvReplyResult;
    @NonNull
    public final TextView tvReplyType;

    public ReplyBinding(
            @NonNull final android.databinding.f bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                a(
                        bindingComponent,
                        root,
                        8,
                        includes,
                        viewsWithIds);
        this.btnOk = (Button) bindings[7];
        this.etBackInfo = (EditText) bindings[3];
        this.titleBar = (ToolbarBinding) bindings[2];
        b(this.titleBar);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        this.tvReplyEvaluate = (TextView) bindings[6];
        this.tvReplyResult = (TextView) bindings[5];
        this.tvReplyType = (TextView) bindings[4];
        a(root);
        this.h();
    }

    public void h()
    {
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        titleBar.h();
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
    }
}
