package com.transsion.shopnc.env.retrofitnet

import java.io.IOException

/**
 * IOException carrying a numeric code; data class gives value equality.
 */
data class ServerResponseException(var code: Int, override val message: String?) : IOException(message)
