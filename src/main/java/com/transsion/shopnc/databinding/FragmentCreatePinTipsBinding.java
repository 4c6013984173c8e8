package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.CreatePinTipsFragment;

/**
 * Base for the create-PIN tips layout. It holds the three views that get click handling and the
 * fragment they report to.
 */
abstract public class FragmentCreatePinTipsBinding extends ViewDataBinding {

    // Things that need to be bound to binding element
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Set only through setFragment, which also schedules the rebind that updates the listeners.
     */
    public CreatePinTipsFragment fragment;

    /**
     * Constructor
     *
     * @param bindingComponent ViewsBinding
     * @param root             RootView
     * @param ivIcon           ImageView
     * @param tvTitle          CreatePinTips Title TextView
     * @param tvSubtitle       CreatePinTips Subtitle TextView
     */
    public FragmentCreatePinTipsBinding(Object bindingComponent,
                                        View root,
                                        ImageView ivIcon,
                                        TextView tvTitle,
                                        TextView tvSubtitle) {
        // Declares 0 observable fields, so no field change triggers a rebind. Only setFragment and
        // invalidateAll do.
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Set the value of the databinding observed values
     *
     * @param fragment create pin tips fragment
     */
    public abstract void setFragment(CreatePinTipsFragment fragment);
}
