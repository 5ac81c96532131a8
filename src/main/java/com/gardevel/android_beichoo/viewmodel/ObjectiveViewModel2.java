/*
 * Backs a screen listing the user's job intentions, at most three, in a vertical list. The
 * constructor copies the given list into its own, or shows the empty placeholder when there is
 * nothing to copy. Tapping an item or adding one opens ObjectiveItemActivity with request code 9,
 * passing the bean, an "add" or "del" type and its index. back drops entries whose function is
 * still empty and returns the rest with result 9.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.me.activity.ObjectiveItemActivity;

import java.util.ArrayList;

public class ObjectiveViewModel2 extends BaseObservable {
    /**
     * Owned here and shared with the adapter; setList copies into it rather than replacing it so
     * the adapter keeps the same list.
     */
    private ArrayList<IntentionsBean> objectives = new ArrayList<>();
    private Activity activity;
    private BaseRecyclerAdapter<IntentionsBean> adapter;
    private String type = "";
    private UserPrefs cityConfig = new UserPrefs();

    private LinearLayoutManager linearLayoutManager;

    /**
     * Made visible only by the constructor, when the incoming list is null or empty.
     */
    private int noObjective = View.GONE;

    public ArrayList<IntentionsBean> getList() {
        return objectives;
    }

    public void setList(ArrayList<IntentionsBean> objectives) {
        // If the caller passes this same list, clearing it first would empty it before addAll, so
        // the copy is skipped and only the refresh runs.
        if (this.objectives != objectives) {
            this.objectives.clear();
            this.objectives.addAll(objectives);
        }
        adapter.notifyDataSetChanged();
    }

    @Bindable
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setNoObjective(int noObjective) {
        this.noObjective = noObjective;
        // 数字为 data binding 生成的属性 id
        notifyPropertyChanged(119);
    }

    @Bindable
    public int getNoObjective() {
        return noObjective;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(3);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }


    public ObjectiveViewModel2(Activity activity, ArrayList<IntentionsBean> objectives) {
        this.activity = activity;
        if (objectives != null && objectives.size() > 0) {
            this.objectives.addAll(objectives);
        }else{
            setNoObjective(View.VISIBLE);
        }

        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        adapter = new BaseRecyclerAdapter<IntentionsBean>(R.layout.objective_item, 92, this.objectives);
        adapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent objectiveDetail = new Intent(activity, ObjectiveItemActivity.class);
                objectiveDetail.putExtra("bean", ObjectiveViewModel2.this.objectives.get(position));
                // An empty function marks an entry not yet filled in, so it opens in "add" mode;
                // filled ones open as "del".
                if ("".equals(ObjectiveViewModel2.this.objectives.get(position).getFunction())) {
                    objectiveDetail.putExtra("type", "add");
                } else {
                    objectiveDetail.putExtra("type", "del");
                }
                objectiveDetail.putExtra("index", position);
                activity.startActivityForResult(objectiveDetail, 9);
            }
        });

    }

    public void addObjective(View view){
        // With three entries already, e.g. size 3, only a toast is shown and nothing opens.
        if (objectives.size() >= 3) {
            ToastUtils.showShortToast(activity, R.string.max_objective);
        } else {
            // A blank entry: empty function marks it unfilled, location comes from UserPrefs,
            // salary and industry default to "不限".
            IntentionsBean intentionsBean1 = new IntentionsBean();
            intentionsBean1.setFunction("");
            intentionsBean1.setLocation(cityConfig.getLOCATION_CITY());
            intentionsBean1.setSalary("不限");
            intentionsBean1.setIndustry("不限");
            Intent objectiveDetail = new Intent(activity, ObjectiveItemActivity.class);
            objectiveDetail.putExtra("type", "add");
            objectiveDetail.putExtra("bean", intentionsBean1);
            // The index equals the current size, so the new entry goes after the last one (size 2
            // gives index 2).
            objectiveDetail.putExtra("index", objectives.size());
            activity.startActivityForResult(objectiveDetail, 9);
        }
    }

    public void back(){
        Intent intent = new Intent();
        // Removing shifts later items left, so i is stepped back to check the item that moved in.
        // For ["", "sales"]: i=0 removes, i becomes -1, then 0, which checks "sales".
        for (int i = 0; i < objectives.size(); i++) {
            if ("".equals(objectives.get(i).getFunction())) {
                objectives.remove(i);
                i--;
            }
        }
        intent.putParcelableArrayListExtra("list", objectives);
        if (type.equals("search")){
            activity.setResult(9,intent);
        }else{
            activity.setResult(9,intent);

        }
        activity.finish();
    }
}
