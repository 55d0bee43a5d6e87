// Stand-in for Android-PickerView (com.bigkoo.pickerview).
// Not served: no version of that library is in the registry (see registry.md).
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A picker of up to three linked wheels: the second wheel lists the entries under the first wheel's choice, the
 * third those under the first two. Confirm hands the three indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mWheel1 = newWheel();
        mWheel2 = newWheel();
        mWheel3 = newWheel();
        for (NumberPicker wheel : new NumberPicker[]{mWheel1, mWheel2, mWheel3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showOptions(newVal, 0, 0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showOptions(mWheel1.getValue(), newVal, 0);
            }
        });
        initContent(wheels, "optionspicker");
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        // Every setPicker call starts all three wheels at index 0; the library's OptionsPickerView
        // can also preselect indexes with setSelectOptions, which this stub lacks.
        showOptions(0, 0, 0);
    }

    private void showOptions(int option1, int option2, int option3) {
        setWheelValues(mWheel1, texts(mOptions1), option1);
        List<T> second = mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        setWheelValues(mWheel2, texts(second), option2);
        List<T> third = null;
        if (mOptions3 != null && option1 < mOptions3.size() && mOptions3.get(option1) != null
                && option2 < mOptions3.get(option1).size()) {
            third = mOptions3.get(option1).get(option2);
        }
        setWheelValues(mWheel3, texts(third), option3);
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Items show only their String.valueOf text here, whereas the library shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    @Override
    protected void onConfirm(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mWheel2.getVisibility() == View.VISIBLE ? mWheel2.getValue() : 0,
                    mWheel3.getVisibility() == View.VISIBLE ? mWheel3.getValue() : 0, v);
        }
    }
}
