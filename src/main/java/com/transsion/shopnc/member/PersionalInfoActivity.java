/*
 * Hosts PersonalInfoFragment in a single container and does activity-level work for it. initView
 * commits the fragment and registers it with the default EventBus, and onDestroy unregisters it. A
 * touch outside the focused EditText hides the keyboard and posts a PersonalInfo event naming the
 * field that lost focus. Permission results are routed to the fragment's camera or gallery
 * methods.
 */
package com.transsion.shopnc.member;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.egatee.store.R;
import com.transsion.shopnc.bean.PersonalInfo;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersionalInfoActivity extends GXNewBaseActivity {


    public PersonalInfoFragment fragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public final void initView() {
        // The fragment kept here is used by onDestroy, dispatchTouchEvent and
        // onRequestPermissionsResult, so initView must run before any of them.
        fragment = PersonalInfoFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.commit();
        // commit is asynchronous, so the fragment is registered for events before its view has
        // been created.
        EventBus.getDefault().register(fragment);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(fragment);   //解绑fragment，在fragment销毁后解绑
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so keyboard and focus handling run only at the start of a
        // gesture; the event then goes through the normal activity dispatch.
        if (ev.getAction() == 0) {
            boolean z3;
            View currentFocus = getCurrentFocus();
            if (currentFocus == null || !(currentFocus instanceof EditText)) {
                z3 = false;
            } else {
                int[] mLocation = {0, 0};
                currentFocus.getLocationInWindow(mLocation);
                int left = mLocation[0];
                int top = mLocation[1];
                int bottom = top + currentFocus.getHeight();
                int right = left + currentFocus.getWidth();
                // true when the touch lands outside the focused EditText
                z3 = !(ev.getX() > ((float) left)) || !(ev.getX() < ((float) right)) || !(ev.getY() > ((float) top)) || !(ev.getY() < ((float) bottom));
            }
            if (z3) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    // The order of this list sets the modify type: index 0 is email, 1 shop name,
                    // 2 shop owner and 3 invitation code. For example, if et_shop_owner was
                    // focused, i is 2 and the posted event carries "shopOwner".
                    List<EditText> et = Arrays.asList(fragment.getView().findViewById(R.id.et_email), fragment.getView().findViewById(R.id.et_shop_name), fragment.getView().findViewById(R.id.et_shop_owner), fragment.getView().findViewById(R.id.etInvitationCode));
                    for (int i = 0; i < et.size(); i++) {
                        EditText editText = et.get(i);
                        if (editText.isFocused()) {
                            editText.clearFocus();
                            PersonalInfo personalInfo = new PersonalInfo();
                            personalInfo.setModifyType(i == 0 ? "email" : i == 1 ? "shopName" : i == 2 ? "shopOwner" : "invitationCode");
                            EventBus.getDefault().post(personalInfo);
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        } else {
            return onTouchEvent(ev);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage permission checked for a rationale depends on API level: READ_MEDIA_IMAGES
        // from TIRAMISU upward, READ_EXTERNAL_STORAGE below it.
        String STORAGE_PERMISSION = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            STORAGE_PERMISSION = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // An empty result array, as when the request is interrupted, returns before
        // grantResults[0] is read.
        if (grantResults.length < 1) {return;}
        // Request code 1005 opens the camera when granted, but on denial it checks the storage
        // permission, not the camera one, for a rationale.
        if (1005 == requestCode) {
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; a denial shows a toast only
            // when the system reports that no rationale should be shown.
            switch (grantResults[0]) {
                case 0:
                    fragment.openCamera();
                    break;
                case -1:
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE_PERMISSION)) {
                        ToastUtils.showToastSafely(this, getString(R.string.permission_denied));
                    }
                    break;
            }
        } else if (1006 == requestCode) {
            // Code 1006 sends a granted result to the gallery picker.
            switch (grantResults[0]) {
                case 0:
                    fragment.pickImageFromGallery();
                    break;
                case -1:
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE_PERMISSION)) {
                        ToastUtils.showToastSafely(this, getString(R.string.permission_denied));
                    }
                    break;
            }
        } else if (1314 == requestCode) {
            // Code 1314 also opens the camera when granted, but on denial it checks CAMERA rather
            // than the storage permission.
            switch (grantResults[0]) {
                case 0:
                    fragment.openCamera();
                    break;
                case -1:
                    String CAMERA_PERMISSION = Manifest.permission.CAMERA;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA_PERMISSION)) {
                        ToastUtils.showToastSafely(this, getString(R.string.permission_denied));
                    }
                    break;
            }

        }
    }
}
