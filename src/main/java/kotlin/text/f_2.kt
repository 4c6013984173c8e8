/*
 * Lists the capture groups of a g_2's matcher, with index 0 being the whole match and groups that
 * did not match being null.
 */
package kotlin.text

import app.ranges.RangeUtils
import kotlin.collections.AbstractCollection
import kotlin.collections.g0_2
import kotlin.ranges.IntRange

class f_2(
    val a: g_2
) : AbstractCollection<MatchGroup?>() {
    fun a(index: Int): MatchGroup? {
        val matcher = this.a.matcher

        val range = RangeUtils.until(matcher.start(index), matcher.end(index))
        // Matcher.start gives -1 for a group that took no part, e.g. group 2 of (a)|(b) matching
        // "a"; that case yields null.
        if (range.start < 0)
            return null

        return MatchGroup(matcher.group(index), range)
    }

    override val size: Int
        get() = this.a.matcher.groupCount() + 1

    /**
     * Group 0 always exists, so size is at least 1.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> =
        kotlin.sequences.h_2(g0_2(IntRange(0, this.size - 1), 0), { index: Int -> a(index) }).iterator()

    override fun contains(element: MatchGroup?): Boolean = super.contains(element)
}
