/*
 * Hosts the address form. initView reads the address, addressInfo, addAddress and addressConfig
 * extras from the launching Intent and places one AddressEditFragment into R.id.fragmentLayout.
 * When addAddress is true the fragment is built from addressInfo with the extra true argument;
 * otherwise it is built from address. The public fields keep the extras for later use.
 */
package com.transsion.shopnc.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import java.io.Serializable;

/**
 * 地址编辑/新增
 *
 */
public class AddressEditActivity extends GXNewBaseActivity{
    public Address address;
    public Address addressInfo;
    /**
     * Stays null unless the extra is an AddressConfig; an extra of any other type is ignored.
     */
    public AddressConfig addressConfig;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        Fragment addressDetailFragment;
        // A missing extra means editing, not adding.
        boolean isNewAddress = false;
        if (intent != null) {
            // These extras must be Address objects or absent; an absent extra yields null.
            address = (Address) intent.getSerializableExtra("address");
            addressInfo = (Address) intent.getSerializableExtra("addressInfo");
            isNewAddress =  intent.getBooleanExtra("addAddress",false);
            Serializable  serializableExtra =  intent.getSerializableExtra("addressConfig");
            // The instanceof guard keeps an extra of the wrong type from throwing
            // ClassCastException.
            if (serializableExtra != null && serializableExtra instanceof AddressConfig) {
                addressConfig = (AddressConfig)serializableExtra;
            }
        } else {
            // No extras are read on this path, so the fragment gets address and addressConfig as
            // they stand.
            addressDetailFragment = AddressEditFragment.newInstance(address,addressConfig);
            FragmentManager fragmentManager = getSupportFragmentManager();//获取FragmentManager，在activity中获取Fragment管理器
            FragmentTransaction transaction = fragmentManager.beginTransaction();//获取一个fragment事务
            // replace removes any fragment already in the container, leaving a single form.
            transaction.replace(R.id.fragmentLayout,addressDetailFragment);
            transaction.commit();
            return;
        }
        if (isNewAddress) {
            // The three-argument factory marks the form as new and seeds it from addressInfo
            // instead of address.
            addressDetailFragment = AddressEditFragment.newInstance(addressInfo,addressConfig,true);
        } else {
            addressDetailFragment = AddressEditFragment.newInstance(address,addressConfig);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();//获取FragmentManager，在activity中获取Fragment管理器
        FragmentTransaction transaction = fragmentManager.beginTransaction();//获取一个fragment事务
        transaction.replace(R.id.fragmentLayout,addressDetailFragment);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
