/*
 * Composite date wheel: three NumberPickers for year, month and day, kept in step with one
 * Calendar. initViews inflates the layout, registers this class as each wheel's value listener and
 * fills the wheels from the current time. Each change then goes through onValueChange, which
 * updates the Calendar, clamps the day to the month length, notifies the registered listener and
 * pulls a date later than today back to today. Scroll listeners disable the two other wheels while
 * one is moving. The styling setters apply one value to all three wheels and return this for
 * chaining.
 */
package com.gardevel.android_beichoo.wheel.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.DensityUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器;
 * 为方便只能用于二级联动，即只支持年-月、年月日
 */
public class DatePicker extends FrameLayout implements NumberPicker.OnValueChangeListener{

    /**
     * Holds the selected date; getYear, getMonth and getDayOfMonth read from it, not from the
     * wheels.
     */
    private Calendar calendar;//日历对象
    private OnDateChangedListener dateChangedListener;//日期选择监听
    private LayoutInflater inflater;//用于加载布局

    private NumberPicker yearPicker, monthPicker, dayPicker;//年、月、日选择器
    /**
     * Captured once at construction, so the upper limit stays at that moment for the life of the
     * picker.
     */
    private Date today;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the view.
     */
    private Handler handler = new Handler();//更新日期延时

    private Type type = Type.YEAR_MONTH_DAY; //设置类型
    /**
     * inflate with attachToRoot true returns the root, so this is the DatePicker itself;
     * WheelDialog finds its buttons through it.
     */
    private View view; // 添加button使用view赋值

    /**
     * 日期选择器类型;
     * @influence 年月日，年月
     */
    public enum Type{
        YEAR_MONTH, YEAR_MONTH_DAY;
    }

