/*
 * Supplies a job item's welfare tags to a RecyclerView and a touch listener that turns a short,
 * nearly still touch into a click for a ViewClickListener set from outside. The constructor builds
 * the tag list, wraps it in tagAdapter and creates the touch listener, which reads clickListener
 * at release time, so a click listener set later still takes effect.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.utils.ResumeUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareTagViewModel extends BaseObservable {
    private Context context;
    private JobItem jobDetails;
    private List<String> welfareTags;
    private View.OnTouchListener touchListener;
    /**
     * Optional; while null, detected taps are dropped.
     */
    private ViewClickListener clickListener;

    public interface ViewClickListener {
        void onClick(View view);
    }

    // RecyclerViewAdapter用以展示各福利标签
    public BaseRecyclerAdapter<String> tagAdapter;

    public WelfareTagViewModel(Context context, JobItem jobDetails) {
        this.context = context;
        this.jobDetails = jobDetails;
        // A job without welfare data gets an empty tag list instead of going through
        // convertWelfare.
        if (jobDetails.getWelfare() != null) {
            welfareTags = ResumeUtils.convertWelfare(jobDetails.getWelfare());
        } else {
            welfareTags = new ArrayList<>();
        }

        tagAdapter = new BaseRecyclerAdapter<>(R.layout.company_tag_item, 169, welfareTags);
        touchListener = new View.OnTouchListener() {
            private float downX, downY;
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    // Counts as a click when released under 200 ms after the press and within the
                    // touch slop on both axes: with a slop of 8 px, a 150 ms touch moving 3 px
                    // fires, while a 250 ms touch or one moving 10 px does not.
                    case MotionEvent.ACTION_UP:
                        // 短按且移动距离小于触摸阈值时视为点击
                        if (System.currentTimeMillis() - downTime < 200
                                && Math.abs(event.getX() - downX) < ViewConfiguration.get(context)
                                .getScaledTouchSlop()
                                && Math.abs(event.getY() - downY) < ViewConfiguration.get(context)
                                .getScaledTouchSlop()) {
                            if (clickListener != null)
                                clickListener.onClick(v);
                        }
                        break;
                }

                // Returning false leaves the event to the view's own handling; ACTION_UP reaches
                // this listener only if the view or its handling consumed ACTION_DOWN.
                return false;
            }
        };
    }

    @Bindable
    public JobItem getJobDetails() {
        return jobDetails;
    }

    public void setJobDetails(JobItem jobDetails) {
        this.jobDetails = jobDetails;
        notifyPropertyChanged(98);
    }

    @Bindable
    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Replacing the listener drops the built-in tap detection, so clickListener is no longer
     * called unless the new listener does so itself.
     */
    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        notifyPropertyChanged(174);
    }

    public ViewClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
