/*
 * Records whether the dialog for a pageId has been shown. Because equals and hashCode ignore
 * hasShow, sets and maps keep at most one entry for each pageId.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class DialogShowData(var hasShow: Boolean = true, val pageId: String? = null) {
    // Equality and hash depend on pageId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DialogShowData

        if (pageId != other.pageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageId?.hashCode() ?: 0
        // The pageId hash is folded in twice. For a hash of 5 this gives 5, then 31*5+5 = 160. A
        // null pageId gives 0.
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }
}
