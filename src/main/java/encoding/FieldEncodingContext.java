/*
 * Writes named fields to an encoding target. Each method takes a FieldDescriptor and a value and
 * returns a context for chaining, with primitive overloads for long, int and boolean.
 */
package encoding;

import java.io.IOException;

public interface FieldEncodingContext {
  FieldEncodingContext encode(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

  FieldEncodingContext encodeLongField(FieldDescriptor fieldDescriptor, long value) throws IOException;

  FieldEncodingContext encodeIntField(FieldDescriptor fieldDescriptor, int value) throws IOException;

  FieldEncodingContext encodeBooleanField(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
