package com.transsion.shopnc;

/**
 * Resource ids that the code keeps as numbers. The same names and numbers are pinned in
 * res/values/public.xml, so that the compiled resources carry them.
 */
public final class R {

    /**
     * Holds one int per view id, with names spelled exactly as the ids. The values must match the ids
     * in the app's compiled resources, so a lookup such as findViewById with a field from here finds
     * the matching view. Changing a number here by hand, without the resources changing with it, makes
     * that lookup return a different view or none. Both this list and the static initializer below
     * keep names in code-point order, so uppercase letters sort before underscore and underscore sorts
     * before lowercase. The values rise in that same order, and no two fields share a value. A
     * duplicate value would make two ids indistinguishable when looked up.
     */
    public static final class id {

        /**
         * Sorts first only because its capital L comes before every lowercase letter. Its value is
         * likewise the lowest here, below lineProductListOverall further on. Fields declared with an
         * initializer like this one are compile-time constants. Java copies their values into any
         * class that uses them when that class is compiled, so changing a value here only reaches
         * callers that are compiled again.
         */
        public static final int LineProductListFilter = 2131296268;

        public static final int activityGoodsDetailFlashSale = 2131296337;

        public static final int activityGoodsDetailReservation = 2131296338;

        public static final int activity_goods_detail_package_off = 2131296340;

        public static final int addToCartNew = 2131296345;

        public static final int afterSaleFlowNodeView = 2131296350;

        public static final int after_detail_actual_refund = 2131296351;

        public static final int after_detail_coupon = 2131296352;

        public static final int after_detail_goods_line = 2131296353;

        public static final int after_detail_wallet = 2131296354;

        public static final int after_info_bottom_name = 2131296355;

        public static final int after_info_bottom_return_method = 2131296356;

        public static final int after_info_bottom_sub_reason = 2131296357;

        public static final int after_info_bottom_sub_type = 2131296358;

        public static final int after_info_bottom_tel = 2131296359;

        public static final int after_info_bottom_time = 2131296360;

        public static final int after_sale_tv = 2131296362;

        public static final int after_sales_list_btn = 2131296363;

        public static final int animationView = 2131296375;

        public static final int btnApiJdeTest = 2131296412;

        public static final int btnChangeEmail = 2131296415;

        public static final int btnChangePhone = 2131296416;

        public static final int btnEarnMorePoints = 2131296417;

        public static final int buy_cashback_tag_tv = 2131296435;

        public static final int cancel_btn = 2131296441;

        public static final int categoryLeftElv = 2131296448;

        public static final int cbFragmentShowPassword = 2131296451;

        public static final int cbLoginOtpUserAgreement = 2131296453;

        public static final int cbLoginWhatsApp = 2131296454;

        public static final int cbNewFragmentAgreement = 2131296455;

        public static final int cbNewFragmentShowPassword = 2131296456;

        public static final int cbOtpShowPassword = 2131296457;

        public static final int cbRegisterWhatsApp = 2131296458;

        public static final int cbResetShowPassword = 2131296460;

        public static final int cbRetrievePasswordWhatsApp = 2131296461;

        public static final int cbShowWalletAmount = 2131296462;

        public static final int chatNow = 2131296473;

        public static final int check_progress_btn = 2131296474;

        public static final int clGoodsDetailOrderRebate = 2131296495;

        public static final int clGoodsDetailSaleOutRebate = 2131296498;

        public static final int clGoodsRecommend = 2131296499;

        public static final int clLogout = 2131296512;

        public static final int clMyPromotion = 2131296513;

        public static final int clMyWallet = 2131296514;

        public static final int clPics = 2131296517;

        public static final int clRating = 2131296520;

        public static final int clReturnMethod = 2131296523;

        public static final int clSelectReason = 2131296528;

        public static final int clrBgNew = 2131296547;

        public static final int clrCloseNew = 2131296549;

        public static final int clrTvNumNew = 2131296555;

        public static final int contentLayout = 2131296598;

        public static final int copy_btn = 2131296604;

        public static final int couponView = 2131296609;

        public static final int coupons = 2131296610;

        public static final int ctvCheck = 2131296611;

        public static final int dash_line_view = 2131296628;

        public static final int describe_date_tv = 2131296651;

        public static final int emptyView = 2131296687;

        public static final int etApiJdeTest = 2131296693;

        public static final int etApiSimbdaTest = 2131296694;

        public static final int etApplyAfterSaleNum = 2131296695;

        public static final int etApplyAftereReason = 2131296696;

        public static final int etBindingPhone = 2131296699;

        public static final int etCode = 2131296700;

        public static final int etHomeSearch = 2131296701;

        public static final int etImei = 2131296702;

        public static final int etLoginNewAccount = 2131296705;

        public static final int etLoginNewPassword = 2131296706;

        public static final int etLoginOptPassword = 2131296707;

        public static final int etLoginPasswordSMSCode = 2131296708;

        public static final int etLoginPhoneNumber = 2131296709;

        public static final int etNewEmail = 2131296710;

        public static final int etNewFragmentNumber = 2131296711;

        public static final int etNewFragmentPassword = 2131296712;

        public static final int etNewFragmentVerCode = 2131296713;

        public static final int etNewPhone = 2131296714;

        public static final int etNumberEditCount = 2131296715;

        public static final int etNumberEditViewCount = 2131296717;

        public static final int etPopPerfectInfoEmail = 2131296721;

        public static final int etProductSearch = 2131296723;

        public static final int etRegisterAccount = 2131296724;

        public static final int etRegisterMrCode = 2131296725;

        public static final int etResetPassword = 2131296727;

        public static final int etResetPinNumber = 2131296728;

        public static final int etResetPinSMSCode = 2131296729;

        public static final int etRetrievePasswordNumber = 2131296730;

        public static final int etRetrievePasswordSMSCode = 2131296731;

        public static final int etScanImei = 2131296732;

        public static final int etSearch = 2131296733;

        public static final int et_register_address = 2131296750;

        public static final int filterDot = 2131296767;

        public static final int filterTv = 2131296768;

        public static final int firstDigit = 2131296770;

        public static final int fl_recommend = 2131296780;

        public static final int floatViewParent = 2131296786;

        public static final int fourthDigit = 2131296791;

        public static final int fragll = 2131296792;

        public static final int frameLayout = 2131296801;

        public static final int goodsClrIvNew = 2131296814;

        public static final int goodsPagerNew = 2131296816;

        public static final int goodsTitleNew = 2131296818;

        public static final int goods_container_view = 2131296819;

        public static final int goods_rv = 2131296820;

        public static final int gotop = 2131296821;

        public static final int groupAccessoryIncentive = 2131296825;

        public static final int groupCategoryDown = 2131296826;

        public static final int groupLoginMethod = 2131296827;

        public static final int groupOtpPassWord = 2131296828;

        public static final int groupPassWord = 2131296829;

        public static final int groupSelectAccount = 2131296830;

        public static final int groupSendCode = 2131296831;

        public static final int homeFixedNavigation = 2131296845;

        public static final int imBack = 2131296861;

        public static final int imClose = 2131296862;

        public static final int imMsg = 2131296872;

        public static final int imProduct = 2131296874;

        public static final int img_rv = 2131296885;

        public static final int incentiveView = 2131296889;

        public static final int iv1 = 2131296900;

        public static final int ivAccessoryIncentive = 2131296901;

        public static final int ivAddWish = 2131296902;

        public static final int ivAfterSalesItemShopImage = 2131296904;

        public static final int ivApplyAfterSaleAddressOpen = 2131296907;

        public static final int ivApplyAfterSalePlus = 2131296910;

        public static final int ivApplyAfterSaleminus = 2131296912;

        public static final int ivBack = 2131296919;

        public static final int ivBackground = 2131296920;

        public static final int ivBatchReturn = 2131296926;

        public static final int ivBindingPhoneCountry = 2131296931;

        public static final int ivCartSearchResult = 2131296935;

        /**
         * The rising order continues in the static initializer below. Its first value is above this
         * one, so a new id belongs where its name falls in that combined order.
         */
        public static final int ivClose = 2131296941;

