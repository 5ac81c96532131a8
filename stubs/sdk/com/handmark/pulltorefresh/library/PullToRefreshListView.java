// Stand-in for the pull-to-refresh library's PullToRefreshListView: pull-to-refresh around a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // extras.fragment.PullToRefreshFragment puts this in a ListFragment, which finds its list by this id.
        listView.setId(android.R.id.list);
        return listView;
    }
}
