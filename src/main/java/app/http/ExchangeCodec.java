/*
 * Contract for one HTTP exchange: write request headers, stream the request body, finish or flush
 * the request, read response headers and open the response body, or cancel.
 */
package app.http;

import okhttp3.internal.connection.j_2;
import okhttp3.o0_2;
import okhttp3.p0_2;

import okio.d0_2;
import okio.e0_2;

import request.HttpRequest;

public interface ExchangeCodec {
    void finishRequest();

    void flushRequest();

    long contentLength(p0_2 response);

    void cancel();

    e0_2 openResponseBody(p0_2 response);

    void writeRequestHeaders(HttpRequest request);

    d0_2 createRequestBody(HttpRequest request, long contentLength);

    o0_2 readResponseHeaders(boolean expectContinue);

    j_2 connection();
}