        public static final int ivDelete;
        public static final int ivDeleteImei;
        public static final int ivDialogAddToCartClose;
        public static final int ivDialogShopImage;
        public static final int ivDiscountDialog;
        public static final int ivDiscountDialogNoToken;
        public static final int ivExchangeGoodsExpired;
        public static final int ivGlobal;
        public static final int ivGoodsDetailCart;
        public static final int ivGoodsDetailGift;
        public static final int ivGoodsSalesAreaShopImage;
        public static final int ivHomeCountry;
        public static final int ivHomeNewDiscount;
        public static final int ivHomeNewDiscountClose;
        public static final int ivHomeWish;
        public static final int ivImage;
        public static final int ivItemCategoryFirst;
        public static final int ivItemCategoryFirstExpand;
        public static final int ivLoginDelect;
        public static final int ivLoginPhone;
        public static final int ivLoginSelectCountry;
        public static final int ivLoginTips;
        public static final int ivQr;
        public static final int ivRebate;
        public static final int ivRegisterAuditBack;
        public static final int ivRetrievePasswordDelect;
        public static final int ivReturnOfGoodsExpired;
        public static final int ivScanImeiClose;
        public static final int ivShop;
        public static final int ivShopInfo;
        public static final int ivSort;
        public static final int ivStorePhone;
        public static final int ivUploadPicture;
        public static final int iv_back;
        public static final int iv_cashback_close;
        public static final int iv_coupon_close;
        public static final int iv_menu_head;
        public static final int iv_msg_select_all;
        public static final int labeled;
        public static final int layerSellerInfo;
        public static final int line1;
        public static final int lineProductListOverall;
        public static final int lineProductListSales;
        public static final int lineSearchParamContent;
        public static final int llAccessoryIncentiveUploadInvoice;
        public static final int llAddWish;
        public static final int llAfterCouponPrice;
        public static final int llAgreement;
        public static final int llAllHistory;
        public static final int llApplyAfterSaleTypeShopInfo;
        public static final int llCategory;
        public static final int llCategorySearch;
        public static final int llCheckContent;
        public static final int llContent;
        public static final int llDialogAddToCartEditNum;
        public static final int llDialogAddToCartMinMaxQty;
        public static final int llEarnings;
        public static final int llExchangeGoods;
        public static final int llFavorite;
        public static final int llGoodsDetailReservation;
        public static final int llGoodsShelves;
        public static final int llGuid1;
        public static final int llGuid2;
        public static final int llHomeFixSearch;
        public static final int llHomeSearch;
        public static final int llHomeSearchBg;
        public static final int llItemCategoryFirst;
        public static final int llLoginOtpUserAgreement;
        public static final int llLoginWhatsApp;
        public static final int llProductListContent;
        public static final int llRebateActivity;
        public static final int llRepairGoods;
        public static final int llReservation;
        public static final int llRetrievePasswordWhatsApp;
        public static final int llReturnOfGoods;
        public static final int llReviewContent;
        public static final int llScanImei;
        public static final int llSelectAfterSaleTypeShopInfo;
        public static final int llSpending;
        public static final int ll_apply_package_container;
        public static final int ll_coupon;
        public static final int ll_exchange_return_container;
        public static final int ll_msg_list_check_container;
        public static final int ll_notice;
        public static final int lottieLoad;
        public static final int my_salesman_tv;
        public static final int my_subscription_tv;
        public static final int name_tv;
        public static final int nsPagerIntegralList;
        public static final int nvGoodsDetail;
        public static final int pageIndicatorViewNew;
        public static final int predictDeliveryContainer;
        public static final int producAttr;
        public static final int productListSmartRefreshLayout;
        public static final int rFollowRecordList;
        public static final int radioGroupSelect;
        public static final int ratingBar;
        public static final int rbLoginWithPassword;
        public static final int rbLoginWithVerCode;
        public static final int rebate;
        public static final int recyclerView;
        public static final int return_order_tv;
        public static final int reviewArea;
        public static final int ring_view;
        public static final int rlGroupNew;
        public static final int rlHomeMessage;
        public static final int rlSearch;
        public static final int rlSellerList;
        public static final int rlWriteReview;
        public static final int rl_LoginContactUs;
        public static final int rl_address;
        public static final int rl_change_psw;
        public static final int rl_clear_cache;
        public static final int rl_language;
        public static final int rl_line_devices;
        public static final int rl_myorder;
        public static final int rl_purchased;
        public static final int rl_review;
        public static final int rl_version;
        public static final int rl_wishlist;
        public static final int rlvCoupons;
        public static final int rlvIntegral;
        public static final int rlvList;
        public static final int rootView;
        public static final int rvAccessoryIncentive;
        public static final int rvAccessoryUpload;
        public static final int rvAfterSales;
        public static final int rvAfterSalesImage;
        public static final int rvBatchReturnList;
        public static final int rvCategoryNoImageTab;
        public static final int rvCategoryTab;
        public static final int rvChildCategory;
        public static final int rvChooseCategory;
        public static final int rvChooseRetailerType;
        public static final int rvContent;
        public static final int rvCoupon;
        public static final int rvDialogAddToCartSpec;
        public static final int rvDialogCalc;
        public static final int rvGender;
        public static final int rvGoodsCommend;
        public static final int rvHomeNewDiscount;
        public static final int rvIdentity;
        public static final int rvImeiDocuments;
        public static final int rvImeiFailed;
        public static final int rvImeiSuccess;
        public static final int rvProductlist;
        public static final int rvReasonSource;
        public static final int rvRebateListActivity;
        public static final int rvRemoveProduct;
        public static final int rvSalesman;
        public static final int rvSaveMoneyList;
        public static final int rvScanImei;
        public static final int rvSellerFilterTab;
        public static final int rvTabGoods;
        public static final int rvTestEnvList;
        public static final int rvTieredPrice;
        public static final int rvYouMayLike;
        public static final int rv_content;
        public static final int rv_message_list;
        public static final int rv_quicklist;
        public static final int rv_recommend;
        public static final int rv_select_country;
        public static final int saleOutRebate;
        public static final int saleTv;
        public static final int salesArea;
        public static final int scrollView;
        public static final int secondDigit;
        public static final int sepcification;
        public static final int shopInfo;
        public static final int showAreaNew;
        public static final int smartRefreshLayout;
        public static final int smartRefreshLayoutSaveMoney;
        public static final int sml_msg_list;
        public static final int spFollowRecordRefreshLayout;
        public static final int spSellerListRefreshLayout;
        public static final int specFlexNew;
        public static final int specSvNew;
        public static final int status_describe_tv;
        public static final int status_tv;
        public static final int stockNew;
        public static final int tabLayoutHome;
        public static final int thirdDigit;
        public static final int time_text_view;
        public static final int tlAfterSalesTab;
        public static final int tlCouponsList;
        public static final int tlProduct;
        public static final int top_white_view;
        public static final int tvAccessoryIncentive;
        public static final int tvAddPic;
        public static final int tvAddToCart;
        public static final int tvAddedEdit;
        public static final int tvAddressName;
        public static final int tvAddressTips;
        public static final int tvAfterCouponPrice;
        public static final int tvAfterSalesInfo;
        public static final int tvAfterSalesItemShopName;
        public static final int tvAfterSalesItemShopNum;
        public static final int tvAllHistory;
        public static final int tvApplyAfterBatchReturn;
        public static final int tvApplyAfterRetrunMethod;
        public static final int tvApplyAfterRetrunMethodContent;
        public static final int tvApplyAfterSaleAddress;
        public static final int tvApplyAfterSaleAddressName;
        public static final int tvApplyAfterSaleAddressPhone;
        public static final int tvApplyAfterSaleReasonContent;
        public static final int tvApplyAfterSaleReasonNum;
        public static final int tvBindingPhoneCountryCode;
        public static final int tvBuyerInfo;
        public static final int tvChangeEmail;
        public static final int tvChangePhone;
        public static final int tvCheckNum;
        public static final int tvChooseCategorySkip;
        public static final int tvCodeError;
        public static final int tvConfirm;
        public static final int tvContent;
        public static final int tvCouponClose;
        public static final int tvCouponCount;
        public static final int tvCreatePinTips;
        public static final int tvCreatePinTipsError;
        public static final int tvCurrentEmail;
        public static final int tvCurrentPhone;
        public static final int tvDialogAddToCartMaxQty;
        public static final int tvDialogAddToCartMinQty;
        public static final int tvDialogAddToCartPrice;
        public static final int tvDialogAddToCartProductValues;
        public static final int tvDialogAddToCartTitle;
        public static final int tvDialogAddToCartTotalPrice;
        public static final int tvDialogAddToCartUnderLinePrice;
        public static final int tvEPoint;
        public static final int tvEarnings;
        public static final int tvEmpty;
        public static final int tvErrorContent;
        public static final int tvExchangeGoodsName;
        public static final int tvFacebookLogin;
        public static final int tvFailed;
        public static final int tvFavoriteRedPoint;
        public static final int tvFeedBack;
        public static final int tvGenderError;
        public static final int tvGetProgress;
        public static final int tvGoToHome;
        public static final int tvGoodsDetailAttrKey;
        public static final int tvGoodsDetailAttrValue;
        public static final int tvGoodsDetailCartNum;
        public static final int tvGoodsDetailCouponOne;
        public static final int tvGoodsDetailCouponTwo;
        public static final int tvGoodsDetailDay;
        public static final int tvGoodsDetailFlashSalesPrice;
        public static final int tvGoodsDetailFlashSalesStartAt;
        public static final int tvGoodsDetailFlashSalesUnderLinePrice;
        public static final int tvGoodsDetailHour;
        public static final int tvGoodsDetailLabel;
        public static final int tvGoodsDetailMaxQty;
        public static final int tvGoodsDetailMinQty;
        public static final int tvGoodsDetailMinute;
        public static final int tvGoodsDetailOrderRebate;
        public static final int tvGoodsDetailOrderRebateRule;
        public static final int tvGoodsDetailPriceNew;
        public static final int tvGoodsDetailRebateName;
        public static final int tvGoodsDetailRebateRule;
        public static final int tvGoodsDetailRebateRuleContent;
        public static final int tvGoodsDetailRebateTips;
        public static final int tvGoodsDetailRebateType;
        public static final int tvGoodsDetailReservationTips;
        public static final int tvGoodsDetailSaleOutRebate;
        public static final int tvGoodsDetailSaleOutRebateRuleContent;
        public static final int tvGoodsDetailSecond;
        public static final int tvGoodsDetailSpecificationNew;
        public static final int tvGoodsDetailUnderLinePrice;
        public static final int tvGoodsDetailUnit;
        public static final int tvGoodsSalesAreaShopName;
        public static final int tvGoodsShelves;
        public static final int tvGoogleLogin;
        public static final int tvIdentityError;
        public static final int tvIncentiveAmount;
        public static final int tvIntegralNum;
        public static final int tvInvitationCodeRedPoint;
        public static final int tvItemCategoryFirstTitle;
        public static final int tvItemCategorySecondTitle;
        public static final int tvItemSpecStock;
        public static final int tvJumForgotPin;
        public static final int tvLogin;
        public static final int tvLoginAccount;
        public static final int tvLoginContactUs;
        public static final int tvLoginForgetPassword;
        public static final int tvLoginLanguage;
        public static final int tvLoginNewAccountError;
        public static final int tvLoginNewForgotPassword;
        public static final int tvLoginNewPasswordError;
        public static final int tvLoginOptForgotPassword;
        public static final int tvLoginOtpPasswordError;
        public static final int tvLoginPasswordTips;
        public static final int tvLoginPhone;
        public static final int tvLoginPhoneTips;
        public static final int tvLoginSendCode;
        public static final int tvMore;
        public static final int tvMyShop;
        public static final int tvMyWalletAmount;
        public static final int tvNeedUpload;
        public static final int tvNewFragmentCreateAccount;
        public static final int tvNewFragmentSendCode;
        public static final int tvNextStep;
        public static final int tvNumberEditAdd;
        public static final int tvNumberEditRemove;
        public static final int tvNumberEditViewAdd;
        public static final int tvNumberEditViewRemove;
        public static final int tvOrderIncentive;
        public static final int tvOverAll;
        public static final int tvOverall;
        public static final int tvPopPerfectInfoEmailError;
        public static final int tvPopPerfectInfoSkip;
        public static final int tvPrice;
        public static final int tvProductSp;
        public static final int tvRating;
        public static final int tvReasonSourceError;
        public static final int tvRebate;
        public static final int tvRedPoint;
        public static final int tvRefresh;
        public static final int tvRegisterAccountTips;
        public static final int tvRegisterAuditPhoneName;
        public static final int tvRegisterAuditSkip;
        public static final int tvRegisterAuditStatusInfo;
        public static final int tvRegisterAuditTips;
        public static final int tvRegisterAuditTips2;
        public static final int tvRegisterContactUs;
        public static final int tvRegisterDesc;
        public static final int tvRegisterMrCodeTips;
        public static final int tvRegisterPasswordTips;
        public static final int tvRegisterPhoneTips;
        public static final int tvRegisterRegionTips;
        public static final int tvRemoveProductAddress;
        public static final int tvRemoveProductCConfirm;
        public static final int tvRemoveProductCancel;
        public static final int tvReservationPrice;
        public static final int tvReservationPriceSymbol;
        public static final int tvReservationPriceUnit;
        public static final int tvReservationSalesBegin;
        public static final int tvReservationSalesBeginTime;
        public static final int tvReservationUnderLinePrice;
        public static final int tvResetPassword;
        public static final int tvResetPasswordPhoneTips;
        public static final int tvResetPinPhoneTips;
        public static final int tvResetPinSendCode;
        public static final int tvResetPinTips;
        public static final int tvRetrievePasswordContactUs;
        public static final int tvRetrievePasswordNext;
        public static final int tvRetrievePasswordPhoneTips;
        public static final int tvRetrievePasswordSendCode;
        public static final int tvRetrievePasswordTips;
        public static final int tvReturnOfGoodsName;
        public static final int tvReviewAll;
        public static final int tvSaleOutIncentive;
        public static final int tvSales;
        public static final int tvScanImeiConfirm;
        public static final int tvScanImeiError;
        public static final int tvSelectAccount;
        public static final int tvSelectAfterSalesGoodsPrice;
        public static final int tvSelectReason;
        public static final int tvSelectWithOpt;
        public static final int tvSellerAddress;
        public static final int tvSellerName;
        public static final int tvSendCode;
        public static final int tvSendCodeAgain;
        public static final int tvSendReview;
        public static final int tvShopInfoMinShippingPrice;
        public static final int tvShopInfoName;
        public static final int tvShopInfoPhone;
        public static final int tvShopName;
        public static final int tvSignUpDesc;
        public static final int tvSignUpSendToPhone;
        public static final int tvSpending;
        public static final int tvStart;
        public static final int tvSuccess;
        public static final int tvTips;
        public static final int tvTips2;
        public static final int tvTitle;
        public static final int tvUserAgreement;
        public static final int tvWelcomeBack;
        public static final int tvWelcomeToEagetee;
        public static final int tvWithdrawal;
        public static final int tv_after_sale_package;
        public static final int tv_attr;
        public static final int tv_cart_num;
        public static final int tv_cashback_info;
        public static final int tv_confirm;
        public static final int tv_coupon_tip;
        public static final int tv_goods_name;
        public static final int tv_msg_edit;
        public static final int tv_msg_list_del;
        public static final int tv_my_visit_record;
        public static final int tv_register_region;
        public static final int tv_title_next;
        public static final int un_received_tv;
        public static final int un_shipped_tv;
        public static final int unpaid_tv;
        public static final int user_describe_tv;
        public static final int vAllHistory;
        public static final int vEarnings;
        public static final int vSpending;
        public static final int vcivCode;
        public static final int viewApplyAfterSaleAddress;
        public static final int viewApplyAfterSaleNoAddress;
        public static final int viewBack;
        public static final int viewBgBatchReturn;
        public static final int viewCart;
        public static final int viewCategoryDown;
        public static final int viewLine;
        public static final int viewLine2;
        public static final int viewLinew;
        public static final int viewLoginAccount;
        public static final int viewLoginPhone;
        public static final int viewPager;
        public static final int viewPager2;
        public static final int viewPromotionLeft;
        public static final int viewPromotionRight;
        public static final int viewSingleAddCart;
        public static final int viewWishNum;
        public static final int view_details_btn;
        public static final int vpAfterSales;
        public static final int vpProductList;
        public static final int vpTabHome;

