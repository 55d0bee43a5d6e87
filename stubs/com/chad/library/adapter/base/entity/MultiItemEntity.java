// Stand-in for BaseRecyclerViewAdapterHelper v2's MultiItemEntity (com.chad.library.adapter.base.entity).
// Not served: the registry has only v3/v4 of that library, whose API does not fit the app (see registry.md).
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
