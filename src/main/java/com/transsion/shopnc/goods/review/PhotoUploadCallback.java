package com.transsion.shopnc.goods.review;

/**
 * Marker interface with no methods, so it imposes no callback contract.
 */
public interface PhotoUploadCallback {

    /** The pictures of the upload dialog, as paths on the server, in the order they were picked. */
    void onPicturesSelected(java.util.ArrayList<String> list);
}
