/*
 * Shows inspection line items as rows of three kinds, picked by each item's input type: an on/off
 * switch, a number that opens an edit dialog when tapped, and a free text box. setItems sorts the
 * caller's list in place, keeps it with a read-only flag and redraws. Binding and getItemViewType
 * read that list directly, so setItems must be called first. Each edit (a switch toggle, a text
 * change or a confirmed dialog) writes the new value into the bean at that position. It then
 * passes the whole shared list to OnEditListener.onEditer, so the parent always holds the current
 * answers.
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
import tw.pelrolio.android.binding.EditTextItemBinding;
import tw.pelrolio.android.binding.InputDialogBinding;
import tw.pelrolio.android.binding.SwitchResultBinding;
import tw.pelrolio.android.binding.TrackerItemBinding;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Function:巡检行项列表适配器
 */
public class EquipmentLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list is sorted in place by setItems and is the same object handed to the listener, so
     * edits here change the caller's beans.
     */
    private List<EquipmentLineBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives the full list after every value change; the bind-time callbacks check it for null
     * first.
     */
    private OnEditListener listener;
    /**
     * When true, every row type disables its input; it is applied on the next bind.
     */
    private boolean readOnly;

    public EquipmentLineAdapter(Context context, OnEditListener onEditerListener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listener = onEditerListener;
        // Rows are editable until setItems passes a read-only flag.
        readOnly = false;
    }

    /**
     * The type number from getItemViewType selects the layout: 1 a switch row, 2 a number row,
     * anything else the text row. The binding is stored on the holder so onBindViewHolder can cast
     * it back using the same number.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == 1) {
            SwitchResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_new_switch,
                    parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            TrackerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_new_num,
                    parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            EditTextItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text,
                    parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * A null bean leaves the recycled row's views as they were; otherwise the branch matches the
     * layout created for the same type number.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final EquipmentLineBean bean = items.get(position);
        if (bean != null) {
            switch (getItemViewType(position)) {
                case 1:
                    final SwitchResultBinding switchResultBinding = (SwitchResultBinding) holder
                            .getBinding();
                    // Both branches set enabled and clickable explicitly because a recycled holder
                    // may come from a row bound in the other mode.
                    if (readOnly) {
                        switchResultBinding.switchValue.setEnabled(false);
                        switchResultBinding.switchValue.setClickable(false);
                    } else {
                        switchResultBinding.switchValue.setEnabled(true);
                        switchResultBinding.switchValue.setClickable(true);
                    }
                    switchResultBinding.content.setText(bean.getCheckContent());
                    // The check type chooses the pair of labels stored as the answer; unknown
                    // types fall back to 是/否. For example, "正常/不正常" gives on "正常" and off "不正常".
                    boolean checked = false;
                    String onValue = "是";
                    String offValue = "否";
                    switch (bean.getCheckType()) {
                        case "合格/不合格":
                            onValue = "合格";
                            offValue = "不合格";
                            break;
                        case "正常/不正常":
                            onValue = "正常";
                            offValue = "不正常";
                            break;
                        case "完成/未完成":
                            onValue = "完成";
                            offValue = "未完成";
                            break;
                        default:
                            onValue = "是";
                            offValue = "否";
                            break;
                    }
                    // An empty value counts as on, so unanswered items start switched on.
                    // Otherwise the switch is on only when the stored value equals the on label
                    // exactly, e.g. value "不合格" with type "合格/不合格" shows off.
                    checked = CommonUtils.isStringEmpty(bean.getValue()) || onValue.equals(bean.getValue());
                    final String finalOnValue = onValue;
                    final String finalOffValue = offValue;
                    // The listener is cleared before setChecked so a recycled holder's previous
                    // listener cannot write this state into another row's bean.
                    switchResultBinding.switchValue.setOnCheckedChangeListener(null);
                    switchResultBinding.switchValue.setChecked(checked);
                    switchResultBinding.switchResult.setText(checked ? finalOnValue : finalOffValue);
                    // A toggle stores the label for the new state in the bean, shows it beside the
                    // switch and sends the updated list to the parent.
                    switchResultBinding.switchValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                items.get(position).setValue(finalOnValue);
                                switchResultBinding.switchResult.setText(finalOnValue);
                            } else {
                                items.get(position).setValue(finalOffValue);
                                switchResultBinding.switchResult.setText(finalOffValue);
                            }
                            //数据更新时通知父布局刷新数据
                            if (listener !=null){
                                listener.onEditer(items);
                            }
                        }
                    });
                    // 高版本中开关不显示"ON OFF"的提示文字.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        switchResultBinding.switchValue.setShowText(false);
                    }
                    // The listener is already attached here. The switch already holds this state,
                    // so this call does not write into the bean or notify the parent. An unanswered
                    // item takes the "on" label it shows.
                    switchResultBinding.switchValue.setChecked(checked);
                    // Because this notifies the parent, the parent receives the list whenever an
                    // unanswered switch row is first bound, not only after a user edit.
                    if (CommonUtils.isStringEmpty(bean.getValue())) {
                        bean.setValue(finalOnValue);
                        if (listener != null) {
                            listener.onEditer(items);
                        }
                    }
                    break;
                // Number row: shows a reference hint from numType and a default number that meets
                // it, unless a parseable value is already stored.
                case 2:
                    final TrackerItemBinding trackerItemBinding = (TrackerItemBinding) holder.getBinding();
                    // Only clickability is toggled here; it is set again after the click listener
                    // is attached.
                    if (readOnly) {
                        trackerItemBinding.trackerValue.setClickable(false);
                    } else {
                        trackerItemBinding.trackerValue.setClickable(true);
                    }
                    trackerItemBinding.content.setText(bean.getCheckContent());
                    // numType is comma separated: a code, a first bound and, for ranges, a second
                    // bound. Codes 1 to 4 mean >, <, ≥, ≤ and 5 and 6 a closed and an open range.
                    // For example, "1,50" shows "(参考值：>50)" with default 50.1, "2,50" gives 49.9,
                    // "3,50" and "4,50" give 50, "5,10,20" gives 10 and "6,10,20" gives 10.1.
                    String numType = bean.getNumType();
                    // Stays 0 when numType is empty, has fewer than two parts or has an unknown
                    // code.
                    double value = 0;
                    if (!CommonUtils.isStringEmpty(numType)) {
                        String[] strings = numType.split(",");
                        if (strings.length >= 2) {
                            switch (strings[0]) {
                                case "1":
                                    try {
                                        // The hint is set before parsing, so it still shows when
                                        // the bound is not a number; value then keeps its earlier
                                        // setting.
                                        trackerItemBinding.content.setText(bean.getCheckContent()
                                                + "(参考值：>" + strings[1] + ")");
                                        value = Double.parseDouble(strings[1]) + 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "2":
                                    // This starting value remains only if the bound fails to
                                    // parse.
                                    value = 9999.99;
                                    try {
                                        trackerItemBinding.content.setText(bean.getCheckContent()
                                                + "(参考值：<" + strings[1] + ")");
                                        value = Double.parseDouble(strings[1]) - 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "3":
                                    try {
                                        trackerItemBinding.content.setText(bean.getCheckContent()
                                                + "(参考值：≥" + strings[1] + ")");
                                        value = Double.parseDouble(strings[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "4":
                                    value = 9999.99;
                                    try {
                                        trackerItemBinding.content.setText(bean.getCheckContent()
                                                + "(参考值：≤" + strings[1] + ")");
                                        value = Double.parseDouble(strings[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "5":
                                    // A missing upper bound shows as empty text instead of
                                    // indexing past the array.
                                    trackerItemBinding.content.setText(bean.getCheckContent()
                                            + "(参考值：" + strings[1] + "≤?≤" + (strings.length > 2 ? strings[2] : "") + ")");
                                    try {
                                        value = Double.parseDouble(strings[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "6":
                                    trackerItemBinding.content.setText(bean.getCheckContent()
                                            + "(参考值：" + strings[1] + "<?<" + (strings.length > 2 ? strings[2] : "") + ")");
                                    try {
                                        value = Double.parseDouble(strings[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    // Added outside the try, so an unparseable lower bound still
                                    // yields 0.1.
                                    value += 0.1;
                                    break;
                            }
                        }
                    }
                    // A stored value that parses replaces the default. A stored value that does
                    // not parse is ignored, and the default is shown instead.
                    if (!CommonUtils.isStringEmpty(bean.getValue())) {
                        try {
                            value = Double.parseDouble(bean.getValue());
                        } catch (NumberFormatException e) {
                        }
                    }
                    // The dialog opens prefilled with the displayed text; only its confirm button
                    // writes into the bean.
                    trackerItemBinding.trackerValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInputDialog(trackerItemBinding.trackerValue.getText().toString(), trackerItemBinding, position);
                        }
                    });
                    // Set after the listener because setOnClickListener makes a view clickable
                    // again, which would undo the read-only setting above.
                    trackerItemBinding.trackerValue.setClickable(!readOnly);
                    // String.valueOf shows a decimal form, e.g. a stored "12" displays "12.0". The
                    // bean keeps "12" until a dialog is confirmed.
                    trackerItemBinding.trackerValue.setText(String.valueOf(value));
                    break;
                // Text row: a plain edit box whose every change is written back into the bean.
                default:
                    final EditTextItemBinding editTextItemBinding = (EditTextItemBinding) holder
                            .getBinding();
                    if (readOnly) {
                        editTextItemBinding.valueEdit.setEnabled(false);
                    } else {
                        editTextItemBinding.valueEdit.setEnabled(true);
                    }
                    editTextItemBinding.content.setText(bean.getCheckContent());
                    // A null or empty value shows as empty text.
                    String contentText = "";
                    if (!CommonUtils.isStringEmpty(bean.getValue())) {
                        contentText = bean.getValue();
                    }
                    // The previous bind's watcher is kept in the tag. Removing it stops that
                    // watcher from writing this row's text into another position's bean.
                    if (editTextItemBinding.valueEdit.getTag() instanceof TextWatcher) {
                        editTextItemBinding.valueEdit.removeTextChangedListener((TextWatcher) editTextItemBinding.valueEdit.getTag());
                    }
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            items.get(position).setValue(s.toString());
                            //数据更新时通知父布局刷新数据
                            if (listener != null) {
                                listener.onEditer(items);
                            }
                        }
                    };
                    // The watcher is attached before setText, so setText fires afterTextChanged.
                    // That writes contentText back into the bean (an empty string when the value
                    // was null) and notifies the parent on every bind.
                    editTextItemBinding.valueEdit.addTextChangedListener(textWatcher);
                    editTextItemBinding.valueEdit.setTag(textWatcher);
                    editTextItemBinding.valueEdit.setText(contentText);
                    break;

            }
        }
    }

    /**
     * Input type "1" or "1.0" gives 1 and "2" or "2.0" gives 2. Any other input type, or a
     * position beyond the list, gives 3 and so the text row.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 3;
        if (items.size() > position) {
            switch (items.get(position).getInputType()) {
                case "1":
                case "1.0":
                    type = 1;
                    break;
                case "2":
                case "2.0":
                    type = 2;
                    break;
                case "3":
                case "3.0":
                    type = 3;
                    break;

            }
        }
        return type;
    }

    /**
     * Reports 0 until setItems has supplied a list.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Sorts and keeps the caller's list rather than a copy, then redraws every row with the new
     * read-only flag.
     */
    public void setItems(List<EquipmentLineBean> list, boolean readonly) {
        items = sortItems(list);
        readOnly = readonly;
        notifyDataSetChanged();
    }

    /**
     * Function :对子项进行排序
     *
     * @param list
     */
    private List<EquipmentLineBean> sortItems(List<EquipmentLineBean> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareBeans((EquipmentLineBean) o1, (EquipmentLineBean) o2);
                }

                public int compareBeans(EquipmentLineBean bean1, EquipmentLineBean bean2) {

                    if (bean1.getSort() < bean2.getSort()) {
                        return -1;
                    } else if (bean1.getSort() > bean2.getSort()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        return list;
    }

    /**
     * 编辑数字对话框
     *
     * @param value 初始数值
     */
    public void showInputDialog(String value, final TrackerItemBinding binding, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final InputDialogBinding inputDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number, null, false);
        builder.setView(inputDialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        inputDialogBinding.tvState.setText("请输入内容");
        inputDialogBinding.etContent.setText(value);

        inputDialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inputDialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setValue(inputDialogBinding.etContent.getText().toString());
                listener.onEditer(items);
                binding.trackerValue.setText(inputDialogBinding.etContent.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Called with the whole item list after each value change, so the implementer can read every
     * current answer.
     */
    public interface OnEditListener {
        void onEditer(List<EquipmentLineBean> list);
    }
}
