/*
 * Orders values by the scheme chosen by sortMode, casting both operands to the type that scheme
 * expects. Mode 0 compares getIndex. Mode 1 compares K.p.J, with w() breaking ties. Mode 2
 * compares each pair's second minus first, so (3,7) with a span of 4 sorts before (0,10). Mode 3
 * compares field b. Any other mode compares byte arrays.
 */
package app.compose

class SortModeComparator(val sortMode: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (sortMode) {
            0 -> {
                val u1 = a as StringUtils
                val u2 = b as StringUtils
                u1.getIndex().compareTo(u2.getIndex())
            }
            1 -> {
                val node1 = a as H0.I_2
                val node2 = b as H0.I_2
                val order1 = node1.K.p.J
                val order2 = node2.K.p.J
                if (order1 == order2) node1.w().compareTo(node2.w()) else order1.compareTo(order2)
            }
            2 -> {
                val p1 = a as Pair<*, *>
                val p2 = b as Pair<*, *>
                (p1.second as Number).toInt() - (p1.first as Number).toInt() -
                    ((p2.second as Number).toInt() - (p2.first as Number).toInt())
            }
            3 -> {
                val entry1 = a as W.L_2
                val entry2 = b as W.L_2
                entry1.b.compareTo(entry2.b)
            }
            else -> {
                val b1 = a as ByteArray
                val b2 = b as ByteArray
                // Shorter arrays sort first. Equal-length arrays are ordered by their first
                // differing byte.
                if (b1.size == b2.size) {
                    for (i in b1.indices) {
                        val x = b1[i]; val y = b2[i]
                        // Bytes subtract as signed values, so -1 sorts before 1.
                        if (x != y) return x - y
                    }
                    0
                } else b1.size - b2.size
            }
        }
    }
}
