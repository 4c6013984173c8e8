/*
 * Holds a final reference to an UploadPhotoDialog and defines no methods.
 */
package com.transsion.shopnc.goods.review;

public final class UploadImageClickListener
{
    public final UploadPhotoDialog dialog;

    public UploadImageClickListener(UploadPhotoDialog dialog)
    {
        this.dialog = dialog;
    }
}
