/*
 * Shows a list of strings in a ListView, one per row, with the platform's simple_list_item_1
 * layout. setItems swaps the data in and notifies, and getItemText returns the string at a
 * position.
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

/**
 * Plain text list for a ListView, one line per string (the state choices of the equipment
 * screens).
 */
public class StringAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<String> items = new ArrayList<>();

    public StringAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null becomes an empty list.
     */
    public void setItems(List<String> items) {
        // The given list is kept, not copied, so changes the caller makes to it appear after the
        // next notifyDataSetChanged.
        this.items = items == null ? new ArrayList<String>() : items;
        notifyDataSetChanged();
    }

    public String getItemText(int position) {
        // Same value as getItem but typed as String; an out-of-range position throws from
        // List.get.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which the cast below relies on.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(items.get(position));
        return convertView;
    }
}