        // Values for ids whose fields are declared elsewhere in this class
        static {
            // These ids get their values in this initializer rather than where they are declared, so
            // they are not compile-time constants. Callers read them when the class initializes, and
            // they cannot be used as case labels in a switch. Each field may be assigned only once
            // here.
            ivDelete = 2131296947;
            ivDeleteImei = 2131296948;
            ivDialogAddToCartClose = 2131296949;
            ivDialogShopImage = 2131296950;
            ivDiscountDialog = 2131296951;
            ivDiscountDialogNoToken = 2131296952;
            ivExchangeGoodsExpired = 2131296958;
            ivGlobal = 2131296966;
            ivGoodsDetailCart = 2131296968;
            ivGoodsDetailGift = 2131296971;
            ivGoodsSalesAreaShopImage = 2131296977;
            ivHomeCountry = 2131296983;
            ivHomeNewDiscount = 2131296984;
            ivHomeNewDiscountClose = 2131296985;
            ivHomeWish = 2131296997;
            ivImage = 2131296999;
            ivItemCategoryFirst = 2131297002;
            ivItemCategoryFirstExpand = 2131297003;
            ivLoginDelect = 2131297025;
            ivLoginPhone = 2131297029;
            ivLoginSelectCountry = 2131297030;
            ivLoginTips = 2131297033;
            ivQr = 2131297059;
            ivRebate = 2131297061;
            ivRegisterAuditBack = 2131297068;
            ivRetrievePasswordDelect = 2131297073;
            ivReturnOfGoodsExpired = 2131297075;
            ivScanImeiClose = 2131297080;
            ivShop = 2131297084;
            ivShopInfo = 2131297087;
            ivSort = 2131297090;
            ivStorePhone = 2131297092;
            ivUploadPicture = 2131297095;
            // Sorts after ivUploadPicture because an underscore comes after any uppercase letter in
            // code-point order.
            iv_back = 2131297102;
            iv_cashback_close = 2131297107;
            iv_coupon_close = 2131297112;
            iv_menu_head = 2131297131;
            iv_msg_select_all = 2131297136;
            labeled = 2131297169;
            layerSellerInfo = 2131297172;
            line1 = 2131297179;
            lineProductListOverall = 2131297185;
            lineProductListSales = 2131297186;
            lineSearchParamContent = 2131297187;
            llAccessoryIncentiveUploadInvoice = 2131297230;
            llAddWish = 2131297235;
            llAfterCouponPrice = 2131297236;
            llAgreement = 2131297241;
            llAllHistory = 2131297242;
            llApplyAfterSaleTypeShopInfo = 2131297243;
            llCategory = 2131297247;
            llCategorySearch = 2131297249;
            llCheckContent = 2131297251;
            llContent = 2131297255;
            llDialogAddToCartEditNum = 2131297262;
            llDialogAddToCartMinMaxQty = 2131297263;
            llEarnings = 2131297264;
            llExchangeGoods = 2131297266;
            llFavorite = 2131297267;
            llGoodsDetailReservation = 2131297271;
            llGoodsShelves = 2131297272;
            llGuid1 = 2131297276;
            llGuid2 = 2131297277;
            llHomeFixSearch = 2131297281;
            llHomeSearch = 2131297285;
            llHomeSearchBg = 2131297286;
            llItemCategoryFirst = 2131297296;
            llLoginOtpUserAgreement = 2131297302;
            llLoginWhatsApp = 2131297303;
            llProductListContent = 2131297315;
            llRebateActivity = 2131297317;
            llRepairGoods = 2131297324;
            llReservation = 2131297325;
            llRetrievePasswordWhatsApp = 2131297328;
            llReturnOfGoods = 2131297329;
            llReviewContent = 2131297330;
            llScanImei = 2131297331;
            llSelectAfterSaleTypeShopInfo = 2131297336;
            llSpending = 2131297338;
            ll_apply_package_container = 2131297350;
            ll_coupon = 2131297354;
            ll_exchange_return_container = 2131297357;
            ll_msg_list_check_container = 2131297365;
            ll_notice = 2131297366;
            lottieLoad = 2131297398;
            my_salesman_tv = 2131297472;
            my_subscription_tv = 2131297473;
            name_tv = 2131297474;
            nsPagerIntegralList = 2131297498;
            nvGoodsDetail = 2131297500;
            pageIndicatorViewNew = 2131297530;
            predictDeliveryContainer = 2131297578;
            producAttr = 2131297580;
            productListSmartRefreshLayout = 2131297581;
            rFollowRecordList = 2131297590;
            radioGroupSelect = 2131297592;
            ratingBar = 2131297593;
            rbLoginWithPassword = 2131297596;
            rbLoginWithVerCode = 2131297597;
            rebate = 2131297598;
            recyclerView = 2131297603;
            return_order_tv = 2131297610;
            reviewArea = 2131297614;
            ring_view = 2131297623;
            rlGroupNew = 2131297630;
            rlHomeMessage = 2131297633;
            rlSearch = 2131297646;
            rlSellerList = 2131297647;
            rlWriteReview = 2131297658;
            // Follows rlWriteReview and precedes rlvCoupons because an underscore sorts between
            // uppercase and lowercase letters.
            rl_LoginContactUs = 2131297660;
            rl_address = 2131297664;
            rl_change_psw = 2131297666;
            rl_clear_cache = 2131297667;
            rl_language = 2131297678;
            rl_line_devices = 2131297679;
            rl_myorder = 2131297682;
            rl_purchased = 2131297687;
            rl_review = 2131297690;
            rl_version = 2131297697;
            rl_wishlist = 2131297698;
            rlvCoupons = 2131297699;
            rlvIntegral = 2131297700;
            rlvList = 2131297701;
            rootView = 2131297704;
            rvAccessoryIncentive = 2131297710;
            rvAccessoryUpload = 2131297711;
            rvAfterSales = 2131297712;
            rvAfterSalesImage = 2131297713;
            rvBatchReturnList = 2131297717;
            rvCategoryNoImageTab = 2131297719;
            rvCategoryTab = 2131297720;
            rvChildCategory = 2131297721;
            rvChooseCategory = 2131297722;
            rvChooseRetailerType = 2131297723;
            rvContent = 2131297724;
            rvCoupon = 2131297725;
            rvDialogAddToCartSpec = 2131297727;
            rvDialogCalc = 2131297728;
            rvGender = 2131297729;
            rvGoodsCommend = 2131297730;
            rvHomeNewDiscount = 2131297732;
            rvIdentity = 2131297738;
            rvImeiDocuments = 2131297739;
            rvImeiFailed = 2131297740;
            rvImeiSuccess = 2131297741;
            rvProductlist = 2131297746;
            rvReasonSource = 2131297747;
            rvRebateListActivity = 2131297748;
            rvRemoveProduct = 2131297751;
            rvSalesman = 2131297753;
            rvSaveMoneyList = 2131297755;
            rvScanImei = 2131297756;
            rvSellerFilterTab = 2131297759;
            rvTabGoods = 2131297762;
            rvTestEnvList = 2131297763;
            rvTieredPrice = 2131297764;
            rvYouMayLike = 2131297766;
            rv_content = 2131297768;
            rv_message_list = 2131297770;
            rv_quicklist = 2131297772;
            rv_recommend = 2131297773;
            rv_select_country = 2131297774;
            saleOutRebate = 2131297778;
            saleTv = 2131297779;
            salesArea = 2131297780;
            scrollView = 2131297791;
            secondDigit = 2131297805;
            sepcification = 2131297815;
            shopInfo = 2131297819;
            showAreaNew = 2131297823;
            smartRefreshLayout = 2131297834;
            smartRefreshLayoutSaveMoney = 2131297835;
            sml_msg_list = 2131297836;
            spFollowRecordRefreshLayout = 2131297842;
            spSellerListRefreshLayout = 2131297843;
            specFlexNew = 2131297849;
            specSvNew = 2131297852;
            status_describe_tv = 2131297872;
            status_tv = 2131297873;
            stockNew = 2131297876;
            tabLayoutHome = 2131297888;
            thirdDigit = 2131297935;
            time_text_view = 2131297938;
            tlAfterSalesTab = 2131297949;
            tlCouponsList = 2131297950;
            tlProduct = 2131297954;
            top_white_view = 2131297963;
            tvAccessoryIncentive = 2131297980;
            tvAddPic = 2131297983;
            tvAddToCart = 2131297984;
            tvAddedEdit = 2131297986;
            tvAddressName = 2131297988;
            tvAddressTips = 2131297990;
            tvAfterCouponPrice = 2131297991;
            tvAfterSalesInfo = 2131297993;
            tvAfterSalesItemShopName = 2131297998;
            tvAfterSalesItemShopNum = 2131298000;
            tvAllHistory = 2131298010;
            tvApplyAfterBatchReturn = 2131298011;
            tvApplyAfterRetrunMethod = 2131298012;
            tvApplyAfterRetrunMethodContent = 2131298013;
            tvApplyAfterSaleAddress = 2131298015;
            tvApplyAfterSaleAddressName = 2131298016;
            tvApplyAfterSaleAddressPhone = 2131298017;
            tvApplyAfterSaleReasonContent = 2131298020;
            tvApplyAfterSaleReasonNum = 2131298021;
            tvBindingPhoneCountryCode = 2131298039;
            tvBuyerInfo = 2131298041;
            tvChangeEmail = 2131298052;
            tvChangePhone = 2131298053;
            tvCheckNum = 2131298054;
            tvChooseCategorySkip = 2131298056;
            tvCodeError = 2131298062;
            tvConfirm = 2131298063;
            tvContent = 2131298067;
            tvCouponClose = 2131298078;
            tvCouponCount = 2131298079;
            tvCreatePinTips = 2131298084;
            tvCreatePinTipsError = 2131298088;
            tvCurrentEmail = 2131298092;
            tvCurrentPhone = 2131298093;
            tvDialogAddToCartMaxQty = 2131298103;
            tvDialogAddToCartMinQty = 2131298104;
            tvDialogAddToCartPrice = 2131298105;
            tvDialogAddToCartProductValues = 2131298106;
            tvDialogAddToCartTitle = 2131298107;
            tvDialogAddToCartTotalPrice = 2131298108;
            tvDialogAddToCartUnderLinePrice = 2131298109;
            tvEPoint = 2131298116;
            tvEarnings = 2131298117;
            tvEmpty = 2131298119;
            tvErrorContent = 2131298124;
            tvExchangeGoodsName = 2131298127;
            tvFacebookLogin = 2131298128;
            tvFailed = 2131298129;
            tvFavoriteRedPoint = 2131298130;
            tvFeedBack = 2131298131;
            tvGenderError = 2131298137;
            tvGetProgress = 2131298139;
            tvGoToHome = 2131298140;
            tvGoodsDetailAttrKey = 2131298149;
            tvGoodsDetailAttrValue = 2131298151;
            tvGoodsDetailCartNum = 2131298152;
            tvGoodsDetailCouponOne = 2131298153;
            tvGoodsDetailCouponTwo = 2131298155;
            tvGoodsDetailDay = 2131298156;
            tvGoodsDetailFlashSalesPrice = 2131298158;
            tvGoodsDetailFlashSalesStartAt = 2131298159;
            tvGoodsDetailFlashSalesUnderLinePrice = 2131298160;
            tvGoodsDetailHour = 2131298161;
            tvGoodsDetailLabel = 2131298162;
            tvGoodsDetailMaxQty = 2131298163;
            tvGoodsDetailMinQty = 2131298164;
            tvGoodsDetailMinute = 2131298165;
            tvGoodsDetailOrderRebate = 2131298166;
            tvGoodsDetailOrderRebateRule = 2131298167;
            tvGoodsDetailPriceNew = 2131298172;
            tvGoodsDetailRebateName = 2131298174;
            tvGoodsDetailRebateRule = 2131298175;
            tvGoodsDetailRebateRuleContent = 2131298176;
            tvGoodsDetailRebateTips = 2131298178;
            tvGoodsDetailRebateType = 2131298180;
            tvGoodsDetailReservationTips = 2131298181;
            tvGoodsDetailSaleOutRebate = 2131298182;
            tvGoodsDetailSaleOutRebateRuleContent = 2131298183;
            tvGoodsDetailSecond = 2131298185;
            tvGoodsDetailSpecificationNew = 2131298186;
            tvGoodsDetailUnderLinePrice = 2131298187;
            tvGoodsDetailUnit = 2131298188;
            tvGoodsSalesAreaShopName = 2131298193;
            tvGoodsShelves = 2131298197;
            tvGoogleLogin = 2131298205;
            tvIdentityError = 2131298242;
            tvIncentiveAmount = 2131298245;
            tvIntegralNum = 2131298252;
            tvInvitationCodeRedPoint = 2131298253;
            tvItemCategoryFirstTitle = 2131298257;
            tvItemCategorySecondTitle = 2131298258;
            tvItemSpecStock = 2131298310;
            tvJumForgotPin = 2131298318;
            tvLogin = 2131298322;
            tvLoginAccount = 2131298323;
            tvLoginContactUs = 2131298325;
            tvLoginForgetPassword = 2131298326;
            tvLoginLanguage = 2131298328;
            tvLoginNewAccountError = 2131298329;
            tvLoginNewForgotPassword = 2131298331;
            tvLoginNewPasswordError = 2131298332;
            tvLoginOptForgotPassword = 2131298333;
            tvLoginOtpPasswordError = 2131298335;
            tvLoginPasswordTips = 2131298336;
            tvLoginPhone = 2131298337;
            tvLoginPhoneTips = 2131298338;
            tvLoginSendCode = 2131298339;
            tvMore = 2131298351;
            tvMyShop = 2131298356;
            tvMyWalletAmount = 2131298357;
            tvNeedUpload = 2131298361;
            tvNewFragmentCreateAccount = 2131298365;
            tvNewFragmentSendCode = 2131298366;
            tvNextStep = 2131298371;
            tvNumberEditAdd = 2131298379;
            tvNumberEditRemove = 2131298384;
            tvNumberEditViewAdd = 2131298385;
            tvNumberEditViewRemove = 2131298386;
            tvOrderIncentive = 2131298398;
            // tvOverAll and tvOverall differ only in case, and they are two distinct fields with
            // distinct values. Mixing them up still compiles but refers to a different view.
            tvOverAll = 2131298401;
            tvOverall = 2131298402;
            tvPopPerfectInfoEmailError = 2131298415;
            tvPopPerfectInfoSkip = 2131298419;
            tvPrice = 2131298425;
            tvProductSp = 2131298431;
            tvRating = 2131298437;
            tvReasonSourceError = 2131298439;
            tvRebate = 2131298441;
            tvRedPoint = 2131298449;
            tvRefresh = 2131298450;
            tvRegisterAccountTips = 2131298460;
            tvRegisterAuditPhoneName = 2131298461;
            tvRegisterAuditSkip = 2131298462;
            tvRegisterAuditStatusInfo = 2131298463;
            tvRegisterAuditTips = 2131298464;
            tvRegisterAuditTips2 = 2131298465;
            tvRegisterContactUs = 2131298467;
            tvRegisterDesc = 2131298468;
            tvRegisterMrCodeTips = 2131298469;
            tvRegisterPasswordTips = 2131298471;
            tvRegisterPhoneTips = 2131298472;
            tvRegisterRegionTips = 2131298473;
            tvRemoveProductAddress = 2131298476;
            tvRemoveProductCConfirm = 2131298477;
            tvRemoveProductCancel = 2131298478;
            tvReservationPrice = 2131298487;
            tvReservationPriceSymbol = 2131298488;
            tvReservationPriceUnit = 2131298489;
            tvReservationSalesBegin = 2131298491;
            tvReservationSalesBeginTime = 2131298492;
            tvReservationUnderLinePrice = 2131298494;
            tvResetPassword = 2131298495;
            tvResetPasswordPhoneTips = 2131298497;
            tvResetPinPhoneTips = 2131298501;
            tvResetPinSendCode = 2131298503;
            tvResetPinTips = 2131298504;
            tvRetrievePasswordContactUs = 2131298508;
            tvRetrievePasswordNext = 2131298509;
            tvRetrievePasswordPhoneTips = 2131298511;
            tvRetrievePasswordSendCode = 2131298513;
            tvRetrievePasswordTips = 2131298514;
            tvReturnOfGoodsName = 2131298516;
            tvReviewAll = 2131298518;
            tvSaleOutIncentive = 2131298520;
            tvSales = 2131298521;
            tvScanImeiConfirm = 2131298536;
            tvScanImeiError = 2131298537;
            tvSelectAccount = 2131298542;
            tvSelectAfterSalesGoodsPrice = 2131298543;
            tvSelectReason = 2131298547;
            tvSelectWithOpt = 2131298548;
            tvSellerAddress = 2131298552;
            tvSellerName = 2131298554;
            tvSendCode = 2131298555;
            tvSendCodeAgain = 2131298556;
            tvSendReview = 2131298558;
            tvShopInfoMinShippingPrice = 2131298562;
            tvShopInfoName = 2131298563;
            tvShopInfoPhone = 2131298564;
            tvShopName = 2131298565;
            tvSignUpDesc = 2131298572;
            tvSignUpSendToPhone = 2131298573;
            tvSpending = 2131298584;
            tvStart = 2131298586;
            tvSuccess = 2131298595;
            tvTips = 2131298605;
            tvTips2 = 2131298606;
            tvTitle = 2131298607;
            tvUserAgreement = 2131298619;
            tvWelcomeBack = 2131298623;
            tvWelcomeToEagetee = 2131298624;
            tvWithdrawal = 2131298627;
            tv_after_sale_package = 2131298645;
            tv_attr = 2131298648;
            tv_cart_num = 2131298653;
            tv_cashback_info = 2131298655;
            tv_confirm = 2131298660;
            tv_coupon_tip = 2131298663;
            tv_goods_name = 2131298681;
            tv_msg_edit = 2131298709;
            tv_msg_list_del = 2131298710;
            tv_my_visit_record = 2131298712;
            tv_register_region = 2131298774;
            tv_title_next = 2131298789;
            un_received_tv = 2131298798;
            un_shipped_tv = 2131298799;
            unpaid_tv = 2131298805;
            user_describe_tv = 2131298809;
            vAllHistory = 2131298814;
            vEarnings = 2131298815;
            vSpending = 2131298825;
            vcivCode = 2131298829;
            viewApplyAfterSaleAddress = 2131298833;
            viewApplyAfterSaleNoAddress = 2131298834;
            viewBack = 2131298835;
            viewBgBatchReturn = 2131298839;
            viewCart = 2131298841;
            viewCategoryDown = 2131298842;
            viewLine = 2131298848;
            viewLine2 = 2131298850;
            viewLinew = 2131298857;
            viewLoginAccount = 2131298858;
            viewLoginPhone = 2131298859;
            viewPager = 2131298865;
            // viewPager and viewPager2 are separate ids with values one apart. The numeric suffix does
            // not tie one to the other.
            viewPager2 = 2131298866;
            viewPromotionLeft = 2131298868;
            viewPromotionRight = 2131298869;
            viewSingleAddCart = 2131298876;
            viewWishNum = 2131298882;
            view_details_btn = 2131298884;
            vpAfterSales = 2131298898;
            vpProductList = 2131298900;
            // Holds the highest value in the class, since its name is last in the shared ordering.
            vpTabHome = 2131298901;
        }
    }