    /**
     * 设置显示类型
     * @param type
     * @return
     */
    public DatePicker setType(Type type){
        // Only the argument drives visibility. YEAR_MONTH hides the day wheel and adds a 17dp
        // right margin to the month wheel; YEAR_MONTH_DAY shows it again and zeroes that margin.
        // The calendar keeps a day value in both modes.
        if(this.type!=type){
            this.type = type;
        }
        if(type==Type.YEAR_MONTH_DAY){
            dayPicker.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) monthPicker.getLayoutParams();
            lps.rightMargin = 0;
            monthPicker.setLayoutParams(lps);
        }
        if(type==Type.YEAR_MONTH){
            dayPicker.setVisibility(View.GONE);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) monthPicker.getLayoutParams();
            lps.rightMargin = DensityUtils.dp2px(getContext(), 17);
            monthPicker.setLayoutParams(lps);
        }

        return this;
    }

    public View getmView() {
        return view;
    }

    /**
     * 构造器
     * @param context
     */
    public DatePicker(Context context){
        this(context, null);
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inflater must be set before initViews, which uses it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        // The layout is attached to this FrameLayout, so the findViewById calls below search its
        // new children.
        view = inflater.inflate(R.layout.pickerview_date, this, true);
        yearPicker = (NumberPicker) findViewById(R.id.year_picker);
        monthPicker = (NumberPicker) findViewById(R.id.month_picker);
        dayPicker = (NumberPicker) findViewById(R.id.day_picker);
        //设置值改变监听
        yearPicker.setOnValueChangeListener(this);
        monthPicker.setOnValueChangeListener(this);
        dayPicker.setOnValueChangeListener(this);

        // calendar must exist before setDate runs; today and calendar both come from the clock at
        // this point.
        today = new Date();
        calendar = Calendar.getInstance();
        setDate(calendar.getTime());

        yearPicker.setOnScrollListener(new NumberPicker.OnScrollStateChangeListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int scrollState) {
                // While the year wheel is not idle, month and day are disabled; they are enabled
                // again at SCROLL_STATE_IDLE, so the user drives one wheel at a time.
                if (scrollState != NumberPicker.OnScrollStateChangeListener.SCROLL_STATE_IDLE) {
                    monthPicker.setEnabled(false);
                    dayPicker.setEnabled(false);
                } else {
                    monthPicker.setEnabled(true);
                    dayPicker.setEnabled(true);
                }

            }
        });

        // Same pattern, with the month wheel as the moving one.
        monthPicker.setOnScrollListener(new NumberPicker.OnScrollStateChangeListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int scrollState) {
                if (scrollState != NumberPicker.OnScrollStateChangeListener.SCROLL_STATE_IDLE) {
                    yearPicker.setEnabled(false);
                    dayPicker.setEnabled(false);
                } else {
                    yearPicker.setEnabled(true);
                    dayPicker.setEnabled(true);
                }

            }
        });

        dayPicker.setOnScrollListener(new NumberPicker.OnScrollStateChangeListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int scrollState) {
                if (scrollState != NumberPicker.OnScrollStateChangeListener.SCROLL_STATE_IDLE) {
                    yearPicker.setEnabled(false);
                    monthPicker.setEnabled(false);
                } else {
                    yearPicker.setEnabled(true);
                    monthPicker.setEnabled(true);
                }

            }
        });
    }

    /**
     * 设置日期
     * @param date 日期
     */
    public DatePicker setDate(Date date){
        // The month length goes to the day wheel before the current numbers are set.
        // Calendar.MONTH is zero-based, hence +1 for the month wheel.
        calendar.setTime(date);
        dayPicker.setEndNumber(calendar.getActualMaximum(Calendar.DATE));
        yearPicker.setCurrentNumber(calendar.get(Calendar.YEAR));
        monthPicker.setCurrentNumber(calendar.get(Calendar.MONTH)+1);
        dayPicker.setCurrentNumber(calendar.get(Calendar.DATE));
        return this;
    }

    /**
     * 当值改变时调用
     * @param picker 被改变的NumberPicker
     * @param currentNumber 实时数值
     */
    @Override
    public void onValueChange(NumberPicker picker,int oldNumber, int currentNumber) {
        // The listener is told before the check below, so it can briefly see a date later than
        // today that is reset 50 ms later.
        updateCalendar(calendar, picker, currentNumber);
        notifyDateChanged();
        //所选日期晚于今天时，延时回到今天
        if(today.getTime()<calendar.getTime().getTime()){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDate(today);
                }
            }, 50);
        }
    }

    /**
     * 更新日历
     * @param calendar
     * @param picker
     * @param number
     */
    private void updateCalendar(Calendar calendar, NumberPicker picker, int number){
        // The day is saved and the calendar moved to day 1 of the target month so the change
        // cannot roll into the next month. For example, 29 February in a leap year moved to a
        // non-leap year gives max 28, so the day becomes 28.
        if(picker==yearPicker){
            int day = calendar.get(Calendar.DATE);
            calendar.set(number, calendar.get(Calendar.MONTH), 1);
            int max = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DATE, day>max?max:day);
            dayPicker.setEndNumber(max);
            return;
        }
        if(picker==monthPicker){
            int day = calendar.get(Calendar.DATE);
            // number comes from the 1-based month wheel, so number-1 matches Calendar's zero-based
            // MONTH. For example, day 31 with month 4 chosen gives max 30 and day 30.
            calendar.set(calendar.get(Calendar.YEAR), number-1, 1);
            int max = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DATE, day>max?max:day);
            dayPicker.setEndNumber(max);
            return;
        }
        if(picker==dayPicker){
            // No clamp here; this relies on the day wheel's end having been set to the month
            // length by setDate or the branches above.
            calendar.set(Calendar.DATE, number);
            return;
        }
    }

    //==============================监听事件=====================================

    /**
     * 时间选择器选择监听
     */
    public interface OnDateChangedListener{
        /**
         * 日期已经改变
         * @param view 选择器
         * @param year 年
         * @param month 月
         * @param day 日
         */
        public void onDateChanged(DatePicker view, int year, int month, int day);
    }

    /**
     * 注册日期选择监听
     * @param listener 被注册的对象
     */
    public DatePicker setOnDateChangedListener(OnDateChangedListener listener){
        dateChangedListener = listener;
        return this;
    }

    /**
     * 刷新选择
     */
    private void notifyDateChanged(){
        // A null listener is allowed and skips notification; registering again replaces the
        // previous one.
        if(dateChangedListener!=null){
            dateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    //=========================set and get=====================================

    /**
     * 获取年
     * @return current year
     */
    public int getYear(){
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月， 月份以1开始
     * @return current month
     */
    public int getMonth(){
        // Calendar.MONTH counts from 0, so +1 gives 1 for January.
        return calendar.get(Calendar.MONTH)+1;
    }

    /**
     * 获取日
     * @return current day in the month
     */
    public int getDayOfMonth(){
        return calendar.get(Calendar.DATE);
    }

    /**
     * 设置启用音效
     * @param soundEffectsEnabled true为启用音效; false不启用音效
     */
    @Override
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        // super keeps the container's own flag in step with the three wheels.
        super.setSoundEffectsEnabled(soundEffectsEnabled);
        yearPicker.setSoundEffectsEnabled(soundEffectsEnabled);
        monthPicker.setSoundEffectsEnabled(soundEffectsEnabled);
        dayPicker.setSoundEffectsEnabled(soundEffectsEnabled);
    }

    /**
     * 设置显示行数
     * @param rowNumber
     */
    public DatePicker setRowNumber(int rowNumber){
        yearPicker.setRowNumber(rowNumber);
        monthPicker.setRowNumber(rowNumber);
        dayPicker.setRowNumber(rowNumber);
        return this;
    }

    /**
     * 设置明文字体大小
     * @param textSize
     */
    public DatePicker setTextSize(float textSize){
        yearPicker.setTextSize(textSize);
        monthPicker.setTextSize(textSize);
        dayPicker.setTextSize(textSize);
        return this;
    }

    /**
     * 文字大小
     * @param flagTextSize
     * @return
     */
    public DatePicker setFlagTextSize(float flagTextSize){
        yearPicker.setFlagTextSize(flagTextSize);
        monthPicker.setFlagTextSize(flagTextSize);
        dayPicker.setFlagTextSize(flagTextSize);
        return this;
    }

    /** 设置字体颜色
     * @param textColor
     */
    public DatePicker setTextColor(int textColor){
        yearPicker.setTextColor(textColor);
        monthPicker.setTextColor(textColor);
        dayPicker.setTextColor(textColor);
        return this;
    }

    /**
     * 单位字体颜色
     * @param flagTextColor
     * @return
     */
    public DatePicker setFlagTextColor(int flagTextColor){
        yearPicker.setFlagTextColor(flagTextColor);
        monthPicker.setFlagTextColor(flagTextColor);
        dayPicker.setFlagTextColor(flagTextColor);
        return this;
    }

    /** 背景颜色
     * @param backgroundColor
     */
    public DatePicker setBackground(int backgroundColor){
        // The container gets the colour through setBackgroundColor; this int overload sits beside
        // View.setBackground(Drawable) and does not replace it.
        super.setBackgroundColor(backgroundColor);
        yearPicker.setBackground(backgroundColor);
        monthPicker.setBackground(backgroundColor);
        dayPicker.setBackground(backgroundColor);
        return this;
    }

}
