package app.base.adapters;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.base.BaseFragment;

import r0.k.b.b0;

public final class TabFragmentAdapter extends b0 {

    public final ArrayList<BaseFragment> fragments;
    public final ArrayList<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> listFragment, ArrayList<String> listTitle) {
        super(fragmentManager, 1);
        // Both lists are held by reference, not copied, so later changes by the caller show
        // through.
        fragments = listFragment;
        titles = listTitle;
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence e(int position) {
        // Titles may be fewer than fragments; positions past the title list get an empty string.
        return position < this.titles.size() ? this.titles.get(position) : "";
    }

    @Override
    public int d(Object object) {
        return -2;
    }

}
