/*
 * Looks up each required child view of the fragment's root by resource id, casts it to the type of
 * the matching fragment field, and stores it on the fragment. Six of these views also get a
 * PersonalInfoClickListener built with the fragment and an index from 0 to 5. The constructor runs
 * on the UI thread against an inflated layout. After that, unbind must be called exactly once: it
 * nulls every fragment view field and detaches the six listeners. The description strings passed
 * to Utils name the field or method involved, so a missing id or a wrong view type fails with a
 * message pointing at that member.
 */
package com.transsion.shopnc.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.transsion.shopnc.env.widget.TitleViewToHome;

import butterknife.internal.Utils;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared by unbind, and its being
     * null is how unbind tells that the bindings were already cleared.
     */
    public PersonalInfoFragment target;
    /**
     * Keeps the clickable views so unbind can remove their listeners. Four of them (ivQr, headImg,
     * genderArea, rlPhone) have no fragment field, so these references are the only way to reach
     * them again.
     */
    public View viewMemberCenter;
    public View viewShopDetail;
    public View viewHeadImg;
    public View viewQr;
    public View viewGenderArea;
    public View viewPhone;

    @UiThread
    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment personalInfoFragment, View view) {
        this.target = personalInfoFragment;
        personalInfoFragment.userHead = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.userHead, "field 'userHead'"), R.id.userHead, "field 'userHead'", ImageView.class);
        personalInfoFragment.mTitleView = (TitleViewToHome) Utils.castView(Utils.findRequiredView(view, R.id.titleview_feedback, "field 'mTitleView'"), R.id.titleview_feedback, "field 'mTitleView'", TitleViewToHome.class);
        personalInfoFragment.tvProfileType = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvProfileType, "field 'tvProfileType'"), R.id.tvProfileType, "field 'tvProfileType'", TextView.class);
        personalInfoFragment.tvAccount = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvAccount, "field 'tvAccount'"), R.id.tvAccount, "field 'tvAccount'", TextView.class);
        personalInfoFragment.tvGender = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvGender, "field 'tvGender'"), R.id.tvGender, "field 'tvGender'", TextView.class);
        // membercenter is stored as a plain View with no cast, because the fragment field is a
        // View. The one lookup serves both the field and the click listener, which is why the
        // description names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.membercenter, "field 'membercenter' and method 'goMemberCenter'");
        personalInfoFragment.membercenter = findRequiredView;
        this.viewMemberCenter = findRequiredView;
        // Each PersonalInfoClickListener receives the fragment and a distinct index, assigned 0 to
        // 5 in the order the views are bound in this constructor. Changing these numbers changes
        // which index each view hands to the listener.
        findRequiredView.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 0));
        personalInfoFragment.tv_phone = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'", TextView.class);
        personalInfoFragment.et_shop_name = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_shop_name, "field 'et_shop_name'"), R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
        personalInfoFragment.et_shop_owner = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_shop_owner, "field 'et_shop_owner'"), R.id.et_shop_owner, "field 'et_shop_owner'", EditText.class);
        personalInfoFragment.tvLevel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvLevel, "field 'tvLevel'"), R.id.tvLevel, "field 'tvLevel'", TextView.class);
        personalInfoFragment.tv_region = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_region, "field 'tv_region'"), R.id.tv_region, "field 'tv_region'", TextView.class);
        personalInfoFragment.tvRegionNum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvRegionNum, "field 'tvRegionNum'"), R.id.tvRegionNum, "field 'tvRegionNum'", TextView.class);
        personalInfoFragment.ivRegionArrow = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivRegionArrow, "field 'ivRegionArrow'"), R.id.ivRegionArrow, "field 'ivRegionArrow'", ImageView.class);
        personalInfoFragment.ivPhoneWarning = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivPhoneWarning, "field 'ivPhoneWarning'"), R.id.ivPhoneWarning, "field 'ivPhoneWarning'", ImageView.class);
        // One lookup feeds two uses: the field, after a cast to RelativeLayout, and the click
        // listener with index 1. The raw View is what gets stored in viewShopDetail.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rlShopDetail, "field 'rlShopDetail' and method 'onViewClicked'");
        personalInfoFragment.rlShopDetail = (RelativeLayout) Utils.castView(findRequiredView2, R.id.rlShopDetail, "field 'rlShopDetail'", RelativeLayout.class);
        this.viewShopDetail = findRequiredView2;
        findRequiredView2.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 1));
        personalInfoFragment.rlShopName = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlShopName, "field 'rlShopName'"), R.id.rlShopName, "field 'rlShopName'", RelativeLayout.class);
        personalInfoFragment.rlShopOwner = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlShopOwner, "field 'rlShopOwner'"), R.id.rlShopOwner, "field 'rlShopOwner'", RelativeLayout.class);
        personalInfoFragment.rlInvitationCode = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlInvitationCode, "field 'rlInvitationCode'"), R.id.rlInvitationCode, "field 'rlInvitationCode'", LinearLayout.class);
        personalInfoFragment.rlRegion = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlRegion, "field 'rlRegion'"), R.id.rlRegion, "field 'rlRegion'", RelativeLayout.class);
        personalInfoFragment.etInvitationCode = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.etInvitationCode, "field 'etInvitationCode'"), R.id.etInvitationCode, "field 'etInvitationCode'", EditText.class);
        personalInfoFragment.ivInvitationCode = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivInvitationCode, "field 'ivInvitationCode'"), R.id.ivInvitationCode, "field 'ivInvitationCode'", ImageView.class);
        personalInfoFragment.et_email = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        personalInfoFragment.tvShopName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'", TextView.class);
        personalInfoFragment.tvShopOwner = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvShopOwner, "field 'tvShopOwner'"), R.id.tvShopOwner, "field 'tvShopOwner'", TextView.class);
        // ivQr, headImg, genderArea and rlPhone have no fragment field. They are looked up only to
        // attach listeners, so their descriptions name just a method.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ivQr, "method 'qrClick'");
        this.viewQr = findRequiredView3;
        findRequiredView3.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 2));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.headImg, "method 'selectAvatar'");
        this.viewHeadImg = findRequiredView4;
        findRequiredView4.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 3));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.genderArea, "method 'selectGender'");
        this.viewGenderArea = findRequiredView5;
        findRequiredView5.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 4));
        // The descriptions for both rlShopDetail and rlPhone mention 'onViewClicked', yet the two
        // views get different indices (1 and 5), which keeps their clicks distinguishable.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.rlPhone, "method 'onViewClicked'");
        this.viewPhone = findRequiredView6;
        findRequiredView6.setOnClickListener(new PersonalInfoClickListener(personalInfoFragment, 5));
    }

    @Override
    public final void unbind() {
        // This method is one-shot. A second call finds target null and throws
        // IllegalStateException before touching anything.
        PersonalInfoFragment personalInfoFragment = this.target;
        if (personalInfoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call is rejected by the check above.
        this.target = null;
        personalInfoFragment.userHead = null;
        personalInfoFragment.mTitleView = null;
        personalInfoFragment.tvProfileType = null;
        personalInfoFragment.tvAccount = null;
        personalInfoFragment.tvGender = null;
        personalInfoFragment.membercenter = null;
        personalInfoFragment.tv_phone = null;
        personalInfoFragment.et_shop_name = null;
        personalInfoFragment.et_shop_owner = null;
        personalInfoFragment.tvLevel = null;
        personalInfoFragment.tv_region = null;
        personalInfoFragment.tvRegionNum = null;
        personalInfoFragment.ivRegionArrow = null;
        personalInfoFragment.ivPhoneWarning = null;
        personalInfoFragment.rlShopDetail = null;
        personalInfoFragment.rlShopName = null;
        personalInfoFragment.rlShopOwner = null;
        personalInfoFragment.rlInvitationCode = null;
        personalInfoFragment.rlRegion = null;
        personalInfoFragment.etInvitationCode = null;
        personalInfoFragment.ivInvitationCode = null;
        personalInfoFragment.et_email = null;
        personalInfoFragment.tvShopName = null;
        personalInfoFragment.tvShopOwner = null;
        // Each listener was constructed with the fragment. Detaching it means later clicks on a
        // view that is still alive no longer reach that listener or the fragment.
        this.viewMemberCenter.setOnClickListener(null);
        this.viewMemberCenter = null;
        this.viewShopDetail.setOnClickListener(null);
        this.viewShopDetail = null;
        this.viewQr.setOnClickListener(null);
        this.viewQr = null;
        this.viewHeadImg.setOnClickListener(null);
        this.viewHeadImg = null;
        this.viewGenderArea.setOnClickListener(null);
        this.viewGenderArea = null;
        this.viewPhone.setOnClickListener(null);
        this.viewPhone = null;
    }
}
