/*
 * Pager adapter whose pages are the fragments added to the public fragments list, in list order.
 * Each tab title is the fragment's own toString, so an OfflineMusicFragment page is titled
 * "OFFLINE".
 */
package app.music.online;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((Fragment) this.fragments.get(position)).toString().toString();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
