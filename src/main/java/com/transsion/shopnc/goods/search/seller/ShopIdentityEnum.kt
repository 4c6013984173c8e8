/*
 * Maps the numeric shop identity keys 1 to 5 to display labels. getByKey returns null for any
 * other key, such as 0 or 6.
 */
package com.transsion.shopnc.goods.search.seller

enum class ShopIdentityEnum(val description: String, val key: Int?) {
    CrossBorder("Cross border", 1), Agent("Agent", 2), DBR("DBR", 3), Local("Local", 4), Other("Other", 5);

    companion object {
        fun getByKey(key: Int): ShopIdentityEnum? =
            values().firstOrNull { it.key != null && it.key == key }
    }
}
