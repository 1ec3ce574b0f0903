/*
 * Serves a list of fragments to a ViewPager, with tab titles paired by index. setData swaps both
 * lists and notifies the pager. The starting empty lists give zero pages.
 */
package pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments and their tab titles, paired by index.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();
    private Context context;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * titles.get(i) is the tab title of fragments.get(i).
     */
    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        // The caller's lists are kept by reference, so the pager picks up the caller's later edits
        // only after another notify.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles is shorter than fragments.
        return titles.get(position);
    }
}
