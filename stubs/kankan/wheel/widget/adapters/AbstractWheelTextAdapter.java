// Stand-in for android-wheel (kankan.wheel.widget).
// Not served: that library was never published as an artifact (see registry.md).
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * The items of a {@link kankan.wheel.widget.WheelView} as text, with the colour and size (sp) they are drawn in.
 */
public abstract class AbstractWheelTextAdapter {

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    /** Text of the item at {@code index}. */
    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
