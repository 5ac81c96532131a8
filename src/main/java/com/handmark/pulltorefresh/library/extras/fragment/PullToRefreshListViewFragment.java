/*
 * Supplies a plain PullToRefreshListView as the refresh view. Subclasses can override
 * createPullToRefreshListView to return a different list.
 */
package com.handmark.pulltorefresh.library.extras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListViewFragment extends PullToRefreshFragment {

	@Override
	protected PullToRefreshBase createRefreshView(LayoutInflater inflater, Bundle savedInstanceState) {
		return createPullToRefreshListView(inflater, savedInstanceState);
	}
	
	protected PullToRefreshListView createPullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
		// Uses getActivity, which works here because it is called from onCreateView while the
		// fragment is attached.
		return new PullToRefreshListView(getActivity());
	}
	
}
