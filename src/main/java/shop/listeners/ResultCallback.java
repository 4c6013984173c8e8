/*
 * Callback that receives a single string result through onResult.
 */
package shop.listeners;

public interface ResultCallback {
  void onResult(String s);
}
