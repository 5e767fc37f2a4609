/*
 * Wraps a mutable list of items. The constructor argument is ignored, and toString prints the
 * items under the DefinitionParameters label.
 */
package app.parameters

class ParameterList @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") values: Any? = null) {
    val items: MutableList<Any?> = ArrayList()

    override fun toString(): String {
        return "DefinitionParameters${items.toList()}"
    }
}
