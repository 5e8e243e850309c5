/*
 * Fragment pager adapter whose pages come from a PageItems list, each naming a fragment class, a
 * title and an argument bundle. getItem builds the fragment by class name. instantiateItem records
 * each live fragment by position in a sparse array of weak references, and destroyItem removes
 * that entry, so the map tracks the pages the pager currently holds.
 */
package pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

public final class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    public final PageItems pages;
    /**
     * The references are weak, so this map never keeps a fragment in memory after the fragment
     * manager drops it.
     */
    public final SparseArrayCompat<WeakReference<Fragment>> fragments;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, PageItems pages) {
        super(fragmentManager);
        this.pages = pages;
        this.fragments = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so no stale position
        // stays registered.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final Fragment getItem(int position) {
        PageItem info = this.pages.get(position);
        Bundle args = info.arguments;
        // This writes into the PageItem's own bundle, which must be non-null; the same bundle is
        // reused if the page is built again.
        args.putInt("FragmentPagerItem:Position", position);
        return Fragment.instantiate(this.pages.context, info.tag, args);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.pages.get(position).title;
    }

    @Override
    public final float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment instead of calling getItem; either way,
        // it is registered below.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            WeakReference<Fragment> registeredFragment = new WeakReference<>((Fragment) fragment);
            this.fragments.put(position, registeredFragment);
        }
        return fragment;
    }
}
