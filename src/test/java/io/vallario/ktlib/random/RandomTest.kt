/*
 * Checks the random helpers of this package: a block run against the calling thread's random
 * source, and picks from ranges, arrays, iterables, lists and maps. Most checks draw 500 times and
 * compare the set of results with every possible value, so a value never picked fails. Empty
 * inputs give null from randomOrNull and IllegalArgumentException from random.
 */
package io.vallario.ktlib.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame

class RandomTest {

    /**
     * Collects 500 picks into a set; with at most five candidates, missing one by chance is
     * vanishingly unlikely, so the check is stable.
     */
    private fun <T> draws(pick: () -> T) = List(500) { pick() }.toSet()

    @Test
    fun blockRunsOnCurrentRandomAndReturnsItsResult() {
        // Returning this from the block exposes its receiver, which must be the current thread's
        // ThreadLocalRandom.
        assertSame(ThreadLocalRandom.current(), random { this })
    }

    @Test
    fun rangesGiveEveryValueAndNullWhenEmpty() {
        assertEquals(('a'..'e').toSet(), draws { ('a'..'e').random() })
        assertEquals((-2..2).toSet(), draws { (-2..2).random() })
        assertEquals((-2L..2L).toSet(), draws { (-2L..2L).random() })
        // Reversed bounds such as 3..1 make empty ranges, while 4..4 holds exactly one value that
        // must come back.
        assertNull(('c'..'a').randomOrNull())
        assertNull((3..1).randomOrNull())
        assertNull((3L..1L).randomOrNull())
        assertEquals('b', ('b'..'b').randomOrNull())
        assertEquals(4, (4..4).randomOrNull())
        assertEquals(4L, (4L..4L).randomOrNull())
    }

    @Test
    fun arraysPickEveryElement() {
        assertEquals(setOf("a", "b", "c"), draws { arrayOf("a", "b", "c").random() })
        assertEquals(setOf<Byte>(1, 2, 3), draws { byteArrayOf(1, 2, 3).random() })
        assertEquals(setOf<Short>(1, 2, 3), draws { shortArrayOf(1, 2, 3).random() })
        assertEquals(setOf(1, 2, 3), draws { intArrayOf(1, 2, 3).random() })
        assertEquals(setOf(1L, 2L, 3L), draws { longArrayOf(1, 2, 3).random() })
        assertEquals(setOf(1f, 2f, 3f), draws { floatArrayOf(1f, 2f, 3f).random() })
        assertEquals(setOf(1.0, 2.0, 3.0), draws { doubleArrayOf(1.0, 2.0, 3.0).random() })
        assertEquals(setOf(true, false), draws { booleanArrayOf(true, false).random() })
        assertEquals(setOf('a', 'b', 'c'), draws { charArrayOf('a', 'b', 'c').random() })
    }

    @Test
    fun iterableAndListPickEveryElement() {
        assertEquals(setOf(1, 2, 3), draws { setOf(1, 2, 3).random() })
        assertEquals(setOf(1, 2, 3), draws { listOf(1, 2, 3).random() })
    }

    @Test
    fun mapGivesEveryEntry() {
        val map = mapOf(1 to "a", 2 to "b", 3 to "c")
        // A map pick yields an entry, so results are compared with the entry set rather than keys
        // or values.
        assertEquals(map.entries, draws { map.random() })
    }

    @Test
    fun emptySourcesThrow() {
        assertFailsWith<IllegalArgumentException> { (3..1).random() }
        assertFailsWith<IllegalArgumentException> { emptyArray<Int>().random() }
        assertFailsWith<IllegalArgumentException> { emptyList<Int>().random() }
        assertFailsWith<IllegalArgumentException> { emptyMap<Int, Int>().random() }
    }
}
