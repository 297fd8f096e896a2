/*
 * Supplies a BaseAdapter with plain int values and shows each one as decimal text in a
 * single-TextView data-binding row. setValues swaps the whole array and redraws. getView keeps a
 * BaseViewHolder that holds the row's binding in the row view's tag, so a recycled row is rebound
 * without another inflate.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemTextBinding;

public class BuildNumberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null, because setValues turns a null argument into an empty array, which lets getCount
     * read length directly.
     */
    @NonNull
    private int[] values;

    public BuildNumberAdapter(Context context) {
        this.context = context;
        this.values = new int[0];
    }

    public void setValues(@Nullable int[] values) {
        if (values == null) {
            values = new int[0];
        }
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return values.length;
    }

    /**
     * Boxes the int at position without a bounds check, so a position outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Integer valueAt(int position){
        return values[position];
    }

    @Override
    public Object getItem(int position) {
        return valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        ItemTextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            // A recycled row carries the holder that was tagged when it was created, so casting
            // its binding gives back the same ItemTextBinding.
            binding = (ItemTextBinding) ((BaseViewHolder)convertView.getTag()).getBinding();
        }
        // The value is read straight from the array rather than through valueAt, with the same
        // range rule.
        final Integer value = values[position];
        binding.textView.setText(String.valueOf(value));
        // Flushes any pending binding work before the row is handed back to the list.
        binding.executePendingBindings();
        return convertView;
    }
}
