/*
 * Compares values ascending or descending by a direction flag, and two shared instances cover both
 * directions so that reversed() swaps between them.
 */
package order

class OrderComparator(@JvmField val direction: Int) : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (direction) {
            // Only 0 means ascending, and any other direction value sorts descending.
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return when (direction) {
            0 -> reverseOrder
            else -> naturalOrder
        }
    }

    companion object {
        @JvmField
        val naturalOrder = OrderComparator(0)

        @JvmField
        val reverseOrder = OrderComparator(1)
    }
}
