package com.transsion.shopnc;

/**
 * Holds one int per view id, with names spelled exactly as the ids. The values must match the ids
 * in the app's compiled resources, so a lookup such as findViewById with a field from here finds
 * the matching view. Changing a number here by hand, without the resources changing with it, makes
 * that lookup return a different view or none. Both this list and the static initializer below
 * keep names in code-point order, so uppercase letters sort before underscore and underscore sorts
 * before lowercase. The values rise in that same order, and no two fields share a value. A
 * duplicate value would make two ids indistinguishable when looked up.
 */
public final class R$id {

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
