/*
 * Drives a company detail screen. The constructor immediately requests the company record through
 * CompanyRequest using the id, token, channel and owner, and the result arrives in onSuccess.
 * onSuccess stores the record, collects its industry, nature and scale into the tag list shown by
 * the binding, and notifies the bound record property. Only then does it call initView, which
 * needs the record to build the two-tab pager. toMap either opens a map preview from coordinates
 * or shows a read-only address dialog, whose callbacks return through submit and dismiss.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.TabPagerAdapter;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.CompanyInformationActivityBinding;
import com.gardevel.android_beichoo.customview.SingleEditDialog;
import com.gardevel.android_beichoo.customview.listener.DialogCallback;
import com.gardevel.android_beichoo.dataModel.down.CompanyDetailBean;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;
import com.gardevel.android_beichoo.request.CompanyRequest;
import com.gardevel.android_beichoo.view.MapPreviewActivity;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationInformationFragment;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationJobsFragment;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetail extends BaseObservable implements DialogCallback, RequestCallback2 {

    private BaseActivity activity;
    private SingleEditDialog dialog;
    private CompanyInformationActivityBinding binding;
    private String companyId;
    private String token;
    private String channel;
    private String owner;
    private String tab;
    /**
     * Null until onSuccess runs; initView dereferences it without a check, while toMap tests it
     * first.
     */
    private CompanyDetailBean companyInformation;
    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    private CompanyRequest companyRequest;
    /**
     * Starts empty; onSuccess appends only the non-null fields, so one response contributes zero
     * to three labels.
     */
    private ArrayList<String> companyTagList;
    /**
     * Used only in the second tab's title; it comes from the caller, not from the fetched record.
     */
    private int jobCount;
    private SingleInputViewModel addressEditModel;

    @Bindable
    public ArrayList<String> getCompanyTagList() {
        return companyTagList;
    }

    public void setCompanyTagList(ArrayList<String> companyTagList) {
        this.companyTagList = companyTagList;
    }

    public CompanyDetail(BaseActivity activity, CompanyInformationActivityBinding binding, String companyId, String token,
                         String channel, String owner, String tab, int jobCount) {

        this.channel = channel;
        this.activity = activity;
        this.binding = binding;
        this.companyId = companyId;
        this.token = token;
        this.owner = owner;
        this.tab = tab;
        this.jobCount = jobCount;
        // The list and the request object are created before the fetch starts, since onSuccess
        // appends to the list and reports through this object.
        companyTagList = new ArrayList<>();
        companyRequest = new CompanyRequest(activity, this);
        companyRequest.getInformation(this.companyId, this.token, this.channel, this.owner);
    }

    /**
     * Builds the pager from the fetched record, so it may run only after companyInformation is
     * set, as onSuccess does. The information tab gets the channel, introduction text and
     * environment images; the jobs tab gets channel and owner. With jobCount 3 the second title is
     * the jobs label followed by "(3)".
     */
    public void initView() {

        List<String> titles = new ArrayList<>();
        titles.add("公司简介");
        titles.add("招聘职位" + "(" + jobCount + ")");

        CompanyInformationInformationFragment informationFragment = new CompanyInformationInformationFragment();
        CompanyInformationJobsFragment jobsFragment = new CompanyInformationJobsFragment();

        Bundle informationBundle = new Bundle();
        informationBundle.putString("channel", channel);
        String introduce = companyInformation.getIntroduce();
        informationBundle.putString("introduce", introduce);

        //处理公司图片信息
        ArrayList<ArrayList<String>> environment = companyInformation.getEnvironment();
        ArrayList<CompanyInformationImgBean> companyInformationImgs = new ArrayList<>();

        //如果有数据
        if (environment != null && environment.size() > 0) {
            for (int i = 0; i < environment.size(); i++) {
                CompanyInformationImgBean imgBean = new CompanyInformationImgBean();
                imgBean.setImgUrl(environment.get(i).get(0));
                imgBean.setText(environment.get(i).get(1));
                companyInformationImgs.add(imgBean);
            }
        }
        informationBundle.putParcelableArrayList("environment", companyInformationImgs);
        informationFragment.setArguments(informationBundle);

        Bundle jobBundle = new Bundle();
        jobBundle.putString("channel", channel);
        jobBundle.putString("owner", owner);
        jobsFragment.setArguments(jobBundle);
        // The order of adds fixes the page indices: 0 is the information page and 1 the jobs page,
        // which the page listener and the workplace check both rely on.
        fragments = new ArrayList<>();
        fragments.add(informationFragment);
        fragments.add(jobsFragment);
        pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity, fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the jobs tab, so each switch to it records an analytics event.
                if (1 == position) {
                    //统计公司的招聘职位点击量
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "apply_company_jobVacancy");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setFitsSystemWindows(true);

        // A tab value of "workplace" opens straight on the jobs page and logs the same event; any
        // other value, or null, stays on page 0.
        if (tab != null && tab.equals("workplace")) {
            binding.viewPager.setCurrentItem(1);
            com.umeng.analytics.MobclickAgent.onEvent(activity, "apply_company_jobVacancy");
        }
    }

    @Bindable
    public TabPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    @Bindable
    public CompanyDetailBean getCompanyInformationBean() {
        return companyInformation;
    }

    /**
     * Replaces the record and notifies data binding, but unlike onSuccess it rebuilds neither the
     * tags nor the pager.
     */
    public void setCompanyInformationBean(CompanyDetailBean companyInformation) {
        this.companyInformation = companyInformation;
        notifyPropertyChanged(30);
    }

    @Override
    public void onSuccess(String requestTag, Object object) {
        //获取成功的信息
        companyInformation = (CompanyDetailBean) object;

        //统计公司标签
        if (companyInformation.getIndustry() != null) {
            companyTagList.add(companyInformation.getIndustry());
        }
        if (companyInformation.getNature() != null) {
            companyTagList.add(companyInformation.getNature());
        }
        if (companyInformation.getScale() != null) {
            companyTagList.add(companyInformation.getScale());
        }
        binding.tagLabels.setTabArrays(companyTagList);
        notifyPropertyChanged(30);

        initView();
    }

    @Override
    public void onFailure(String requestTag, Object object) {

    }

    /**
     * 查看地址
     */
    public void toMap(View view) {
        // With both coordinates present it opens the map preview with longitude, latitude and
        // address. If either coordinate is null it falls back to showing the address text in a
        // dialog, and if the address is also null or empty the tap does nothing.
        if (companyInformation != null) {
            String longitude = companyInformation.getLongitude();
            String latitude = companyInformation.getLatitude();
            String address = companyInformation.getAddress();
            if (longitude == null || latitude == null) {
                if (address == null || address.equals("")) {
                } else {
                    // The dialog and its model are built once and reused, so later taps show the
                    // address captured at first creation.
                    if (dialog == null) {
                        addressEditModel = new SingleInputViewModel(this, "所在地", "", "", address);
                        dialog = new SingleEditDialog(activity, R.style.customDialog, addressEditModel);
                    }
                    // Hides editing so the dialog only displays the address.
                    addressEditModel.setEditAble(View.GONE);
                    dialog.show();
                }
            } else {
                Intent intent = new Intent(activity, MapPreviewActivity.class);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                intent.putExtra("latitude", latitude);
                activity.startActivity(intent);
            }
        }
    }

    //接口方法
    @Override
    public void submit() {
        // Both dialog callbacks only close the dialog; the entered text is not read because the
        // dialog is display-only here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
