// Stand-in for the maker's ad library's generated data-binding mapper (not served here): like the
// adapters library's, it knows no layout and only the BR id _all.
package com.ads.control;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
