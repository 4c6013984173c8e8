package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class AttributeValue(attributeName:String,attributeValue:String,picUrl:Any) {
    val attributeName=attributeName
    val attributeValue=attributeValue
    val picUrl=picUrl
}
