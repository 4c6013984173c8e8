/*
 * Plain holder for one comment picture's id, URL, count, type and image fields.
 */
package com.transsion.shopnc.comment.bean

import androidx.annotation.Keep

@Keep
class CommentPictureBean {
    var comment_image_id: String? = null

    var comment_image_url: String? = null

    var count: Int? = 0

    var type: Int? = 0

    var img: String? = null
}
