/*
 * Handles a tap on an entry of a phone number list. After making sure CALL_PHONE is granted, it
 * splits the stored "/"-separated text and picks the piece at the tapped position. It then
 * extracts the number and hands it to the ProductFocusLostListener's callPhone, and finally
 * dismisses the dialog. The constructor fixes mode at 4, so only the after-colon branch runs.
 */
package com.transsion.shopnc.goods.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import app.databinding.LoadingDialog;

public final class PhoneItemClickListener implements AdapterView.OnItemClickListener {
    public PhoneItemClickListener(ProductFocusLostListener b, String id, LoadingDialog dialog1) {
        this.binding = b;
        this.phoneText = id;
        this.mode = 4;
        this.dialog = dialog1;
    }

    public final ProductFocusLostListener binding;
    public final String phoneText;
    public final int mode;
    public final LoadingDialog dialog;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String phoneText = this.phoneText;
        ProductFocusLostListener binding = this.binding;
        try {
            //校验callPhone
            if (((Activity) binding.target).checkSelfPermission( "android.permission.CALL_PHONE" ) != 0) {
                ActivityCompat.requestPermissions( (Activity) binding.target, new String[]{"android.permission.CALL_PHONE"}, 1 );
                return;
            }
            if (TextUtils.isEmpty( phoneText )) {
                return;
            }
            // Position indexes the "/"-separated pieces, so the shown rows must follow the same
            // order; an index past the end throws and lands in the catch.
            String nowPhone = phoneText.split( "/" )[position];
            String string = "";
            int mode = this.mode;
            if (mode == 1) {
                string = nowPhone.substring( nowPhone.indexOf( ":" ) + 1, nowPhone.length() ).trim();
            } else if (mode == 2) {
                string = nowPhone.substring( 0, nowPhone.indexOf( "(" ) ).trim();
                binding.callPhone( nowPhone.substring( 0, nowPhone.indexOf( "(" ) ).trim() );
            } else if (mode == 3) {
                string = nowPhone.substring( nowPhone.indexOf( ":" ) + 1, nowPhone.length() ).trim();
            } else if (mode == 4) {
                // Keeps the text after the first colon, trimmed, so "Sales: 0123" yields "0123".
                // With no colon indexOf gives -1, the start becomes 0 and the whole piece is used.
                string = nowPhone.substring( nowPhone.indexOf( ":" ) + 1, nowPhone.length() ).trim();
            }
            binding.callPhone( string );
        } catch (Exception e) {
            // A malformed entry or a failed call only closes the dialog.
        }
        dialog.dismiss();
    }
}
