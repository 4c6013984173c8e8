package util;

import java.util.HashMap;

/**
 * Encodes a latitude/longitude pair as a geohash bit sequence.
 */
public final class GeoHash {

  public static final char[]                  BASE32    = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
      'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm',
      'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
      'y', 'z'
  };
  public static final HashMap<Character, Integer> DECODE_MAP = new HashMap<Character, Integer>();

  static {
    for (int i = 0; i < BASE32.length; i++) {
      DECODE_MAP.put(Character.valueOf(BASE32[i]), Integer.valueOf(i));
    }
  }

  /**
   * bitCount never exceeds 64, so a byte holds it.
   */
  public long bits = 0; //the 8 bytes that make up the encoded geohash
  public byte bitCount = 0; //how many bits of the geohash have been set

  /**
   * Instantiates a new geohash consisting of a bit sequence with a bit set
   * for each of the supplied number of bits of precision.
   *
   * @param precision The number of bits of the hash, capped at 64.
   * @param lat       The latitude to encode.
   * @param lon       The longitude to encode.
   */
  public GeoHash(final int precision, final double lat, final double lon) {
    // A precision above 64 is capped at 64.
    final int bitCount = Math.min(precision, 64);

    final double[] latitudeRange  = {-90, 90};
    final double[] longitudeRange = {-180, 180};

    // Bits alternate starting with longitude. For example, precision 5 with lon 10 and lat 20
    // gives 11000 = 24, which encodes as "s".
    boolean isEvenBit = true;
    while (this.bitCount < bitCount) {
      if (isEvenBit)  {
        appendBit(lon, longitudeRange);
      } else {
        appendBit(lat, latitudeRange);
      }
      isEvenBit = !isEvenBit;
    }

    //have to pad the bit sequence so its 64 bits in length
    this.bits = this.bits << (64 - bitCount);
  }

  /**
   * Returns the geohash as a base-32 string, one character for every 5 bits.
   */
  public final String toBase32() {
    // Only multiples of 5 are accepted, so the ceil below is always exact.
    if (this.bitCount % 5 != 0) {
      throw new IllegalStateException("Cannot convert a "
          + "geohash to base32 if the precision is not a multiple of 5.");
    }

    final StringBuilder buf = new StringBuilder();
    long bits = this.bits;
    final int length = (int) Math.ceil(this.bitCount / 5.0);
    for (int i = 0; i < length; i++) {
      // The mask takes the top 5 bits and the shift turns them into an index from 0 to 31.
      final int index = (int) ((bits & 0xf800000000000000L) >>> 59);
      buf.append(BASE32[index]);
      bits = bits << 5;
    }

    return buf.toString();
  }

  /**
   * Appends a bit to the bit set and updates a supplied array of doubles with
   * the bounds after dividing in two.
   *
   * @param value One of latitude or longitude value to be examined.
   * @param range Details about a single dimension (lat or long).
   */
  public final void appendBit(final double value, final double[] range) {
    final double mid = (range[0] + range[1]) / 2;
    // A value equal to mid goes to the upper half, so lat 0 gives bit 1. Out-of-range values still
    // get bits; for example, lon 200 gives all ones.
    if (value >= mid) {
      this.bitCount++;
      this.bits = (this.bits << 1) | 0x01; //i.e., 00000001
      range[0] = mid; //the lower value is now the mid
    } else {
      this.bitCount++;
      this.bits = this.bits << 1; //shift left, leaving a zero in the lowest bit
      range[1] = mid; //the upper value is now the mid
    }
  }
}
