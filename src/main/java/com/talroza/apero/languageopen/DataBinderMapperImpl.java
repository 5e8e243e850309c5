/*
 * Resolves data-binding classes for this module's layouts. getDataBinder maps a layout id to a
 * small index through layoutIds, checks that the root view's tag names the expected layout, and
 * constructs the matching binding. collectDependencies adds the base-adapters mapper, and the two
 * name lookups read the shared maps in BindingNameMap and LayoutIdMap.
 */
package com.talroza.apero.languageopen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.language.BindingNameMap;
import app.language.LayoutIdMap;

import binding.ActivityLanguageFirstOpenBindingImpl;
import binding.ItemLanguageFirstOpenAppBindingImpl;
import binding.LayoutLoadingAdsNativeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an index from 1 to 3; SparseIntArray.get returns 0 for absent
     * keys, so 0 means the layout does not belong to this mapper.
     */
    public static final SparseIntArray layoutIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558433, 1);
        sparseIntArray.put(2131558596, 2);
        sparseIntArray.put(2131558600, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIds.get(i);
        // Unknown ids return null; a known id whose view has no tag throws.
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Each index requires the tag string for its own layout; a tagged view whose tag
                // differs throws IllegalArgumentException naming the received tag.
                if (i2 == 1) {
                    if ("layout/activity_language_first_open_0".equals(tag)) {
                        return new ActivityLanguageFirstOpenBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_language_first_open is invalid. Received: " + tag);
                } else if (i2 == 2) {
                    if ("layout/item_language_first_open_app_0".equals(tag)) {
                        return new ItemLanguageFirstOpenAppBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_language_first_open_app is invalid. Received: " + tag);
                } else if (i2 != 3) {
                    return null;
                } else {
                    if ("layout/layout_loading_ads_native_0".equals(tag)) {
                        return new LayoutLoadingAdsNativeBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_ads_native is invalid. Received: " + tag);
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or one absent from LayoutIdMap, gives 0, the same "not found" value that
        // layoutIds uses.
        if (str == null || (num = (Integer) LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Multi-view layouts never produce a binding here: the result is null unless the id is
        // known and the first view lacks a tag, in which case it throws. A null or empty array
        // returns null before viewArr[0] is read.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int i) {
        return (String) BindingNameMap.bindingNames.get(i);
    }
}
