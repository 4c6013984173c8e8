@file:JvmName("o_2")

package kotlin.text

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.d(): Int? {
    checkRadix(10)

    val length = this.length
    // An empty string gives null.
    if (length == 0) return null

    var index = 0
    var isNegative = false

    val firstChar = this[0]
    val start =
        if (firstChar < '0') { // Possible leading sign
        // A lone sign, such as "-", gives null.
        if (length == 1) return null

        index++
        if (firstChar == '-') {
            isNegative = true
            Int.MIN_VALUE
        } else if (firstChar == '+') -Int.MAX_VALUE else {
            return null
        }
    } else {
        -Int.MAX_VALUE
    }

    // This is Int.MIN_VALUE / 36. It is a coarse first bound, and it is narrowed to start / 10
    // only once result passes it.
    val limitForMaxRadix = -59652323
    var limitBeforeMul = limitForMaxRadix

    // The value is built as a negative number, because Int.MIN_VALUE has no positive counterpart.
    var result = 0
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = start / 10
                if (result < limitBeforeMul) return null
            } else return null
        }
        result *= 10
        // This rejects a digit that would push result past start. For "2147483648", -2147483640 <
        // -2147483647 + 8, so it returns null. With a leading '-', "-2147483648" passes.
        if (result < start + digit) return null
        result -= digit

        index++
    }
    return if (isNegative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.e(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var index = 0
    var isNegative = false
    // The value is built as a negative number, because Long.MIN_VALUE has no positive counterpart.
    var result: Long = 0

    val firstChar = this[0]
    val start =
        if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null

        index++
        if (firstChar == '-') {
            isNegative = true
            Long.MIN_VALUE
        } else if (firstChar == '+') -Long.MAX_VALUE else {
            return null
        }
    } else {
        -Long.MAX_VALUE
    }

    val limitForMaxRadix = -256204778801521550L // when multiplied by (max radix == 36) overflows
    var limitBeforeMul = limitForMaxRadix

    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = start / 10
                if (result < limitBeforeMul) return null
            } else return null
        }
        result *= 10
        // This rejects a digit that would push result past start, so a value one above
        // Long.MAX_VALUE gives null.
        if (result < start + digit) return null
        result -= digit

        index++
    }
    return if (isNegative) result else -result
}
