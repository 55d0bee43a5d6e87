// Stand-in for android-wheel (kankan.wheel.widget).
// Not served: that library was never published as an artifact (see registry.md).
package kankan.wheel.widget.adapters;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Wheel items from an array. A CharSequence item is shown as it is; an item with a public String field "title"
 * (the app passes province, city, district, reason and revoke-reason entities, which have no toString) shows that
 * title; any other item shows toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (items == null || index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        if (item == null || item instanceof CharSequence) {
            return (CharSequence) item;
        }
        try {
            Field title = item.getClass().getField("title");
            if (title.getType() == String.class && !Modifier.isStatic(title.getModifiers())) {
                return (String) title.get(item);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // no title: fall back to toString
        }
        return item.toString();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
