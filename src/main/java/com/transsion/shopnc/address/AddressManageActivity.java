/*
 * The three start methods differ only in the extras they set. initView passes the intent's whole
 * extras Bundle on unchanged, so a new extra reaches the fragment with no change here. The
 * fragment, not this screen, reads the mode from those keys.
 */
package com.transsion.shopnc.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

/**
 * 地址管理: the buyer's address list, shown by AddressListFragment. The extras the callers set
 * ("choose", "chooseDefaultId", "current_mode", "after_choose_type", "sellerAddressReq") are handed
 * to the fragment as its arguments.
 */
public class AddressManageActivity extends GXNewBaseActivity {

    /**
     * Sets no extras, so the fragment gets an empty Bundle with none of the mode keys present.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressManageActivity.class));
    }

    /**
     * Opens the list to choose an address: chooseDefaultId is the one chosen now, afterChooseType
     * tells what the choice is for, and a non-null request lists the seller's addresses instead.
     */
    public static void start(Context context, String chooseDefaultId, String afterChooseType, SellerAddressReq sellerAddressReq) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        // The fragment receives these extras under the same string keys, so a key renamed here
        // must also be renamed where it is read.
        intent.putExtra("choose", true);
        intent.putExtra("chooseDefaultId", chooseDefaultId);
        intent.putExtra("after_choose_type", afterChooseType);
        intent.putExtra("sellerAddressReq", sellerAddressReq);
        context.startActivity(intent);
    }

    /**
     * Opens the list in current mode, where the address picked becomes the buyer's current one.
     */
    public static void startCurrentMode(Context context) {
        // Sets only current_mode, so choose, chooseDefaultId and the other keys are absent from
        // the fragment's arguments.
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.putExtra("current_mode", true);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public final void initView() {
        Fragment fragment = new AddressListFragment();
        // getExtras returns null for an intent started with no extras, which is why the next line
        // falls back to an empty Bundle; on this path the fragment's getArguments is never null.
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras != null ? extras : new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in fragmentLayout before it adds the list.
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.commit();
    }
}
