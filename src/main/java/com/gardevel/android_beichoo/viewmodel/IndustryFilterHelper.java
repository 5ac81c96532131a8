/*
 * Runs an industry multi-select built from a string-array resource, where position 0 acts as the
 * 不限 choice that excludes every other tag. The constructor first marks each tag already present in
 * the caller's selectedIndustries, then binds the tags to the flow layout and installs the click
 * rules. Clicks edit the caller's list in place and flip the TagCheckItem flags. saveSelect hands
 * the list back as the activity result.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.PurposeProfessionActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.tagflowlayout.FlowLayout;
import com.gardevel.android_beichoo.tagflowlayout.TagAdapter;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 行业筛选帮助类，
 */

public class IndustryFilterHelper {
    private Activity activity;
    /**
     * Parallel to the resource array: index i is industry i, and index 0 is handled as the 不限 tag.
     */
    private ArrayList<TagCheckItem> jobTags;
    private TagAdapter<TagCheckItem> tagAdapter;
    private LayoutInflater inflater;
    private PurposeProfessionActivityBinding binding;
    /**
     * The caller's own list, not a copy, so every click changes it directly.
     */
    private ArrayList<String> selectedIndustries;

    public IndustryFilterHelper(Activity activity, PurposeProfessionActivityBinding binding, ArrayList<String> selectedIndustries) {
        this.activity = activity;
        this.binding = binding;
        this.inflater = LayoutInflater.from(activity);
        this.selectedIndustries=selectedIndustries;
        loadTags();
        initTagFlow();
    }


    private void initTagFlow() {
        // Each tag view is inflated and bound to its item on demand, so notifyDataChanged must
        // follow every flag change for the tags to redraw.
        tagAdapter = new TagAdapter<TagCheckItem>(jobTags) {
            @Override
            public View getView(final FlowLayout parent, int position, TagCheckItem item) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent, false);
                binding.setVariable(65, item);
                return binding.getRoot();
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String tag = jobTags.get(position).getTagName();
                // Clicking a checked 不限 tag does nothing, which keeps at least one tag selected.
                if (jobTags.get(position).getChecked()) {
                    if (!tag.equals("不限")) {
                        //1.删除
                        for (int i = 0; i < selectedIndustries.size(); i++) {
                            if (selectedIndustries.get(i).equals(tag)) {
                                selectedIndustries.remove(i);
                                break;
                            }
                        }
                        //2.取消色
                        jobTags.get(position).setChecked(false);
                        // Example: with only A selected, clicking A empties the list, so 不限 is
                        // added back and position 0 is checked again.
                        if (selectedIndustries.size() <= 0) {

                            selectedIndustries.add("不限");
                            jobTags.get(0).setChecked(true);
                        }
                        tagAdapter.notifyDataChanged();
                    }
                }else {
                    // Choosing any other industry clears 不限 from both the flags and the list
                    // before adding the new name.
                    if (position!=0){
                        //取消不限色
                        if (jobTags.get(0).getChecked()){
                            jobTags.get(0).setChecked(false);
                        }
                        jobTags.get(position).setChecked(true);
                        tagAdapter.notifyDataChanged();

                        //1.移除不限
                        for (int i = 0; i < selectedIndustries.size(); i++) {
                            if (selectedIndustries.get(i).equals("不限")) {
                                selectedIndustries.remove(i);
                                break;
                            }
                        }
                        //2.添加
                        selectedIndustries.add(jobTags.get(position).getTagName());
                    }else{
                        // Choosing 不限 resets every flag and reduces the list to that single entry.
                        for (int i=0;i<jobTags.size();i++){
                            jobTags.get(i).setChecked(false);
                        }
                        jobTags.get(0).setChecked(true);
                        tagAdapter.notifyDataChanged();
                        selectedIndustries.clear();
                        selectedIndustries.add(jobTags.get(0).getTagName());
                    }
                }
                return true;
            }
        });

    }

    private void loadTags() {
        jobTags = new ArrayList<>();
        // A tag starts checked when its exact text appears in selectedIndustries; names that are
        // not in the resource stay in the list but get no tag.
        String[] industries=activity.getResources().getStringArray(R.array.filter_job_profession_array);
        for (int i=0;i<industries.length;i++){
            TagCheckItem item= new TagCheckItem(industries[i],false);
            for (int j=0;j<selectedIndustries.size();j++){
                if (industries[i].equals(selectedIndustries.get(j))){
                    item.setChecked(true);
                    break;
                }
            }
            jobTags.add(item);
        }
    }

    /**
     * Returns the list under the "industry" extra with result code 10, then closes the activity.
     */
    public void saveSelect(){
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putStringArrayListExtra("industry",selectedIndustries);
        //设置返回数据
        activity.setResult(10, intent);
        activity.finish();
    }
}
