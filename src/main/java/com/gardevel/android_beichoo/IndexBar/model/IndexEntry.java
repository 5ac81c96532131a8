package com.gardevel.android_beichoo.IndexBar.model;

/**
 * An entry of a list indexed by IndexBar. getTarget is the text whose first letter (the pinyin
 * initial for Chinese) gives the entry's index tag; IndexBar fills the tag when it gets the list.
 */
public abstract class IndexEntry {

    private String indexTag;

    public abstract String getTarget();

    /**
     * False keeps the entry out of the letter index: it stays at the top of the list untagged.
     */
    public abstract boolean isNeedToPinyin();

    /**
     * Whether IndexBarDecoration draws the tag title above this entry's group.
     */
    public abstract boolean isShowSuspension();

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }
}
