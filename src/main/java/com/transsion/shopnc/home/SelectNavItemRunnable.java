/*
 * Runnable that selects a HomeActivity bottom navigation item by index, where 0 is home, 1 is
 * categories and 2 is cart, so the choice can be posted to a handler.
 */
package com.transsion.shopnc.home;

import com.egatee.store.R;

 public final class SelectNavItemRunnable implements Runnable {
    public final int index;

    public final HomeActivity activity;

    public SelectNavItemRunnable(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any other index, including 3 and negative values, selects the account item.
        switch (index) {
            case 0 -> activity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);

            case 1 -> activity.bottomNavigationView.setSelectedItemId(R.id.navigation_categories);

            case 2 -> activity.bottomNavigationView.setSelectedItemId(R.id.navigation_cart);

            default -> activity.bottomNavigationView.setSelectedItemId(R.id.navigation_account);
        }
    }
}
