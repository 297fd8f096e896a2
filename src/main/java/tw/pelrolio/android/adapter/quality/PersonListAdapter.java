/*
 * Lists people by user name and filters them by substring. all holds the full list and shown holds
 * the rows on display. Both start as the same list, and filter replaces shown with a filtered
 * copy, so getCount, getPerson and getView all index the filtered rows. refresh replaces both
 * lists, which drops any active filter.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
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

public class PersonListAdapter extends BaseAdapter {

    private Context context;

    private List<Person> shown;//展示的列表
    private List<Person> all;//所有的列表

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }

    public PersonListAdapter(Context context, List<Person> personList) {
        this.context = context;
        // A null list becomes an empty one, so counting and filtering have a list to read.
        if(personList == null){
            personList = new ArrayList<>();
        }
        this.shown = personList;
        this.all = personList;
    }

    public void refresh(List<Person> personList){
        if(personList == null){
            personList = new ArrayList<>();
        }
        this.shown = personList;
        this.all = personList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(shown) ? 0 : shown.size();
    }

    public Person getPerson(int position) {
        // Positions refer to shown, so after a filter they index the filtered rows, not the full
        // list.
        return CommonUtils.isListEmpty(shown) ? null : shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row view gets a ViewHolder, handed with the view to x.view().inject for its
        // @ViewInject field and stored as the view's tag; a recycled view reads its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_item, null);

            holder = new ViewHolder();
            x.view().inject(holder,convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Person person = shown.get(position);

        if (person != null) {

            holder.text.setText(person.getUserName());

        }

        return convertView;

    }

    public void filter(String keyword) {

        // Each call matches against all, not the current shown, using case-sensitive
        // String.contains. For example, with names "Li Na" and "Wang Li", keyword "Li" keeps both
        // and "Na" keeps only the first; an empty keyword restores all.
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

    class ViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
