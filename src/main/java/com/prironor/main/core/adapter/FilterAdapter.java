/*
 * Keeps two lists: a private copy of all entries and the currently shown subset. getCount and
 * getItem read the shown subset instead of ArrayAdapter's own storage, and the Filter refills that
 * subset from the copy.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView: keeps the entries that contain the typed text anywhere
 * (ArrayAdapter's own filter matches only word starts).
 */
public class FilterAdapter extends ArrayAdapter<String> {

    private final List<String> mAll;
    private final List<String> mShown = new ArrayList<>();

    public FilterAdapter(Context context, int resource, List<String> objects) {
        super(context, resource);
        mAll = new ArrayList<>(objects);
        mShown.addAll(mAll);
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public String getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> list = new ArrayList<>();
                // A null or blank constraint becomes the empty string, which every non-null entry
                // contains, so all of them show. Matching is case-sensitive; for example, typing
                // "an" matches "Hunan" but not "AN".
                String key = constraint == null ? "" : constraint.toString().trim();
                for (String item : mAll) {
                    // Null entries are skipped, so they disappear after any filtering even though
                    // the initial shown list includes them.
                    if (item != null && item.contains(key)) {
                        list.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mShown.clear();
                mShown.addAll((List<String>) results.values);
                // An empty result calls notifyDataSetInvalidated instead of notifyDataSetChanged,
                // signalling that there is no valid data to show.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
