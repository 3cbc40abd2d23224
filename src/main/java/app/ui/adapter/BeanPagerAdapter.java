/*
 * Feeds a fixed list of BaseFragment pages to a FragmentPagerAdapter, taking each tab title from
 * the fragment's name field. It records whichever page the pager makes primary in currentFragment,
 * so callers can reach the visible page.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment;

import java.util.List;

public class BeanPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    /**
     * Set in setPrimaryItem, and null until the pager first makes a page primary.
     */
    public BaseFragment currentFragment;

    public BeanPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).name;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof BaseFragment) {
            currentFragment = (BaseFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

}
