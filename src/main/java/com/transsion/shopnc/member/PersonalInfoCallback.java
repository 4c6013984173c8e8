/*
 * Callback for PersonalInfoFragment that acts as network callback, data callback and
 * item-selection listener, with each branch picked by mode. For network replies, mode 0 takes the
 * profile and posts it on EventBus, mode 1 reloads the profile on code 1, and other modes store a
 * new avatar. For item selection, mode 0 sets and saves the gender, while other modes open the
 * camera or gallery once permission is held. Results are written back into the fragment's
 * personalInfo, views and handler.
 */
package com.transsion.shopnc.member;

import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.egatee.store.R;
import com.transsion.shopnc.bean.PersonalInfo;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

import callback.ItemSelectListener;
import app.net.RequestCallback;
import app.util.AppInfoUtils;
import log.AppLogger;
import org.json.JSONException;
import org.json.JSONObject;
import response.DataCallback;
import v4.MessageRunnable;
import org.greenrobot.eventbus.EventBus;

public final class PersonalInfoCallback implements DataCallback, ItemSelectListener, RequestCallback {

    /**
     * The same mode number picks a different role in each callback. For example, 0 is the profile
     * reply in onSuccess(String) but gender selection in onItemSelected.
     */
    public final int mode;
    public final PersonalInfoFragment fragment;

    public PersonalInfoCallback(PersonalInfoFragment personalInfoFragment, int i) {
        this.mode = i;
        this.fragment = personalInfoFragment;
    }

    @Override // response.DataCallback
    public final void onFailure(Exception exc) {
        int i = this.mode;
        PersonalInfoFragment personalInfoFragment = this.fragment;
        // Modes 0 and 1 only log and hide the loading indicator; other modes also post message 3
        // to the fragment handler.
        switch (i) {
            case 0:
                AppLogger.INSTANCE.log("getUserInfo failed");
                personalInfoFragment.hideLoading();
                return;
            case 1:
                AppLogger.INSTANCE.log("getUserInfo failed");
                personalInfoFragment.hideLoading();
                return;
            default:
                personalInfoFragment.hideLoading();
                personalInfoFragment.handler.sendEmptyMessage(3);
                return;
        }
    }

    @Override // response.DataCallback
    public final void onSuccess(boolean success, BaseResponseBean baseResponseBean) {
        PersonalInfoFragment personalInfoFragment = this.fragment;
        // On success the response data is taken as the avatar string and the whole profile is
        // saved again; a false flag posts message 1 instead.
        if (success) {
            personalInfoFragment.personalInfo.setBuyerAvatar((String) baseResponseBean.getData());
            personalInfoFragment.saveBuyerInfo(personalInfoFragment.personalInfo);
            return;
        }
        personalInfoFragment.handler.sendEmptyMessage(1);
    }

    @Override // app.net.RequestCallback
    public final void onSuccess(String str) {
        int i = this.mode;
        PersonalInfoFragment personalInfoFragment = this.fragment;
        switch (i) {
            case 0:
                personalInfoFragment.hideLoading();
                JSONObject jSONObject = null;
                // A reply that is not JSON or has no "data" object is only printed, and the
                // fragment keeps the profile it has.
                try {
                    jSONObject = new JSONObject(str).getJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The parsed profile replaces the fragment's copy and is posted on EventBus, so
                // subscribers receive the same PersonalInfo object.
                PersonalInfo personalInfo = (PersonalInfo) AppInfoUtils.parseJsonObject(jSONObject.toString(), PersonalInfo.class);
                personalInfoFragment.personalInfo = personalInfo;
                EventBus.getDefault().post(personalInfo);
                return;
            case 1:
                final BaseResponseBean baseResponseBean = (BaseResponseBean) AppInfoUtils.parseJsonObject(str, BaseResponseBean.class);
                // Code 1 keeps the loading indicator up and calls loadBuyerInfo to fetch the
                // profile again; any other code hides the indicator first.
                if (baseResponseBean.getCode() == 1) {
                    int defaultValue = PersonalInfoFragment.DEFAULT_VALUE;
                    personalInfoFragment.loadBuyerInfo();
                    return;
                } else {
                    personalInfoFragment.hideLoading();
                    // Other codes are handed to the UI thread with the response; once the buyer
                    // has left the screen there is no activity and nothing is shown.
                    final FragmentActivity activity = personalInfoFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new MessageRunnable(activity, baseResponseBean.getMsg(), 4));
                    }
                    return;
                }
            default:
                personalInfoFragment.hideLoading();
                BaseResponseBean avatarResponse = (BaseResponseBean) AppInfoUtils.parseJsonObject(str, BaseResponseBean.class);
                // With code 1 the data string becomes the avatar and the profile is saved; any
                // other code posts message 3 to the fragment handler.
                if (avatarResponse.getCode() == 1) {
                    personalInfoFragment.personalInfo.setBuyerAvatar((String) avatarResponse.getData());
                    personalInfoFragment.saveBuyerInfo(personalInfoFragment.personalInfo);
                    return;
                }
                personalInfoFragment.hideLoading();
                personalInfoFragment.handler.sendEmptyMessage(3);
                return;
        }
    }

    @Override // callback.ItemSelectListener
    public final void onItemSelected(final int position) {
        int i = this.mode;
        PersonalInfoFragment personalInfoFragment = this.fragment;
        switch (i) {
            case 0:
                // Positions map to gender text: 0 confidential, 1 male, 2 female. The position
                // itself is saved as the gender, so picking 1 stores "1". Any other position is
                // only logged and nothing is saved.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            Log.e("PersonalInfoFragment", "onItemClick: ");
                            return;
                        }
                        personalInfoFragment.tvGender.setText(R.string.gender_female);
                    } else {
                        personalInfoFragment.tvGender.setText(R.string.gender_male);
                    }
                } else {
                    personalInfoFragment.tvGender.setText(R.string.gender_confidential);
                }
                personalInfoFragment.personalInfo.setGender(String.valueOf(position));
                personalInfoFragment.saveBuyerInfo(personalInfoFragment.personalInfo);
                return;
            default:
                // Here position 0 opens the camera and 1 the gallery. Other positions, or a
                // fragment without an activity, do nothing.
                if (position != 0) {
                    if (position == 1) {
                        final FragmentActivity activity = personalInfoFragment.getActivity();
                        if (activity != null) {
                            personalInfoFragment.storagePermission = "android.permission.READ_EXTERNAL_STORAGE";
                            // READ_EXTERNAL_STORAGE is checked below API 33 and READ_MEDIA_IMAGES
                            // from API 33, and the choice is kept in the fragment's
                            // storagePermission.
                            if (Build.VERSION.SDK_INT >= 33) {
                                personalInfoFragment.storagePermission = "android.permission.READ_MEDIA_IMAGES";
                            }
                            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), personalInfoFragment.storagePermission) == 0) {
                                personalInfoFragment.pickImageFromGallery();
                                return;
                            } else if (Build.VERSION.SDK_INT >= 34) {
                                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED", personalInfoFragment.storagePermission}, 1006);
                                return;
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{personalInfoFragment.storagePermission}, 1006);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                final FragmentActivity activity = personalInfoFragment.getActivity();
                if (activity != null) {
                    // The camera opens at once when CAMERA is granted. Otherwise only the
                    // permission request is made, and the camera is not opened in this call.
                    if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.CAMERA") == 0) {
                        personalInfoFragment.openCamera();
                        return;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1314);
                        return;
                    }
                }
                return;
        }
    }
}
