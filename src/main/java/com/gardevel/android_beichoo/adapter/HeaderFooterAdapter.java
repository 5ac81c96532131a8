/*
 * Wraps another RecyclerView adapter and places header rows before its rows and footer rows after
 * them. Each header or footer is stored under a view-type key, the header or footer offset plus
 * its index when added, and that key maps to a single layoutId-to-item pair. getItemViewType hands
 * out these keys, onCreateViewHolder builds a ViewHolder from the key's layoutId, and
 * onBindViewHolder passes the layoutId and item to the subclass's bindHeaderFooterView. All other
 * positions are shifted down by the header count and passed to the wrapped adapter. When attached,
 * grid and staggered grid layouts give header and footer rows the full width.
 */
package com.gardevel.android_beichoo.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.base.ViewHolder;

/**
 *  RecyclerView没有setHeaderView方法，这里封装一个Adapter，
 *  方便外部设置HeaderView和FooterView.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys are the offset plus the index when added, so the third header added gets 1000002.
     * Headers stay apart from footers while there are fewer than 1000000 of them.
     */
    private static final int HEADER_KEY_OFFSET = 1000000; // 不用推荐的KEY范围
    private static final int FOOTER_KEY_OFFSET = 2000000; // 不用推荐的KEY范围

    /**
     * Each entry maps a view-type key to a one-entry array that holds the caller's layoutId and its
     * item object.
     */
    private SparseArrayCompat<SparseArrayCompat> headerViews = new SparseArrayCompat<>();
    /**
     * Same shape as headerViews, with keys counted from FOOTER_KEY_OFFSET.
     */
    private SparseArrayCompat<SparseArrayCompat> footerViews = new SparseArrayCompat<>();
    /**
     * Holds only footers added as ready-made Views, under the same key as their footerViews entry;
     * footers added by layoutId have no entry here.
     */
    private SparseArrayCompat<View> footerViewList = new SparseArrayCompat<>();
    protected RecyclerView.Adapter wrappedAdapter; // 被封装的adapter，即实际负责RecyclerView更新数据用的Adapter，提供了getItemCount操作等

    /**
     * A null adapter counts as zero rows in getWrappedItemCount.
     */
    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    /**
     * Headers take positions 0 up to the header count minus one.
     */
    public boolean isHeaderViewPos(int position) {
        return getHeaderViewCount() > position;
    }

    /**
     * Footers start right after the last wrapped row: with 2 headers and 5 wrapped rows, position
     * 7 and above are footers.
     */
    public boolean isFooterViewPos(int position) {
        return position >= getHeaderViewCount() + getWrappedItemCount();
    }

    /**
     * The key uses the count before the add, so with 2 headers the new one gets 1000002. Nothing
     * here calls a notify method, so the caller must refresh the list.
     */
    public void addHeaderView(int layoutId, Object headerView) {
        SparseArrayCompat<Object> sparseArrayCompat = new SparseArrayCompat<>();
        sparseArrayCompat.put(layoutId, headerView);
        headerViews.put(HEADER_KEY_OFFSET + headerViews.size(), sparseArrayCompat);
    }

    /**
     * Replaces the item of every header whose layoutId matches. A new header is added only when
     * none matches.
     */
    public void setHeaderView(int layoutId, Object headerView) {
        boolean have = false;
        for (int i = 0; i < headerViews.size(); i++) {
            SparseArrayCompat<Object> view = headerViews.valueAt(i);
            if (layoutId == view.keyAt(0)) {
                // Only the item is replaced; the entry keeps its layoutId and its view-type key.
                view.setValueAt(0, headerView);
                have = true;
            }
        }
        if (!have) {
            addHeaderView(layoutId, headerView);
        }
    }

    /**
     * position is an index into headerViews. An existing index gets a new entry under the old key;
     * any other index appends at the end, so with 2 headers, position 5 becomes the third header
     * with key 1000002.
     */
    public void setHeaderView(int position, int layoutId, Object headerView) {
        if (headerViews.size() > position) {
            SparseArrayCompat<Object> objectSparseArrayCompat = new SparseArrayCompat<>();
            objectSparseArrayCompat.put(layoutId, headerView);
            headerViews.setValueAt(position, objectSparseArrayCompat);
        } else if (headerViews.size() == position) {
            addHeaderView(layoutId, headerView);
        } else {
            addHeaderView(layoutId, headerView);
        }
    }

    /**
     * The view is kept under the view type its footer entry gets, and onCreateViewHolder wraps it
     * instead of inflating; the entry's layoutId is 0.
     */
    public void addFooterView(View view) {
        // The key is computed before addFooterView(0, view) adds the entry, so it equals the key
        // that entry receives. Doing these two steps the other way round would put the view one
        // key too high.
        footerViewList.put(FOOTER_KEY_OFFSET + footerViews.size(), view);
        addFooterView(0, view);
    }

    public void addFooterView(int layoutId, Object footerView) {
        SparseArrayCompat<Object> sparseArrayCompat = new SparseArrayCompat<>();
        sparseArrayCompat.put(layoutId, footerView);
        footerViews.put(FOOTER_KEY_OFFSET + footerViews.size(), sparseArrayCompat);
    }

    /**
     * Keys start again at the offset on the next add.
     */
    public void clearHeaderView() {
        headerViews.clear();
    }

    /**
     * Both arrays are cleared together so that footerViewList keys keep matching footerViews keys.
     */
    public void clearFooterView() {
        footerViewList.clear();
        footerViews.clear();
    }

    /**
     * Matches on layoutId the same way as setHeaderView. Footers added as Views have layoutId 0,
     * so a layoutId of 0 replaces their items.
     */
    public void setFooterView(int layoutId, Object footerView) {
        boolean have = false;
        for (int i = 0; i < footerViews.size(); i++) {
            SparseArrayCompat<Object> view = footerViews.valueAt(i);
            if (layoutId == view.keyAt(0)) {
                view.setValueAt(0, footerView);
                have = true;
            }
        }
        if (!have) {
            addFooterView(layoutId, footerView);
        }
    }

    /**
     * Follows the same index rules as the header version.
     */
    public void setFooterView(int position, int layoutId, Object footerView) {
        if (footerViews.size() > position) {
            SparseArrayCompat<Object> objectSparseArrayCompat = new SparseArrayCompat<>();
            objectSparseArrayCompat.put(layoutId, footerView);
            footerViews.setValueAt(position, objectSparseArrayCompat);
        } else if (footerViews.size() == position) {
            addFooterView(layoutId, footerView);
        } else {
            addFooterView(layoutId, footerView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // SparseArrayCompat keeps keys sorted, and keys grow with each add, so index i is the
            // i-th header.
            return headerViews.keyAt(position);
        }

        if (isFooterViewPos(position)) {
            // With 2 headers and 5 wrapped rows, position 8 gives footer index 8 - 2 - 5 = 1.
            return footerViews.keyAt(position - getHeaderViewCount() - getWrappedItemCount());
        }

        // Wrapped rows take the view type reported by the wrapped adapter for their position.
        return wrappedAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are recognised by lookup, so the wrapped adapter's view types must not equal
        // any header or footer key, or its rows would be built as headers.
        if (headerViews.get(viewType) != null) {
            // Headers pass no ready-made view, only their layoutId.
            return ViewHolder.get(parent.getContext(), null, parent,
                    headerViews.get(viewType).keyAt(0), -1);
        }
        if (footerViews.get(viewType) != null) {
            // Passes the stored View for footers added through addFooterView(View), and null for
            // footers added by layoutId.
            return ViewHolder.get(parent.getContext(), footerViewList.get(viewType), parent,
                    footerViews.get(viewType).keyAt(0), -1);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on header and footer holders having come from ViewHolder.get in
        // onCreateViewHolder.
        if (isHeaderViewPos(position)) {
            // Both the layoutId and the item come from the single entry stored under this row's
            // view type.
            int layoutId = headerViews.get(getItemViewType(position)).keyAt(0);
            bindHeaderFooterView((ViewHolder) holder, position, layoutId, headerViews.get(getItemViewType(position)).get(layoutId));
            return;
        } else if (isFooterViewPos(position)) {
            int layoutId = footerViews.get(getItemViewType(position)).keyAt(0);
            bindHeaderFooterView((ViewHolder) holder, position, layoutId, footerViews.get(getItemViewType(position)).get(layoutId));
            return;
        }
        // With 2 headers, position 2 becomes wrapped row 0.
        int adjPosition = position - getHeaderViewCount();
        wrappedAdapter.onBindViewHolder(holder, adjPosition);
    }

    @Override
    public int getItemCount() {
        return getWrappedItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    /**
     * 绑定全屏的Header和Footer
     */
    protected abstract void bindHeaderFooterView(ViewHolder holder, int position, int layoutId, Object item);

    /**
     * 绑定HeaderFooterView之外的其余View
     */
    protected abstract void bindExtraView(ViewHolder holder, int position, final int type, Object item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            // Keeps the previous lookup so that wrapped rows keep their span sizes.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take every span of the grid.
                    int itemViewType = getItemViewType(position);
                    if (headerViews.get(itemViewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }

                    if (footerViews.get(itemViewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }

                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        // Uses the holder's layout position to decide whether this row is a header or a footer.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // In a staggered grid, the row then spans every column.
                p.setFullSpan(true);
            }
        }
    }
}
