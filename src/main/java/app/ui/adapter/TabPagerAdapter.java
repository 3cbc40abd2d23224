/*
 * Serves a fixed list of BaseFragment pages to a FragmentPagerAdapter, with tab titles taken by
 * position from a parallel titles array.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount(){
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position){
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position){
        // titles must be at least as long as fragments, because getCount follows the fragment list
        // and this line indexes the array directly.
        return titles[position];
    }
}
