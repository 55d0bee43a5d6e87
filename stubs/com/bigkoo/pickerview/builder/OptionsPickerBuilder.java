// Stand-in for Android-PickerView (com.bigkoo.pickerview).
// Not served: no version of that library is in the registry (see registry.md).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the settings of an {@link OptionsPickerView}. */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.titleText = textContentTitle;
        return this;
    }

    /** Whether a tap outside the picker (or back) closes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
