/*
 * MatchResult over a java.util.regex Matcher that reads range, value and groups from it on each
 * access; next() searches on from this match with a new Matcher.
 */
package kotlin.text

import app.ranges.RangeUtils
import java.util.regex.Matcher
import kotlin.ranges.IntRange

class g_2(
    val matcher: Matcher,
    val input: CharSequence
) : MatchResult {
    override val range: IntRange get() = RangeUtils.until(matcher.start(), matcher.end())
    override val groups: f_2 = f_2(this)
    override val value: String get() = matcher.group()
    /**
     * Groups that did not match give "" here rather than null.
     */
    override val groupValues: List<String> get() = (0..matcher.groupCount()).map { matcher.group(it) ?: "" }

    override fun next(): g_2? {
        // An empty match moves the start one further, or the search would find it again: "a*" on
        // "b" matches 0..0, then searches from 1, then stops since 2 > length 1.
        val nextIndex = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
        if (nextIndex > input.length) return null

        // A fresh Matcher leaves this result's matcher, and so its reported values, untouched.
        val nextMatch = matcher.pattern().matcher(input)
        if (!nextMatch.find(nextIndex)) return null

        return g_2(nextMatch, input)
    }
}
