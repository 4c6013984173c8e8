/*
 * Retrofit converter that writes any value as a UTF-8 JSON request body using the given Gson type
 * adapter, buffering the output in an Okio Buffer.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter(val gson: Gson, val adapter: TypeAdapter<*>) :
    Converter<Any, RequestBody> {

    companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF8_CHARSET: Charset = StandardCharsets.UTF_8
    }

    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET)
        val jsonWriter = gson.newJsonWriter(writer)
        (adapter as TypeAdapter<Any>).write(jsonWriter, value)
        // Closing flushes the writer into the buffer; reading the bytes before this could return
        // truncated JSON.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
