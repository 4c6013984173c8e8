package com.transsion.shopnc.goods.detailnew;

/**
 * {@link TimeRefresher} 监听器
 */
public interface TimerListener {
}
