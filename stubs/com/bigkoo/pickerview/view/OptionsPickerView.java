/*
 * Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview), which no registry here
 * serves: a dialog with a title bar (cancel, title, submit) over up to three wheels (NumberPickers), each
 * column listing the items under the one chosen before it; submit reports the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(12 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(builder, builder.cancelText, builder.buttonTextSize, builder.cancelColor, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView submit = text(builder, builder.submitText, builder.buttonTextSize, builder.submitColor, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submit);
            }
        });
        TextView title = text(builder, builder.titleText, builder.titleSize, builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout columns = new LinearLayout(builder.context);
        columns.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below Android 10 contentTextSize is ignored here, while the library's wheels use it
            // on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    for (int next = column + 1; next < wheels.length; next++) {
                        fill(next, options.restoreItem ? 0 : wheels[next].getValue());
                    }
                }
            });
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(bar);
        panel.addView(columns);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (!builder.dialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(OptionsPickerBuilder builder, String text, int sizeSp, int color, int pad) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        for (int column = 0; column < wheels.length; column++) {
            fill(column, options.selectOptions[column]);
        }
    }

    public void show() {
        dialog.show();
    }

    /** Lists in the column the items under the choices of the columns before it (none: the column is hidden). */
    private void fill(int column, int select) {
        List<?> values = items1;
        if (column > 0) {
            int first = wheels[0].getValue();
            List<?> parent = column == 1 ? items2 : items3 == null || items3.size() <= first ? null : items3.get(first);
            int index = wheels[column - 1].getValue();
            values = parent == null || parent.size() <= index ? null : (List<?>) parent.get(index);
        }
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (values == null || values.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
        } else {
            String[] names = new String[values.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(values.get(i));
            }
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setWrapSelectorWheel(options.cyclic[column]);
            wheel.setValue(Math.min(select, names.length - 1));
            wheel.setVisibility(View.VISIBLE);
        }
    }
}
