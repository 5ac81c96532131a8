/*
 * Replaces the ListFragment's default ListView with a pull-to-refresh view built by the subclass
 * in createRefreshView. The new view goes into the same parent, at the same child index, with the
 * same layout params. onCreateView is final so this swap always runs.
 */
package com.handmark.pulltorefresh.library.extras.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

abstract class PullToRefreshFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

	private T pullToRefreshBase;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, container, savedInstanceState);
		
		ListView lvRawListView = (ListView) layout.findViewById(android.R.id.list);
		ViewGroup lvParent = (ViewGroup) lvRawListView.getParent();
		int lvIndex = lvParent.indexOfChild(lvRawListView);
		// Removing the list first frees its index for the replacement view.
		lvParent.removeViewAt(lvIndex);
		
		pullToRefreshBase = createRefreshView(inflater, savedInstanceState);
		
		// Reusing the old list's layout params keeps the replacement sized and placed like the
		// list it replaces.
		lvParent.addView(pullToRefreshBase, lvIndex, lvRawListView.getLayoutParams());
		
		return layout;
	}
	
	/**
	 * Returns null until onCreateView has run.
	 */
	public final T getPullToRefreshListView() {
		return pullToRefreshBase;
	}
	
	protected abstract T createRefreshView(LayoutInflater inflater, Bundle savedInstanceState);

}
