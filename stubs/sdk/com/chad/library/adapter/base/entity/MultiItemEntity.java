/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of
 * BaseRecyclerViewAdapterHelper (served only by JitPack): an item that names its own view type,
 * for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
