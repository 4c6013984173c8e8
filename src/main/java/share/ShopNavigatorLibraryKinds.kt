/*
 * One class fills three roles: resolveStatus turns a primary and a secondary version from a
 * VersionSource into a VersionChoice outcome, get returns InstanceHolder.instance, and featureFor
 * maps a share content class to its feature. Only resolveStatus depends on kind, and only on
 * whether kind is 8. The secondary constructors can change kind before storing it:
 * ShopNavigatorLibraryKinds(8, 0) stores 0, so its resolveStatus takes the general branch, while
 * ShopNavigatorLibraryKinds(8) keeps 8.
 */
package share

import android.content.Context
import com.facebook.share.internal.CameraEffectFeature
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.internal.ShareStoryFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.datatransport.runtime.dagger.internal.b_2
import feature.ShareFeature
import holder.InstanceHolder
import component.Component
import policy.Policy
import selection.VersionChoice
import version.VersionSelector
import version.VersionSource

/**
 * Holds the kinds un-merged from ShopNavigator that nothing in the app constructs: the module
 * version policy and provider of Play services and the share-content feature lookup.
 */
class ShopNavigatorLibraryKinds(var kind: Int) : b_2, Component, VersionSelector, Policy {


    // 1..4 与 16..29 之外的取值归为 0，第二个参数不参与
    constructor(i1: Int, i2: Int) : this(if (i1 in 1..4 || i1 in 16..29) i1 else 0)

    // 第二个参数未使用
    constructor(i1: Int, o: Any?) : this(i1)

    // 默认种类 12
    constructor() : this(12)

    /**
     * Kind 8 looks only at the secondary version. Any other kind also reads the primary version
     * and passes true to secondaryVersion only when the primary is 0.
     */
    override fun resolveStatus(context: Context, s: String, resolver: VersionSource): VersionChoice {
        // kind is a var that is read on each call, so changing it between calls switches the
        // branch taken.
        return when (this.kind) {
            8 -> {
                val result = VersionChoice()
                // This branch never calls primaryVersion and never sets result.primary.
                result.secondary = resolver.secondaryVersion(context, s, false)
                // Any non-zero secondary, negative included, gives outcome 1; for example, -2
                // gives 1.
                if (result.secondary == 0) {
                    result.outcome = 0
                } else {
                    result.outcome = 1
                }
                return result
            }
            else -> {
                val result = VersionChoice()
                val d = resolver.primaryVersion(context, s)
                result.primary = d
                // Primary 5 calls secondaryVersion with false, while primary 0 calls it with true.
                if (d != 0) {
                    val d2 = resolver.secondaryVersion(context, s, false)
                    result.secondary = d2
                } else {
                    val d2 = resolver.secondaryVersion(context, s, true)
                    result.secondary = d2
                }
                val b = result.primary
                // Outcome is 0 only when both versions are 0. Otherwise it is 1 when secondary is
                // at least primary and -1 when it is lower; for example primary 3 and secondary 2
                // gives -1.
                if (b == 0) {
                    if (result.secondary == 0) {
                        result.outcome = 0
                        return result
                    }
                }
                // Primary 0 with secondary 4 also reaches this line and gives 1, primary 0 with
                // secondary -2 gives -1, and equal non-zero versions such as 3 and 3 give 1.
                result.outcome = if (result.secondary >= b) 1 else -1
                return result
            }
        }
    }

    /**
     * The holder is read on every call, so the result is whatever instance is set at that moment.
     */
    override fun get(): Any {
        // 实例为空时抛出异常
        return InstanceHolder.instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        @JvmStatic
        fun featureFor(c: Class<*>): ShareFeature? =
            when {
                // The checks run in order and the first supertype match wins, so a class extending
                // two of these content types gets the earlier feature.
                ShareLinkContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.SHARE_DIALOG
                SharePhotoContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.PHOTOS
                ShareVideoContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.VIDEO
                ShareMediaContent::class.java.isAssignableFrom(c) -> ShareDialogFeature.MULTIMEDIA
                ShareCameraEffectContent::class.java.isAssignableFrom(c) ->
                    CameraEffectFeature.SHARE_CAMERA_EFFECT
                // A class that matches none of the six content types, such as String, yields null.
                ShareStoryContent::class.java.isAssignableFrom(c) ->
                    ShareStoryFeature.SHARE_STORY_ASSET
                else -> null
            }

    }
}
