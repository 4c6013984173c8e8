package app.util.order

/** A comparator that orders Comparable objects in reverse of their natural order. */
internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    /**
     * Reversing returns NaturalOrder, so reversing twice gives back the same singleton.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
