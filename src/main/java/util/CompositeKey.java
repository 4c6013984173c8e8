package util;

import android.text.TextUtils;

/**
 * Holds a composite key whose equality is based on its string form.
 */
public final class CompositeKey {

  public final String prefix;
  public final String suffix;
  public final int major;
  public final int minor;
  public final int revision;

  public CompositeKey(final String prefix,
                      final int major,
                      final String suffix,
                      final int minor,
                      final int revision) {
    super();
    this.prefix   = prefix;
    this.suffix   = suffix;
    this.major    = major;
    this.minor    = minor;
    this.revision = revision;
  }

  public final String toKey() {
    // revision is left out of the key and minor comes before major. Keys that differ only in
    // revision are therefore equal.
    return this.prefix + "-" + this.suffix + "-" + this.minor + "-" + this.major;
  }

  @Override
  public final boolean equals(Object obj) {
    if(this == obj) {
      return true;
    }

    /*
     * Check class is the same one BEFORE doing cast.
     */
    if(obj instanceof CompositeKey) {

      /* Get string equivalents. */
      final String thisString = toKey();
      final String objString  = ((CompositeKey) obj).toKey();

      // Two keys are equal exactly when their key strings match.
      return TextUtils.equals(thisString, objString);

    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.toKey().hashCode();
  }

}
