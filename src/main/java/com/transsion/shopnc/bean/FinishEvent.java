/*
 * An empty class: an instance carries no data, only its type.
 */
package com.transsion.shopnc.bean;

public class FinishEvent {

}
