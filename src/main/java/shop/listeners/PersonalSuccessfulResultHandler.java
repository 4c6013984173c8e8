/*
 * Kotlin callback that dismisses the loading dialog and shows a boolean result on the success
 * screen.
 */
package shop.listeners;

import com.transsion.shopnc.personalinfo.PersonalSuccessfulActivity;

import kotlin.jvm.functions.Function1;

public final class PersonalSuccessfulResultHandler implements Function1 {
  public final PersonalSuccessfulActivity activity;

  public PersonalSuccessfulResultHandler(PersonalSuccessfulActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    Object obj1;
    Object obj2;
    // An argument that is not a Boolean fails this cast with ClassCastException.
    obj1 = (Boolean) obj;
    obj2 = activity;
    ((PersonalSuccessfulActivity) (obj2)).dismissLoadingDialog();
    ((PersonalSuccessfulActivity) (obj2)).showResult(((Boolean) (obj1)));
    return null;
  }
}