    /**
     * Holds the integer ids of the app's mipmap resources, one constant per image, all in the
     * 0x7f0e0000 range. Each id splits into three parts. The high byte 0x7f is the Android id of the
     * app's own package. The next byte 0x0e marks the mipmap type. The low 16 bits are the entry
     * index. The entries run alphabetically by name from 0x0000 upward with no gaps, so adding or
     * removing one image renumbers every later entry. Never store these values outside the running
     * build, for example in preferences, a database or a server payload, because the same name can map
     * to a different number in the next build.
     */
    public static final class mipmap {

      /**
       * First entry, with index 0x0000. The numbering is dense and sorted by name, so the index of any
       * field equals the count of names that sort before it. For example, account_after_sale is
       * 0x7f0e0001 because exactly one name, account_address, sorts ahead of it.
       */
      public static final int account_address = 0x7f0e0000;

      public static final int account_after_sale = 0x7f0e0001;

      public static final int account_arrow = 0x7f0e0002;

      public static final int account_background = 0x7f0e0003;

      public static final int account_contact_us = 0x7f0e0004;

      public static final int account_coupons = 0x7f0e0005;

      public static final int account_devices = 0x7f0e0006;

      public static final int account_favorite = 0x7f0e0007;

      public static final int account_feedback = 0x7f0e0008;

