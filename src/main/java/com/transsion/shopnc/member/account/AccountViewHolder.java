/*
 * Holds the views of one account row together with the adapter that created it.
 * AccountItemClickListener reaches the adapter's context, host and listener through this holder.
 */
package com.transsion.shopnc.member.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    /**
     * The view type constant for an account row.
     */
    public static final int ITEM_TYPE = 0;

    public final TextView userNameView, shopNameView;
    public final ImageView portraitView, checkView, deleteView;
    public final View midSpaceView;
    public final AccountListAdapter adapter;

    public AccountViewHolder(AccountListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // Each lookup expects the row layout to contain the matching id; otherwise the field is
        // null.
        userNameView = itemView.findViewById(R.id.tvUserName);
        shopNameView = itemView.findViewById(R.id.tvShopName);
        portraitView = itemView.findViewById(R.id.ivPortrait);
        checkView = itemView.findViewById(R.id.ivCheck);
        deleteView = itemView.findViewById(R.id.ivDelete);
        itemView.findViewById(R.id.viewRightSpace);
        midSpaceView = itemView.findViewById(R.id.viewMidSpace);
    }
}
