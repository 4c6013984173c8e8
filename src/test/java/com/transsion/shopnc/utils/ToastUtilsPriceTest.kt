/*
 * Tests ToastUtils price formatting under a currency symbol and separators set in AppConfig before
 * each test. The previous values are saved first and put back afterwards, so the shared config
 * does not leak into other tests.
 */
package com.transsion.shopnc.utils

import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Prices as the screens show them: the country's symbol and separators. */
class ToastUtilsPriceTest {
    private var symbol = ""
    private var decimal: String? = null
    private var grouping: String? = null

    @Before
    fun setCountry() {
        symbol = AppConfig.currencySymbol
        decimal = AppConfig.decimalSeparator
        grouping = AppConfig.groupingSeparator
        AppConfig.currencySymbol = "₦"
        AppConfig.decimalSeparator = "."
        AppConfig.groupingSeparator = ","
    }

    @After
    fun restoreCountry() {
        AppConfig.currencySymbol = symbol
        AppConfig.decimalSeparator = decimal
        AppConfig.groupingSeparator = grouping
    }

    @Test
    fun formatsAmountsAndPrices() {
        // Trailing fraction zeros are dropped, so .50 shows as .5 and 0.00 as 0, the minus sign is
        // kept, and blank input gives an empty string.
        assertEquals("1,234,567.5", ToastUtils.formatAmount("1234567.50"))
        assertEquals("0", ToastUtils.formatAmount("0.00"))
        assertEquals("-1,200", ToastUtils.formatAmount("-1200"))
        assertEquals("", ToastUtils.formatAmount(" "))
        assertEquals("₦ 12,000.05", ToastUtils.formatPrice("12000.05"))
        assertEquals("", ToastUtils.prependCurrencySymbol(null))
        // The separators are swapped partway through, which shows they are read at every call:
        // 1500.25 then prints as 1.500,25.
        AppConfig.decimalSeparator = ","
        AppConfig.groupingSeparator = "."
        assertEquals("₦ 1.500,25", ToastUtils.prependCurrencySymbol("1500.25"))
    }
}
