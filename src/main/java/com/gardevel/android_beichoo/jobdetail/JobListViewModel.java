/*
 * Drives the recruitment job list: it keeps the search filters (intention, salary, area, sort,
 * company, degree, work years, industries), turns them into a JSON query for JobRequest, and pages
 * the results into a pull-to-refresh RecyclerView. The user's saved intentions, fetched through
 * UserInfoRequests on construction, seed the objective and salary bottom sheets, which share one
 * adapter and one backing list. Choosing a salary or an intention updates the filters and calls
 * refresh, which restarts from page one; pull-up raises page until maxPage. Responses arrive in
 * onSuccess and onFailure keyed by tag, and bindable setters fire ids that the constructor's
 * property callback reacts to.
 */
package com.gardevel.android_beichoo.jobdetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.RecruitmentAdapter;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.utils.ArrayUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.NetworkUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.recruitment.RecruitmentFragment;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveActivity;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveItemActivity;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.FilterJobActivity;
import com.gardevel.android_beichoo.view.recruitment.activity.JobDetailActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobListViewModel extends BaseObservable implements RequestCallback2 {
    /**
     * Thirty results per request; maxPage comes from each search response and stays 0 until the
     * first one arrives.
     */
    private int pageSize = 30, maxPage;
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener;
    /**
     * bottom dialog show or not
     */
    private Boolean objectBottomShow = false, workBottomShow = false;
    private PullToRefreshRecyclerView pulltorefresh;
    /**
     * Raw jobs from the responses, kept index-aligned with recruitmentFragmentItems so a row click
     * at position N reads the id of jobList.get(N).
     */
    private List<JobItem> jobList = new ArrayList<>();
    /**
     * objectiveItems mirrors intentions newest first, plus one trailing add or manage entry;
     * salaryItems holds the want_salary choices; bottomItems is what the shared sheet adapter
     * shows, refilled with references to one of the other two lists when a sheet opens.
     */
    private ArrayList<FilterOption> objectiveItems = new ArrayList<>(), salaryItems = new ArrayList<>(), bottomItems = new ArrayList<>();
    private JobRequest jobSearchModel;
    private BaseRecyclerAdapter bottomAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Search filters read by searchJob; salaryFrom and salaryTo hold ready-made comparison clauses
     * built by applySalaryRange, not plain numbers, and any filter left empty or null is left out
     * of the query.
     */
    private String companyName, degree_from = "", area = "", longitude, latitude, workYear = "", lastSearchKey, salaryFrom, salaryTo;
    private ArrayList<String> industries = new ArrayList<>();
    /**
     * searchJob's sort switch sends this default through its default branch, which adds only area
     * and no sort key.
     */
    private String sort = "智能排序", salary, function;
    /**
     * The page requested next; 1 makes the response replace the list instead of appending to it.
     */
    private int page = 1;
    private ArrayList<JobItemViewModel> recruitmentFragmentItems = new ArrayList<>();
    private RecruitmentFragment fragment;
    private UserInfoRequests informationLoader;
    private ArrayList<IntentionsBean> intentions = new ArrayList<>();
    private Context context;
    private RecruitmentAdapter jobAdapter;
    private boolean hasData = true;
    private boolean hasNetWork;
    /**
     * tempAddress must be non-empty both for a located address change to reload the list and for
     * distance sorting to apply.
     */
    private String locatedAddress, tempAddress;

    /**
     * The fragment's activity serves as context and is cast to MainActivity whenever a sheet opens
     * or closes, so the host activity must be a MainActivity.
     */
    public JobListViewModel(RecruitmentFragment fragment) {
        this.fragment = fragment;
        context = this.fragment.getActivity();
        jobSearchModel = new JobRequest(fragment, this);
        // setupViews must run before any search: refresh and onSuccess use the pulltorefresh and
        // jobAdapter it creates.
        setupViews();
        informationLoader = new UserInfoRequests(this, fragment);
        // Reacts to this object's own notifications: a new located address reloads the list,
        // either sheet toggling shows or hides the activity's bottom state, and replacing the job
        // items recomputes hasData.
        addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (propertyId) {
                    case 107: // locatedAddress
                        // The reload happens only when tempAddress is non-empty; otherwise area
                        // keeps its old value.
                        if (!TextUtils.isEmpty(tempAddress)) {
                            area = locatedAddress;
                            refresh();
                        }
                        break;
                    case 120: // objectBottomShow
                    case 190: // workBottomShow
                        // The activity's bottom state is true while at least one of the two sheets
                        // is open.
                        if (objectBottomShow || workBottomShow) {
                            ((MainActivity) context).setBottomShow(true);
                        } else {
                            ((MainActivity) context).setBottomShow(false);
                        }
                        break;
                    case 139: // recruitmentFragmentItems
                        if (recruitmentFragmentItems.size() > 0) {
                            setHasData(true);
                        } else {
                            setHasData(false);
                        }
                        break;
                }
            }
        });
        // Without a network at construction no intentions are fetched, so neither sheet gets items
        // and no first search starts from here.
        setHasNetWork(NetworkUtils.checkNetworkState(fragment.getContext()));
        if (hasNetWork) {
            // The response comes back to onSuccess under the intentions tag, which builds both
            // sheets and starts the first search.
            informationLoader.getInformation("intentions");
        }
    }

    @Bindable
    public PullToRefreshBase.OnRefreshListener2<RecyclerView> getOnRefreshListener() {
        return refreshListener;
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<RecyclerView> onRefreshListener) {
        refreshListener = onRefreshListener;
        notifyPropertyChanged(123);
    }

    @Bindable
    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        notifyPropertyChanged(71);
    }

    @Bindable
    public ArrayList<JobItemViewModel> getRecruitmentFragmentItems() {
        return recruitmentFragmentItems;
    }

    /**
     * onSuccess passes the same list it has just filled, so this call mainly fires the
     * notification that updates hasData.
     */
    public void setRecruitmentFragmentItems(ArrayList<JobItemViewModel> jobItems) {
        this.recruitmentFragmentItems = jobItems;
        notifyPropertyChanged(139);
    }

    public String getTempAddress() {
        return tempAddress;
    }

    public void setTempAddress(String tempAddress) {
        this.tempAddress = tempAddress;
    }

    @Bindable
    public boolean isHasNetWork() {
        return hasNetWork;
    }

    public void setHasNetWork(boolean hasNetWork) {
        this.hasNetWork = hasNetWork;
        notifyPropertyChanged(73);
    }


    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setCompany_name(String companyName) {
        this.companyName = companyName;
    }

    public void setIndustrys(ArrayList<String> industries) {
        this.industries = industries;
    }

    public void setWork_year(String workYear) {
        this.workYear = workYear;
    }

    public void setDegree_from(String degree_from) {
        this.degree_from = degree_from;
    }


    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Bindable
    public String getLocatedAddress() {
        return locatedAddress;
    }

    /**
     * Fires the id the constructor's callback watches, which copies the value into area and
     * refreshes when tempAddress is set.
     */
    public void setLocatedAddress(String locatedAddress) {
        this.locatedAddress = locatedAddress;
        notifyPropertyChanged(107);
    }

    public PullToRefreshRecyclerView getPulltorefresh() {
        return pulltorefresh;
    }


    @Bindable
    public BaseRecyclerAdapter getBottomAdapter() {
        return bottomAdapter;
    }

    public void setBottomAdapter(BaseRecyclerAdapter bottomAdapter) {
        this.bottomAdapter = bottomAdapter;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
        notifyPropertyChanged(153);
    }

    @Bindable
    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
        notifyPropertyChanged(67);
    }

    @Bindable
    public LinearLayoutManager getBottomLayoutManager() {
        return layoutManager;
    }

    public void setBottomLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
        notifyPropertyChanged(19);
    }

    @Bindable
    public Boolean getObjectBottomShow() {
        return objectBottomShow;
    }

    public void toLocation(View view) {
        if (workBottomShow || objectBottomShow) {//如果页面show bottom Dialog ，则关闭它，不执行下一步
            handleHeadClick(view);
            return;
        }
        MobclickAgent.onEvent(context, "apply_list_clicklocation");
        // The location picker gets the current located address and the map flag; its result
        // returns to the fragment under request code 7.
        Intent intent = new Intent(context, WorkCityActivity.class);
        intent.putExtra("city", locatedAddress);
        intent.putExtra("map", true);
        fragment.startActivityForResult(intent, 7);
    }

    /**
     * Whatever is passed is stored as a plain true or false, and the notification fires even when
     * the value is unchanged, so the constructor callback re-evaluates the activity's bottom state
     * every time.
     */
    public void setObjectBottomShow(Boolean objectBottomShow) {
        if (!objectBottomShow)
            this.objectBottomShow = objectBottomShow;
        else
            this.objectBottomShow = true;
        notifyPropertyChanged(120);
    }

    @Bindable
    public Boolean getWorkBottomShow() {
        return workBottomShow;
    }

    /**
     * Same pattern as setObjectBottomShow, with its own notification id.
     */
    public void setWorkBottomShow(Boolean workBottomShow) {
        if (!workBottomShow)
            this.workBottomShow = workBottomShow;
        else
            this.workBottomShow = true;
        notifyPropertyChanged(190);
    }

    public ArrayList<IntentionsBean> getIntentions() {
        return intentions;
    }

    private void setupViews() {
        // The adapter is built around the recruitmentFragmentItems instance that exists now;
        // onSuccess fills that same list in place and then calls notifyDataSetChanged.
        jobAdapter = new RecruitmentAdapter(recruitmentFragmentItems);
        jobAdapter.setOnItemClickLitener(new RecruitmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, JobDetailActivity.class);
                intent.putExtra("from", "search");
                // Reads the id from jobList, relying on it staying index-aligned with the
                // adapter's items.
                intent.putExtra("jobId", jobList.get(position).getId());
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });

        pulltorefresh = fragment.getDataBinding().recruitmentList;
        // Pull-up stays off until a search response switches the mode to BOTH.
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setHeaderLayout(new PulltorefreshHeadView(context));
        pulltorefresh.setFooterLayout(new PulltorefreshBottomView(context));
        refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LoggerFactory.getLogger().e("下拉刷新");
                // Pull-down always restarts from page 1, so onSuccess clears both lists before
                // adding the new page.
                page = 1;
                searchJob();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // maxPage is taken from the last response, so paging stops once the page reached
                // is at or past the page count it reported.
                if (page >= maxPage) {
                    ToastUtils.showShortToast(context, "没有更多数据");
                    pulltorefresh.onRefreshComplete();
                    return;
                }
                // page is raised before the request and onFailure lowers it again if the request
                // fails; with page 2 and maxPage 4 this requests page 3.
                page++;
                LoggerFactory.getLogger().e("上拉加载");
                searchJob();
            }
        };
        pulltorefresh.setOnRefreshListener(refreshListener);
        RecyclerView actualListView = pulltorefresh.getRefreshableView();
        actualListView.setId(R.id.rec_pulltorefresh_recy);
        actualListView.setAdapter(jobAdapter);
        actualListView.setLayoutManager(new LinearLayoutManager(context));
        setBottomLayoutManager(new LinearLayoutManager(context));
        // One adapter and one list serve both sheets; what they show depends on which pick method
        // last refilled bottomItems.
        setBottomAdapter(new BaseRecyclerAdapter<>(R.layout.arrow_bottom_item, 138, bottomItems));
        bottomAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The open sheet picks the handler: objective while objectBottomShow is true,
                // salary otherwise, matching what bottomItems then holds.
                if (objectBottomShow) {
                    onObjectiveClick(position);
                } else {
                    selectSalary(position);
                }
            }
        });
    }

    /**
     * Makes the tapped salary the only checked one by unchecking the first checked entry found;
     * tapping the already checked entry returns with nothing changed and the sheet left open.
     * Example: entry 0 checked, tapping 2 unchecks 0, checks 2, applies its range, reloads and
     * closes the sheet.
     */
    private void selectSalary(int position) {
        for (int i = 0; i < salaryItems.size(); i++) {
            if (salaryItems.get(i).getChecked()) {
                if (i != position) {
                    salaryItems.get(i).swithChecked();
                    break;
                } else {
                    return;
                }
            }
        }
        salaryItems.get(position).swithChecked();
        String salaryStr = salaryItems.get(position).getTitle();
        // Only these four titles send an analytics event; other salary titles go straight on to
        // applying the range.
        switch (salaryStr) {
            case "不限":
                MobclickAgent.onEvent(context, "apply_list_clickNotSalary");
                break;
            case "5k以下":
                MobclickAgent.onEvent(context, "apply_list_click5KDown");
                break;
            case "20k-30k":
                MobclickAgent.onEvent(context, "apply_list_click20kTO30K");
                break;
            case "50k以上":
                MobclickAgent.onEvent(context, "apply_list_click50kUp");
                break;
        }
        applySalaryRange(salaryStr);
        refresh();
        setWorkBottomShow(false);
    }

    /**
     * Scrolls to the top, limits the list to pull-down and puts the header into its refreshing
     * state; there is no searchJob call here, so the reload depends on that state reaching the
     * pull-down listener, which sets page to 1.
     */
    public void refresh() {
        RecyclerView actualListView = pulltorefresh.getRefreshableView();
        actualListView.scrollToPosition(0);
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setRefreshing(true);
    }

    private void onObjectiveClick(int position) {
        // The add and manage entries are matched by their title strings; they are the trailing
        // entry initIntentionAndSalary appends and map to no intention.
        if (context.getString(R.string.add_objective).equals(objectiveItems.get(position).getTitle())) {
            MobclickAgent.onEvent(context, "apply_list_addIntention");
            Intent intent = new Intent(context, ObjectiveItemActivity.class);
            intent.putExtra("type", "search");
            intent.putExtra("index", 0);
            // The new intention's preset location, industry and salary go as the bean extra; the
            // result returns under request code 18.
            IntentionsBean intentionsBean = new IntentionsBean();
            intentionsBean.setLocation("杭州");
            intentionsBean.setIndustry("不限");
            intentionsBean.setSalary("不限");
            intent.putExtra("bean", intentionsBean);
            fragment.startActivityForResult(intent, 18);
            setObjectBottomShow(false);
        } else if (context.getString(R.string.manage_objective).equals(objectiveItems.get(position).getTitle())) {
            MobclickAgent.onEvent(context, "apply_list_adminIntention");
            // Passes the current intentions list; the result returns under request code 17.
            Intent intent = new Intent(fragment.getActivity(), ObjectiveActivity.class);
            intent.putExtra("type", "search");
            intent.putExtra("intentions", intentions);
            fragment.startActivityForResult(intent, 17);
            setObjectBottomShow(false);
        } else {
            // Unchecks every other checked entry and checks the tapped one; if the tapped entry is
            // already checked, the method returns when the loop reaches it.
            for (int i = 0; i < objectiveItems.size(); i++) {
                if (objectiveItems.get(i).getChecked()) {
                    if (i != position) {
                        objectiveItems.get(i).swithChecked();
                    } else {
                        return;
                    }
                }
                if (i == position) {
                    objectiveItems.get(i).swithChecked();
                }
            }
            // objective items are listed in reverse order of the intentions
            String wantSalary = intentions.get(intentions.size() - 1 - position).getSalary();
            // Every salary entry is cleared and only the one titled like the intention's salary is
            // checked and applied; with no match none stays checked and salaryFrom and salaryTo
            // keep their earlier values.
            for (FilterOption filterOption : salaryItems) {
                filterOption.setChecked(false);
                if (filterOption.getTitle().equals(wantSalary)) {
                    filterOption.setChecked(true);
                    applySalaryRange(filterOption.getTitle());
                }
            }
            applyObjective(position);
            refresh();
            setObjectBottomShow(false);
        }
    }


    /**
     * Replaces the filters with the chosen intention's: industries and area come from it, function
     * from the entry title, and sort, work years, company and degree go back to their defaults.
     * Example: with three intentions, position 0 reads intentions[2], the newest.
     */
    private void applyObjective(int position) {
        FilterOption option = objectiveItems.get(position);
        IntentionsBean intention = intentions.get(intentions.size() - 1 - position);
        // split takes a regex, hence the escaped bar; "IT|Finance" gives two industries.
        industries = ArrayUtils.array2List(intention.getIndustry().split("\\|"));
        setFunction(option.getTitle());
        sort = "智能排序";
        workYear = "";
        area = intention.getLocation();
        companyName = "";
        degree_from = "";
    }

    /**
     * Toggles the objective sheet, closing the salary sheet when opening it, and refills the
     * shared list with the objective entries either way, so the sheet shows the same FilterOption
     * objects whose checked state other methods change.
     */
    public void pickObjective(View view) {
        if (objectBottomShow) {
            setObjectBottomShow(false);
        } else {
            setObjectBottomShow(true);
            setWorkBottomShow(false);
            MobclickAgent.onEvent(context, "apply_list_clickIntention");
        }
        bottomItems.clear();
        bottomItems.addAll(objectiveItems);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Counterpart of pickObjective for the salary sheet.
     */
    public void pickSalary(View view) {
        if (workBottomShow) {
            setWorkBottomShow(false);
        } else {
            setWorkBottomShow(true);
            setObjectBottomShow(false);
            MobclickAgent.onEvent(context, "apply_list_clickSalary");
        }
        bottomItems.clear();
        bottomItems.addAll(salaryItems);
        bottomAdapter.notifyDataSetChanged();
    }

    public void dismissBottomDialog(View view) {
        hideBottomDialog();
    }

    /**
     * Closes whichever sheet is open; each setter's notification lets the constructor callback
     * clear the activity's bottom state.
     */
    public void hideBottomDialog() {
        if (workBottomShow) {
            setWorkBottomShow(false);
        }
        if (objectBottomShow) {
            setObjectBottomShow(false);
        }
    }

    /**
     * A tap while a sheet is open only closes it; otherwise the current filters go to the filter
     * screen, whose result returns under request code 15.
     */
    public void toFilterJob(View view) {
        if (workBottomShow || objectBottomShow) {
            handleHeadClick(view);
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), FilterJobActivity.class);
        intent.putExtra("company_name", companyName);
        intent.putExtra("sort", sort);
        intent.putExtra("work_year", workYear);
        intent.putExtra("degree_from", degree_from);
        intent.putStringArrayListExtra("industry", industries);
        fragment.startActivityForResult(intent, 15);
    }


    public void handleHeadClick(View view) {
        if (workBottomShow) {
            setWorkBottomShow(false);
        }
        if (objectBottomShow) {
            setObjectBottomShow(false);
        }
    }


    /**
     * Builds the query from the current filters and page and hands it to JobRequest; results are
     * handled in onSuccess and onFailure under the search_list_job tag.
     */
    public void searchJob() {
        JSONObject json = new JSONObject();
        try {
            // page and pagesize are always sent; the other keys only when their filter is
            // non-empty.
            json.put("pagesize", pageSize);
            json.put("page", page);
            if (!TextUtils.isEmpty(companyName)) {
                json.put("company_name", companyName);
            }
            if (!TextUtils.isEmpty(salaryFrom)) {
                json.put("salary_from", salaryFrom);
            }
            if (!TextUtils.isEmpty(salaryTo)) {
                json.put("salary_to", salaryTo);
            }
            if (!TextUtils.isEmpty(degree_from)) {
                // Unlike the other keys, this value is sent prefixed with its own key name, so a
                // value X goes out as "degree_from=X".
                json.put("degree_from", "degree_from=" + degree_from);
            }
            if (!TextUtils.isEmpty(workYear)) {
                json.put("work_year", workYear);
            }
            if (!TextUtils.isEmpty(function)) {
                json.put("function", function);
            }
            // The sort choice decides the location keys: 最新 adds a sort order plus area, 离我最近
            // sends tempAddress and a distance clause, and any other value, the default included,
            // sends only area. Dots become bars, so "A.B" is sent as "A|B".
            switch (sort) {
                case "最新":
                    json.put("sort", "-refresh_date;-mtime");
                    json.put("area", area.replace(".", "|"));
                    break;
                case "离我最近":
                    // Without both coordinates and tempAddress, distance sorting sends neither an
                    // area nor a distance key.
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || tempAddress == null) break;
                    json.put("area", tempAddress.replace(".", "|"));
                    // The clause limits the distance from the given longitude and latitude to
                    // under 50 and adds a sort on the same distance expression.
                    json.put("distance", "distance(longitude,latitude," + "\"" + longitude + "\",\"" + latitude + "\")" + "<50" + "&&" + "sort=+distance(longitude,latitude," + "\"" + longitude + "\",\"" + latitude + "\")");
                    break;
                default:
                    json.put("area", area.replace(".", "|"));
                    break;
            }
            if (industries != null) {
                // Joins industries with bars, skipping 不限 and dropping the trailing bar: [不限, IT,
                // Finance] becomes "IT|Finance"; if only 不限 entries exist no industry key is sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : industries) {
                    if (!"不限".equals(str)) {
                        stringBuffer.append(str + "|");
                    }
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    json.put("industry", stringBuffer.toString());
                }
            }
        } catch (JSONException e) {
            // A JSON error is only logged; the request still goes out with the keys added before
            // it.
            e.printStackTrace();
        }

        jobSearchModel.searchListJob(json);
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        switch (tag) {
            case "intentions":
                JSONArray array = (JSONArray) obj;
                for (int i = 0; i < array.size(); i++) {
                    // Each intention is appended to the existing list, so a second intentions
                    // response adds to the ones already held.
                    IntentionsBean intention = com.alibaba.fastjson.JSONObject.toJavaObject(array.getJSONObject(i), IntentionsBean.class);
                    intentions.add(intention);
                }
                initIntentionAndSalary();
                break;
            case "search_list_job":
                // Enables pull-up once a search has answered; refresh switches back to pull-down
                // only.
                pulltorefresh.setMode(PullToRefreshBase.Mode.BOTH);
                if (obj instanceof JobListPage) {
                    JobListPage listPage = (JobListPage) obj;
                    // Page 1 replaces the list and any later page appends; a second page of 30
                    // after a first of 30 gives 60 rows.
                    if (page == 1) {
                        jobList.clear();
                        recruitmentFragmentItems.clear();//如果是下拉刷新
                    }
                    // The maxPage from this response bounds further pull-ups.
                    maxPage = listPage.getMax_page();
                    List<JobItem> list = listPage.getJob_list();
                    jobList.addAll(list);
                    for (JobItem item : list) {
                        recruitmentFragmentItems.add(new JobItemViewModel(context, item));
                    }
                    jobAdapter.notifyDataSetChanged();
                }
                // The indicator is stopped even when obj is not a JobListPage, in which case the
                // rows stay as they were.
                if (pulltorefresh.isRefreshing()) {
                    pulltorefresh.onRefreshComplete();
                }
                // Fires the notification the constructor callback uses to set hasData from the row
                // count.
                setRecruitmentFragmentItems(recruitmentFragmentItems);
                break;
        }
    }

    /**
     * Requires a non-empty want_salary array and does nothing without an intention. The most recent
     * intention is the last in the list and supplies the defaults.
     */
    public void initIntentionAndSalary() {
        // salaryItems is cleared even with no intentions, which leaves the salary sheet empty in
        // that case.
        salaryItems.clear();
        if (intentions != null && !intentions.isEmpty()) {
            objectiveItems = new ArrayList<>();
            String[] strings = context.getResources().getStringArray(R.array.want_salary);
            // The newest intention's industries, salary, function and location become the starting
            // filters.
            industries = ArrayUtils.array2List(intentions.get(intentions.size() - 1).getIndustry().split("\\|"));
            boolean isFit = false;
            for (String str : strings) {
                // A want_salary entry equal to that salary is checked and applied.
                if (intentions.get(intentions.size() - 1).getSalary().equals(str)) {
                    FilterOption option = new FilterOption(str, true);
                    salaryItems.add(option);
                    salary = option.getTitle();
                    applySalaryRange(salary);
                    isFit = true;
                } else {
                    salaryItems.add(new FilterOption(str, false));
                }
            }
            // With no equal entry, the first want_salary choice is checked and applied instead.
            if (!isFit) {
                salaryItems.get(0).setChecked(true);
                salary = salaryItems.get(0).getTitle();
                applySalaryRange(salary);
            }
            // Listing backwards puts the newest intention first, which is why other methods map
            // position to intentions.size() - 1 - position.
            for (int i = intentions.size() - 1; i >= 0; i--) {
                objectiveItems.add(new FilterOption(intentions.get(i).getFunction(), false));
            }
            FilterOption option = objectiveItems.get(0);
            setFunction(objectiveItems.get(0).getTitle());
            // Checks the first, newest entry so the objective sheet opens with it marked.
            option.swithChecked();
            area = intentions.get(intentions.size() - 1).getLocation();
            // Starts the first search with these filters.
            refresh();
            // The trailing entry is add while fewer than three intentions exist and manage from
            // three on; two intentions give [newest, older, add].
            if (intentions.size() < 3) {
                objectiveItems.add(new FilterOption(context.getString(R.string.add_objective), false));
            } else {
                objectiveItems.add(new FilterOption(context.getString(R.string.manage_objective), false));
            }
        }
    }

    /**
     * Turns a salary title into query clauses: k becomes 000, ranges split at the dash, and the
     * two-character 以上 or 以下 suffix is cut off. Examples: 20k-30k gives salary_from>=20000 and
     * salary_to<=30000; 50k以上 gives salary_from>50000 only; 5k以下 gives salary_to<=5000 only. A
     * title matching no branch leaves both bounds as they were.
     */
    private void applySalaryRange(String salaryStr) {
        setSalary(salaryStr);
        salaryStr = salaryStr.replace("k", "000");
        // An empty title or the unLimit string clears both bounds, so searchJob sends no salary
        // key.
        if (TextUtils.isEmpty(salaryStr) || context.getString(R.string.unLimit).equals(salaryStr)) {
            salaryFrom = "";
            salaryTo = "";
        } else if (salaryStr.contains("-")) {
            String[] temps = salaryStr.split("-");
            salaryFrom = "salary_from>=" + temps[0];
            salaryTo = "salary_to<=" + temps[1];
        } else if (salaryStr.contains("以上")) {
            salaryFrom = "salary_from>" + salaryStr.substring(0, salaryStr.length() - 2);
            salaryTo = "";
        } else if (salaryStr.contains("以下")) {
            String temp = salaryStr.substring(0, salaryStr.length() - 2);
            salaryFrom = "";
            salaryTo = "salary_to<=" + temp;
        }
    }

    @Override
    public void onFailure(String tag, Object obj) {
        // A failed search stops the refresh indicator and undoes a pull-up's page step. The list
        // keeps its values.
        switch (tag) {
            case "search_list_job":
                if (page > 1) {
                    page--;
                }
                // Failure does not switch the mode to BOTH, so after a failed first search pull-up
                // stays off until a later success.
                if (pulltorefresh.isRefreshing()) {
                    pulltorefresh.onRefreshComplete();
                }
                break;
        }
    }

}
