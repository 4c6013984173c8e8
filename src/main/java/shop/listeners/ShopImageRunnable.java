/*
 * Posted to the UI thread after ShopImageCallback stores a new image; it pushes the owner
 * activity's personalInfo through updatePersonalInfo.
 */
package shop.listeners;

import com.transsion.shopnc.personalinfo.ShopImageActivity;

public final class ShopImageRunnable implements Runnable {
  public final int kind;
  public final ShopImageCallback owner;

  public ShopImageRunnable(ShopImageCallback owner, int type) {
    this.kind = type;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Kind 0 follows a front signage image and kind 1 follows an overall image, but both run the
    // same update.
    switch (kind) {
      case 0: {
        ShopImageActivity shopImageActivity = owner.activity;
        shopImageActivity.updatePersonalInfo(shopImageActivity.personalInfo);
        return;
      }
      default: {
        ShopImageActivity shopImageActivity2 = owner.activity;
        shopImageActivity2.updatePersonalInfo(shopImageActivity2.personalInfo);
        return;
      }
    }
  }
}
