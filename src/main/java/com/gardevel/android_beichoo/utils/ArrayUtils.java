/*
 * Static helpers that copy an array into a new ArrayList, copy a list into an array, and test
 * whether a string holds only ASCII digits.
 */
package com.gardevel.android_beichoo.utils;

import java.util.ArrayList;

public class ArrayUtils {
    public static <T> ArrayList<T> array2List(T[] arry) {
        ArrayList<T> list = new ArrayList<T>();
        for (T temp : arry) {
            list.add(temp);
        }
        return list;
    }

    public static <T> T[] list2Array(ArrayList list) {
        // The target array is always a String array sized to the list, so the elements must be
        // Strings for the copy to succeed.
        String[] s = new String[list.size()];
        return (T[]) list.toArray(s);
    }

    public static boolean isNumeric(String str) {
        int i = str.length();

        // Scans from the last character backwards; an empty string returns true because the index
        // drops below zero before any character is checked.
        do {
            if (--i < 0)
                return true;
        } while (str.charAt(i) >= '0' && str.charAt(i) <= '9');
        return false;
    }
}
