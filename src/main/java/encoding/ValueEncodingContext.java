/*
 * Writes bare string or boolean values and returns a context for chaining.
 */
package encoding;

import java.io.IOException;

public interface ValueEncodingContext {
  ValueEncodingContext encodeString(String value) throws IOException;
  ValueEncodingContext encodeBoolean(boolean value) throws IOException;
}
