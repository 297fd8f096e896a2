/*
 * Lists SectionBean entries in a ListView, one department name per row, using the platform's
 * simple_list_item_1 layout. setSections replaces the data and notifies; getView reuses a recycled
 * row when given one and sets its text.
 */
package tw.pelrolio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.SectionBean;

/**
 * Department (or user) list of the section picker, one name per line.
 */
public class SectionAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before the first setSections.
     */
    private List<SectionBean> sections = new ArrayList<>();

    public SectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the list (the presenter reuses its own); null becomes an empty list.
     */
    public void setSections(List<SectionBean> sections) {
        // Because of the copy, later changes to the caller's list do not appear until setSections
        // is called again.
        this.sections = sections == null ? new ArrayList<SectionBean>() : new ArrayList<>(sections);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which the cast below relies on.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(sections.get(position).getDepName());
        return convertView;
    }
}
