package app.value

// A key part that only separates the parts around it.
interface Separator {
    val value: String
}
