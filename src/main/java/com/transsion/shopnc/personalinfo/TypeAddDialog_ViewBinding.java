/*
 * Connects TypeAddDialog's layout to its fields. The constructor finds etType and tvAdd in the
 * inflated view and assigns them to the dialog. It also gives the Add view a SubmitClickListener.
 * unbind undoes all of this.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.SubmitClickListener;

import butterknife.internal.Utils;

public class TypeAddDialog_ViewBinding implements Unbinder {

    public TypeAddDialog target;

    public View tvAddView;

    @UiThread
    public TypeAddDialog_ViewBinding(final TypeAddDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, if the id is absent from the layout.
        target.etType = (EditText) Utils.castView(view = Utils.findRequiredView(source, R.id.etType, "field 'etType'"), R.id.etType, "field 'etType'", EditText.class);
        target.tvAdd = (TextView) Utils.castView(view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'"), R.id.tvAdd, "field 'tvAdd'", TextView.class);
        this.tvAddView = view;
        // The Add view is kept in tvAddView so unbind can remove this listener.
        view.setOnClickListener(new SubmitClickListener(this, target, 3));
    }

    @Override
    public final void unbind() {
        TypeAddDialog target = this.target;
        // Target is nulled on the first call, so a second unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etType = null;
        target.tvAdd = null;

        this.tvAddView.setOnClickListener(null);
        this.tvAddView = null;
    }
}
