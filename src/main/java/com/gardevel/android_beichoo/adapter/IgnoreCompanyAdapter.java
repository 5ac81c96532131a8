/*
 * Adapter listing company names as strings, each row with a delete button. The adapter removes
 * nothing itself: a tap passes the row's position to DeleteCallback, and the caller changes the
 * list and refreshes the adapter. Row bindings are cached in each root view's tag and reused when
 * views are recycled.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.IgnoreCompanyItemBinding;

import java.util.List;

public class IgnoreCompanyAdapter extends BaseAdapter{
    private List<String> companies;
    private Context context;
    private LayoutInflater inflater;
    private IgnoreCompanyAdapter.DeleteCallback callback;


    public IgnoreCompanyAdapter(Context context, List<String> companies, IgnoreCompanyAdapter.DeleteCallback callback) {
        this.companies = companies;
        this.context = context;
        this.callback = callback;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows.
        return companies == null || companies.size() <=0 ? 0 : companies.size() ;
    }


    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final IgnoreCompanyItemBinding binding;

        // The binding is kept in the tag so that recycled rows skip inflation.
        if(convertView ==null){
            binding = DataBindingUtil.inflate(inflater, R.layout.ignore_company_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (IgnoreCompanyItemBinding) convertView.getTag();
        }
        binding.setVariable(85,companies.get(position));
        binding.setAdapter(this);
        // The listener is set again on each getView so that it carries the position of the row
        // currently shown.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteClick(v,position);
            }
        });
        return convertView;
    }


    public interface DeleteCallback {
        void onDeleteClick(View view, int position);
    }
}
