/*
 * Backs a job-filter screen: it takes the current sort order, work-year, education and industry
 * choices and builds checkable tag lists for each group. Tag-click listeners keep the check flags
 * and the chosen values in step. The constructor must run initTags before initListeners, because
 * the adapters wrap the tag lists and updateSortHighlight switches on a sortOrder that initTags
 * has made non-null. back returns the filters with an empty company name. onClickSearch returns a
 * trimmed company name with empty work-year and degree. Both set result code 15 and finish the
 * activity.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.binding.FilterJobActivityBinding;
import com.gardevel.android_beichoo.tagflowlayout.FlowLayout;
import com.gardevel.android_beichoo.tagflowlayout.TagAdapter;
import com.gardevel.android_beichoo.tagflowlayout.TagFlowLayout;
import com.gardevel.android_beichoo.utils.ResumeUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class JobFilterViewModel extends BaseObservable {
    private BaseActivity activity;
    private FilterJobActivityBinding binding;

    /**
     * Each list holds one TagCheckItem per string in its resource array, in the same order, so a
     * tag's position in the flow layout is its index here.
     */
    private List<TagCheckItem> workYearTags, educationTags, industryTags;
    public TagAdapter<TagCheckItem> workYearAdapter, educationAdapter, industryAdapter;
    public TagFlowLayout.OnTagClickListener workYearListener, educationListener, industryListener;

    /**
     * Held in the form shown on the tags; back converts workYear and education with ResumeUtils
     * before returning them.
     */
    private String sortOrder, workYear, education;
    /**
     * This is the list passed to the constructor, not a new one, so each add and remove below
     * changes the caller's list, and back and onClickSearch return it. The code keeps it non-empty
     * by falling back to the single "不限" entry.
     */
    private ArrayList<String> industries;

    private String companyName;

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Unlike the text watcher and delete, this setter does not notify, so bound views are not
     * refreshed by it.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public TextWatcher searchTextWatcher;
    public TextView.OnEditorActionListener editorActionListener;
    private LayoutInflater inflater;


    public JobFilterViewModel(BaseActivity activity, FilterJobActivityBinding binding, String companyName, String sortOrder,
                              String workYear, String education, ArrayList<String> industries) {
        this.activity = activity;
        this.binding = binding;

        this.companyName = companyName;

        this.sortOrder = sortOrder;
        this.workYear = workYear;
        this.education = education;
        this.industries = industries;

        // An empty incoming list gets "不限", so initTags checks that tag and the list never starts
        // empty.
        if (this.industries.size() <= 0) {
            this.industries.add("不限");
        }

        inflater = LayoutInflater.from(this.activity);
        // Must come before initListeners, since the adapters are built over the tag lists created
        // here.
        initTags();

        initListeners();
    }

    private void initListeners() {
        // Colours the sort buttons for the starting sortOrder, which initTags has already
        // defaulted.
        updateSortHighlight();

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept as typed; onClickSearch trims it, so input of only spaces counts as empty.
                companyName = s.toString();
                // data-binding id of companyName
                notifyPropertyChanged(32);
            }
        };

        editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;

                // IME done, IME send or an Enter key-down count as finishing input. These hide the
                // soft keyboard if it is active and return true to consume the action; any other
                // action returns false, so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() ==
                        KeyEvent.ACTION_DOWN)) {
                    isDone = true;

                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
                return isDone;
            }
        };

        // Each adapter inflates the same tag layout and binds the TagCheckItem to it, so a tag's
        // look follows its checked flag after notifyDataChanged.
        workYearAdapter = new TagAdapter<TagCheckItem>(workYearTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem tagItem) {
                ViewDataBinding workBinding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent,
                        false);
                // data-binding id of the tag item variable
                workBinding.setVariable(65, tagItem);
                return workBinding.getRoot();
            }
        };

        educationAdapter = new TagAdapter<TagCheckItem>(educationTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem tagItem) {
                ViewDataBinding eductionBinding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent,
                        false);
                eductionBinding.setVariable(65, tagItem);
                return eductionBinding.getRoot();
            }
        };

        industryAdapter = new TagAdapter<TagCheckItem>(industryTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagCheckItem tagItem) {
                ViewDataBinding indutryBinding = DataBindingUtil.inflate(inflater, R.layout.filter_job_tag_item, parent,
                        false);
                indutryBinding.setVariable(65, tagItem);
                return indutryBinding.getRoot();
            }
        };

        // Single choice: every work-year tag is unchecked, then only the tapped one is checked and
        // its name becomes workYear.
        workYearListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < workYearTags.size(); i++) {
                    workYearTags.get(i).setChecked(false);
                }

                workYearTags.get(position).setChecked(true);
                workYear = workYearTags.get(position).getTagName();

                MobclickAgent.onEvent(activity, "apply_select_workExperience");

                workYearAdapter.notifyDataChanged();
                return true;
            }
        };

        // Follows the same single-choice rule as work year, for education.
        educationListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < educationTags.size(); i++) {
                    educationTags.get(i).setChecked(false);
                }

                educationTags.get(position).setChecked(true);
                education = educationTags.get(position).getTagName();

                MobclickAgent.onEvent(activity, "apply_select_education");

                educationAdapter.notifyDataChanged();
                return true;
            }
        };

        // Multi-choice, with the tag at position 0 acting as "不限". Example: with industries
        // ["不限"], tapping unchecked tag 3 unchecks tag 0, checks tag 3 and leaves [tag 3's name].
        // Tapping tag 3 again removes that name, finds the list empty, adds "不限" and rechecks tag
        // 0.
        industryListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tagName = industryTags.get(position).getTagName();

                if (industryTags.get(position).getChecked()) {
                    // A checked tag named "不限" ignores the tap, so it cannot be unchecked directly
                    // and leave nothing selected.
                    if (tagName.equals("不限")) {
                        return true;
                    }

                    // Removes only the first entry whose name matches.
                    for (int i = 0; i < industries.size(); i++) {
                        if (industries.get(i).equals(tagName)) {
                            industries.remove(i);
                            break;
                        }
                    }

                    industryTags.get(position).setChecked(false);

                    if (industries.size() <= 0) {
                        industries.add("不限");
                        industryTags.get(0).setChecked(true);
                    }

                    MobclickAgent.onEvent(activity, "apply_select_industry");

                    industryAdapter.notifyDataChanged();
                } else {
                    // Position 0 gets here only while unchecked: it unchecks every other tag and
                    // resets the list to that tag's name alone.
                    if (position == 0) {
                        for (int i = 0; i < industryTags.size(); i++) {
                            industryTags.get(i).setChecked(false);
                        }

                        industryTags.get(0).setChecked(true);

                        MobclickAgent.onEvent(activity, "apply_select_industry");

                        industryAdapter.notifyDataChanged();

                        industries.clear();
                        industries.add(industryTags.get(0).getTagName());
                    } else {
                        if (industryTags.get(0).getChecked()) {
                            industryTags.get(0).setChecked(false);
                        }

                        MobclickAgent.onEvent(activity, "apply_select_industry");

                        industryTags.get(position).setChecked(true);
                        industryAdapter.notifyDataChanged();

                        // Drops "不限" from the list before adding the new name, so a real industry
                        // takes its place.
                        for (int i = 0; i < industries.size(); i++) {
                            if (industries.get(i).equals("不限")) {
                                industries.remove(i);
                                break;
                            }
                        }

                        industries.add(industryTags.get(position).getTagName());
                    }
                }
                return true;
            }
        };
    }

    private void initTags() {
        // Null or empty inputs default to "智能排序" for sort and "不限" for work year and education.
        // Other work-year and education values are converted with ResumeUtils before being
        // compared with the resource array strings below.
        if (sortOrder == null || sortOrder.equals("")) {
            sortOrder = "智能排序";
        }

        if (workYear == null || workYear.equals("")) {
            workYear = "不限";
        } else {
            workYear = ResumeUtils.convertWorkYear(workYear);
        }

        if (education == null || education.equals("")) {
            education = "不限";
        } else {
            education = ResumeUtils.convertDegree(education);
        }

        workYearTags = new ArrayList<>();
        educationTags = new ArrayList<>();
        industryTags = new ArrayList<>();

        //工作年限的选项
        String[] workYearArray = activity.getResources().getStringArray(R.array.filter_job_seniority_array);

        // A tag is checked only when its string equals workYear exactly; if none matches, no
        // work-year tag starts checked.
        for (int i = 0; i < workYearArray.length; i++) {
            if (workYear.equals(workYearArray[i])) {
                TagCheckItem tagItem = new TagCheckItem(workYearArray[i], true);
                workYearTags.add(tagItem);
            } else {
                TagCheckItem tagItem = new TagCheckItem(workYearArray[i], false);
                workYearTags.add(tagItem);
            }
        }

        //学历的选项
        String[] educationArray = activity.getResources().getStringArray(R.array.filter_job_edu_array);

        for (int i = 0; i < educationArray.length; i++) {
            if (education.equals(educationArray[i])) {
                TagCheckItem tagItem = new TagCheckItem(educationArray[i], true);
                educationTags.add(tagItem);
            } else {
                TagCheckItem tagItem = new TagCheckItem(educationArray[i], false);
                educationTags.add(tagItem);
            }
        }

        //行业的选项
        String[] industryArray = activity.getResources().getStringArray(R.array.filter_job_profession_array);

        // Checks each industry tag whose string appears anywhere in industries. A name in the list
        // with no matching tag stays in the list but shows no checked tag.
        for (int i = 0; i < industryArray.length; i++) {
            TagCheckItem tagItem;
            String industryStr = industryArray[i];

            tagItem = new TagCheckItem(industryStr, false);

            for (int j = 0; j < industries.size(); j++) {
                if (industryStr.equals(industries.get(j))) {
                    tagItem.setChecked(true);
                    break;
                }
            }

            industryTags.add(tagItem);
        }
    }

    public void back() {
        Intent intent = new Intent();
        intent.putExtra("sort", sortOrder);
        // The company name is always sent empty here; only onClickSearch returns a name.
        intent.putExtra("company_name", "");
        intent.putExtra("work_year", ResumeUtils.convertWorkYear(workYear));
        intent.putExtra("degree_from", ResumeUtils.convertDegree(education));
        intent.putStringArrayListExtra("industry", industries);
        activity.setResult(15, intent);
        activity.finish();
    }

    public void onClickSort(View view) {
        sortOrder = "智能排序";
        updateSortHighlight();
    }

    public void onClickNear(View view) {
        MobclickAgent.onEvent(activity, "apply_select_rankMe");
        sortOrder = "离我最近";
        updateSortHighlight();
    }

    public void onClickNew(View view) {
        MobclickAgent.onEvent(activity, "apply_select_rankNew");
        sortOrder = "最新";
        updateSortHighlight();
    }

    private void updateSortHighlight() {
        // A sortOrder other than these three strings leaves all button colours unchanged.
        switch (sortOrder) {
            case "离我最近":
                binding.nearButton.setBackgroundColor(activity.getResources().getColor(R.color.yellow_main));
                binding.newButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                binding.sortButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                break;
            case "最新":
                binding.nearButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                binding.newButton.setBackgroundColor(activity.getResources().getColor(R.color.yellow_main));
                binding.sortButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                break;
            case "智能排序":
                binding.nearButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                binding.newButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
                binding.sortButton.setBackgroundColor(activity.getResources().getColor(R.color.yellow_main));
                break;
        }
    }

    public void onClickSearch(View view) {
        // A null or blank name only shows the toast, and the screen stays open.
        if (companyName != null && !companyName.trim().equals("")) {
            MobclickAgent.onEvent(activity, "apply_select_searchCompany");

            Intent intent = new Intent();
            intent.putExtra("sort", sortOrder);
            intent.putExtra("company_name", companyName.trim());
            intent.putExtra("work_year", "");
            intent.putExtra("degree_from", "");
            intent.putStringArrayListExtra("industry", industries);
            activity.setResult(15, intent);
            activity.finish();
        } else {
            ToastUtils.showShortToast(activity, "请输入搜索公司");
        }
    }

    public void delete(View view) {
        // Clears the text through the same binding id the text watcher uses, so the bound field
        // empties.
        companyName = "";
        notifyPropertyChanged(32);
    }
}
