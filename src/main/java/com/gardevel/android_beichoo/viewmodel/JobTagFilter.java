/*
 * Holds the checked state for three groups of job filter tags, salary, welfare and company, read
 * from string-array resources. initData builds one TagCheckItem list per group, marking a tag
 * checked when its name is already in checkedTagArray. initAdapters then wraps each list in a
 * TagAdapter and a click listener for data binding. All three listeners share toggleTag, which
 * flips a tag and keeps checkedTagArray in step, so that one list records the selection across all
 * groups. The constructor must run initData before initAdapters, because the adapters capture the
 * lists it creates.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.tagflowlayout.FlowLayout;
import com.gardevel.android_beichoo.tagflowlayout.TagAdapter;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;
import com.gardevel.android_beichoo.utils.ToastUtils;

import java.util.ArrayList;

public class JobTagFilter extends BaseObservable {

    private Activity activity;
    private LayoutInflater inflater;
    private TagAdapter<TagCheckItem> salaryTagAdapter;
    private TagAdapter<TagCheckItem> welfareTagAdapter;
    private TagAdapter<TagCheckItem> companyTagAdapter;
    private TagFlowLayout.OnTagClickListener salaryTagClickListener;
    private TagFlowLayout.OnTagClickListener welfareTagClickListener;
    private TagFlowLayout.OnTagClickListener companyTagClickListener;
    private ArrayList<TagCheckItem> salaryTags;
    private ArrayList<TagCheckItem> welfareTags;
    private ArrayList<TagCheckItem> companyTags;
    /**
     * Names of checked tags across all three groups, capped at five by toggleTag. When the caller
     * passes a list, this is that same list, so toggles change it in place.
     */
    private ArrayList<String> checkedTagArray;

    /**
     * Each setter below replaces its property and tells data binding to re-read it; the getters
     * are what the layout binds to.
     */
    @Bindable
    public TagFlowLayout.OnTagClickListener getCompanyTagClickListener() {
        return companyTagClickListener;
    }

    public void setCompanyTagClickListener(TagFlowLayout.OnTagClickListener companyTagClickListener) {
        this.companyTagClickListener = companyTagClickListener;
        notifyPropertyChanged(34);
    }

    @Bindable
    public TagFlowLayout.OnTagClickListener getWelfareTagClickListener() {
        return welfareTagClickListener;
    }

    public void setWelfareTagClickListener(TagFlowLayout.OnTagClickListener welfareTagClickListener) {
        this.welfareTagClickListener = welfareTagClickListener;
        notifyPropertyChanged(187);
    }

    @Bindable
    public TagFlowLayout.OnTagClickListener getSalaryTagClickListener() {
        return salaryTagClickListener;
    }

    public void setSalaryTagClickListener(TagFlowLayout.OnTagClickListener salaryTagClickListener) {
        this.salaryTagClickListener = salaryTagClickListener;
        notifyPropertyChanged(155);
    }

    @Bindable
    public TagAdapter<TagCheckItem> getSalaryTagAdapter() {
        return salaryTagAdapter;
    }

    public void setSalaryTagAdapter(TagAdapter<TagCheckItem> salaryTagAdapter) {
        this.salaryTagAdapter = salaryTagAdapter;
        notifyPropertyChanged(154);
    }

    @Bindable
    public TagAdapter<TagCheckItem> getWelfareTagAdapter() {
        return welfareTagAdapter;
    }

    public void setWelfareTagAdapter(TagAdapter<TagCheckItem> welfareTagAdapter) {
        this.welfareTagAdapter = welfareTagAdapter;
        notifyPropertyChanged(186);
    }

    @Bindable
    public TagAdapter<TagCheckItem> getCompanyTagAdapter() {
        return companyTagAdapter;
    }

    public void setCompanyTagAdapter(TagAdapter<TagCheckItem> companyTagAdapter) {
        this.companyTagAdapter = companyTagAdapter;
        notifyPropertyChanged(33);
    }

    public ArrayList<String> getCheckedTagArray() {
        return checkedTagArray;
    }

    public void setCheckedTagArray(ArrayList<String> checkedTagArray) {
        this.checkedTagArray = checkedTagArray;
    }

    /**
     * A null selection becomes an empty list, so initData and toggleTag can call contains, add and
     * remove without null checks.
     */
    public JobTagFilter(Activity activity, ArrayList<String> checkedTagArray) {
        this.activity = activity;
        this.checkedTagArray = checkedTagArray;
        if (this.checkedTagArray == null) {
            this.checkedTagArray = new ArrayList<>();
        }
        initData();
        initAdapters();
    }

    private void initAdapters() {

        inflater = LayoutInflater.from(activity);

        // The three adapters differ only in their backing list; each inflates the same tag item
        // layout without attaching it and binds the TagCheckItem at that position into it.
        salaryTagAdapter = new TagAdapter<TagCheckItem>(salaryTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem item) {

                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent, false);
                binding.setVariable(65, item);
                return binding.getRoot();
            }
        };

        welfareTagAdapter = new TagAdapter<TagCheckItem>(welfareTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem item) {

                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent, false);
                binding.setVariable(65, item);
                return binding.getRoot();
            }
        };

        companyTagAdapter = new TagAdapter<TagCheckItem>(companyTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem item) {

                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent, false);
                binding.setVariable(65, item);
                return binding.getRoot();
            }
        };

        // Each listener toggles through the shared helper and then calls notifyDataChanged so the
        // flow layout rebuilds its tag views from the updated items.
        salaryTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                boolean result = toggleTag(position, salaryTags);
                salaryTagAdapter.notifyDataChanged();
                return result;
            }
        };

        welfareTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                boolean result = toggleTag(position, welfareTags);
                welfareTagAdapter.notifyDataChanged();
                return result;
            }
        };

        companyTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                boolean result = toggleTag(position, companyTags);
                companyTagAdapter.notifyDataChanged();
                return result;
            }
        };
    }

    /**
     * Flips the tag at pos. Unchecking removes its name from checkedTagArray; checking adds it
     * unless five names are already selected, in which case a long toast is shown and nothing
     * changes. With five checked, tapping an unchecked tag leaves the count at five, while tapping
     * a checked one drops it to four so another can be added. It returns true in every case.
     */
    private boolean toggleTag(int pos, ArrayList<TagCheckItem> tags) {

        TagCheckItem item = tags.get(pos);

        if (item.getChecked()) {
            // Removal is by name, so it relies on the same string having been added when the tag
            // was checked or found in the initial selection.
            checkedTagArray.remove(item.getTagName());
            item.setChecked(false);
        } else {
            if(checkedTagArray.size() >= 5){
                ToastUtils.showLongToast(activity, activity.getString(R.string._5));
            }else{
                item.setChecked(true);
                checkedTagArray.add(item.getTagName());
            }
        }
        return true;
    }

    /**
     * Rebuilds all three lists from resources on each call, so a tag starts checked exactly when
     * its name is in checkedTagArray at that moment. Names in checkedTagArray that match no
     * resource entry stay in the list and still count toward the limit of five.
     */
    public void initData() {

        salaryTags = new ArrayList<>();
        welfareTags = new ArrayList<>();
        companyTags = new ArrayList<>();

        String[] salaryArray = activity.getResources().getStringArray(R.array.salary_tag);
        String[] companyArray = activity.getResources().getStringArray(R.array.company_tag);
        String[] welfareArray = activity.getResources().getStringArray(R.array.welfare_tag);

        for (String salary : salaryArray) {

            if (checkedTagArray.contains(salary)) {
                salaryTags.add(new TagCheckItem(salary, true));
            } else {
                salaryTags.add(new TagCheckItem(salary, false));
            }
        }

        for (String company : companyArray) {

            if (checkedTagArray.contains(company)) {
                companyTags.add(new TagCheckItem(company, true));
            } else {
                companyTags.add(new TagCheckItem(company, false));
            }
        }

        for (String welfare : welfareArray) {

            if (checkedTagArray.contains(welfare)) {
                welfareTags.add(new TagCheckItem(welfare, true));
            } else {
                welfareTags.add(new TagCheckItem(welfare, false));
            }
        }
    }
}
