/*
 * Holds the settings for a home-tab newbie guide: the host fragment and its activity, a list of
 * guide items, a page index starting at 1, a tab title and a home callback.
 */
package app.home.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.transsion.shopnc.home.HomeGuideCallback;
import com.transsion.shopnc.home.TabHomeFragment;

import java.util.ArrayList;

public final class NewbieGuideBuilder {

    public final Fragment fragment;
    public final FragmentActivity activity;
    public final ArrayList items = new ArrayList();
    public int pageIndex = 1;
    public String tabTitle;
    public HomeGuideCallback homeConfig;

    public NewbieGuideBuilder(TabHomeFragment fragment) {
        this.fragment = fragment;
        // The activity is read once here, so it is null if the fragment is not attached yet.
        this.activity = fragment.getActivity();
    }
}
