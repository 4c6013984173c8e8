/*
 * Checks that GsonRequestBodyConverter writes a CartTotalPrice as a UTF-8 JSON body with the
 * matching content type.
 */
package app.api

import com.google.gson.Gson
import com.transsion.shopnc.goods.detailnew.CartTotalPrice
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonRequestBodyConverterTest {
    @Test
    fun writesTheBeanAsUtf8Json() {
        val gson = Gson()
        val converter = GsonRequestBodyConverter(gson, gson.getAdapter(CartTotalPrice::class.java))
        val body = converter.convert(CartTotalPrice("sku-1", "1200.50", "3"))
        val buffer = Buffer()
        // writeTo copies the body's bytes into the Buffer so they can be read back as text.
        body.writeTo(buffer)
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        assertEquals("""{"skuId":"sku-1","price":"1200.50","count":"3"}""", buffer.readUtf8())
    }
}
