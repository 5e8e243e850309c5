/*
 * Answers data binding lookups for this package: binders are checked against the tagged-layout
 * table, layout ids come from LayoutIds, binding-id names from DataBindingIds, and
 * collectDependencies offers three further mappers.
 */
package ph.talrolor.photoslideshowwithmusic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when its root view needs a tag; SparseIntArray.get
   * returns 0 for absent keys, which the checks below treat as untagged.
   */
  public static final android.util.SparseIntArray layoutIdsWithTag = new android.util.SparseIntArray(0);

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    result.add(new com.talroza.apero.languageopen.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With no table entry for layoutId the check is false and null is returned.
    if (layoutIdsWithTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
      // A null or empty array returns null before views[0] is read.
      if(views == null || views.length == 0)
          return null;
    if(layoutIdsWithTag.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
      if (tag == null) {
          return 0;
      }
      final Integer tmpVal = LayoutIds.layouts.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      return DataBindingIds.idNames.get(localId);
  }
}
