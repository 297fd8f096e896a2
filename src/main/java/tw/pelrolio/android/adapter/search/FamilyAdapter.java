/*
 * Shows a growing list of household member records, one inflated item_family row per member.
 * Batches arrive through addFamilies and are appended before a full refresh. Binding turns raw
 * codes into readable text, for example a sex code into one of two labels. It also shows the phone
 * number through CommonUtils.maskPhone, and a click handler passes the unmasked stored number to
 * the registered FamilyClickListener.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.util.CommonUtils;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.FamilyViewHolder> {

    private Context context;
    /**
     * Null until the first addFamilies call, then only appended to.
     */
    private List<CustomerFamily> families;
    /**
     * Read at tap time, so it must be set through setOnPhoneClickListener before a user taps a
     * phone line.
     */
    private FamilyClickListener listener;

    public FamilyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends and refreshes everything; a null batch adds nothing, and records already added stay
     * in the list.
     */
    public void addFamilies(List<CustomerFamily> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (this.families == null) {
            this.families = new ArrayList<>();
        }
        this.families.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FamilyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_family, parent, false));
    }

    @Override
    public void onBindViewHolder(FamilyViewHolder holder, final int position) {
        CustomerFamily family = families.get(position);
        if (family != null) {
            holder.memberName.setText("成员名称: " + (CommonUtils.isStringEmpty(family.getMemberName()) ? "无" : family.getMemberName()));
            // Only the exact string "1" gives the first label; any other non-empty value, such as
            // "0" or "2", falls through to the second label.
            holder.sex.setText("性别: " + (CommonUtils.isStringEmpty(family.getSex()) ? "无" : (family.getSex().equals("1") ? "男" : "女")));
            holder.birthday.setText("出生日期: " + (CommonUtils.isStringEmpty(family.getBirthday()) ? "无" : family.getBirthday()));
            holder.paperCode.setText("证件号码: " + (CommonUtils.isStringEmpty(family.getPaperCode()) ? "无" : family.getPaperCode()));
            // The displayed text goes through CommonUtils.maskPhone, but the click handler below
            // reads getMobilePhone directly, so the listener receives the stored value rather than
            // the displayed one.
            holder.mobilePhone.setText("移动电话: " + (CommonUtils.isStringEmpty(family.getMobilePhone()) ? "无" : CommonUtils.maskPhone(family.getMobilePhone())));
            // Rebinding replaces the previous handler, so each row's handler matches the record it
            // was last bound to.
            holder.mobilePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhoneClick(v, families.get(position).getMobilePhone());
                }
            });
            holder.relationshipName.setText("与户主关系: " + (CommonUtils.isStringEmpty(family.getRelationshipName()) ? "无" : family.getRelationshipName()));
        }
    }

    public void setOnPhoneClickListener(FamilyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Goes through CommonUtils.isListEmpty because families is null until the first add call.
        return CommonUtils.isListEmpty(families) ? 0 : families.size();
    }

    /**
     * Looks up the row's six TextViews once per holder, so each bind only sets text on them.
     */
    class FamilyViewHolder extends RecyclerView.ViewHolder {

        TextView memberName;
        TextView sex;
        TextView birthday;
        TextView paperCode;
        TextView mobilePhone;
        TextView relationshipName;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            this.memberName = (TextView) itemView.findViewById(R.id.tvMemberName);
            this.sex = (TextView) itemView.findViewById(R.id.tvSex);
            this.birthday = (TextView) itemView.findViewById(R.id.tvBirthday);
            this.paperCode = (TextView) itemView.findViewById(R.id.tvPaperCode);
            this.mobilePhone = (TextView) itemView.findViewById(R.id.tvMobilePhone);
            this.relationshipName = (TextView) itemView.findViewById(R.id.tvRelationshipName);
        }
    }

    /**
     * Callback for phone taps; phone is the raw getMobilePhone value of the tapped record.
     */
    public interface FamilyClickListener {
        void onPhoneClick(View view, String phone);
    }

}
