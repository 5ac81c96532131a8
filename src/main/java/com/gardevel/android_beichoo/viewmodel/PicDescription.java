/*
 * Bindable pair of an untyped picture value and a text description; each setter stores its value
 * and notifies data binding so views bound to that property refresh.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class PicDescription extends BaseObservable {

    private Object pic;
    private String des;

    public PicDescription(Object pic, String des) {
        this.pic = pic;
        this.des = des;
    }

    @Bindable
    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
        notifyPropertyChanged(130);
    }

    @Bindable
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyPropertyChanged(41);
    }
}
