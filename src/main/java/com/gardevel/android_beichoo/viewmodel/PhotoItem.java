/*
 * Holds one photo entry as an item number, an image file value and an image path, with getters and
 * setters. The two-argument constructor leaves imgFile null, and the no-argument constructor
 * leaves all three null. It also registers a data-binding adapter so layouts can bind a Bitmap
 * directly to an ImageView's android:src.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PhotoItem {
    private String itemNum;
    private String imgFile;
    private String imgPath;


    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }


    public PhotoItem(String itemNum, String imgFile, String imgPath) {
        this.itemNum = itemNum;
        this.imgFile = imgFile;
        this.imgPath = imgPath;
    }

    public PhotoItem(String itemNum, String imgPath) {
        this.itemNum = itemNum;
        this.imgPath = imgPath;
    }

    public PhotoItem() {
    }

    public String getItemNum() {
        return itemNum;

    }


    /**
     * Lets an android:src attribute in a layout take a Bitmap by calling setImageBitmap on the
     * view.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }


    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
