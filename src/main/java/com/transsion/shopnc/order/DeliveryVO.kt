/*
 * Holds the delivery fields read from an order: flags, status texts, latest track and the package
 * list, all read-only from outside.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class DeliveryVO {
    var packageInfo = false
        private set

    var logisticsData = false
        private set

    var packageStatusStr: String? = null
        private set

    var latestTrack: String? = null
        private set

    var latestPackageStatus: String? = null
        private set

    var orderPackageVO: List<PackageVO>? = null
        private set
}
