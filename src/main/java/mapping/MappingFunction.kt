/*
 * An RxJava map step chosen by type; any type but 29 passes the value through unchanged.
 */
package mapping

import io.reactivex.functions.Function

/**
 * Maps a background result, by case. Case 29 (the Application's startup work) turns the saved
 * search history into the number of distinct entries.
 */
class MappingFunction(val type: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (type) {
            // For example, [a, b, a] maps to 2.
            29 -> (t as List<*>).distinct().size
            else -> t
        }
    }
}
