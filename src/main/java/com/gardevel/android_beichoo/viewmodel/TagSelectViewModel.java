/*
 * Prepares a checkable tag grid in a flow layout, in one of two modes picked by the constructor: a
 * multi-select of competitive tags capped at three, or a single-select of industry tags. Each
 * constructor loads the tag list from TagRequest for its type and marks the tags that match the
 * names passed in. It then installs the adapter and layout manager as bindable properties, with a
 * click handler for its mode. getCheckedTagArray reads the checked names back out.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.customview.FlowLayoutManager;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.request.TagRequest;
import com.gardevel.android_beichoo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TagSelectViewModel extends BaseObservable {
    private ArrayList<String> checkedTagNames;
    private final TagRequest tagRepository;
    private Activity activity;
    private BaseRecyclerAdapter adapter;
    private List<TagCheckItem> tags;
    /**
     * The number of tags currently checked; the limited-select click handler compares it with the
     * cap, so it has to match the checked flags.
     */
    private int checkedCount = 0;
    private LayoutManager layoutManager;
    private String selectedTagName;

    public TagSelectViewModel(Activity activity, String type, ArrayList<String> checkedTags, TagRequest tagRepository) {
        this.activity = activity;
        checkedTagNames = checkedTags;
        this.tagRepository = tagRepository;

        // Only the type 'competitive' loads tags in this constructor.
        switch (type) {
            case "competitive":
                tags = tagRepository.getCompetitiveTagArray();
                break;
        }
        if (tags != null && checkedTags != null) {
            // The count is the number of tags that matched a passed-in name.
            checkedCount = 0;
            for (TagCheckItem item : tags) {
                for (String tagName : checkedTags) {
                    // The !getChecked test keeps a duplicate name from counting the same tag
                    // twice; for example checkedTags ['A','A'] checks A once and counts 1.
                    if (item.getTagName().equals(tagName) && !item.getChecked()) {
                        item.setChecked(true);
                        checkedCount++;
                    }
                }
            }
        }
        // The cap of 3 is fixed here, and the same value appears in the toast shown when the cap
        // is reached.
        setupLimitedSelect(3);
    }

    public TagSelectViewModel(Activity activity, String type, String selectedTag, TagRequest tagRepository) {
        this.activity = activity;
        this.tagRepository = tagRepository;
        selectedTagName = selectedTag;
        // Only the type 'industry' loads tags in this constructor.
        switch (type) {
            case "industry":
                tags = tagRepository.getInsdutryTagArray();
                break;
        }

        if (tags != null && selectedTag != null) {
            for (TagCheckItem item : tags) {
                if (item.getTagName().equals(selectedTag)) {
                    item.setChecked(true);
                    checkedCount++;
                }
            }
        }
        // With no selected tag (null or empty), the first tag is checked as the default, so tags
        // must contain at least one item.
        if (TextUtils.isEmpty(selectedTag)) {
            checkedCount++;
            tags.get(0).setChecked(true);
        }
        setupSingleSelect();
    }

    @Bindable
    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(104);
    }

    @Bindable
    public BaseRecyclerAdapter getBindingAdapter() {
        return adapter;
    }

    public void setBindingAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(17);
    }

    /**
     * Collects the names of the checked tags in list order; the list is raw-typed but holds only
     * Strings.
     */
    public ArrayList getCheckedTagArray() {
        ArrayList array = new ArrayList<String>();
        for (TagCheckItem item : tags) {
            if (item.getChecked()) {
                array.add(item.getTagName());
            }
        }
        return array;
    }

    private void setupLimitedSelect(final int limit) {
        setBindingAdapter(new BaseRecyclerAdapter(R.layout.objective_tag_item, 122, tags));
        setLayoutManager(new FlowLayoutManager());
        adapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a checked tag always unchecks it and lowers the count, while a tap on
                // an unchecked tag checks it only while fewer than limit are checked. For example,
                // with limit 3 and three tags checked, tapping a fourth shows the '最多可选3个' toast
                // and changes nothing.
                TagCheckItem item = tags.get(position);
                boolean checked = item.getChecked();
                if (checked || checkedCount < limit) {
                    if (checked) {
                        checkedCount--;
                    } else {
                        checkedCount++;
                    }
                    item.switchChecked();
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showShortToast(activity, "最多可选" + limit + "个");
                }
            }
        });
    }

    private void setupSingleSelect() {
        setBindingAdapter(new BaseRecyclerAdapter(R.layout.objective_tag_item, 122, tags));
        setLayoutManager(new FlowLayoutManager());
        adapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the checked tag unchecks it and falls back to checking the first tag, so
                // tapping a checked first tag leaves it checked. Tapping any other tag clears
                // every check and then checks only the tapped one.
                TagCheckItem item = tags.get(position);
                boolean checked = item.getChecked();
                if (checked) {
                    item.setChecked(false);
                    tags.get(0).setChecked(true);
                } else {
                    for (TagCheckItem tag : tags) {
                        if (tag.getChecked()) {
                            tag.setChecked(false);
                        }
                    }
                    item.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
