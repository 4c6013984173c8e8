/*
 * Binds Address rows for AddressListFragment in one of three layouts. Select mode, also used when
 * sourcePage is "after_sale_pick_up_address", shows a checkbox bound to the item's checked flag.
 * Manage mode removes the checkbox and both icons and highlights the current address. The default
 * mode removes the checkbox and shows the delete and edit icons. Every bind attaches delete and
 * edit listeners built from this adapter and the item, and in select and default modes an address
 * whose AddressConfig reports isInBusiness() true gets an invisible delete icon.
 */
package com.transsion.shopnc.address;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;

import app.address.callbacks.AddressCheckListener;
import app.address.callbacks.AddressDeleteClickListener;
import app.address.callbacks.AddressEditLaunchListener;

/**
 * 地址列表 adapter
 *
 */
public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    /**
     * The owning list fragment, fixed for the adapter's life.
     */
    public final AddressListFragment fragment;
    public boolean selectMode = false;
    public boolean manageMode = false; //地址管理模式

    /**
     * Only the value "after_sale_pick_up_address" changes behaviour here; any other value, empty
     * or not, leaves the mode flags in charge.
     */
    public String sourcePage = "";

    public AddressListAdapter(@NonNull AddressListFragment addressListFragment,
                              boolean selectMode, boolean manageMode, String sourcePage) {
        super(R.layout.fragment_address_list_item, null);
        this.fragment = addressListFragment;
        this.selectMode = selectMode;
        this.manageMode = manageMode;
        this.sourcePage = sourcePage;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Address item) {

        holder.setText(R.id.receiver, item.getReceiveName());
        holder.setText(R.id.phone, item.getReceivePhone());
        // Joins province, city, region and street with single spaces; StringBuilder appends a null
        // part as the text "null".
        holder.setText(R.id.address, new StringBuilder().append(item.getProvinceName()).append(" ").
                append(item.getCityName()).append(" ").append(item.getRegionName()).
                append(" ").append(item.getAddress()));

        //删除地址
        holder.getView(R.id.ivDelete).setOnClickListener(new AddressDeleteClickListener(this,item));

        //是否展示默认地址标签
        holder.setVisible(R.id.defaultTag, item.getIsDefault() == 1);

        //默认地址标签区域
        if (item.getIsDefault() == 1) {
            // setGone(id, flag) takes a visibility flag: true shows the view and false makes it
            // GONE, while setVisible(id, false) only makes it INVISIBLE. So isDefault 1 shows
            // tagll and 0 removes it from the layout.
            holder.setVisible(R.id.tagll, item.getIsDefault() == 1);
        } else {
            holder.setGone(R.id.tagll, item.getIsDefault() == 1);
        }

        //背景选中与否
        int bgColor = R.drawable.shape_white_corner_8dp;

        //选择模式
        if (selectMode || (!TextUtils.isEmpty(sourcePage) && sourcePage.equals("after_sale_pick_up_address"))) {
            // The old listener is cleared before setChecked so that a recycled row's listener does
            // not fire for the new item's state.
            holder.setOnCheckedChangeListener(R.id.addressCb, null);

            //选择框
            holder.setVisible(R.id.addressCb,true);

            //是否显示删除/编辑
            holder.setGone(R.id.ivDelete,true);
            holder.setGone(R.id.ivEdit,true);

            //是否选中
            boolean showRadio = item.isChecked();
            holder.setChecked(R.id.addressCb,showRadio);

            //修改选中状态
            holder.setOnCheckedChangeListener(R.id.addressCb,new AddressCheckListener(holder,item));
            //营业中的地址不显示删除
            AddressConfig config = item.getAddressConfig();
            // isInBusiness() is a Boolean that may be null; null counts as not in business, and
            // the icon keeps its visibility.
            if (config!= null && config.isInBusiness() != null && config.isInBusiness()) {
                // INVISIBLE keeps the icon's space, so the row layout does not shift.
                holder.setVisible(R.id.ivDelete, false);
            }

        } else {
            if (manageMode) {
                //地址管理
                if (item.getCurrentAddress() == 1) {
                    // getCurrentAddress() is unboxed here and must be non-null; a value of 1 gives
                    // blue text and the e5efff background.
                    holder.setTextColor(R.id.address, ContextCompat.getColor(mContext, R.color.C4285F4));
                    // bgColor holds a drawable resource id. Only the current address in manage
                    // mode gets the highlighted shape; every other row gets the white shape.
                    bgColor = R.drawable.shape_e5efff_corner_8dp;
                } else {
                    holder.setTextColor(R.id.address, ContextCompat.getColor(mContext, R.color.c000000));
                }

                //选择框
                holder.setGone(R.id.addressCb,false);

                //是否显示删除/编辑
                holder.setGone(R.id.ivDelete,false);
                holder.setGone(R.id.ivEdit,false);

            } else {
                //选择框
                holder.setGone(R.id.addressCb,false);

                //是否显示删除/编辑
                holder.setVisible(R.id.ivDelete,true);
                holder.setVisible(R.id.ivEdit,true);

                //营业中的地址不显示删除
                AddressConfig config = item.getAddressConfig();
                if (config!= null && config.isInBusiness() != null && config.isInBusiness()) {
                    holder.setVisible(R.id.ivDelete, false);
                }
            }
        }

        //修改地址
        holder.getView(R.id.ivEdit).setOnClickListener(new AddressEditLaunchListener(this,item));

        // Set on every bind so that a recycled row never keeps a previous item's highlight.
        holder.itemView.setBackgroundResource(bgColor);
    }
}
