/*
 * Applies HomeActivity's network results as a Kotlin Function1 whose type, fixed at construction,
 * decides how the value is cast and used. Depending on type, it updates global AppConfig settings,
 * posts message counts to MessageLiveData, shows the coupon or login tips dialog, saves buyer data
 * through SpUtils, or sets the cart badge. HomeActivityObserver creates one of these per observed
 * request, and every branch returns null.
 */
package com.transsion.shopnc.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.egatee.store.R;
import com.google.android.material.badge.BadgeDrawable;
import com.transsion.shopnc.bean.AccountInfoBean;
import com.transsion.shopnc.bean.BuyerInfo;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.env.ShopApplicationLike;
import com.transsion.shopnc.member.account.login.ConfigBean;
import com.transsion.shopnc.member.account.login.LoginTipsDialogFragment;
import com.transsion.shopnc.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import app.databinding.FloatViewController;
import kotlin.jvm.functions.Function1;
import com.transsion.shopnc.message.MessageLiveData;
import uistate.MessageUiState;
import app.net.UserSession;
import config.AppConfig;

 public final class HomeDataCallback implements Function1 {
    public final int type;
    public final HomeActivity activity;

    public HomeDataCallback(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            // The IM message nav is only switched on here, when the flag is non-null and true.
            // False or null leaves the setting and the menu as they were.
            case 0 -> {
                ConfigBean bean = (ConfigBean) o;
                if (bean != null) {
                    if (bean.getShowIMMessageNav() != null && bean.getShowIMMessageNav()) {
                        AppConfig.showIMMessageNav = bean.getShowIMMessageNav();
                        activity.initMsgMenu();
                    }
                }
            }

            case 1 -> {
                AccountInfoBean accountInfoBean = (AccountInfoBean) o;
                boolean unPay = false;
                if (accountInfoBean != null) {
                    FloatViewController.iconUrl = accountInfoBean.getCustomerServicePath();
                    // An unpaid value that is empty or "0" means nothing is owed; a value such as
                    // "2" turns on the account badge below.
                    unPay = !TextUtils.isEmpty(accountInfoBean.getUnpaid()) && !"0".equals(accountInfoBean.getUnpaid());
                    if (!TextUtils.isEmpty(accountInfoBean.getUserPhone())) {
                        SpUtils.save(accountInfoBean.getUserPhone(), "phone_name");
                    }
                    AppConfig.isImPOP = accountInfoBean.isImPOP();
                    AppConfig.existSellerIdentity = accountInfoBean.isExistSellerIdentity();
                    if (accountInfoBean.getBuyerId() != null) {
                        accountInfoBean.getBuyerId().intValue();
                    }
                    // IM消息跳转地址
                    AppConfig.msgBtnJumpUrl = accountInfoBean.getMsgBtnJumpUrl();
                    // Counts of 0 or more are posted, while -1 skips the update. hasUnread follows
                    // the seller count when existSellerIdentity, just set from this bean, is true,
                    // so sellerUnreadMsgNum 3 with unreadMsgNum 0 gives true.
                    if (accountInfoBean.getUnreadMsgNum() > -1L) {
                        MessageUiState uiState = new MessageUiState(-1L, -1L, false, -1L, false);
                        uiState.unreadMsgNum = accountInfoBean.getUnreadMsgNum();
                        uiState.sellerUnreadMsgNum = accountInfoBean.getSellerUnreadMsgNum();
                        if (AppConfig.existSellerIdentity) {
                            uiState.hasUnread = accountInfoBean.getSellerUnreadMsgNum() > 0L;
                        } else {
                            uiState.hasUnread = accountInfoBean.getUnreadMsgNum() > 0L;
                        }
                        uiState.otherUnreadNum = -1L;
                        uiState.existSellerIdentity = accountInfoBean.isExistSellerIdentity();
                        String msgBtnJumpUrl = accountInfoBean.getMsgBtnJumpUrl();
                        MessageLiveData.instance.postValue(uiState);
                    }
                }
                // Runs even for a null bean, so the activity refresh happens on every account
                // response. With a null bean, unPay stays false and the account badge is removed.
                activity.handler.post(activity.refreshRunnable);
                if (unPay) {
                    activity.bottomNavigationView
                            .getOrCreateBadge(R.id.navigation_account)
                            .setBackgroundColor(activity.getResources().getColor(R.color.CE60039));
                } else {
                    activity.bottomNavigationView.removeBadge(R.id.navigation_account);
                }
            }

            case 2 -> {
                NewCouponBean newCouponBean = (NewCouponBean) o;
                if (newCouponBean != null && newCouponBean.getList() != null && !newCouponBean.getList().isEmpty()) {
                    // The dialog is skipped only when the user is logged in, no login is pending,
                    // isGetNewUserCoupon is not 0, and the user is either not new or has already
                    // seen the coupon. For example, logged in with isGet 1, isNew 1 and
                    // hasShowNewCoupon false shows the dialog.
                    if (!TextUtils.isEmpty(UserSession.userKey)
                            && !NewUserCouponDialog.pendingLogin
                            && newCouponBean.isGetNewUserCoupon() != 0
                            && (newCouponBean.isNewUser() != 1
                            || SpUtils.getBoolean2("hasShowNewCoupon", Boolean.FALSE))) {
                        NewUserCouponDialog.justReceived = false;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isGet", newCouponBean.isGetNewUserCoupon());
                        bundle.putInt("isNew", newCouponBean.isNewUser());
                        NewUserCouponDialog dialog = new NewUserCouponDialog();
                        dialog.setArguments(bundle);
                        // The static view model is assigned before show, so it is in place by the
                        // time the dialog is displayed.
                        NewUserCouponDialog.homeRecViewModel = activity.viewModel;
                        dialog.show(activity.getSupportFragmentManager(), null);
                    }
                } else {
                    // A missing or empty coupon list only clears justReceived.
                    NewUserCouponDialog.justReceived = false;
                }
            }

            case 3 -> {
                BuyerInfo buyerInfo = (BuyerInfo) o;
                // This branch reads buyerInfo directly, so the response must carry a non-null
                // BuyerInfo. An isTomeGuided value of 1 opens the login tips dialog.
                if (buyerInfo.isTomeGuided() == 1) {
                    LoginTipsDialogFragment.newInstance(Boolean.TRUE).show(activity.getSupportFragmentManager(), null);
                }

                // Country formatting settings are copied into the global configs only when country
                // info is present. Otherwise earlier values stay, and the object is still saved
                // under "userInfo".
                if (buyerInfo.getCountryInfo() != null) {
                    AppConfig.digitGroupingSymbol = buyerInfo.getCountryInfo().getDigitGroupingSymbol();
                    AppConfig.decimalPointCharacter = buyerInfo.getCountryInfo().getDecimalPointCharacter();
                    AppConfig.countryCode = buyerInfo.getCountryInfo().getCountryCode();
                    AppConfig.countryId = buyerInfo.getCountryInfo().getId();
                    AppConfig.currencySymbol = buyerInfo.getCountryInfo().getCurrencySymbol();
                    AppConfig.telCode = buyerInfo.getCountryInfo().getTelCode();
                    AppConfig.roundFlagImage = buyerInfo.getCountryInfo().getRoundFlagImage();
                    buyerInfo.getBelongOperationUserId();
                    EnvConfig.phoneLength = buyerInfo.getCountryInfo().getTelLength();
                }
                SpUtils.putObject(buyerInfo, "userInfo");
            }

            default -> {
                String num = (String) o;
                int carNum;
                // "99+" maps to 100 and a numeric string parses as is. Anything else, including
                // null, hits NumberFormatException and becomes 0; for example, "abc" gives 0 and
                // removes the badge.
                if (TextUtils.equals("99+", num)) {
                    carNum = 100;
                } else {
                    try {
                        carNum = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        carNum = 0;
                        e.printStackTrace();
                    }
                }
                // The count reaches EventBus subscribers before the badge is touched, so they get
                // it even when bottomNavigationView is null.
                ShopApplicationLike.resultHolder.count = carNum;
                EventBus.getDefault().post(ShopApplicationLike.resultHolder);
                if (activity.bottomNavigationView != null) {
                    if (carNum == 0) {
                        activity.bottomNavigationView.removeBadge(R.id.navigation_cart);
                    } else {
                        BadgeDrawable badge = activity.bottomNavigationView.getOrCreateBadge(
                                R.id.navigation_cart);
                        badge.setBackgroundColor(activity.getResources().getColor(R.color.CE60039));
                        badge.setVerticalOffset(10);
                        // With at most three characters, the badge shows numbers above 99 as
                        // "99+", so the 100 taken from "99+" displays as "99+" again.
                        badge.setMaxCharacterCount(3);
                        badge.setNumber(carNum);
                    }
                }
            }
        }
        return null;
    }
}
