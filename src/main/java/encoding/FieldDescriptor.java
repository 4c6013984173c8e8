/*
 * Pairs a field name with a properties map and compares descriptors by both, so equal descriptors
 * hash alike and can serve as hash keys.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    return (name.equals(((FieldDescriptor) obj).name) && properties.equals(((FieldDescriptor) obj).properties));
  }

  @Override
  public final int hashCode() {
    // Combines both hashes: name "a" (hash 97) with an empty map (hash 0) gives 97 * 31 + 0 =
    // 3007.
    return properties.hashCode() + name.hashCode() * 31;
  }

  @Override
  public final String toString() {
    // Prints only the map's values, not its keys.
    return (new StringBuilder("FieldDescriptor{name=")).append(name).append(", properties=").append(properties.values()).append("}").toString();
  }
}
