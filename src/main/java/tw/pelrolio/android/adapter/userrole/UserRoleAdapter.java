/*
 * Shows a user's department roles in a RecyclerView, one item_user_role row per UserRoleBean. Each
 * row shows the department, post and general post names, each after a fixed Chinese label.
 * setUserRoles replaces the whole list and refreshes it, and until it is first called the list is
 * null.
 */
package tw.pelrolio.android.adapter.userrole;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.DeptRoleItemBinding;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.util.CommonUtils;

public class UserRoleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<UserRoleBean> userRoles;
    private Context context;
    /**
     * Created once from the context and reused for every inflate.
     */
    private LayoutInflater inflater;

    public UserRoleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeptRoleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user_role, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DeptRoleItemBinding binding = (DeptRoleItemBinding) holder.getBinding();
        // A null entry is skipped, which leaves the row's previous texts in place.
        UserRoleBean userRole = this.userRoles.get(position);
        if (userRole != null) {
            binding.depName.setText("组织机构:" + userRole.getDepName());
            binding.roleName.setText("岗位名称:" + userRole.getRoleName());
            binding.sysRoleName.setText("通用岗位:" + userRole.getSysRoleName());
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(this.userRoles) ? 0 : this.userRoles.size();
    }

    /**
     * Stores the caller's list itself rather than a copy. A null argument becomes an empty list,
     * so the view shows no rows.
     */
    public void setUserRoles(List<UserRoleBean> userRoles) {
        if (null == userRoles) {
            userRoles = new ArrayList<>();
        }
        this.userRoles = userRoles;
        this.notifyDataSetChanged();
    }
}
