/*
 * Turns the first stackSize levels of a scope stack into path elements: each level adds an Int
 * from pathIndices or a String from pathNames, depending on its scope code.
 */
package app.json

internal object PathCollector {
    fun collectPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray,
    ): List<Any> {
        val path = mutableListOf<Any>()
        var index = 0
        // Example: stack [3, 1] with pathNames[0] = "a" and pathIndices[1] = 2 gives ["a", 2]. A
        // level with a null name or any other scope code adds nothing, so the result can be
        // shorter than stackSize.
        while (index < stackSize) {
            // Scopes 1 and 2 are addressed by index, scopes 3 to 5 by name
            when (stack[index]) {
                1, 2 -> path += pathIndices[index]
                3, 4, 5 -> pathNames[index]?.let { path += it }
            }
            index++
        }
        return path
    }
}
