package com.transsion.shopnc.goods

// One sort order of a product list: its label, the sort id sent to the server and its row in the sort popup
class QuicklistKeepBean(val name: String?, val id: String?, val position: Int)
