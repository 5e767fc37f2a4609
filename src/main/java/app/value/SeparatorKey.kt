/*
 * A Separator whose value is always an underscore. Equality and hashCode depend only on that
 * value, so any two instances are equal.
 */
package app.value

class SeparatorKey : Separator {
    override val value: String = "_"

    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeparatorKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
