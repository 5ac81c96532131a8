/*
 * Pairs an image URL with a text and can be written to and read back from an Android Parcel.
 */
package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyInformationImgBean implements Parcelable{
    private String imgUrl;
    private String text;
    public CompanyInformationImgBean() {

    }

    /**
     * Reads imgUrl and then text, the order writeToParcel writes them. Changing one order without
     * the other swaps the two values.
     */
    protected CompanyInformationImgBean(Parcel in) {
        imgUrl = in.readString();
        text = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CompanyInformationImgBean> CREATOR = new Creator<CompanyInformationImgBean>() {
        @Override
        public CompanyInformationImgBean createFromParcel(Parcel in) {
            return new CompanyInformationImgBean(in);
        }

        @Override
        public CompanyInformationImgBean[] newArray(int size) {
            return new CompanyInformationImgBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(text);
    }
}
