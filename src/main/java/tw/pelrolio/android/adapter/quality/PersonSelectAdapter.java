/*
 * Shows people by user name with a select or unselect icon and keeps at most one chosen Person.
 * Like a filterable list, it pairs all with shown: filter narrows shown by user-name substring,
 * while selected is held apart, so a choice survives filtering. refresh replaces the list and the
 * selection together. A row tap toggles selected and notifies, which redraws every row's icon, and
 * getSelected reports the outcome.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class PersonSelectAdapter extends BaseAdapter {

    private Context context;

    private List<Person> shown;
    private List<Person> all;

    /**
     * This is compared with Person.equals, so it need not be the same instance as a list entry.
     */
    private Person selected;

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }

    public PersonSelectAdapter(Context context, List<Person> personList, Person selected) {
        this.context = context;
        if(personList == null){
            personList = new ArrayList<>();
        }
        this.selected = selected;
        this.shown = personList;
        this.all = personList;
    }

    public void refresh(List<Person> personList, Person selected){
        if(personList == null){
            personList = new ArrayList<>();
        }
        this.selected = selected;
        this.shown = personList;
        this.all = personList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(shown) ? 0 : shown.size();
    }

    public Person getPerson(int position) {
        return CommonUtils.isListEmpty(shown) ? null : shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approved_person_item, null);

            holder = new ViewHolder();
            x.view().inject(holder,convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Person person = shown.get(position);

        if (person != null) {

            holder.text.setText(person.getUserName());

            Drawable drawable = null;

            if (person.equals(selected)) {
                drawable = ContextCompat.getDrawable(context, R.mipmap.select);
            }else{
                drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
            }

            // setCompoundDrawables draws within the drawable's current bounds, so they are set
            // here to a 26dp square, converted to pixels by DensityUtil.dpToPx.
            drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));

            holder.text.setCompoundDrawables(null, null, drawable, null);

            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chosen person clears the selection and tapping anyone else
                    // replaces it, so at most one person is selected; notifying redraws the
                    // previously chosen row's icon too.
                    if(person.equals(selected)){
                        selected = null;
                    }else{
                        selected = person;
                    }
                    notifyDataSetChanged();
                }
            });

        } else {
            // A recycled row bound to a null entry is cleared of text, icon and listener, so it
            // neither shows nor toggles the person it held before.
            holder.text.setText("");
            holder.text.setCompoundDrawables(null, null, null, null);
            holder.text.setOnClickListener(null);
        }

        return convertView;

    }

    class ViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView text;
    }

    public void filter(String keyword) {

        // Matching runs over all with case-sensitive String.contains on the user name; an empty
        // keyword restores all, and selected stays as it was in both cases.
        if(CommonUtils.isStringEmpty(keyword)){
            shown = all;
        }else{
            List<Person> list = new ArrayList<>();
            for(Person person : all){
                if(person.getUserName().contains(keyword)){
                    list.add(person);
                }
            }

            shown = list;
        }

        notifyDataSetChanged();
    }

    /**
     * Null when the caller passed none, when nothing has been tapped, or after the chosen person
     * was tapped again.
     */
    public Person getSelected() {
        return selected;
    }
}
