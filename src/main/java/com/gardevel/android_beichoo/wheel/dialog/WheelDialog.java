/*
 * Builds bottom dialogs with pickers: a single-column wheel over a list of strings, and a
 * year-month or year-month-day date wheel. All state is static. singleSelect holds the current
 * single-wheel choice and is updated by the wheel's selection callback; picker holds the open
 * DatePicker, so only one dialog's state is held at a time. Callers read the result through
 * getSingleSelect or getPicker from their submit listener, and dismiss clears picker before
 * closing through DialogUtils.
 */
package com.gardevel.android_beichoo.wheel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.DialogUtils;
import com.gardevel.android_beichoo.wheel.lib.DatePicker;
import com.gardevel.android_beichoo.wheel.lib.SingleWheelView;

import java.util.ArrayList;

/**
 * 对话框封装
 */
public class WheelDialog {
    /**
     * Set by createDateWheel and cleared by dismiss or by the task handed to DialogUtils, so
     * getPicker returns null after dismiss.
     */
    private static DatePicker picker;
    /**
     * Shared by every single wheel: opening a new one overwrites it, and "Error" marks an empty
     * list.
     */
    private static String singleSelect;

    public static String getSingleSelect() {
        return singleSelect;
    }

    /**
     *
     * @param context
     * @param list
     * @param listener
     * @return 返回的SingleWheelView可以对其进行操作如更改样式、选择默认值等
     * {@link SingleWheelView}
     */
    public static SingleWheelView createSingleWheel(Context context, ArrayList<String> list, View.OnClickListener listener) {
        Button cancel, submit;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.singlepick_wheelview, null);

        SingleWheelView wheelView = (SingleWheelView) view.findViewById(R.id.wheel_view);
        // With items, the wheel starts at the middle index, e.g. 5 items start at index 5/2 = 2.
        // singleSelect is preset to that item, so a submit without scrolling still reads a value.
        if (list.size() > 0) {
            wheelView.setOffset(1);
            wheelView.setItems(list);
            wheelView.setSeletion(list.size() / 2);
            singleSelect = list.get(list.size() / 2);
            // Each selection overwrites the static singleSelect; the index is not kept.
            wheelView.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    singleSelect = item;
                }
            });
        } else {
            // An empty list installs no items or listener and leaves the "Error" sentinel for
            // getSingleSelect.
            singleSelect = "Error";
        }
        cancel = (Button) view.findViewById(R.id.btnCancel);
        submit = (Button) view.findViewById(R.id.btnSubmit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WheelDialog.dismiss();
            }
        });
        // A caller's listener replaces the default dismiss rather than adding to it; in that case
        // only the caller's code runs on submit.
        if (listener != null) {
            submit.setOnClickListener(listener);
        } else {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WheelDialog.dismiss();
                }
            });
        }

        // The popup is shown before the wheel is returned, so styling or selection changes made on
        // the returned view apply to a dialog already built.
        DialogUtils.popupBottomDialog(view, context);
        return wheelView;
    }

    /**
     *
     * @param context
     * @param list
     * @param listener
     * @param initPosition 设置初始化指向第几项->从0开始数
     * @return 返回的SingleWheelView可以对其进行操作如更改样式、选择默认值等
     * {@link SingleWheelView}
     */
    public static SingleWheelView createSingleWheel(Context context, ArrayList<String> list, View.OnClickListener listener, int initPosition) {
        Button cancel, submit;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.singlepick_wheelview, null);

        SingleWheelView wheelView = (SingleWheelView) view.findViewById(R.id.wheel_view);
        // Same flow as the first overload, but the start index is initPosition, which must lie in
        // 0..list.size()-1 because list.get throws IndexOutOfBoundsException otherwise.
        if (list.size() > 0) {
            wheelView.setOffset(1);
            wheelView.setItems(list);
            wheelView.setSeletion(initPosition);
            singleSelect = list.get(initPosition);
            wheelView.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    singleSelect = item;
                }
            });
        } else {
            singleSelect = "Error";
        }
        cancel = (Button) view.findViewById(R.id.btnCancel);
        submit = (Button) view.findViewById(R.id.btnSubmit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WheelDialog.dismiss();
            }
        });
        if (listener != null) {
            submit.setOnClickListener(listener);
        } else {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WheelDialog.dismiss();
                }
            });
        }

        DialogUtils.popupBottomDialog(view, context);
        return wheelView;
    }

    /**
     *
     * @param defaultIndex 设置滚轮默认位置（为list指定元素的index）
     * @param context
     * @param list
     * @param listener
     * @return 返回的SingleWheelView可以对其进行操作如更改样式、选择默认值等
     * {@link SingleWheelView}
     */
    public static SingleWheelView createSingleWheel(int defaultIndex, Context context, ArrayList<String> list, View.OnClickListener listener) {
        Button cancel, submit;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.singlepick_wheelview, null);

        SingleWheelView wheelView = (SingleWheelView) view.findViewById(R.id.wheel_view);
        // Same as the initPosition overload with the index passed first; defaultIndex has the same
        // 0..size-1 range when the list is non-empty.
        if (list.size() > 0) {
            wheelView.setOffset(1);
            wheelView.setItems(list);
            wheelView.setSeletion(defaultIndex);
            singleSelect = list.get(defaultIndex);
            wheelView.setOnSingleWheelViewListener(new SingleWheelView.OnSingleWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    singleSelect = item;
                }
            });
        } else {
            singleSelect = "Error";
        }
        cancel = (Button) view.findViewById(R.id.btnCancel);
        submit = (Button) view.findViewById(R.id.btnSubmit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WheelDialog.dismiss();
            }
        });
        if (listener != null) {
            submit.setOnClickListener(listener);
        } else {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WheelDialog.dismiss();
                }
            });
        }

        DialogUtils.popupBottomDialog(view, context);
        return wheelView;
    }

    /**
     * 默认YEAR_MONTH_DAY
     * @param context
     * @param listener
     */
    public static void createDateWheel(Context context, View.OnClickListener listener) {
        createDateWheel(context, DatePicker.Type.YEAR_MONTH_DAY, listener);
    }

    /**
     *
     * @param context
     * @param type 包含YEAR_MONTH,YEAR_MONTH_DAY
     * @param listener
     */
    public static void createDateWheel(Context context, DatePicker.Type type, View.OnClickListener listener) {
        // A new DatePicker replaces any earlier one in the static field; it starts on the current
        // date because its constructor calls setDate with the present time.
        picker = new DatePicker(context);
        picker.setTextColor(Color.BLACK).setFlagTextColor(Color.BLACK).setTextSize(25)
                .setFlagTextSize(25).setType(type);

        View view = picker.getmView();
        Button submit = (Button) view.findViewById(R.id.btnSubmit);
        // The submit listener is set as given and can read the chosen year, month and day through
        // getPicker() while the picker is still held.
        submit.setOnClickListener(listener);
        Button cancel = (Button) view.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelDialog.dismiss();
            }
        });

        // DialogUtils receives the whole DatePicker here, while the single wheels pass their
        // inflated layout.
        DialogUtils.popupBottomDialog(picker, context);
        // The task stored in DialogUtils.dismissTask only clears the static picker; it is stored
        // after the popup call.
        DialogUtils.dismissTask = new Runnable() {
            @Override
            public void run() {
                if (picker != null) {
                    picker = null;
                }
            }
        };
    }

    public static void dismiss() {
        // Clearing picker first means getPicker returns null to any code that runs after dismiss.
        if (picker != null) {
            picker = null;
        }
        DialogUtils.dialogDismiss();
    }

    public static DatePicker getPicker() {
        return picker;
    }
}
