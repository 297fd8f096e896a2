/*
 * Shows online messages as rows with a title, a send time and a sender label; tapping a row passes
 * its bean to the listener. A title that holds an HTML link followed by a yyyy-mm-dd-shaped date
 * is cut down to the text between the tag and the date. The items list is null until setItems or
 * addItems is called. setItems replaces the list, while addItems appends to it and creates it
 * first if needed.
 */
package tw.pelrolio.android.adapter.onlinesms;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TitleTimeItemBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.util.CommonUtils;

public class OnLineSmsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context                   context;
    private List<OnLineSMSBean>       items;
    /**
     * Compiled once in the constructor and reused for every bind.
     */
    private Pattern                   pattern;
    private OnLineSmsClickListener    listener;

    public OnLineSmsAdapter(@NonNull Context context, @Nullable OnLineSmsClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Matches an anchor whose quoted href starts with "/", allows at most one extra character
        // before ">", and captures everything up to the last four-two-two digit group; for example
        // <a href="/n/7">Notice 1111-22-33 gives group 1 "/n/7" and group 2 "Notice ".
        this.pattern = Pattern.compile("<a[ ]+href=[\"\'](/[^>]+)[\"\'][^>]?>([\\s\\S]+)?\\d\\d\\d\\d-\\d\\d-\\d\\d");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final OnLineSMSBean sms = items.get(position);
        TitleTimeItemBinding binding = (TitleTimeItemBinding) holder.getBinding();
        if (sms != null) {
            // A title wrapped in a link shows only the link text
            Matcher matcher = pattern.matcher(sms.getMsgTitle());
            String title = sms.getMsgTitle();
            // groupCount() counts the capturing groups in the pattern, which is always two, so a
            // successful find always takes group 2; group 2 is optional and returns null when
            // nothing lies between ">" and the digits.
            if (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    title = matcher.group(2);
                }
            }
            binding.titleText.setText(title);
            binding.timeText.setText(sms.getSendTime());
            // A sender name that CommonUtils.isStringEmpty reports empty is shown as a fixed label
            // in place of a name.
            if (CommonUtils.isStringEmpty(sms.getSendManName())) {
                binding.typeText.setText("系统消息");
            } else {
                binding.typeText.setText(sms.getSendManName());
            }
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(sms);
                    }
                }
            });
        }
        // Binds at once so the row's text is in place before the view is measured.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty; otherwise it returns the
        // size.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public void setItems(@Nullable List<OnLineSMSBean> items) {
        // A null list becomes an empty ArrayList; a non-null list is kept by reference, so
        // addItems later appends into it.
        this.items = items == null ? new ArrayList<OnLineSMSBean>() : items;
        notifyDataSetChanged();
    }

    public void addItems(@Nullable List<OnLineSMSBean> items) {
        // A null argument appends nothing, and a missing backing list is created first, so this
        // can be called before setItems.
        if (items == null) items = new ArrayList<>();
        if (this.items == null) this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnLineSmsClickListener {

        void onItemClick(@Nullable OnLineSMSBean item);

    }

}
