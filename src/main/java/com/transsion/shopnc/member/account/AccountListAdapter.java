/*
 * Binds a list of Account4SwitchBean entries to rows of the account switcher. Each bind loads a
 * fixed portrait with a circular crop, shows the user name and shop, and attaches two
 * AccountItemClickListener instances: one for the whole row and one for the delete control. A
 * checkmark appears only on the entry whose user name matches the stored "USERNAME" value. The
 * public editMode flag shows or hides the delete control and spacer, and a change only takes
 * effect on rows as they are bound again.
 */
package com.transsion.shopnc.member.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.utils.SpUtils;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter {
    /**
     * The list is raw, so onBindViewHolder casts each element to Account4SwitchBean, and any other
     * element type fails there.
     */
    public List accounts;
    public final Context context;
    public final LayoutInflater inflater;
    public AccountContactClickListener clickListener;
    public boolean editMode = false;//标志我们当前是否在编辑状态
    public final AccountItemStateHolder itemStates = new AccountItemStateHolder();
    public final SwitchAccountHost host;

    /**
     * The same SwitchAccountActivity serves as both the inflating context and the host.
     */
    public AccountListAdapter(SwitchAccountActivity context, SwitchAccountActivity host, List accounts) {
        this.context = context;
        this.host = host;
        this.accounts = accounts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_share_contact_content, parent, false);
        return new AccountViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Account4SwitchBean accountBean = (Account4SwitchBean) accounts.get(position);
        if (holder instanceof AccountViewHolder) {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            String contactName = accountBean.getUserName();
            Context context = accountViewHolder.adapter.context;
            /**
             * 头像
             */
            ImageRequest mRequestCreator = ImageLoader.with(context).load(R.mipmap.switch_account_portrait);
            mRequestCreator.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
            mRequestCreator.into(accountViewHolder.portraitView);
            /**
             * 账户名（用户名）
             */
            accountViewHolder.userNameView.setText(contactName);

            /**
             * 店铺
             */
            accountViewHolder.shopNameView.setText(accountBean.getShop());

            // New listeners are built on every bind so that a recycled holder acts on the bean at
            // its current position; the mode argument 0 is for a row tap and 1 is for the delete
            // view.
            AccountItemClickListener itemClickListener = new AccountItemClickListener(accountViewHolder, accountBean, 0);
            accountViewHolder.itemView.setOnClickListener(itemClickListener);
            AccountItemClickListener editViewClickListener = new AccountItemClickListener(accountViewHolder, accountBean, 1);
            accountViewHolder.deleteView.setOnClickListener(editViewClickListener);

            String userName = SpUtils.getString2("USERNAME");
            // String.valueOf turns a null user name into the text "null", so the comparison never
            // calls a method on null.
            if (!TextUtils.isEmpty(userName) && userName.equals(String.valueOf(accountBean.getUserName()))) {
                accountViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                accountViewHolder.checkView.setVisibility(View.GONE);
            }

            // The delete view and the middle spacer always change visibility together.
            if (editMode) {
                accountViewHolder.deleteView.setVisibility(View.VISIBLE);
                accountViewHolder.midSpaceView.setVisibility(View.VISIBLE);
            } else {
                accountViewHolder.deleteView.setVisibility(View.GONE);
                accountViewHolder.midSpaceView.setVisibility(View.GONE);
            }
            return;
        }
        // onCreateViewHolder only ever creates AccountViewHolder, so any other holder type here
        // means the adapter and its holders are out of step.
        throw new IllegalStateException("Illegal state Exception onBindviewHolder");
    }

    public void setOnContactsBeanClickListener(AccountContactClickListener listener) {
        clickListener = listener;
    }
}
