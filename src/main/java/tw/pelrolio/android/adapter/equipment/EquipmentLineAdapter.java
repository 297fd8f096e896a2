/*
 * Renders equipment check items as editable rows and writes every edit straight back into the bean
 * list, then passes the whole list to EditListener. Each item's input type picks one of three row
 * kinds: a two-label switch, a bounded number stepper, or free text. Because recycled holders keep
 * their old listeners, each bind replaces or tags the listener so that only the current position's
 * handler writes. Switch rows also fill an unanswered item with the shown label during binding, so
 * the listener can fire while the list is only being displayed.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.text.DecimalFormat;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.AddSubtracterItemBinding;
import tw.pelrolio.android.binding.EditTextItemBinding;
import tw.pelrolio.android.binding.SwitchItemBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.AddSubtracterView;

public class EquipmentLineAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays null until setLines; getItemCount treats null as empty, while the bind and view-type
     * methods expect a list.
     */
    private List<EquipmentLineBean> lines;
    private EditListener listener;

    /**
     * Gets the whole backing list after every change, not only the edited item.
     */
    public interface EditListener {
        void onEditer(List<EquipmentLineBean> lines);
    }

    public EquipmentLineAdapter(Context context, EditListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * View type 1 is a switch, 2 is a number stepper, and anything else is a text field, matching
     * getItemViewType.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 1) {
            SwitchItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_switch, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            AddSubtracterItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_input_num, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            EditTextItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_input_text, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        final EquipmentLineBean line = lines.get(position);

        if (line != null) {
            if (getItemViewType(position) == 1) {
                SwitchItemBinding binding = (SwitchItemBinding) holder.getBinding();
                binding.content.setText(line.getPollingNote());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.switchValue.setShowText(false);
                }

                // The check type picks the label pair stored as the value: type 1, 2 or 3 each
                // have their own pair, and any other type uses a generic yes/no pair.
                final String trueValue;
                final String falseValue;
                if (line.getCheckType() == 1) {
                    falseValue = "异常";
                    trueValue = "正常";
                } else if (line.getCheckType() == 2) {
                    falseValue = "不合格";
                    trueValue = "合格";
                } else if (line.getCheckType() == 3) {
                    falseValue = "未完成";
                    trueValue = "完成";
                } else {
                    falseValue = "否";
                    trueValue = "是";
                }
                // An empty value shows as checked, so an unanswered item defaults to the positive
                // label.
                boolean check = CommonUtils.isStringEmpty(line.getValue()) ||
                        trueValue.equals(line.getValue());
                // The new listener replaces the one left by the holder's previous position before
                // setChecked runs, so a state change caused by binding writes into this position
                // only.
                binding.switchValue
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    lines.get(position).setValue(trueValue);
                                } else {
                                    lines.get(position).setValue(falseValue);
                                }

                                if (listener != null) {
                                    listener.onEditer(lines);
                                }
                            }
                        });
                binding.switchValue.setChecked(check);
                // If the state did not change, an unanswered item still takes the shown label.
                if (CommonUtils.isStringEmpty(line.getValue())) {
                    line.setValue(trueValue);
                    if (listener != null) {
                        listener.onEditer(lines);
                    }
                }
            } else if (getItemViewType(position) == 2) {
                final AddSubtracterItemBinding binding = (AddSubtracterItemBinding) holder.getBinding();
                binding.content.setText(line.getPollingNote());

                // Reference value is "<kind>|<bound>" or "<kind>|<low>,<high>"; derive a default value from it
                String referenceValue = line.getReferenceValue();
                double value = 0;
                if (!CommonUtils.isStringEmpty(referenceValue)) {
                    String[] parts = referenceValue.split("\\|");
                    if (parts.length == 2) {
                        switch (parts[0]) {
                            case "1":
                                try {
                                    value = Double.parseDouble(parts[1]) + 0.01;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "2":
                                // Kept when the bound fails to parse, the same as in kind 4.
                                value = 9999.99;
                                try {
                                    value = Double.parseDouble(parts[1]) - 0.01;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "3":
                                try {
                                    value = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "4":
                                value = 9999.99;
                                try {
                                    value = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "5": {
                                String[] limits = parts[1].split(",");
                                double low = 0;
                                try {
                                    low = Double.parseDouble(limits[0]);
                                } catch (NumberFormatException e) {
                                }
                                // A missing or unparsable upper limit falls back to 9999.99, the
                                // stepper's maximum.
                                double high = 9999.99;
                                try {
                                    if (limits.length > 1) high = Double.parseDouble(limits[1]);
                                } catch (NumberFormatException e) {
                                }
                                value = low + ((high - low) / 2);
                            }
                            break;
                            case "6": {
                                String[] limits = parts[1].split(",");
                                String rangeText = limits[0] + "＜?＜" + (limits.length > 1 ? limits[1] : "");
                                double low = 0;
                                try {
                                    low = Double.parseDouble(limits[0]) + 0.01;
                                } catch (NumberFormatException e) {
                                }
                                double high = 9999.99;
                                try {
                                    if (limits.length > 1) high = Double.parseDouble(limits[1]) - 0.01;
                                } catch (NumberFormatException e) {
                                }
                                value = low + ((high - low) / 2);
                            }
                            default:
                                break;
                        }
                    }
                }
                // A value already entered overrides the derived default; an unparsable one keeps
                // that default.
                if (!CommonUtils.isStringEmpty(line.getValue())) {
                    try {
                        value = Double.parseDouble(line.getValue());
                    } catch (NumberFormatException e) {
                    }
                }
                // The stepper is limited to ±9999.99, the same magnitude as the fallback bounds
                // above.
                binding.subtracter.setMaxValue(9999.99);
                binding.subtracter.setMinValue(-9999.99);
                AddSubtracterView.OnChangeListener changeListener = new AddSubtracterView.OnChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        // addOnChangeListener adds to the listeners on a reused view, so handlers
                        // from earlier binds remain; only the one stored in the tag may write.
                        if (binding.subtracter.getTag() != this) {
                            return;
                        }
                        // Values are stored with two decimals, so 5 becomes "5.00".
                        DecimalFormat df = new DecimalFormat("#0.00");
                        lines.get(position).setValue(df.format(value));
                        if (listener != null) {
                            listener.onEditer(lines);
                        }
                    }
                };
                // Tagging comes before setValue, so the value set during binding reaches this
                // handler as the current one and is written back as text.
                binding.subtracter.setTag(changeListener);
                binding.subtracter.addOnChangeListener(changeListener);
                binding.subtracter.setValue(value);
            } else {
                EditTextItemBinding binding = (EditTextItemBinding) holder.getBinding();
                binding.content.setText(line.getPollingNote());
                String value = CommonUtils.isStringEmpty(line.getValue()) ? "" :
                        line.getValue();

                // The watcher from the previous bind is removed first, or typing would also
                // overwrite the item at the holder's old position.
                if (binding.valueEdit.getTag() instanceof TextWatcher) {
                    binding.valueEdit.removeTextChangedListener((TextWatcher) binding.valueEdit.getTag());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        lines.get(position).setValue(editable.toString());
                        if (listener != null) {
                            listener.onEditer(lines);
                        }
                    }
                };
                binding.valueEdit.addTextChangedListener(watcher);
                binding.valueEdit.setTag(watcher);
                // setText runs after the watcher is attached, so the shown text, empty for an
                // unanswered item, is also written back and reported.
                binding.valueEdit.setText(value);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // A position past the end of the list falls back to the text row type.
        if (lines.size() > position) {
            EquipmentLineBean line = lines.get(position);
            if (line.getInputType() == 1) {
                result = 1;
            } else if (line.getInputType() == 2) {
                result = 2;
            } else {
                result = 3;
            }
        } else {
            result = 3;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    public void setLines(List<EquipmentLineBean> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }
}
