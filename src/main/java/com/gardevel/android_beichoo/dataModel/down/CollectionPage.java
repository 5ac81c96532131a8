package com.gardevel.android_beichoo.dataModel.down;

import java.util.List;

/**
 * One page of the saved jobs and the number of pages.
 */
public class CollectionPage {
    private int maxPage;
    private List<JobItem> collectionList;

    public int getMax_page() {
        return maxPage;
    }

    public void setMax_page(int max_page) {
        this.maxPage = max_page;
    }

    public List<JobItem> getCollection_list() {
        return collectionList;
    }

    public void setCollection_list(List<JobItem> collection_list) {
        this.collectionList = collection_list;
    }
}
