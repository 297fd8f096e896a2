/*
 * Lists equipment rooms as two-line address rows and reports the chosen room to a listener.
 * setNames swaps in the list and refreshes, and bindItem fills each row and attaches a click
 * handler for that room.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemAddressBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentNameAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private LayoutInflater inflater;
  private Context context;
  private List<EquipmentNameBean> names;
  private OnEquipmentNameSelectListener listener;

  /**
   * No listener is taken here. setListener must be called before any row is tapped, because the
   * click handler calls the listener without a check.
   */
  public EquipmentNameAdapter(Context context) {
    this.context = context;
    names = new ArrayList<>();
    inflater = LayoutInflater.from(context);
  }

  public void setNames(List<EquipmentNameBean> names) {

    // Null becomes an empty list, so getItemCount and bindItem always have a list to read.
    this.names = names == null ? new ArrayList<EquipmentNameBean>() : names;
    notifyDataSetChanged();
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // item_equipmentname is bound through ItemAddressBinding, so that layout must provide tvItem,
    // tvAddr and rootLayout.
    ItemAddressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipmentname, parent, false);
    BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
    holder.setBinding(binding);
    return holder;
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    bindItem(holder, position);
  }

  public void bindItem(BaseViewHolder holder, int position) {

    ItemAddressBinding binding = (ItemAddressBinding) holder.getBinding();
    final EquipmentNameBean name = names.get(position);
    if (name != null) {
      // The rank name and room name are joined with "-", and the address line gets a fixed label
      // in front. None of these values is checked for emptiness.
      binding.tvItem.setText(name.getRankName()+"-"+name.getMacRoName());
      binding.tvAddr.setText("地址:" + name.getMacRoAddress());
      // The handler captures this row's bean, and a later bind replaces the handler, so a recycled
      // row reports its current room.
      binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onSelect(name);
        }
      });
    }
  }

  @Override public int getItemCount() {
    return CommonUtils.isListEmpty(names) ? 0 : names.size();
  }

  public interface OnEquipmentNameSelectListener {

    void onSelect(EquipmentNameBean name);
  }

  public void setListener(OnEquipmentNameSelectListener listener) {
    this.listener = listener;
  }
}
