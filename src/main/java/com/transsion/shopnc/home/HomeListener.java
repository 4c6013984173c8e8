/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.transsion.shopnc.home;

public interface HomeListener {}
