/*
 * Click listener for the personal-info screen that forwards each click to one fragment action
 * picked by mode. Modes 0, 2, 3 and 4 go to the member center, the QR code, avatar choice and
 * gender choice. Mode 1 and any other value go to onViewClicked with the clicked view. Clicks
 * arrive through ViewClickListener's onViewClick.
 */
package com.transsion.shopnc.member;

import android.view.View;

import click.ViewClickListener;

public final class PersonalInfoClickListener extends ViewClickListener {
    public final int mode;
    public final PersonalInfoFragment fragment;

    public PersonalInfoClickListener(PersonalInfoFragment personalInfoFragment, int i) {
        this.mode = i;
        this.fragment = personalInfoFragment;
    }

    @Override // click.ViewClickListener
    public final void onViewClick(View view) {
        int i = this.mode;
        PersonalInfoFragment personalInfoFragment = this.fragment;
        switch (i) {
            case 0:
                personalInfoFragment.goMemberCenter();
                return;
            case 1:
                personalInfoFragment.onViewClicked(view);
                return;
            case 2:
                personalInfoFragment.qrClick();
                return;
            case 3:
                personalInfoFragment.selectAvatar();
                return;
            case 4:
                personalInfoFragment.selectGender();
                return;
            default:
                personalInfoFragment.onViewClicked(view);
                return;
        }
    }
}
