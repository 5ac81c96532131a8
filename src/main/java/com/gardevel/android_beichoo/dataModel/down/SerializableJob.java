package com.gardevel.android_beichoo.dataModel.down;

/**
 * One job as get_job_details returns it for its owner: the posting plus where it comes from.
 * It travels in a Bundle under "job_detail" to the republish screen.
 */
public class SerializableJob extends JobDetail {
    private String channel;
    private String companyUrl;
    private String userId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCompany_url() {
        return companyUrl;
    }

    public void setCompany_url(String company_url) {
        this.companyUrl = company_url;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }
}
