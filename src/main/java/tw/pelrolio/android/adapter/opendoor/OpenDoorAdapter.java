/*
 * Lists scanned BLE devices from FastBle as clickable names, and taps pass the device to the
 * listener. While the MdOpenModel has entries in its key list, each device name is looked up for
 * an entrance memo. When that memo has a lock name, the row shows the lock name with the device
 * name in parentheses. setDevices replaces the list and refreshes every row.
 */
package tw.pelrolio.android.adapter.opendoor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.NameItemBinding;
import tw.pelrolio.android.bean.OpenDoor.MDEntranceMemo;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
import tw.pelrolio.android.util.CommonUtils;

public class OpenDoorAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BleDevice>         devices;
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater          inflater;
    private OpenDoorClickListener   listener;
    /**
     * Created in the constructor; every bind reads its key list and looks up memos by device name.
     */
    private MdOpenModel             model;

    public OpenDoorAdapter(Context context, OpenDoorClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        devices = new ArrayList<>();
        model = new MdOpenModel();
    }

    public void setDevices(List<BleDevice> devices) {
        // A list that CommonUtils.isListEmpty reports empty is replaced by a new ArrayList; any
        // other list is kept by reference.
        this.devices = CommonUtils.isListEmpty(devices) ? new ArrayList<>() : devices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NameItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_open_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final NameItemBinding binding = (NameItemBinding) holder.getBinding();
        final BleDevice device = devices.get(position);
        String lock = "";
        // The memo lookup only runs while the key list has entries; otherwise lock stays empty and
        // the row shows only the device name.
        if (model.getMDKeyList().size() > 0) {
            MDEntranceMemo mdEntranceMemo = model.getMDEntranceMemo(device.getName());
            if (mdEntranceMemo == null) {
                lock = "";
            } else {
                lock = mdEntranceMemo.getInstall_lock_name();
            }
        }
        if (device != null) {
            // With lock "Gate" and device name "MD01", the row reads "Gate(MD01)"; with an empty
            // lock, it reads "MD01".
            if (CommonUtils.isStringEmpty(lock)) {
                binding.nameText.setText(device.getName());
            } else {
                binding.nameText.setText(lock + "(" + device.getName() + ")");
            }
            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the listener passed to the
                    // constructor must not be null.
                    listener.onClick(device);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor starts with an empty list, so this returns 0 before any devices are set.
        return devices.size();
    }

    public interface OpenDoorClickListener {

        void onClick(BleDevice device);

    }

}
