/*
 * Shows an array of phone numbers as tappable RecyclerView rows and hands the tapped number to a
 * PhoneItemListener. setPhones replaces the array and redraws. Row creation and binding are
 * forwarded to createHolder and bindHolder, which keep the data binding in a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.PhoneBinding;
import tw.pelrolio.android.util.CommonUtils;

public class PhoneAdapter extends RecyclerView.Adapter {

    private Context context;

    private String[] phones;

    private PhoneItemListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((BaseViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public PhoneAdapter(Context context, PhoneItemListener listener) {
        this.context = context;
        this.listener = listener;
        // Starts empty so getItemCount works before setPhones is called.
        this.phones = new String[0];
    }

    public void setPhones(String[] phones) {
        // Null is replaced by an empty array; a given array is kept by reference.
        this.phones = phones == null ? new String[0] : phones;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        PhoneBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_phone,
                parent,
                false
        );

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        PhoneBinding binding = (PhoneBinding) holder.getBinding();
        final String phone = phones[position];

        // A null or empty entry leaves the row without text or click handling.
        if (!CommonUtils.isStringEmpty(phone)) {
            binding.tvPhone.setText(phone);
            // Tapping anywhere on the row's root layout sends this row's number, captured as final
            // at bind time.
            binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(phone);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return phones.length;
    }

    public interface PhoneItemListener {

        void onclick(String phone);

    }

}
