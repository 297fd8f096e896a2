/*
 * Lists internal messages in a RecyclerView, one item_online_sms row per
 * InternalInformationListBean. Unread rows are colored differently from read ones, and a tapped
 * message is passed to an optional listener. The message list stays null until setMessages or
 * appendMessages supplies one, and both methods refresh the whole list.
 */
package tw.pelrolio.android.adapter.onlinesms2;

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
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TitleTimeItemBinding;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.util.CommonUtils;

public class OnlineSmsAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    private Context context;
    private List<InternalInformationListBean> messages;
    private Pattern contentPattern;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private ItemClickListener itemClickListener;

    public OnlineSmsAdapter(@NonNull Context context,@Nullable ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        contentPattern = Pattern.compile("<a[ ]+href=[\"'](/[^>]+)[\"'][^>]?>([\\s\\S]+)?\\d\\d\\d\\d-\\d\\d-\\d\\d");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated as a plain ViewDataBinding, which onBindViewHolder later casts to
        // TitleTimeItemBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TitleTimeItemBinding binding = (TitleTimeItemBinding) holder.getBinding();
        final InternalInformationListBean message = messages.get(position);
        if (message != null) {
            // An isRead of 0 marks the message unread and gives all three texts the text_show
            // color; any other value gives them userlime. Both branches set all three colors
            // because holders are reused between read and unread rows.
            if (message.getIsRead() == 0) {
                binding.timeText.setTextColor(context.getResources().getColor(R.color.text_show));
                binding.titleText.setTextColor(context.getResources().getColor(R.color.text_show));
                binding.typeText.setTextColor(context.getResources().getColor(R.color.text_show));
            } else {
                binding.timeText.setTextColor(context.getResources().getColor(R.color.userlime));
                binding.titleText.setTextColor(context.getResources().getColor(R.color.userlime));
                binding.typeText.setTextColor(context.getResources().getColor(R.color.userlime));
            }
            binding.titleText.setText(message.getTitle());
            binding.timeText.setText(message.getIssueDate());
            binding.typeText.setText(message.getTypeName());
            // A fresh listener is attached on every bind, so a reused row reports the message it
            // now shows. The message is final so that the inner class can capture it.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(message);
                    }
                }
            });
        }
        // Applies any pending binding expressions of the layout right away rather than on the next
        // frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(messages) ? 0 : messages.size();
    }

    /**
     * Keeps the given list itself, not a copy. A null argument becomes an empty list.
     */
    public void setMessages(@Nullable List<InternalInformationListBean> messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    /**
     * Creates the backing list if none was set yet, then adds in place. After setMessages,
     * appending therefore also grows the list the caller passed in.
     */
    public void appendMessages(@Nullable List<InternalInformationListBean> messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    /**
     * Receives the message bound to the tapped row. Rows whose message is null never get a click
     * listener, so the callback is never called for them.
     */
    public interface ItemClickListener {
        void onItemClick(@Nullable InternalInformationListBean message);
    }
}
