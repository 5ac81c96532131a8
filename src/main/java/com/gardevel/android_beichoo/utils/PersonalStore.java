/*
 * Holds the current PersonalBeen and Resume in static fields, so every caller in the process sees
 * the same objects until they are set again.
 */
package com.gardevel.android_beichoo.utils;

import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.down.Resume;

public class PersonalStore {
    /**
     * Null until setPersonalBeen is called; the setter stores the reference it is given.
     */
    private static PersonalBeen personalBeen;

    public static Resume getResumeBean() {
        return resumeBean;
    }

    public static void setResumeBean(Resume resumeBean) {
        PersonalStore.resumeBean = resumeBean;
    }

    private static Resume resumeBean;

    public static PersonalBeen getPersonalBeen() {
        return personalBeen;
    }

    public static void setPersonalBeen(PersonalBeen personalBeen) {
        PersonalStore.personalBeen = personalBeen;
    }
}
