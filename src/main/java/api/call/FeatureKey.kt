/*
 * Pairs an optional AthenaParams key with an optional Feature as a value used for equality and
 * hashing.
 */
package api.call

import com.google.android.gms.common.Feature
import java.util.Arrays

import app.store.SecureStore

class FeatureKey 
(key: AthenaParams?, feature: Feature?) {
    @JvmField
    val key: AthenaParams?
    @JvmField
    val feature: Feature?
    
    init {
        this.key = key
        this.feature = feature
    }
    // Equal only to another FeatureKey whose key and feature both match by equals; two nulls count
    // as a match.
    override fun equals(other: Any?): Boolean {
        if (other != null && other is FeatureKey) {
            return key == other.key && feature == other.feature
        }
        return false
    }

    // The hash covers the same two fields that equals compares.
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(key, feature))
    }

    override fun toString(): String {
        val stringBuilder = SecureStore(this)
        stringBuilder.addParameter(key, "key")
        stringBuilder.addParameter(feature, "feature")
        return stringBuilder.toString()
    }
}
