/*
 * Holds one batch-return goods entry as three nullable strings and makes it Parcelable so it can
 * be passed between Android components.
 */
package com.transsion.shopnc.aftersale

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 批量退货商品
 **/
@Keep
class BatchReturnData(
    var rec_id : String? = null,
    var goods_image : String? = null,
    var goods_num: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; changing the order on only
     * one side swaps the field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rec_id)
        parcel.writeString(goods_image)
        parcel.writeString(goods_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchReturnData> {
        override fun createFromParcel(parcel: Parcel): BatchReturnData {
            return BatchReturnData(parcel)
        }

        override fun newArray(size: Int): Array<BatchReturnData?> {
            return arrayOfNulls(size)
        }
    }
}
