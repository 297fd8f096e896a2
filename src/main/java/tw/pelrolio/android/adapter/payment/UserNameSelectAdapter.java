/*
 * Lists customer names with a select or unselect icon and tracks which users are picked. In
 * multi-choice mode a tap toggles that user; in single-choice mode a tap replaces the selection
 * with the tapped user. allUsers is the full list and displayUsers is the one shown. filter
 * narrows displayUsers by name substring, and setUsers or setUsersWithSelection reset both.
 * selectedUsers survives filtering, and its membership checks use UserNameBean.equals through
 * List.contains.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleTextBinding;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class UserNameSelectAdapter extends BaseAdapter
{
    /**
     * Kept by reference when passed in and changed directly by taps, so the caller's list changes
     * along with it.
     */
    private List<UserNameBean>  selectedUsers;
    private List<UserNameBean>  allUsers;
    /**
     * Points either at allUsers or at a list built by filter, never null.
     */
    private List<UserNameBean>  displayUsers;
    private Context             context;
    /**
     * Defaults to false, which means multi-choice. Changing it does not redraw, so bound rows keep
     * their old click handler until the next refresh.
     */
    private boolean             singleChoice;

    public UserNameSelectAdapter(Context context)
    {
        this(context, null);
    }

    /**
     * Only the public constructor calls this, passing null, so both lists start empty.
     */
    private UserNameSelectAdapter(Context context, List<UserNameBean> displayUsers)
    {
        this(context, displayUsers, null);
    }

    private UserNameSelectAdapter(Context context, List<UserNameBean> displayUsers, List<UserNameBean> selectedUsers)
    {
        this.context        = context;
        this.displayUsers   = displayUsers == null ? new ArrayList<UserNameBean>() : displayUsers;
        this.selectedUsers  = selectedUsers == null ? new ArrayList<UserNameBean>() : selectedUsers;

        // The two fields share one list until filter replaces displayUsers.
        allUsers           = this.displayUsers;
    }

    public void setUsers(List<UserNameBean> users)
    {
        setUsersWithSelection(users, null);
    }

    /**
     * The new selection replaces the old one, and null clears it. A filter string applied earlier
     * no longer applies, because the full new list is shown.
     */
    public void setUsersWithSelection(List<UserNameBean> users, List<UserNameBean> selected)
    {
        if(users == null)
            users               = new ArrayList<>();
        this.selectedUsers      = selected == null ? new ArrayList<UserNameBean>() : selected;
        this.displayUsers       = users;
        this.allUsers           = displayUsers;

        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // isListEmpty guards the size call and yields 0 for an empty list.
        return CommonUtils.isListEmpty(displayUsers) ? 0 : displayUsers.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getUser(position);
    }

    public UserNameBean getUser(int position)
    {
        return CommonUtils.isListEmpty(displayUsers) ? null : displayUsers.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids give no way to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final TitleTextBinding binding;
        if(convertView == null)
        {
            // A new view stores its binding as its tag, and recycled views fetch it back instead
            // of inflating again.
            binding     = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_select_username, parent, false);
            convertView = binding.getRoot();

            convertView.setTag(binding);
        }
        else
            binding     = (TitleTextBinding) convertView.getTag();

        // position indexes displayUsers, which means the filtered list while a filter is active.
        final UserNameBean user = displayUsers.get(position);
        if(user != null)
        {
            binding.tvCustName.setText(user.getCustName());

            if(!singleChoice)
            {
                Drawable db;

                // If UserNameBean does not override equals, only the same instance counts as
                // selected.
                if(selectedUsers.contains(user))
                    db  = ContextCompat.getDrawable(context, R.mipmap.select);
                else
                    db  = ContextCompat.getDrawable(context, R.mipmap.unselect);

                // The drawable is drawn only within its bounds, so it is sized to 26 dp in pixels
                // before being attached at the right of the text.
                db.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvCustName.setCompoundDrawables(null, null, db, null);
                binding.tvCustName.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Multi-choice tap: toggle this user's membership, then redraw so the icon
                        // follows.
                        if(selectedUsers.contains(user))
                            selectedUsers.remove(user);
                        else
                            selectedUsers.add(user);
                        notifyDataSetChanged();
                    }
                });
            }
            else
            {
                Drawable db;

                if(selectedUsers.contains(user))
                    db  = ContextCompat.getDrawable(context, R.mipmap.select);
                else
                    db  = ContextCompat.getDrawable(context, R.mipmap.unselect);

                db.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvCustName.setCompoundDrawables(null, null, db, null);
                binding.tvCustName.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Clearing before adding leaves exactly the tapped user selected, even if
                        // it was selected already.
                        selectedUsers.clear();
                        selectedUsers.add(user);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        else
        {
            // A null entry clears the text, icon and click handler, so a recycled view cannot act
            // for a previous user.
            binding.tvCustName.setText("");
            binding.tvCustName.setCompoundDrawables(null, null, null, null);
            binding.tvCustName.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Always filters from allUsers, so narrowing twice does not compound. Names "Chen", "Cheng"
     * and "Lin" with "Chen" show the first two, and empty or null restores all. The match is
     * case-sensitive, and every name must be non-null.
     */
    public void filter(String s)
    {
        if(CommonUtils.isStringEmpty(s))
            displayUsers    = allUsers;
        else
        {
            List<UserNameBean> temp = new ArrayList<>();
            for(UserNameBean bean : allUsers)
            {
                if(bean.getCustName().contains(s))
                    temp.add(bean);
            }

            displayUsers        = temp;
        }

        notifyDataSetChanged();
    }

    public List<UserNameBean> getSelectedUsers()
    {
        // Returns the live selection rather than a copy, so later taps also change the caller's
        // reference.
        return this.selectedUsers;
    }

    public void setSingleChoice(boolean enable)
    {
        this.singleChoice   = enable;
    }
}
