/*
 * Shows a list of City objects in a RecyclerView, one text row per city, and reports taps back to
 * the caller. The constructor stores the list and listener and builds one LayoutInflater.
 * onCreateViewHolder inflates rows whose views CityViewHolder looks up once, and onBindViewHolder
 * fills in the city name and wires the click for each position.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.listener.ItemClickListener;
import com.gardevel.android_beichoo.dataModel.down.City;

import java.util.List;

public class CityListAdapter  extends RecyclerView.Adapter<CityListAdapter.CityViewHolder>{

    private Context context;

    private List<City> cities;

    private ItemClickListener clickListener;

    private LayoutInflater inflater;

    public CityListAdapter(Context context, List<City> cities, ItemClickListener clickListener) {
        this.context = context;
        this.cities = cities;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new CityViewHolder(inflater.inflate(R.layout.work_city_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, final int position) {
        City city = cities.get(position);
        holder.cityText.setText(city.getCity());
        // Only the view with id content takes the click, and each bind replaces the listener left
        // by the row's previous position.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, cities.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return cities != null ? cities.size() : 0;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder{
        TextView cityText;
        View content;
        public CityViewHolder(View itemView) {
            super(itemView);
            cityText = (TextView) itemView.findViewById(R.id.work_city_tv);
            content = itemView.findViewById(R.id.content);
        }
    }
}
