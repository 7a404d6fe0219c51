/*
 * Pager adapter that serves a prebuilt list of fragments, with optional titles matched by index.
 */
package app.base.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.base.BaseFragment;

public final class TabFragmentAdapter extends FragmentPagerAdapter {

    public final ArrayList<BaseFragment> fragments;
    public final ArrayList<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> listFragment, ArrayList<String> listTitle) {
        // Behavior 1 keeps only the visible fragment in the resumed state.
        super(fragmentManager, 1);
        fragments = listFragment;
        titles = listTitle;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty string rather than an index error.
        return position < this.titles.size() ? this.titles.get(position) : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild its pages.
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
