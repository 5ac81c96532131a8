/*
 * Holds one page of visitor records: the page limit in maxPage and the list of Guest entries, each
 * a plain holder of one visitor's details. Accessors use underscored names such as getMax_page
 * while the fields are camelCase.
 */
package com.gardevel.android_beichoo.dataModel.down;

import java.util.ArrayList;
import java.util.List;

public class VisitorPage {
    /**
     * Defaults to 0 when it is never set.
     */
    private int maxPage;
    private List<Guest> guestList;

    public int getMax_page() {
        return maxPage;
    }

    public void setMax_page(int max_page) {
        this.maxPage = max_page;
    }

    public List<Guest> getGuest_list() {
        // A null list yields a new empty ArrayList on each call, not stored in the field, so items
        // added to that returned list are lost; a non-null list is returned itself.
        return guestList == null ? new ArrayList<Guest>() : guestList;
    }

    public void setGuest_list(List<Guest> guest_list) {
        this.guestList = guest_list;
    }

    /**
     * Static nested, so a Guest can be built without a VisitorPage instance.
     */
    public static class Guest {
        private String userId;
        /**
         * Held as a long, unlike the String fields around it; defaults to 0 when unset.
         */
        private long visitTime;
        private String age;
        private String sex;
        private String hrJob;
        private String portrait;
        private String hrCompany;
        private String name;

        public String getUser_id() {
            return userId;
        }

        public void setUser_id(String user_id) {
            this.userId = user_id;
        }

        public long getVisit_time() {
            return visitTime;
        }

        public void setVisit_time(long visit_time) {
            this.visitTime = visit_time;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHr_job() {
            return hrJob;
        }

        public void setHr_job(String hr_job) {
            this.hrJob = hr_job;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getHr_company() {
            return hrCompany;
        }

        public void setHr_company(String hr_company) {
            this.hrCompany = hr_company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // user_id and visit_time print without quotes while the String fields are quoted; null
            // values print as null.
            return "GuestListBean{" +
                    "user_id=" + userId +
                    ", visit_time=" + visitTime +
                    ", age='" + age + '\'' +
                    ", sex='" + sex + '\'' +
                    ", hr_job='" + hrJob + '\'' +
                    ", portrait='" + portrait + '\'' +
                    ", hr_company='" + hrCompany + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
