package com.transsion.shopnc.goods.categories

// Selection callback that ignores the selected tab
internal val NoOpSelectCallback: (businessField: ArrayList<Int>?, itemPosition: Int) -> Unit = { _, _ -> }
