package app.util.order

/** A comparator that orders Comparable objects according to their natural order. */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Reversing returns the ReverseOrder singleton instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