      public static final int account_foot_print = 0x7f0e0009;

      public static final int account_history_order = 0x7f0e000a;

      public static final int account_my_awards = 0x7f0e000b;

      public static final int account_my_credit = 0x7f0e000c;

      public static final int account_my_wallet = 0x7f0e000d;

      public static final int account_profile = 0x7f0e000e;

      public static final int account_profile_personal = 0x7f0e000f;

      public static final int account_purchased = 0x7f0e0010;

      public static final int account_receiving_area = 0x7f0e0011;

      public static final int account_service = 0x7f0e0012;

      public static final int account_setting = 0x7f0e0013;

      public static final int account_unpaid = 0x7f0e0014;

      public static final int account_unreceived = 0x7f0e0015;

      public static final int account_unshipped = 0x7f0e0016;

      public static final int ad_bg = 0x7f0e0017;

      public static final int address_addto = 0x7f0e0018;

      public static final int address_delete = 0x7f0e0019;

      public static final int address_edit = 0x7f0e001a;

      public static final int after_sale_instruction = 0x7f0e001b;

      public static final int after_sales = 0x7f0e001c;

      public static final int after_sales_detail_e_icon = 0x7f0e001d;

      public static final int all_reviews_img = 0x7f0e001e;

      public static final int apply_after_successful = 0x7f0e001f;

      public static final int arrow_right_red = 0x7f0e0020;

      public static final int arrow_right_white = 0x7f0e0021;

      public static final int arrow_white_botton = 0x7f0e0022;

      /**
       * Index 0x0023, which is 35 in decimal. The short generic names here (back, cancel, close,
       * right, top, one, two, three) are separate resources from the ic_ and icon_ variants listed
       * further down, even where the pictures look alike. Each has its own id, and picking a different
       * one changes which image appears.
       */
      public static final int back = 0x7f0e0023;

      public static final int background_with_shadow = 0x7f0e0024;

      public static final int banner_left = 0x7f0e0025;

      public static final int banner_right = 0x7f0e0026;

      public static final int bg_pop = 0x7f0e0027;

      public static final int bg_write_review_pop = 0x7f0e0028;

      public static final int buyer = 0x7f0e0029;

      public static final int cancel = 0x7f0e002a;

      public static final int car = 0x7f0e002b;

      public static final int carlcare_icon = 0x7f0e002c;

      public static final int cart_address_icon = 0x7f0e002d;

      public static final int cart_address_line = 0x7f0e002e;

      public static final int cart_choose = 0x7f0e002f;

      public static final int cart_empty = 0x7f0e0030;

      public static final int cart_gray = 0x7f0e0031;

      public static final int cart_hover = 0x7f0e0032;

      public static final int cart_nochoose = 0x7f0e0033;

      public static final int cart_store = 0x7f0e0034;

      public static final int cart_tips = 0x7f0e0035;

      public static final int cart_w = 0x7f0e0036;

      public static final int cashback = 0x7f0e0037;

      public static final int cashback_add = 0x7f0e0038;

      public static final int cashback_icon = 0x7f0e0039;

      public static final int cashback_tag = 0x7f0e003a;

      public static final int categories_search = 0x7f0e003b;

      public static final int category_bg = 0x7f0e003c;

      public static final int categroy_w = 0x7f0e003d;

      public static final int cb_blue_selected = 0x7f0e003e;

      public static final int cb_blue_unselected = 0x7f0e003f;

      public static final int chat_black = 0x7f0e0040;

      public static final int chat_white = 0x7f0e0041;

      public static final int check_in_dialog = 0x7f0e0042;

      public static final int check_out_up = 0x7f0e0043;

      public static final int checkbox_checked = 0x7f0e0044;

      public static final int checkbox_normal = 0x7f0e0045;

      public static final int choose = 0x7f0e0046;

      public static final int choose_red = 0x7f0e0047;

      public static final int circle_red = 0x7f0e0048;

      public static final int circular_blue = 0x7f0e0049;

      public static final int circular_red = 0x7f0e004a;

      public static final int circular_yellow = 0x7f0e004b;

      public static final int close = 0x7f0e004c;

      public static final int comment_camera = 0x7f0e004d;

      public static final int comment_click_select = 0x7f0e004e;

      public static final int comment_click_unselect = 0x7f0e004f;

      public static final int comment_delete = 0x7f0e0050;

      public static final int comment_location = 0x7f0e0051;

      public static final int comment_pic_bac = 0x7f0e0052;

      public static final int comment_pitch = 0x7f0e0053;

      public static final int comment_star_select = 0x7f0e0054;

      public static final int comment_star_select_yellow = 0x7f0e0055;

      public static final int comment_star_unselect = 0x7f0e0056;

      public static final int comment_top_img = 0x7f0e0057;

      public static final int comment_unchecked = 0x7f0e0058;

      public static final int confirm_order_credit = 0x7f0e0059;

      public static final int confirm_order_credit_click = 0x7f0e005a;

      public static final int conpous_gb = 0x7f0e005b;

      public static final int conpous_icon = 0x7f0e005c;

      public static final int country_default = 0x7f0e005d;

