package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * @ClassName: SelectTabPositionEvent
 * @Description:  首页tab选中事件
 */
@Keep
class SelectTabPositionEvent(val position:Int) {
}
