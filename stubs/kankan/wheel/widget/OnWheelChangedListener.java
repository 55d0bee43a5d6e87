// Stand-in for android-wheel (kankan.wheel.widget).
// Not served: that library was never published as an artifact (see registry.md).
package kankan.wheel.widget;

/** Told each time the item at the centre of a {@link WheelView} changes, also while it scrolls. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