      public static final int coupon = 0x7f0e005e;

      public static final int coupon_deleted = 0x7f0e005f;

      public static final int coupon_loading = 0x7f0e0060;

      public static final int coupon_my_left_blue = 0x7f0e0061;

      public static final int coupon_my_left_red = 0x7f0e0062;

      public static final int coupon_my_right = 0x7f0e0063;

      public static final int coupons_background = 0x7f0e0064;

      public static final int coupons_close = 0x7f0e0065;

      public static final int coupons_empty = 0x7f0e0066;

      public static final int dbr_checked = 0x7f0e0067;

      public static final int default_image = 0x7f0e0068;

      public static final int discount_bac = 0x7f0e0069;

      public static final int dottedline_two = 0x7f0e006a;

      public static final int earn_more_points = 0x7f0e006b;

      public static final int egatee_notify_large_icon = 0x7f0e006c;

      public static final int emptied = 0x7f0e006d;

      public static final int empty_cart = 0x7f0e006e;

      public static final int error_share = 0x7f0e006f;

      public static final int expand = 0x7f0e0070;

      public static final int expired = 0x7f0e0071;

      public static final int express_bg = 0x7f0e0072;

      public static final int failed = 0x7f0e0073;

      public static final int failure = 0x7f0e0074;

      public static final int filter_open = 0x7f0e0075;

      public static final int flash_sale_discount_icon = 0x7f0e0076;

      public static final int flashsale_run_out = 0x7f0e0077;

      public static final int full_return = 0x7f0e0078;

      public static final int full_return_deleted = 0x7f0e0079;

      public static final int gift = 0x7f0e007a;

      public static final int go_to = 0x7f0e007b;

      public static final int goods_browse_b = 0x7f0e007c;

      public static final int goods_default_left_corner = 0x7f0e007d;

      public static final int goods_default_right_corner = 0x7f0e007e;

      public static final int goods_detail_buy_cashback_tag_foreground = 0x7f0e007f;

      public static final int gotop = 0x7f0e0080;

      public static final int grid_camera = 0x7f0e0081;

      public static final int group_close = 0x7f0e0082;

      public static final int group_hint = 0x7f0e0083;

      public static final int groupwarn = 0x7f0e0084;

      public static final int history = 0x7f0e0085;

      public static final int history_icon = 0x7f0e0086;

      public static final int home_cart = 0x7f0e0087;

      public static final int home_cart_black = 0x7f0e0088;

      public static final int home_chat_black = 0x7f0e0089;

      public static final int home_login_logo = 0x7f0e008a;

      public static final int home_primary_menu_cashback = 0x7f0e008b;

      public static final int home_quicklist_back = 0x7f0e008c;

      public static final int home_search_gray = 0x7f0e008d;

      public static final int home_sm_portal1 = 0x7f0e008e;

      public static final int ic_add_address = 0x7f0e008f;

      public static final int ic_add_to_cart = 0x7f0e0090;

      public static final int ic_address_empty = 0x7f0e0091;

      public static final int ic_after_sale_service = 0x7f0e0092;

      public static final int ic_after_sales_plus = 0x7f0e0093;

      public static final int ic_arrow_grey_right = 0x7f0e0094;

      public static final int ic_arrow_right = 0x7f0e0095;

      public static final int ic_arrow_white_right = 0x7f0e0096;

      public static final int ic_as_photo = 0x7f0e0097;

      public static final int ic_back = 0x7f0e0098;

      public static final int ic_black_x = 0x7f0e0099;

      public static final int ic_cart_self_shop_list = 0x7f0e009a;

      public static final int ic_cart_shop_list = 0x7f0e009b;

      public static final int ic_category_add_to_cart = 0x7f0e009c;

      public static final int ic_category_all = 0x7f0e009d;

      public static final int ic_category_open = 0x7f0e009e;

      public static final int ic_checkbox_checked = 0x7f0e009f;

      public static final int ic_checkbox_checked_pop = 0x7f0e00a0;

      public static final int ic_checkbox_unable = 0x7f0e00a1;

      public static final int ic_checkbox_unchecked = 0x7f0e00a2;

      public static final int ic_checkbox_unchecked_pop = 0x7f0e00a3;

      public static final int ic_company_address_tips = 0x7f0e00a4;

      public static final int ic_coupon_1 = 0x7f0e00a5;

      public static final int ic_coupon_2 = 0x7f0e00a6;

      public static final int ic_coupon_3 = 0x7f0e00a7;

      public static final int ic_coupon_bg_left = 0x7f0e00a8;

      public static final int ic_coupon_bg_right = 0x7f0e00a9;

      public static final int ic_coupon_blue_bg_left = 0x7f0e00aa;

      public static final int ic_del = 0x7f0e00ab;

      public static final int ic_delete = 0x7f0e00ac;

      public static final int ic_detail_coupon = 0x7f0e00ad;

      public static final int ic_detail_location = 0x7f0e00ae;

      public static final int ic_detail_phone = 0x7f0e00af;

      public static final int ic_detail_picture3 = 0x7f0e00b0;

      public static final int ic_detail_rebate1 = 0x7f0e00b1;

      public static final int ic_detail_rebate2 = 0x7f0e00b2;

      public static final int ic_detail_rebate3 = 0x7f0e00b3;

      public static final int ic_detail_shop = 0x7f0e00b4;

      public static final int ic_detail_shop_black_and_white = 0x7f0e00b5;

      public static final int ic_detail_shop_small = 0x7f0e00b6;

      public static final int ic_dialog_close_white = 0x7f0e00b7;

      public static final int ic_exchange_goods = 0x7f0e00b8;

      public static final int ic_expired = 0x7f0e00b9;

      public static final int ic_filter_arrow_down = 0x7f0e00ba;

      public static final int ic_filter_arrow_down_click = 0x7f0e00bb;

      public static final int ic_filter_arrow_up = 0x7f0e00bc;

      public static final int ic_filter_selected = 0x7f0e00bd;

      public static final int ic_flash_detail = 0x7f0e00be;

      public static final int ic_flash_sale_title_red = 0x7f0e00bf;

      public static final int ic_flash_sale_title_white = 0x7f0e00c0;

      public static final int ic_gift_incentive = 0x7f0e00c1;

      public static final int ic_home_sm_arrow = 0x7f0e00c2;

      public static final int ic_home_sm_portal1 = 0x7f0e00c3;

      public static final int ic_home_sm_portal2 = 0x7f0e00c4;

      public static final int ic_incentive_gift = 0x7f0e00c5;

      public static final int ic_incentive_rule = 0x7f0e00c6;

      /**
       * The ic_launcher group (ic_launcher, _foreground, _round and the _etc variants) follows the
       * usual Android launcher-icon naming. A _foreground entry is normally the front layer of an
       * adaptive icon. Renaming any of these changes its id and breaks every reference to the old
       * name.
       */
      public static final int ic_launcher = 0x7f0e00c7;

      public static final int ic_launcher_etc = 0x7f0e00c8;

      public static final int ic_launcher_etc_foreground = 0x7f0e00c9;

      public static final int ic_launcher_etc_round = 0x7f0e00ca;

      public static final int ic_launcher_foreground = 0x7f0e00cb;

      public static final int ic_launcher_round = 0x7f0e00cc;

      public static final int ic_launcher_round_etc = 0x7f0e00cd;

      /* 登录界面 */
      public static final int ic_login_account = 0x7f0e00ce;

      /**
       * Entries from here through ic_login_whatsapp are the images for the login screen, as the header
       * comment above ic_login_account notes. Each pair such as ic_login_choose and
       * ic_login_choose_click keeps two ids. The normal and pressed states are separate images, not
       * one image drawn with a tint.
       */
      public static final int ic_login_choose = 0x7f0e00cf;

      public static final int ic_login_choose_click = 0x7f0e00d0;

      public static final int ic_login_delect = 0x7f0e00d1;

      public static final int ic_login_hide = 0x7f0e00d2;

      public static final int ic_login_language = 0x7f0e00d3;

      public static final int ic_login_logo = 0x7f0e00d4;

      public static final int ic_login_password = 0x7f0e00d5;

      public static final int ic_login_phone = 0x7f0e00d6;

      public static final int ic_login_select = 0x7f0e00d7;

      public static final int ic_login_select_click = 0x7f0e00d8;

      public static final int ic_login_show = 0x7f0e00d9;

      public static final int ic_login_whatsapp = 0x7f0e00da;

      public static final int ic_msg_red = 0x7f0e00db;

      public static final int ic_my_wallet = 0x7f0e00dc;

      public static final int ic_nav_cart = 0x7f0e00dd;

      public static final int ic_noti_download = 0x7f0e00de;

      public static final int ic_notice_black = 0x7f0e00df;

      public static final int ic_notice_red = 0x7f0e00e0;

      public static final int ic_notice_white = 0x7f0e00e1;

      public static final int ic_order_company_caution = 0x7f0e00e2;

      public static final int ic_order_delivery = 0x7f0e00e3;

      public static final int ic_order_empty = 0x7f0e00e4;

      public static final int ic_phone = 0x7f0e00e5;

      public static final int ic_photo = 0x7f0e00e6;

      public static final int ic_product_detail_flash_sale = 0x7f0e00e7;

      public static final int ic_product_sort_hide = 0x7f0e00e8;

      public static final int ic_product_sort_show = 0x7f0e00e9;

      public static final int ic_repair_goods = 0x7f0e00ea;

      public static final int ic_return_black = 0x7f0e00eb;

      public static final int ic_return_of_goods = 0x7f0e00ec;

      public static final int ic_search = 0x7f0e00ed;

      public static final int ic_search_delete = 0x7f0e00ee;

      public static final int ic_search_empty = 0x7f0e00ef;

      public static final int ic_search_grey = 0x7f0e00f0;

      public static final int ic_selected_disabled = 0x7f0e00f1;

      public static final int ic_shop_deliver = 0x7f0e00f2;

      public static final int ic_shop_phone = 0x7f0e00f3;

      public static final int ic_sm_background_image = 0x7f0e00f4;

      public static final int ic_sm_background_image2 = 0x7f0e00f5;

