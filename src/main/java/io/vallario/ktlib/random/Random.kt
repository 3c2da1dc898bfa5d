package io.vallario.ktlib.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.asKotlinRandom
import kotlin.random.nextLong

/**
 * The `random` functions are useful for getting random
 * values from a number of different collection types as
 * well as generating random elements.
 */

/**
 * Runs the given [block] lambda with [ThreadLocalRandom.current] as its receiver and returns the result.
 *
 * ### Example
 *
 * ```kotlin
 * val random = random { nextInt() }
 * ```
 *
 * The receiver's members can be called directly inside the block:
 *
 * ```kotlin
 * random {
 *  val number = nextInt(0, 99) // get a random number from 0 until 99
 *  if (number > 50) {
 *      nextBoolean()
 *  } else {
 *      nextInt()
 *  }
 * }
 * ```
 */
inline fun <T> random(block: ThreadLocalRandom.() -> T) = block(ThreadLocalRandom.current())


/**
 * Get a random character within a [CharRange].
 */
fun CharRange.random() = ThreadLocalRandom.current().nextInt(start.code, endInclusive.code + 1).toChar()

/**
 * Get a nullable random character within a [CharRange].
 */
fun CharRange.randomOrNull() = if (endInclusive.code - start.code < 0) null else random()

/**
 * Get a random int within an [IntRange].
 */
fun IntRange.random() = ThreadLocalRandom.current().nextLong(start.toLong(), endInclusive + 1L).toInt()

/**
 * Get a nullable random int within an [IntRange].
 */
fun IntRange.randomOrNull() = if (endInclusive < start) null else random()

/**
 * Get a random long within an [LongRange].
 */
fun LongRange.random() = ThreadLocalRandom.current().asKotlinRandom().nextLong(this)

/**
 * Get a nullable random long within an [LongRange].
 */
fun LongRange.randomOrNull() = if (endInclusive < start) null else random()


/**
 * Gets a random element from an [Array].
 */
fun <T> Array<out T>.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [ByteArray].
 */
fun ByteArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [ShortArray].
 */
fun ShortArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [IntArray].
 */
fun IntArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [LongArray].
 */
fun LongArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [FloatArray].
 */
fun FloatArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [DoubleArray].
 */
fun DoubleArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [BooleanArray].
 */
fun BooleanArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from an [CharArray].
 */
fun CharArray.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }


/**
 * Gets a random element from an [Iterable].
 */
fun <T> Iterable<T>.random() = ThreadLocalRandom.current().nextInt(count()).let { elementAt(it) }

/**
 * Gets a random element from a [List].
 */
fun <T> List<T>.random() = ThreadLocalRandom.current().nextInt(size).let { get(it) }

/**
 * Gets a random element from a [Map]. This entry will be a [Map.Entry].
 */
fun <K, V> Map<K, V>.random() = entries.random()
