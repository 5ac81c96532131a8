/*
 * Builds a date-range picker view with four wheels (start year, start month, end year and end
 * month) and shows it as a bottom dialog. Each wheel callback records the chosen text and passes
 * the index and text on to an optional per-wheel listener. On submit, any wheel that never
 * reported falls back to its currently shown item, and all four strings go to the date listener.
 * Listeners are read only when events fire, so they can be set before or after show.
 */
package com.gardevel.android_beichoo.wheel.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.DialogUtils;

/**
 * 起止年月的选择视图
 */
public class DatePickerView {
    public enum PickerMode {
        YEAR_MONTH, YEAR_MONTH_DAY;
    }

    private PickerMode pickerMode = PickerMode.YEAR_MONTH_DAY;

    private OnYearChangedListener yearChangedListener;
    private OnMonthChangedListener monthChangedListener;

    private OnYearChangedListener toYearChangedListener;//结束日期
    private OnMonthChangedListener toMonthChangedListener;

    private OnDateChangedListener dateChangedListener;

    private View view;
    private Context context;
    private LayoutInflater inflater;
    private SingleWheelView fromYearPicker,fromMonthPicker, toYearPicker, toMonthPicker;
    /**
     * Each value stays null until its wheel calls onSelected. Submit fills in the nulls, and the
     * filled values persist for later submits.
     */
    private String selectedFromYear,selectedFromMonth,selectedToYear,selectedToMonth;

    /**
     * Returns the root inflated in the constructor, so it is non-null for any constructed
     * instance.
     */
    public View getmView() {
        return view;
    }

    public SingleWheelView getFromYearPicker() {
        return fromYearPicker;
    }

    public SingleWheelView getFromMonthPicker() {
        return fromMonthPicker;
    }

    public SingleWheelView getToYearPicker() {
        return toYearPicker;
    }

    public SingleWheelView getToMonthPicker() {
        return toMonthPicker;
    }

    /**
     * Inflation and wiring happen here, so the wheels exist once the constructor returns, and
     * their data can be set through the getters before show.
     */
    public DatePickerView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the XML root's layout params aren't applied here. The view
        // reaches the screen only through show.
        view = inflater.inflate(R.layout.custom_pickerview_date, null);
        Button cancelButton = (Button) view.findViewById(R.id.btnCancel);
        Button submitButton = (Button) view.findViewById(R.id.btnSubmit);
        fromYearPicker = (SingleWheelView) view.findViewById(R.id.from_year_picker);
        fromMonthPicker = (SingleWheelView) view.findViewById(R.id.from_month_picker);
        toYearPicker = (SingleWheelView) view.findViewById(R.id.to_year_picker);
        toMonthPicker = (SingleWheelView) view.findViewById(R.id.to_month_picker);

        // All four wheel callbacks follow one pattern: store the text for submit, then forward the
        // index and text to the matching listener if one is set.
        fromYearPicker.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectedItem) {
                selectedFromYear = selectedItem;
                if (yearChangedListener != null) {
                    yearChangedListener.onYearChanged(selectedIndex, selectedItem);
                }
            }
        });

        fromMonthPicker.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectedItem) {
                selectedFromMonth = selectedItem;
                if (monthChangedListener != null) {
                    monthChangedListener.onMonthChanged(selectedIndex, selectedItem);
                }
            }
        });

        toYearPicker.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectedItem) {
                selectedToYear = selectedItem;
                if (toYearChangedListener != null) {
                    toYearChangedListener.onYearChanged(selectedIndex, selectedItem);
                }
                super.onSelected(selectedIndex, selectedItem);
            }
        });

        toMonthPicker.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectedItem) {
                selectedToMonth = selectedItem;
                if (toMonthChangedListener != null) {
                    toMonthChangedListener.onMonthChanged(selectedIndex, selectedItem);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With a date listener set, submit reports the values and does not dismiss the dialog.
        // Without one, submit only dismisses.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateChangedListener != null) {
                    // 未滑动过的选择器取当前显示的项
                    if (selectedFromYear == null) {
                        selectedFromYear = fromYearPicker.getSeletedItem();
                    }
                    if (selectedFromMonth == null) {
                        selectedFromMonth = fromMonthPicker.getSeletedItem();
                    }
                    if (selectedToMonth == null) {
                        selectedToMonth = toMonthPicker.getSeletedItem();
                    }
                    if (selectedToYear == null) {
                        selectedToYear = toYearPicker.getSeletedItem();
                    }

                    // For example, if only the end-year wheel was scrolled, endYear is the text
                    // from its callback and the other three come from getSeletedItem.
                    dateChangedListener.onDateChanged(selectedFromYear, selectedFromMonth, selectedToYear, selectedToMonth);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void show() {
        // Hands this view and its context to DialogUtils. Dismiss goes through the same helper
        // without passing this view.
        DialogUtils.popupBottomDialog(view, context);
    }


    public void dismiss() {
        DialogUtils.dialogDismiss();
    }

    /**
     * Targets the start-year wheel. setToOnYearChangeListener targets the end-year wheel instead.
     */
    public void setmOnYearChangeListener(OnYearChangedListener yearChangedListener) {
        this.yearChangedListener = yearChangedListener;
    }

    public void setmOnMonthChangedListener(OnMonthChangedListener monthChangedListener) {
        this.monthChangedListener = monthChangedListener;
    }

    public void setToOnYearChangeListener(OnYearChangedListener yearChangedListener) {
        this.toYearChangedListener = yearChangedListener;
    }

    public void setToOnMonthChangedListener(OnMonthChangedListener monthChangedListener) {
        this.toMonthChangedListener = monthChangedListener;
    }
    public interface OnYearChangedListener {
        void onYearChanged(int selectedIndex, String selectedItem);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedIndex, String selectedItem);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String fromYear,String fromMonth,String endYear,String endMonth);
    }

    /**
     * Returns this so the call can be chained between construction and show.
     */
    public DatePickerView setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
        return this;
    }
}
