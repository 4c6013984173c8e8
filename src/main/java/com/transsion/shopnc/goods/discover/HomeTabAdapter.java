/*
 * A FragmentStatePagerAdapter subclass with a protected constructor, so only subclasses or classes
 * in this package can create it. getItemPosition keeps the base class's answer.
 */
package com.transsion.shopnc.goods.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    protected HomeTabAdapter() {
        super(null);
    }





    @Override
    public final Fragment getItem(int position) {
        throw null;
    }

    @Override
    public final int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }


    @Override
    public final int getCount() {
        throw null;
    }
}
