/*
 * Binds a LinearLayout root whose two icons and three labels share one click listener tied to the
 * current activity. setActivity stores the activity, sets bit 0x2 and schedules a rebind, while
 * invalidateAll sets bit 0x4. executeBindings snapshots and clears the flags. When either bit is
 * set, it points a lazily created MessageCenterListClickListener at the activity and attaches it
 * to all five views, or clears their listeners when the activity is null. The other views are
 * located by id but kept only as locals.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.message.MessageCenterListActivity;
import com.transsion.shopnc.message.MessageCenterModel;

import clicks.MessageCenterListClickListener;

public class ActivityMessageCenterListBindingImpl extends ActivityMessageCenterListBinding {

    /**
     * Mapped ids start at slot 6 because slots 1 to 5 hold the five views passed to the
     * superclass, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.rl_msg_title_content, 6);
        viewIdMap.put(R.id.cl_msg_center_container, 7);
        viewIdMap.put(R.id.sml_msg_list, 8);
        viewIdMap.put(R.id.rv_message_list, 9);
        viewIdMap.put(R.id.ll_msg_list_check_container, 10);
    }

    // shared click listener, reused across rebinds
    public MessageCenterListClickListener clickHandler;
    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityMessageCenterListBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityMessageCenterListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot numbers do not follow field order: ivLeftIcon is slot 1, ivRightIcon 4,
        // tvFirstLabel 3, tvSecondLabel 5 and tvThirdLabel 2.
        super(component, view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        ConstraintLayout clMsgCenterContainer = (ConstraintLayout) bindings[7];
        LinearLayout llMsgListCheckContainer = (LinearLayout) bindings[10];
        LinearLayout rlMsgTitleContent = (LinearLayout) bindings[6];
        RecyclerView rvMessageList = (RecyclerView) bindings[9];
        SmartRefreshLayout smlMsgList = (SmartRefreshLayout) bindings[8];
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvSecondLabel.setTag(null);
        this.tvThirdLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            MessageCenterModel activityViewModel = (MessageCenterModel) variable;
        }
        else if (5 == variableId) {
            // Routed through setActivity so the dirty bit, the property notification and the
            // rebind all happen; id 14's value is cast but not kept.
            setActivity((MessageCenterListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActivity(MessageCenterListActivity Activity) {
        // Assigned before the flag is set and the rebind requested, so executeBindings reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells property callbacks registered on this binding that id 5 changed, the same id
        // setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void release() {}

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock: a setActivity that arrives during this pass sets
            // its bit again for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageCenterListActivity activity = mActivity;
        MessageCenterListClickListener activityClickHandler = null;
        // 0x6 covers both the activity bit 0x2 and the full-invalidate bit 0x4. Right after
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listeners are attached on
        // the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity == null)
                activityClickHandler = null;
            else {
                // The listener is created once and then reused, with only its activity repointed,
                // so all five views keep sharing one instance.
                activityClickHandler = clickHandler;
                if (activityClickHandler == null) {
                    activityClickHandler = new MessageCenterListClickListener();
                    clickHandler = activityClickHandler;
                }
                activityClickHandler.activity = activity;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null activity the handler here is null, which clears any listener these views
            // had.
            this.ivLeftIcon.setOnClickListener(activityClickHandler);
            this.ivRightIcon.setOnClickListener(activityClickHandler);
            this.tvFirstLabel.setOnClickListener(activityClickHandler);
            this.tvSecondLabel.setOnClickListener(activityClickHandler);
            this.tvThirdLabel.setOnClickListener(activityClickHandler);
        }
    }
}
