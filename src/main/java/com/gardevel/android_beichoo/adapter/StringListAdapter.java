/*
 * Feeds a list of strings to a BaseAdapter, one data-bound add_ignore_company_list_item row per
 * string. getView inflates a row only when no recycled view is offered and stores the binding in
 * the view's tag so later calls can reuse it. It then sets the string and a reference to this
 * adapter on the binding.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.IgnoreCompanyListItemBinding;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private List<String> items;

    private Context context;

    private LayoutInflater inflater;

    public StringListAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IgnoreCompanyListItemBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.add_ignore_company_list_item, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (IgnoreCompanyListItemBinding) view.getTag();
        }

        binding.setVariable(5, items.get(i));
        // Handing the adapter itself to the binding lets the row's layout expressions reach it
        // alongside the string.
        binding.setAddCompanyAdapter(this);

        return view;
    }
}
