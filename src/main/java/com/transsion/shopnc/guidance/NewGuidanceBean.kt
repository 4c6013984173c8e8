/*
 * Serializable model of one page of the article list, holding paging state (hasmore, curpage,
 * page_total) and the articles as ArticleList entries. @Keep keeps the field names, which match
 * the response keys, from being renamed by shrinking.
 */
package com.transsion.shopnc.guidance

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
class NewGuidanceBean :Serializable{
    var hasmore: Boolean = false
    var curpage: Int = 1
    var page_total: Int = 1
    var article_list: ArrayList<ArticleList>? = null

    @Keep
    class ArticleList:Serializable{
        var image_path: String? = null
        var article_title: String? = null
        var article_content: String? = null
        /**
         * The shown adapter does not read article_url.
         */
        var article_url: String? = null

    }


}
