/*
 * Shows a list of SpaceLineBean check items in a RecyclerView and writes the user's answers back
 * into those beans. setItems must be called first: it sorts the list by getSort, stores the
 * read-only flag and refreshes, and until then the count is 0. getItemViewType maps each bean's
 * inputType to 1 (on/off switch), 2 (number edited through a dialog) or 3 (free text).
 * createItemHolder and bindViewHolder use the same codes to pick the layout and the binding cast.
 * Every edit sets the value of the bean at the bound position and passes the whole list to
 * OnDataChangedListener.
 */
package tw.pelrolio.android.adapter.equipment2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.binding.EditTextItemBinding;
import tw.pelrolio.android.binding.InputDialogBinding;
import tw.pelrolio.android.binding.SwitchResultBinding;
import tw.pelrolio.android.binding.TrackerItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class SpaceLineAdapter extends RecyclerView.Adapter {
    /**
     * Needed by showNumberDialog to build the AlertDialog; the inflater is made from it once and
     * shared by all rows.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * When true, switches are disabled, number rows ignore clicks and text boxes are disabled; it
     * is applied on every bind because holders are reused between rows.
     */
    private boolean readOnly;
    /**
     * The same list object passed to setItems, sorted in place, and null until then. Edits mutate
     * its beans directly, and the listener receives this list.
     */
    private List<SpaceLineBean> beans;
    /**
     * May be null; every notify site checks it before calling.
     */
    private OnDataChangedListener listener;


    public SpaceLineAdapter(Context context, OnDataChangedListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.readOnly = false;
    }

    /**
     * Inflates the layout for a view type: 1 gives a switch row, 2 a number row, and any other
     * value the text row. The binding is stored on the holder so bindViewHolder can cast it back
     * using the same type code.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == 1) {
            SwitchResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_new_switch, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            TrackerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_new_num, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            EditTextItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry returns early, leaving the reused row showing whatever it last held.
        final SpaceLineBean bean = beans.get(position);
        if (null == bean) return;
        switch (getItemViewType(position)) {
            case 1:
                SwitchResultBinding binding1 = (SwitchResultBinding) holder.getBinding();

                // 判断readOnly
                if (readOnly) {
                    // Both enabled and clickable are set in each branch so a recycled row never
                    // keeps the other mode.
                    binding1.switchValue.setEnabled(false);
                    binding1.switchValue.setClickable(false);
                } else {
                    binding1.switchValue.setEnabled(true);
                    binding1.switchValue.setClickable(true);
                }

                binding1.content.setText(bean.getCheckContent());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding1.switchValue.setShowText(false);
                }

                // Example: with checkType "合格/不合格" and value "不合格", on is false and the row shows
                // "不合格"; with an empty value, on is true.
                String unChecked;
                String checked;
                // checkType names a label pair as "checked/unchecked"; the part before the slash
                // is used when the switch is on. Any type not listed falls back to the default
                // pair.
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        unChecked = "不正常";
                        checked = "正常";
                        break;
                    case "合格/不合格":
                        unChecked = "不合格";
                        checked = "合格";
                        break;
                    case "完成/未完成":
                        unChecked = "未完成";
                        checked = "完成";
                        break;
                    default:
                        unChecked = "否";
                        checked = "是";
                        break;
                }

                // 默认选中的
                boolean on = CommonUtils.isStringEmpty(bean.getValue()) || checked.equals(bean.getValue());

                // The listener is replaced before setChecked. On a recycled holder, the state
                // change triggered here then writes to this row's bean rather than to the row the
                // holder showed before.
                binding1.switchValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            beans.get(position).setValue(checked);
                            binding1.switchResult.setText(checked);
                        } else {
                            beans.get(position).setValue(unChecked);
                            binding1.switchResult.setText(unChecked);
                        }

                        if (listener != null)
                            listener.onDataChanged(beans);
                    }
                });
                // The listener fires only if the state actually changes. When it does, the bean
                // gets checked/unChecked and the listener is notified during binding. The label and
                // an empty value are also set here for the case where the state does not change.
                binding1.switchValue.setChecked(on);
                binding1.switchResult.setText(on ? checked : unChecked);
                // An empty value is saved as the checked label, so an untouched switch row reports
                // the on answer to the listener during binding.
                if (CommonUtils.isStringEmpty(bean.getValue())) {
                    bean.setValue(checked);
                    if (listener != null)
                        listener.onDataChanged(beans);
                }
                break;

            case 2:
                final TrackerItemBinding binding2 = (TrackerItemBinding) holder.getBinding();
                // 判断readOnly
                if (readOnly) {
                    binding2.trackerValue.setClickable(false);
                } else {
                    binding2.trackerValue.setClickable(true);
                }

                binding2.content.setText(bean.getCheckContent());

                // numType is "code,ref[,ref2]". With fewer than two parts, number stays 0 unless a
                // value is stored.
                String numType = bean.getNumType();
                double number = 0;

                // 判断类型
                if (!CommonUtils.isStringEmpty(numType)) {
                    // Examples: "1,5" labels the row ">5" and shows 5.1; "2,5" shows 4.9; "4,x"
                    // keeps 9999.99 because parsing fails; "6,3,8" labels the range 3<?<8 and
                    // shows 3.1. An unknown code leaves 0.
                    String[] temps = numType.split(",");
                    if (temps.length >= 2) {
                        switch (temps[0]) {
                            case "1": // 大于
                                try {
                                    binding2.content.setText(bean.getCheckContent() + "(参考值：>" + temps[1] + ")");
                                    number = Double.parseDouble(temps[1]) + 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "2": // 小于
                                // Codes 2 and 4 preset 9999.99, so if the reference does not
                                // parse, the row shows that number instead of 0.
                                number = 9999.99;
                                try {
                                    binding2.content.setText(bean.getCheckContent() + "(参考值：<" + temps[1] + ")");
                                    number = Double.parseDouble(temps[1]) - 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "3": // 大于等于
                                try {
                                    binding2.content.setText(bean.getCheckContent() + "(参考值：≥" + temps[1] + ")");
                                    number = Double.parseDouble(temps[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "4": // 小于等于
                                number = 9999.99;
                                try {
                                    binding2.content.setText(bean.getCheckContent() + "(参考值：≤" + temps[1] + ")");
                                    number = Double.parseDouble(temps[1]);
                                } catch (NumberFormatException e) {
                                }

                                break;
                            case "5": // 大于等于小于等于
                                // A missing upper bound leaves the right side of the label empty;
                                // only the lower bound feeds the default number.
                                binding2.content.setText(bean.getCheckContent() + "(参考值：" + temps[1] + "≤?≤" + (temps.length > 2 ? temps[2] : "") + ")");
                                try {
                                    number = Double.parseDouble(temps[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "6": // 小于大于
                                binding2.content.setText(bean.getCheckContent() + "(参考值：" + temps[1] + "<?<" + (temps.length > 2 ? temps[2] : "") + ")");
                                double lower = 0;
                                try {
                                    lower = Double.parseDouble(temps[1]);
                                } catch (NumberFormatException e) {
                                }
                                number = lower + 0.1;
                                break;
                        }
                    }
                }

                // 设置默认值
                if (!CommonUtils.isStringEmpty(bean.getValue())) {
                    // A stored value wins over the computed default. If it doesn't parse, the
                    // computed default is shown. The default itself is only displayed and is never
                    // written to the bean.
                    try {
                        number = Double.parseDouble(bean.getValue());
                    } catch (NumberFormatException e) {
                    }
                }

                // The dialog starts from the text currently shown, which is either the stored
                // value or the default.
                binding2.trackerValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNumberDialog(binding2.trackerValue.getText().toString(), binding2, position);
                    }
                });
                // setOnClickListener makes a view clickable again, so the read-only flag is
                // reapplied after it.
                binding2.trackerValue.setClickable(!readOnly);
                // String.valueOf of a double gives forms such as "5.1" or "9999.99", so a stored
                // "7" is shown as "7.0".
                binding2.trackerValue.setText(String.valueOf(number));
                break;
            default:
                final EditTextItemBinding binding = (EditTextItemBinding) holder.getBinding();
                // 判断readOnly
                if (readOnly) {
                    binding.valueEdit.setEnabled(false);
                } else {
                    binding.valueEdit.setEnabled(true);
                }
                binding.content.setText(bean.getCheckContent());
                // A null or empty stored value is shown as an empty box.
                String value = "";
                if (!CommonUtils.isStringEmpty(bean.getValue())) {
                    value = bean.getValue();
                }
                // The previous watcher is kept in the EditText's tag. Removing it stops a recycled
                // box from writing into the bean of the row it showed before.
                Object oldWatcher = binding.valueEdit.getTag();
                if (oldWatcher instanceof TextWatcher) {
                    binding.valueEdit.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        beans.get(position).setValue(s.toString());
                        if (listener != null)
                            listener.onDataChanged(beans);
                    }
                };
                // The new watcher is attached before setText, so binding itself runs
                // afterTextChanged. The shown value is written back (an empty string when the
                // value was empty), and the listener is notified.
                binding.valueEdit.addTextChangedListener(watcher);
                binding.valueEdit.setTag(watcher);
                binding.valueEdit.setText(value);
                break;
        }
    }

    /**
     * Positions beyond the list fall back to the text type 3. inputType 1 and 2 map to themselves,
     * and every other inputType is shown as text.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (beans.size() > position) {
            switch (beans.get(position).getInputType()) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                default:
                    type = 3;
                    break;
            }
        } else {
            type = 3;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Zero until setItems has supplied a list, so no row binds before then.
        return null == beans ? 0 : beans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The viewType here comes from getItemViewType, so it is always 1, 2 or 3.
        return createItemHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Sorting happens before the flag and the refresh, so every row binds in sort order with the
     * new read-only mode. The datas list itself is reordered and kept.
     */
    public void setItems(List<SpaceLineBean> datas, boolean readOnly) {
        beans = sortBeans(datas);
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * Sorts ascending by getSort in place and returns the same list. Collections.sort is stable,
     * so equal sort values keep their incoming order. Lists with zero or one item are returned
     * untouched.
     */
    private List<SpaceLineBean> sortBeans(List<SpaceLineBean> beans) {
        if (beans.size() > 1) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    SpaceLineBean bean1 = (SpaceLineBean) o1;
                    SpaceLineBean bean2 = (SpaceLineBean) o2;
                    return compareBeans(bean1, bean2);
                }

                public int compareBeans(SpaceLineBean bean1, SpaceLineBean bean2) {
                    int sort1 = bean1.getSort();
                    int sort2 = bean2.getSort();
                    // Explicit comparison instead of subtraction avoids int overflow for far-apart
                    // sort values.
                    return sort1 < sort2 ? -1 : sort1 > sort2 ? 1 : 0;
                }
            });
        }
        return beans;
    }

    /**
     * Called with the whole list after any row changes, including changes made during binding; the
     * listener is not told which row changed.
     */
    public interface OnDataChangedListener {
        void onDataChanged(List<SpaceLineBean> beans);
    }


    /**
     * Edits one number row: value seeds the input field and position selects the bean. Cancel only
     * closes the dialog and leaves the bean untouched.
     */
    public void showNumberDialog(String value, TrackerItemBinding binding, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        InputDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number, null, false);
        builder.setView(dialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        dialogBinding.tvState.setText("请输入内容");
        dialogBinding.etContent.setText(value);

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is stored without parsing, so a non-numeric entry is saved as
                // typed; the next bind then shows the computed default for that row.
                String value = dialogBinding.etContent.getText().toString();

                beans.get(position).setValue(value);
                if (listener != null)
                    listener.onDataChanged(beans);

                binding.trackerValue.setText(value);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