      public static final int ic_sm_coupons = 0x7f0e00f6;

      public static final int ic_sm_profile_photo = 0x7f0e00f7;

      public static final int ic_type_picture = 0x7f0e00f8;

      public static final int ic_update_picture = 0x7f0e00f9;

      public static final int ic_update_picture_tome = 0x7f0e00fa;

      public static final int icon_account_blue = 0x7f0e00fb;

      public static final int icon_account_default = 0x7f0e00fc;

      public static final int icon_account_logout = 0x7f0e00fd;

      public static final int icon_account_open = 0x7f0e00fe;

      public static final int icon_account_rignt_icon = 0x7f0e00ff;

      public static final int icon_add_account = 0x7f0e0100;

      public static final int icon_address = 0x7f0e0101;

      public static final int icon_address_black = 0x7f0e0102;

      public static final int icon_all = 0x7f0e0103;

      public static final int icon_arrar_left_white = 0x7f0e0104;

      public static final int icon_arrow_right = 0x7f0e0105;

      public static final int icon_back_white = 0x7f0e0106;

      public static final int icon_call_blue = 0x7f0e0107;

      public static final int icon_call_white = 0x7f0e0108;

      public static final int icon_cart_red = 0x7f0e0109;

      public static final int icon_category_down = 0x7f0e010a;

      public static final int icon_category_up = 0x7f0e010b;

      public static final int icon_close_white = 0x7f0e010c;

      public static final int icon_counter_black = 0x7f0e010d;

      public static final int icon_counter_white = 0x7f0e010e;

      public static final int icon_del_imei = 0x7f0e010f;

      public static final int icon_delete = 0x7f0e0110;

      public static final int icon_delivery = 0x7f0e0111;

      public static final int icon_detail_self_shop = 0x7f0e0112;

      public static final int icon_detail_shop = 0x7f0e0113;

      public static final int icon_detail_shop_square = 0x7f0e0114;

      public static final int icon_down = 0x7f0e0115;

      public static final int icon_egatee_1 = 0x7f0e0116;

      public static final int icon_equ = 0x7f0e0117;

      public static final int icon_failed = 0x7f0e0118;

      public static final int icon_flash_light = 0x7f0e0119;

      public static final int icon_flashlight_close = 0x7f0e011a;

      public static final int icon_gift_product_detail = 0x7f0e011b;

      public static final int icon_home_new_discount = 0x7f0e011c;

      public static final int icon_homedelivery = 0x7f0e011d;

      public static final int icon_img_clock = 0x7f0e011e;

      public static final int icon_img_reservation_label = 0x7f0e011f;

      public static final int icon_incentive_background = 0x7f0e0120;

      public static final int icon_inverted_triangle = 0x7f0e0121;

      public static final int icon_inverted_triangle_red = 0x7f0e0122;

      public static final int icon_launcher_new = 0x7f0e0123;

      public static final int icon_launcher_round_new = 0x7f0e0124;

      public static final int icon_login_account = 0x7f0e0125;

      public static final int icon_login_bottom_bg = 0x7f0e0126;

      public static final int icon_login_down = 0x7f0e0127;

      public static final int icon_login_password = 0x7f0e0128;

      public static final int icon_login_phone = 0x7f0e0129;

      public static final int icon_login_up = 0x7f0e012a;

      public static final int icon_logo = 0x7f0e012b;

      public static final int icon_mcart = 0x7f0e012c;

      public static final int icon_navigate_more = 0x7f0e012d;

      public static final int icon_new_register_bg = 0x7f0e012e;

      public static final int icon_out_of_stock = 0x7f0e012f;

      public static final int icon_partial_receipt = 0x7f0e0130;

      public static final int icon_plus = 0x7f0e0131;

      public static final int icon_purchased = 0x7f0e0132;

      public static final int icon_recommand = 0x7f0e0133;

      public static final int icon_register_pending = 0x7f0e0134;

      public static final int icon_register_selected = 0x7f0e0135;

      public static final int icon_register_unselect = 0x7f0e0136;

      public static final int icon_reservation_car = 0x7f0e0137;

      public static final int icon_review_recorded = 0x7f0e0138;

      public static final int icon_review_upload_pic = 0x7f0e0139;

      public static final int icon_scan_imei_bigger = 0x7f0e013a;

      public static final int icon_scan_imei_orange = 0x7f0e013b;

      public static final int icon_scan_imei_smaller = 0x7f0e013c;

      public static final int icon_select_region = 0x7f0e013d;

      public static final int icon_self_shop_square = 0x7f0e013e;

      public static final int icon_seller_top_bg = 0x7f0e013f;

      public static final int icon_send = 0x7f0e0140;

      public static final int icon_spe_delete = 0x7f0e0141;

      public static final int icon_success = 0x7f0e0142;

      public static final int icon_unfold = 0x7f0e0143;

      public static final int icon_update_close = 0x7f0e0144;

      public static final int icon_upload = 0x7f0e0145;

      public static final int icon_upload_picture = 0x7f0e0146;

      public static final int icon_view = 0x7f0e0147;

      public static final int icon_wish = 0x7f0e0148;

      public static final int icon_wish_normal = 0x7f0e0149;

      public static final int icon_wish_selected = 0x7f0e014a;

      public static final int image_dialog_facebook = 0x7f0e014b;

      public static final int image_dialog_google = 0x7f0e014c;

      public static final int imei_tips = 0x7f0e014d;

      public static final int img_accessory_incentive = 0x7f0e014e;

      public static final int img_ad_bee = 0x7f0e014f;

      public static final int img_ad_circle = 0x7f0e0150;

      public static final int img_ad_hand = 0x7f0e0151;

      public static final int img_ad_icon1 = 0x7f0e0152;

      public static final int img_ad_searchbar = 0x7f0e0153;

      public static final int img_black_heart = 0x7f0e0154;

      public static final int img_chat = 0x7f0e0155;

      public static final int img_confidential_pop = 0x7f0e0156;

      public static final int img_delete_edit = 0x7f0e0157;

      public static final int img_devices_attention = 0x7f0e0158;

      public static final int img_discount = 0x7f0e0159;

      public static final int img_efficient = 0x7f0e015a;

      public static final int img_egatee_head = 0x7f0e015b;

      public static final int img_eyes_hover = 0x7f0e015c;

      public static final int img_eyes_no = 0x7f0e015d;

      public static final int img_facebook_login = 0x7f0e015e;

      public static final int img_female_pop = 0x7f0e015f;

      public static final int img_flashsale = 0x7f0e0160;

      public static final int img_gift = 0x7f0e0161;

      public static final int img_global = 0x7f0e0162;

      public static final int img_google_login = 0x7f0e0163;

      public static final int img_incentive = 0x7f0e0164;

      public static final int img_location = 0x7f0e0165;

      public static final int img_login_tips_bg = 0x7f0e0166;

      public static final int img_male_pop = 0x7f0e0167;

      public static final int img_nb_title = 0x7f0e0168;

      public static final int img_new_home_account = 0x7f0e0169;

      public static final int img_new_home_phone = 0x7f0e016a;

      public static final int img_new_user_coupon_left = 0x7f0e016b;

      public static final int img_new_user_coupon_right = 0x7f0e016c;

      public static final int img_no_activity = 0x7f0e016d;

      public static final int img_nvoice = 0x7f0e016e;

      public static final int img_payment = 0x7f0e016f;

      public static final int img_phone = 0x7f0e0170;

      public static final int img_phone_icon = 0x7f0e0171;

      public static final int img_pin_picture = 0x7f0e0172;

      public static final int img_pro_list = 0x7f0e0173;

      public static final int img_pro_show = 0x7f0e0174;

      public static final int img_qr = 0x7f0e0175;

      public static final int img_quicksale = 0x7f0e0176;

      public static final int img_red_heart = 0x7f0e0177;

      public static final int img_reservation_sku_max2 = 0x7f0e0178;

      public static final int img_retailer = 0x7f0e0179;

      /**
       * img_sacn and img_scan are two distinct names with consecutive ids, 0x017a and 0x017b. Code
       * that asks for one gets that exact resource and never the other.
       */
      public static final int img_sacn = 0x7f0e017a;

      public static final int img_scan = 0x7f0e017b;

      public static final int img_secure = 0x7f0e017c;

      public static final int img_services = 0x7f0e017d;

      public static final int img_wholes = 0x7f0e017e;

      /* 签到 */
      public static final int int_check_in = 0x7f0e017f;

      /* 礼物兑换 */
      public static final int int_gift_redeem = 0x7f0e0180;

      public static final int integral_bg_list = 0x7f0e0181;

      public static final int integral_blank = 0x7f0e0182;

      public static final int integral_check_in = 0x7f0e0183;

      public static final int integral_checked_today = 0x7f0e0184;

      public static final int integral_guid1 = 0x7f0e0185;

      public static final int integral_guid2 = 0x7f0e0186;

      public static final int iv_delete = 0x7f0e0187;

      public static final int jump = 0x7f0e0188;

      public static final int jump_blue = 0x7f0e0189;

      public static final int label_expired = 0x7f0e018a;

      public static final int label_mailable = 0x7f0e018b;

      public static final int label_real = 0x7f0e018c;

      public static final int label_today_offer = 0x7f0e018d;

      public static final int label_vip = 0x7f0e018e;

      public static final int lable_express_ee = 0x7f0e018f;

      public static final int lable_title_express = 0x7f0e0190;

      public static final int link = 0x7f0e0191;

      public static final int list_selected = 0x7f0e0192;

      public static final int login_eyes_close = 0x7f0e0193;

      public static final int login_eyes_open = 0x7f0e0194;

      /**
       * The logistics_track_N pairs give each step both a plain image and an _s image. Within a pair
       * the ids are adjacent: the plain image takes the even index and the _s image the next odd one.
       * For example, step 1 uses 0x0195 and 0x0196. Do not compute one id from another by arithmetic,
       * because any image added with a name that sorts earlier shifts the whole run.
       */
      public static final int logistics_track_1 = 0x7f0e0195;

      public static final int logistics_track_1_s = 0x7f0e0196;

      public static final int logistics_track_2 = 0x7f0e0197;

