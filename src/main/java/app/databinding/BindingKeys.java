/*
 * Maps the fixed integer binding ids 0 through 14 to their variable names. The map is filled once
 * in a static initializer.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class BindingKeys {
  /**
   * The capacity of 15 matches the fifteen puts below, one per id from 0 to 14.
   */
  public static final SparseArray<String> keys=new SparseArray<>(15);
  static {
    keys.put(0, "_all");
    keys.put(1, "afterSalesListItem");
    keys.put(2, "bean");
    keys.put(3, "context");
    keys.put(4, "logVm");
    keys.put(5, "onClick");
    keys.put(6, "presenter");
    keys.put(7, "rebateChildListItem");
    keys.put(8, "rebateVm");
    keys.put(9, "recommendHead");
    keys.put(10, "recommendItem");
    keys.put(11, "salesmanVM");
    keys.put(12, "sampleVM");
    keys.put(13, "toolbarConfig");
    keys.put(14, "vm");
  }
}
