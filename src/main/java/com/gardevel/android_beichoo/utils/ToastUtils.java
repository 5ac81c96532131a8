/*
 * Shows toasts through one shared Toast. It is created on first use, and every later call sets its
 * text and duration again before showing it. resetToast drops the instance, so the next call
 * builds a new one from the context it is given.
 */
package com.gardevel.android_beichoo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Keeps the context from the call that created it until resetToast clears the field.
     */
    static private Toast toast = null;

    private ToastUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    public static void showLongToast(Context context,String toastContent){
        if(toast ==null){
            toast = toast.makeText(context,"",Toast.LENGTH_LONG);
        }
        toast.setText(toastContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(Context context,String toastContent){
        if(toast ==null){
            toast = toast.makeText(context,"",Toast.LENGTH_SHORT);
        }
        toast.setText(toastContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void showShortToast(Context context,int toastResId){
        if(toast ==null){
            toast = toast.makeText(context, toastResId, Toast.LENGTH_SHORT);
        }
        toast.setText(toastResId);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void resetToast(){
        toast = null;
    }
}
