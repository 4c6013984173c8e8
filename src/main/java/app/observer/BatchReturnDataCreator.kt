/*
 * Recreates BatchReturnData from a Parcel through its Parcel constructor and supplies null-filled
 * arrays of the requested size.
 */
package app.observer

import android.os.Parcel
import android.os.Parcelable
import com.transsion.shopnc.aftersale.BatchReturnData

class BatchReturnDataCreator : Parcelable.Creator<BatchReturnData> {
    override fun createFromParcel(source: Parcel): BatchReturnData {
        return BatchReturnData(source)
    }

    override fun newArray(size: Int): Array<BatchReturnData?> {
        return arrayOfNulls(size)
    }
}
