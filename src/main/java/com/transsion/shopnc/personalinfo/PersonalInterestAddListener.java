/*
 * Takes the text typed in the add-type dialog and turns it into a custom personal interest. The
 * interest is inserted into the activity's list, the interest views are rebuilt and the dialog is
 * closed.
 */
package com.transsion.shopnc.personalinfo;

import shop.listeners.ResultCallback;

import java.util.ArrayList;

public final class PersonalInterestAddListener implements ResultCallback {
    public final PersonalInterestClickListener outer;

    public final TypeAddDialog dialog;

    public PersonalInterestAddListener(PersonalInterestClickListener outer, TypeAddDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String name) {
        // The container and view list are emptied first, so layoutInterestViews rebuilds from
        // nothing.
        this.outer.activity.llTypeContent.removeAllViews();
        this.outer.activity.interestViews = new ArrayList();
        RegisterInfoBean.PersonalInterests interest = new RegisterInfoBean.PersonalInterests();
        interest.name = name;
        interest.type = true;
        // 插入到最后一项("Add")之前
        this.outer.activity.registerInfo.personal_interests.add(this.outer.activity.registerInfo.personal_interests.size() - 1, interest);
        this.outer.activity.layoutInterestViews();
        this.dialog.dismiss();
    }
}
