/*
 * Keeps country and account settings as static fields, because @JvmField on an object lets Java
 * read and write them directly with no getters. Every screen therefore sees one shared copy, and
 * whichever code assigns a field last decides its value. The defaults are empty strings, false
 * switches and login types of 0. The exceptions are accountAmountVisible and showAmount, which
 * start true, and the separator fields, which start as "." and ",".
 */
package config

/**
 * Process-wide state of the selected operating country and the switches the server sends for it
 * (country settings, seller identity, amount display). Filled at start from the stored buyer and
 * after each login or country choice.
 */
object AppConfig {
    /**
     * Fields typed String never hold null when set from Kotlin. The String? ones, such as
     * countryId and telCode, may hold null, so readers must check them.
     */
    @JvmField
    var countryCode: String = ""

    @JvmField
    var countryId: String? = ""

    @JvmField
    var currencySymbol: String = ""

    @JvmField
    var telCode: String? = ""

    @JvmField
    var roundFlagImage: String? = ""

    @JvmField
    var flagImage: String? = ""

    @JvmField
    var currency: String? = ""

    @JvmField
    var installReferrer: String? = ""

    @JvmField
    var country_image: String? = ""

    @JvmField
    var country_area: String? = ""

    @JvmField
    var country_code: String? = ""

    @JvmField
    var countryImage: String? = ""

    @JvmField
    var countryIcon: String? = ""

    @JvmField
    var settingKey: String? = ""

    @JvmField
    var phonePrefix: String = ""

    @JvmField
    var countryPrefix: String = ""

    @JvmField
    var dialCode: String = ""

    @JvmField
    var areaCode: String = ""

    @JvmField
    var pricePrefix: String = ""

    @JvmField
    var CASHBACK_PREFIX: String = ""

    @JvmField
    var channel: String? = ""

    @JvmField
    var savedAccount: String? = ""

    /**
     * Login types are plain ints that start at 0; this object defines no mapping from them to
     * login methods.
     */
    @JvmField
    var savedLoginType: Int = 0

    @JvmField
    var loginType: Int = 0

    @JvmField
    var loginTypeName: String? = ""

    /**
     * Starts with "." as the decimal mark and "," for grouping, the same pair that
     * decimalSeparator and groupingSeparator start with.
     */
    @JvmField
    var decimalPointCharacter: String? = "."

    @JvmField
    var digitGroupingSymbol: String? = ","

    @JvmField
    var decimalSeparator: String? = "."

    @JvmField
    var groupingSeparator: String? = ","

    @JvmField
    var appToken: String? = ""

    @JvmField
    var eyesStatus: String? = ""

    @JvmField
    var value: String? = ""

    @JvmField
    var url: String? = ""

    /**
     * This switch is a nullable Boolean, unlike the others, so Java code that unboxes it must
     * handle null.
     */
    @JvmField
    var whatsAPPCodeSwitch: Boolean? = false

    @JvmField
    var smsCodeSwitch: Boolean = false

    @JvmField
    var purchaseIncentive: Boolean = false

    @JvmField
    var accessoryIncentive: Boolean = false

    @JvmField
    var isPopSeller: Boolean = false

    @JvmField
    var popSeller: Boolean = false

    @JvmField
    var showIMMessageNav: Boolean = false

    @JvmField
    var msgEnabled: Boolean = false

    @JvmField
    var enableFbLoginSwitch: Boolean = false

    @JvmField
    var enableGoogleLoginSwitch: Boolean = false

    @JvmField
    var enableFbLogin: Boolean = false

    @JvmField
    var enableGoogleLogin: Boolean = false

    @JvmField
    var buyerInvitationCodeSwitch: Boolean = false

    @JvmField
    var amountHidden: Boolean = false

    @JvmField
    var accountAmountVisible: Boolean = true

    @JvmField
    var showAmount: Boolean = true

    @JvmField
    var loginWithPin: Boolean = false

    @JvmField
    var needBdCode: Boolean = false

    @JvmField
    var isShowNavigationBar: Boolean = false

    @JvmField
    var statusFlag: Boolean = false

    /** Whether the signed-in buyer also holds a seller identity (the seller's unread count applies). */
    @JvmField
    var existSellerIdentity: Boolean = false

    /** Whether the buyer's chat goes to a POP seller's IM. */
    @JvmField
    var isImPOP: Boolean = false

    /** Where the message button leads (the IM page). */
    @JvmField
    var msgBtnJumpUrl: String? = ""
}
