/*
 * Sends one click event on the category screen to AthenaTracker under "categories", with the name
 * and depth as extras. It is an object, so callers need no instance.
 */
package com.transsion.shopnc.goods.categories

import tracking.AthenaTracker

object CategoryAthenaHelper {
    // A click in the left category list: the category's name and its depth ("1" group, "2" child)
    fun categoryLeftClick(categories: String, categoriesDeep: String) {
        AthenaTracker.track("categories", "CategoriesLeftClick", CategoryLeftClickExtras(categories, categoriesDeep))
    }
}
