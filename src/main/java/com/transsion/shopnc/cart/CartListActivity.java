/*
 * Screen that shows a CartFragment inside R.id.fl_cart, using the layout returned by getLayoutId;
 * launch starts it from a given Context.
 */
package com.transsion.shopnc.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

public class CartListActivity extends GXNewBaseActivity {
    public static final int MODE_DEFAULT = 0x0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cart_list;
    }

    public static void launch(Context con) {
        con.startActivity(new Intent(con, CartListActivity.class));
    }

    @Override
    public final void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // The tag lookup skips adding when a fragment tagged cartFragment already exists, such as
        // one the FragmentManager restored after recreation, so two carts are not stacked.
        if (manager.findFragmentByTag("cartFragment") == null) {
            FragmentTransaction tran = manager.beginTransaction();
            tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            Fragment cartFragment = new CartFragment();
            Bundle bundle = new Bundle();
            // Passes showBack as true, so the hosted fragment receives this flag through its
            // arguments.
            bundle.putBoolean("showBack", true);
            cartFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the commit run even after state has been saved, at the
            // risk of the change being lost on restore.
            tran.add(R.id.fl_cart, cartFragment, "cartFragment").commitAllowingStateLoss();
            tran.show(cartFragment);
        }
    }
}
