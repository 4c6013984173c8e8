/*
 * List adapter over PhoneListBean entries that inflates a new row for each position. It splits
 * each phone text into a number and a name, and shows the remark in parentheses when one is
 * present. getItemId simply returns the position.
 */
package com.transsion.shopnc.goods.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.egatee.store.R;

import java.util.ArrayList;

public final class PhoneListAdapter extends BaseAdapter {
    public PhoneListAdapter(Activity activity, ArrayList<PhoneListBean> phoneList) {
        this.activity = activity;
        this.phoneList = phoneList;
    }

    public final Activity activity;
    public final ArrayList<PhoneListBean> phoneList;

    @Override
    public final int getCount() {
        return phoneList.size();
    }

    @Override
    public final Object getItem(int position) {
        return phoneList.get( position );
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate( activity, R.layout.item_phonelist, null );
        TextView tv_itemphonelist_no = (TextView) view.findViewById( R.id.tv_itemphonelist_no );
        TextView tvItemPhoneListMark = (TextView) view.findViewById( R.id.tvItemPhoneListMark );
        TextView tv_itemphonelist_name = (TextView) view.findViewById( R.id.tv_itemphonelist_name );
        View view_itemphonelist = view.findViewById( R.id.view_itemphonelist );
        if (position == 0) {
            view_itemphonelist.setVisibility( View.GONE );
        } else {
            view_itemphonelist.setVisibility( View.VISIBLE );
        }
        /*备注*/
        if (TextUtils.isEmpty( phoneList.get( position ).getRemark() )) {
            tvItemPhoneListMark.setVisibility( View.GONE );
        } else {
            tvItemPhoneListMark.setText( "( " + phoneList.get( position ).getRemark() + " )" );
            tvItemPhoneListMark.setVisibility( View.VISIBLE );
        }
        // Text containing "(" is read as number then name, so "0123(Sales)" gives number "0123"
        // and name "Sales". A "(" with no later ")" makes substring throw.
        if (phoneList.get( position ).getPhone().indexOf( "(" ) != -1) {
            tv_itemphonelist_no.setText( phoneList.get( position ).getPhone().substring( 0, phoneList.get( position ).getPhone().indexOf( "(" ) ) );
            tv_itemphonelist_name.setText( phoneList.get( position ).getPhone().substring( phoneList.get( position ).getPhone().indexOf( "(" ) + 1, phoneList.get( position ).getPhone().indexOf( ")" ) ) );
        } else {
            // Otherwise the text is read as name:number, so "Sales: 0123" gives name "Sales" and
            // number "0123". With no colon the whole text becomes the name and the number is
            // empty.
            String[] split = phoneList.get( position ).getPhone().split( ":" );
            tv_itemphonelist_name.setText( split.length > 0 ? split[0] : "" );
            tv_itemphonelist_no.setText( split.length > 1 ? split[1].trim() : "" );
        }
        return view;
    }
}
