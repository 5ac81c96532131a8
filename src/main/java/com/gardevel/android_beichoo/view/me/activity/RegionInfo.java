/*
 * Plain data holder for one region entry: an id, the id of its parent region, a display name and a
 * type number, with getters and setters; the name also serves as the picker text.
 */
package com.gardevel.android_beichoo.view.me.activity;

public class RegionInfo {
    private int id;
    private int parent;
    private String name;
    private int type;

    public RegionInfo() {
    }

    /**
     * The type field is not set here and stays 0 until setType is called.
     */
    public RegionInfo(int id, int parent, String name) {
        super();
        this.id = id;
        this.parent = parent;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RegionInfo [name=" + name + "]";
    }

    public String getPickerViewText() {
        return name;
    }
}