      public static final int logistics_track_2_s = 0x7f0e0198;

      public static final int logistics_track_3 = 0x7f0e0199;

      public static final int logistics_track_3_s = 0x7f0e019a;

      public static final int logistics_track_4 = 0x7f0e019b;

      public static final int logistics_track_4_s = 0x7f0e019c;

      public static final int logistics_track_5 = 0x7f0e019d;

      public static final int logistics_track_5_s = 0x7f0e019e;

      public static final int logistics_track_6 = 0x7f0e019f;

      public static final int logistics_track_6_s = 0x7f0e01a0;

      public static final int logistics_track_7 = 0x7f0e01a1;

      public static final int logistics_track_7_s = 0x7f0e01a2;

      public static final int logo = 0x7f0e01a3;

      public static final int logo_etc = 0x7f0e01a4;

      public static final int logo_etc_bottom = 0x7f0e01a5;

      public static final int logos = 0x7f0e01a6;

      public static final int logos_etc = 0x7f0e01a7;

      public static final int lucky = 0x7f0e01a8;

      public static final int m_default = 0x7f0e01a9;

      public static final int member = 0x7f0e01aa;

      public static final int member_arrow = 0x7f0e01ab;

      public static final int member_hover = 0x7f0e01ac;

      public static final int menu_black = 0x7f0e01ad;

      public static final int message_account = 0x7f0e01ae;

      public static final int message_agreed = 0x7f0e01af;

      public static final int message_denied = 0x7f0e01b0;

      public static final int message_order = 0x7f0e01b1;

      public static final int message_promotions = 0x7f0e01b2;

      public static final int minus = 0x7f0e01b3;

      public static final int minus_click = 0x7f0e01b4;

      public static final int minus_disabled = 0x7f0e01b5;

      public static final int mopeneyes = 0x7f0e01b6;

      public static final int more = 0x7f0e01b7;

      public static final int more_and_more = 0x7f0e01b8;

      public static final int more_pint = 0x7f0e01b9;

      public static final int my_coupons_effective = 0x7f0e01ba;

      public static final int my_coupons_expired = 0x7f0e01bb;

      public static final int my_coupons_gray = 0x7f0e01bc;

      public static final int my_coupons_used = 0x7f0e01bd;

      public static final int my_salesman = 0x7f0e01be;

      public static final int my_salesman_person = 0x7f0e01bf;

      public static final int my_salesman_phone = 0x7f0e01c0;

      public static final int my_shop = 0x7f0e01c1;

      public static final int my_visit_records = 0x7f0e01c2;

      public static final int mycoupons_background = 0x7f0e01c3;

      public static final int mycoupons_background_gray = 0x7f0e01c4;

      public static final int nav_account = 0x7f0e01c5;

      public static final int nav_account_selected = 0x7f0e01c6;

      public static final int nav_cart = 0x7f0e01c7;

      public static final int nav_cart_selected = 0x7f0e01c8;

      public static final int nav_categories = 0x7f0e01c9;

      public static final int nav_categories_selected = 0x7f0e01ca;

      public static final int nav_home = 0x7f0e01cb;

      public static final int nav_home_selected = 0x7f0e01cc;

      public static final int new_user_coupons_invalid = 0x7f0e01cd;

      public static final int new_user_coupons_up = 0x7f0e01ce;

      public static final int new_user_coupons_window_head_bg = 0x7f0e01cf;

      public static final int new_user_guide = 0x7f0e01d0;

      public static final int neworder = 0x7f0e01d1;

      public static final int no_address = 0x7f0e01d2;

      public static final int no_date = 0x7f0e01d3;

      public static final int no_found = 0x7f0e01d4;

      public static final int nonetwork = 0x7f0e01d5;

      public static final int nonetwork_arrow = 0x7f0e01d6;

      public static final int not_select = 0x7f0e01d7;

      public static final int notselected = 0x7f0e01d8;

      public static final int num_add = 0x7f0e01d9;

      public static final int num_reduce = 0x7f0e01da;

      public static final int one = 0x7f0e01db;

      public static final int order_old = 0x7f0e01dc;

      public static final int order_submission_success_buy_cashback_tag_icon = 0x7f0e01dd;

      public static final int order_submit_cashback_window_bg = 0x7f0e01de;

      public static final int orderdetails_phone = 0x7f0e01df;

      public static final int package_offer = 0x7f0e01e0;

      public static final int page1 = 0x7f0e01e1;

      public static final int page2 = 0x7f0e01e2;

      public static final int palmpay = 0x7f0e01e3;

      public static final int pay_cod = 0x7f0e01e4;

      public static final int pay_deposit = 0x7f0e01e5;

      public static final int pay_paytm = 0x7f0e01e6;

      public static final int pay_success = 0x7f0e01e7;

      public static final int payment_successful = 0x7f0e01e8;

      public static final int paynicorn = 0x7f0e01e9;

      public static final int people = 0x7f0e01ea;

      public static final int picturey = 0x7f0e01eb;

      public static final int placeholder = 0x7f0e01ec;

      public static final int placeholder2 = 0x7f0e01ed;

      public static final int placeholder_circle = 0x7f0e01ee;

      public static final int plus = 0x7f0e01ef;

      public static final int plus_click = 0x7f0e01f0;

      public static final int plus_disabled = 0x7f0e01f1;

      public static final int pop_home = 0x7f0e01f2;

      public static final int pop_loading = 0x7f0e01f3;

      public static final int popup_cash_on_delivery = 0x7f0e01f4;

      public static final int popup_online_payment = 0x7f0e01f5;

      public static final int popup_window = 0x7f0e01f6;

      public static final int positioning = 0x7f0e01f7;

      public static final int poster_close = 0x7f0e01f8;

      public static final int praise = 0x7f0e01f9;

      public static final int praised = 0x7f0e01fa;

      public static final int processing = 0x7f0e01fb;

      public static final int product_background_flow = 0x7f0e01fc;

      public static final int product_star = 0x7f0e01fd;

      public static final int product_star_click = 0x7f0e01fe;

      public static final int productdetails_wish = 0x7f0e01ff;

      public static final int productdetails_wish_choose = 0x7f0e0200;

      public static final int question = 0x7f0e0201;

      public static final int quotation_w = 0x7f0e0202;

      public static final int recording = 0x7f0e0203;

      public static final int recording_empty = 0x7f0e0204;

      public static final int remind = 0x7f0e0205;

      public static final int remind_click = 0x7f0e0206;

      public static final int return_info = 0x7f0e0207;

      public static final int right = 0x7f0e0208;

      public static final int scan = 0x7f0e0209;

      public static final int scan_imei = 0x7f0e020a;

      public static final int search_ico = 0x7f0e020b;

      public static final int search_w = 0x7f0e020c;

      public static final int select_click = 0x7f0e020d;

      public static final int select_coupon = 0x7f0e020e;

      public static final int select_coupon_gray = 0x7f0e020f;

      public static final int selected_click = 0x7f0e0210;

      public static final int selected_default = 0x7f0e0211;

      public static final int seller_empty = 0x7f0e0212;

      public static final int seller_goods_default_left_corner = 0x7f0e0213;

      public static final int seller_goods_default_right_corner = 0x7f0e0214;

      public static final int seller_no_result = 0x7f0e0215;

      public static final int service_hotline2 = 0x7f0e0216;

      public static final int share = 0x7f0e0217;

      public static final int share_copy = 0x7f0e0218;

      public static final int share_facebook = 0x7f0e0219;

      public static final int share_more = 0x7f0e021a;

      public static final int share_whatsapp = 0x7f0e021b;

      public static final int shopimage_delete = 0x7f0e021c;

      public static final int sidebar_cart = 0x7f0e021d;

      public static final int sidebar_category = 0x7f0e021e;

      public static final int sidebar_feedback = 0x7f0e021f;

      public static final int sidebar_home = 0x7f0e0220;

      public static final int sidebar_jump_black = 0x7f0e0221;

      public static final int sidebar_man = 0x7f0e0222;

      public static final int sidebar_myaccount = 0x7f0e0223;

      public static final int sidebar_myorders = 0x7f0e0224;

      public static final int sidebar_quicklist = 0x7f0e0225;

      public static final int sidebar_setting = 0x7f0e0226;

      public static final int sidebar_vip = 0x7f0e0227;

      public static final int sidebar_wallet = 0x7f0e0228;

      public static final int sidebar_wishlist = 0x7f0e0229;

      public static final int slantingrod = 0x7f0e022a;

      public static final int slide_for_more = 0x7f0e022b;

      public static final int star_black = 0x7f0e022c;

      public static final int star_black_new = 0x7f0e022d;

      public static final int start = 0x7f0e022e;

      public static final int success = 0x7f0e022f;

      public static final int successfully = 0x7f0e0230;

      public static final int switch_account_portrait = 0x7f0e0231;

      public static final int text_indicator = 0x7f0e0232;

      public static final int three = 0x7f0e0233;

      public static final int tips_white = 0x7f0e0234;

      public static final int top = 0x7f0e0235;

      public static final int two = 0x7f0e0236;

      public static final int undate = 0x7f0e0237;

      public static final int used = 0x7f0e0238;

      public static final int visit_records_address = 0x7f0e0239;

      public static final int waitforpayment = 0x7f0e023a;

      public static final int wallet_deduct_record = 0x7f0e023b;

      public static final int wallet_error_message = 0x7f0e023c;

      public static final int warning = 0x7f0e023d;

      /**
       * Last entry, with index 0x023e, which is 574. The class therefore holds 575 mipmap ids, from
       * 0x7f0e0000 to 0x7f0e023e inclusive. A new image whose name sorts after zepay would get
       * 0x7f0e023f.
       */
      public static final int zepay = 0x7f0e023e;

      /**
       * The class has no instances. The constructor is private so that nobody can create one, and the
       * class is only a namespace for the constants. Each field is a static final int with a literal
       * value, which makes it a compile-time constant. The Java compiler copies such a value into
       * every class that reads it, so code compiled against an older copy of this class keeps the old
       * numbers until it is rebuilt.
       */
      private mipmap() {}
    }

    private R() {}
}
