/*
 * Shows a pageable list of history records: setHistories replaces the list and addHistories
 * appends to it, and each is followed by a full redraw. Each row shows the person, release time,
 * releasing user, action and body temperature. The abnormal count and an abnormal temperature are
 * drawn in red through CommonUtils.buildColoredSpan.
 */
package tw.pelrolio.android.adapter.declare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Declare.UserHistoryBean;
import tw.pelrolio.android.binding.PropertyItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class UserHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<UserHistoryBean> histories;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public UserHistoryAdapter(Context context) {
        this.context = context;
        this.histories = new ArrayList<>();
    }

    public void setHistories(List<UserHistoryBean> histories) {
        // A null list becomes an empty one, which also gives addHistories a list to append to.
        this.histories = histories == null ? new ArrayList<UserHistoryBean>() : histories;
        notifyDataSetChanged();
    }

    public void addHistories(List<UserHistoryBean> histories) {
        List<UserHistoryBean> newData = histories == null ? new ArrayList<UserHistoryBean>() : histories;
        // Appends to the list currently held, which may be the same list object the caller passed
        // to setHistories, so that list grows as well.
        this.histories.addAll(newData);
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        PropertyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_history, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PropertyItemBinding binding = (PropertyItemBinding) holder.getBinding();
        UserHistoryBean history = histories.get(position);
        if (history == null) {
            return;
        }

        // The views take these fields: temperature gets the person name, state the release time,
        // username the releasing user, time the action name, and releaseUser the temperature.
        binding.temperature.setText(history.getPersonName());
        binding.state.setText(history.getReleaseTime());

        if (history.getAbnormaCount() > 0) {
            // Any positive abnormal count gets this suffix. Example: "ABC（1项异常）" has
            // length 9, so start = 9 - (4 + 1) = 4. Red then begins at "1" and covers "1项异常）".
            String content = history.getReleaseUser() + "（" + history.getAbnormaCount() + "项异常）";
            int start = content.length() - (4 + String.valueOf(history.getAbnormaCount()).length());
            binding.username.setText(CommonUtils.buildColoredSpan(content, R.color.text_red, start, 0));
        } else {
            binding.username.setText(history.getReleaseUser());
        }

        binding.time.setText(history.getActionName());

        if (history.getBodyTemperatureIsAbnormal() == 1) {
            // The suffix is added only when the flag is exactly 1. The suffix "(异常)" is four
            // characters long, so start = length - 4 puts the red span at its opening parenthesis.
            // For temperature 37.5, "37.5℃ (异常)" has length 10, so start is 6.
            String content = history.getBodyTemperature() + "℃ (异常)";
            int start = content.length() - 4;
            binding.releaseUser.setText(CommonUtils.buildColoredSpan(content, R.color.text_red, start, 0));
        } else {
            // Otherwise the temperature is shown with only the degree sign and no color.
            binding.releaseUser.setText(history.getBodyTemperature() + "℃");
        }

    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
}
