/*
 * Adapter for a list or grid of TagCheckItem cities in which one tap leaves exactly one city
 * checked. Each row is a data-bound layout whose binding is cached in the root view's tag. Tapping
 * a row's tag text clears every item's checked flag, checks the tapped one, redraws the rows and
 * reports that city's tag name to the callback. The checked flags are changed on the same list
 * object that was passed in.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.binding.HotCityItemBinding;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    private List<TagCheckItem> cities;
    private Context context;
    private LayoutInflater inflater;
    private HotCityCallback callback;

    public HotCityAdapter(Context context, List<TagCheckItem> cities, HotCityCallback callback) {
        this.context = context;
        this.cities =cities;
        this.callback = callback;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows.
        return cities == null || cities.size() <=0 ? 0 : cities.size() ;
    }


    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HotCityItemBinding binding;
        // The binding is stored in the tag so that a recycled convertView reuses it and is not
        // inflated again.
        if(convertView ==null){
            binding = DataBindingUtil.inflate(inflater, R.layout.hot_city_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (HotCityItemBinding) convertView.getTag();
        }
        binding.setVariable(78,cities.get(position));
        binding.setAdapter(this);
        // The listener is set again on every getView so that it captures this row's position.
        binding.tagNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first leaves only the tapped city checked.
                for(int i=0;i<cities.size();i++){
                    cities.get(i).setChecked(false);
                }
                cities.get(position).setChecked(true);
                // The rows redraw with the new checked state before the callback runs.
                notifyDataSetChanged();
                callback.hotCityCallBack(v,cities.get(position).getTagName());
            }
        });
        return convertView;
    }


    public interface HotCityCallback {
        void hotCityCallBack(View view,String city);
    }

}
