/*
 * Backs an animated expandable list of payable servers. Each PaymentServerBean is a group row with
 * its title, a two-decimal amount and a select icon, and its service list supplies child rows with
 * cost name and due amount. Selection is stored on the beans themselves. Tapping a group icon runs
 * toggleSelection, which flips that server and clears the others, so among servers with distinct
 * non-empty titles at most one stays selected. The listener then receives the whole list and the
 * adapter redraws. Child rows mirror their group's selected state.
 */
package tw.pelrolio.android.adapter.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.binding.RoomSelectBinding;
import tw.pelrolio.android.binding.RoomStatusBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.util.CommonUtils;

public class PaymentServerAdapter extends AnimatedExpandableListView.AnimatedExpandableAdapter
{
    private LayoutInflater          inflater;

    /**
     * Never null after construction or setServers. It is held by reference, so toggleSelection
     * changes the caller's own beans.
     */
    private List<PaymentServerBean> servers;

    private OnSelectionChangedListener  listener;

    /**
     * Receives the adapter's whole list after each tap, not just the changed server, so the
     * receiver must check isSelect() on each bean itself.
     */
    public interface OnSelectionChangedListener
    {
        void onSelectionChanged(List<PaymentServerBean> servers);
    }

    /**
     * listener is called on every tap without a null check, so it must be non-null.
     */
    public PaymentServerAdapter(Context context, final OnSelectionChangedListener listener)
    {
        inflater            = LayoutInflater.from(context);
        this.listener       = listener;
        this.servers        = new ArrayList<>();
    }

    public void setServers(List<PaymentServerBean> servers)
    {
        // null empties the adapter. A non-null list is kept by reference and redrawn at once.
        this.servers        = servers == null ? new ArrayList<PaymentServerBean>() : servers;
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition)
    {
        // The child count is the size of the server's service list, so getmServiceList() must be
        // non-null for every server.
        return (servers.get(groupPosition)).getmServiceList().size();
    }

    @Override
    public int getGroupCount()
    {
        return servers.size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return getServer(groupPosition);
    }
    public PaymentServerBean getServer(int groupPosition)
    {
        return servers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return getService(groupPosition, childPosition);
    }

    public ServiceBean getService(int groupPosition, int childPosition)
    {
        return servers.get(groupPosition).getmServiceList().get(childPosition);
    }

    /**
     * Group ids follow the title (one group per room sign), so an expanded group stays with its
     * server when a reload reorders or shortens the list.
     */
    @Override
    public long getGroupId(int groupPosition)
    {
        return String.valueOf(servers.get(groupPosition).getmTitle()).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // A child id is only its position within the group, so it identifies a child only together
        // with the group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    @SuppressLint(value = {"DefaultLocale", "SetTextI18n"})
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        RoomSelectBinding binding;
        // Views are recycled. A new view stores its binding as its tag, and a reused view takes
        // the binding back from the tag instead of inflating again.
        if(convertView  == null)
        {
            binding     = DataBindingUtil.inflate(inflater, R.layout.item_server_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        else
            binding     = (RoomSelectBinding) convertView.getTag();

        final PaymentServerBean server = servers.get(groupPosition);
        if (server != null)
        {
            binding.roomSignText.setText(server.getmTitle());
            // For example, an amount of 12.5 shows as "12.50 元". String.format uses the default
            // locale, so the decimal separator can vary by device.
            binding.amountText.setText(String.format("%.2f",server.getmAmount()) + " 元");

            if(server.isSelect())
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            else
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);

            // A new listener is attached on every bind because the view may have been recycled
            // from another group. It captures the server bound right now.
            binding.ivSelect.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The beans change first so the listener sees the new state. The redraw then
                    // refreshes the icons of every group and its children.
                    toggleSelection(server);
                    listener.onSelectionChanged(servers);
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    @Override
    @SuppressLint(value = {"DefaultLocale", "SetTextI18n"})
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        RoomStatusBinding binding;

        if(convertView == null)
        {
            binding     = DataBindingUtil.inflate(inflater, R.layout.item_server, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        else
            binding     = (RoomStatusBinding) convertView.getTag();

        // A null service leaves the recycled child view showing its old content.
        ServiceBean service = servers.get(groupPosition).getmServiceList().get(childPosition);
        if(service != null)
        {
            binding.roomSignText.setText(service.getCostName());
            binding.amountText.setText(String.format("%.2f", service.getDueAmount()) + " 元");

            // Children have no selection of their own and reuse their group's flag.
            if(servers.get(groupPosition).isSelect())
                binding.statusImage.setImageResource(R.mipmap.inspection_plan_selected);
            else
                binding.statusImage.setImageResource(R.mipmap.inspection_plan_unselected);
        }

        return convertView;
    }

    /**
     * Servers match by title equality, not by identity. With titles A (selected) and B, toggling B
     * selects B and clears A, and toggling B again leaves nothing selected. Null servers and
     * servers with empty titles are skipped and keep their state. sb must be non-null.
     */
    public void toggleSelection(PaymentServerBean sb)
    {
        for(PaymentServerBean p : servers)
        {
            if(p != null && !CommonUtils.isStringEmpty(p.getmTitle()))
            {
                if(p.getmTitle().equals(sb.getmTitle()))
                {
                    p.setSelect(!p.isSelect());
                }
                else
                    p.setSelect(false);
            }

        }
    }
}
