/*
 * Empty final class that declares no fields or methods of its own.
 */
package com.transsion.shopnc.home;

public final class HomePlaceholder {
}
