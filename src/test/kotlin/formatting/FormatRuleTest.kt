package formatting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The format rule: a string resource that the build's code formats holds exactly the placeholders its callers fill. */
@RunWith(RobolectricTestRunner::class)
class FormatRuleTest {
    private val call = Regex("""\b(getString|stringResource|getQuantityString|pluralStringResource)\s*\(""")
    private val spec = Regex("""%(\d+\$)?[-#+ 0,(<]*\d*(\.\d+)?[a-zA-Z%]""")

    /** The top-level arguments of the call whose "(" is at [open]; strings and char literals are skipped whole. */
    private fun arguments(code: String, open: Int): List<String> {
        val args = mutableListOf<String>()
        var depth = 0
        var start = open + 1
        var i = open
        while (i < code.length) {
            when (code[i]) {
                '"', '\'' -> { val quote = code[i]; i++; while (code[i] != quote) { if (code[i] == '\\') i++; i++ } }
                '(', '[', '{' -> depth++
                ')', ']', '}' -> if (--depth == 0) return (args + code.substring(start, i)).filter { it.isNotBlank() }
                ',' -> if (depth == 1) { args += code.substring(start, i); start = i + 1 }
            }
            i++
        }
        return args
    }

    /** The arguments a format text takes: its highest numbered placeholder or its count of plain ones. */
    private fun placeholders(text: String): Int {
        val found = spec.findAll(text).filter { it.value.last() !in "%n" }.toList()
        return maxOf(found.mapNotNull { it.groupValues[1].dropLast(1).toIntOrNull() }.maxOrNull() ?: 0, found.count { it.groupValues[1].isEmpty() })
    }

    @Test
    fun eachFormattedStringHoldsThePlaceholdersItsCallersFill() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val mismatches = File("target/sources.txt").readLines().flatMap { path ->
            val code = File("src/main/java", path).readText()
            // R.string.x, R.plurals.x, and x under an alias such as `import offers.R.string as AppStrings`
            val aliases = Regex("""import [\w.]+\.R\.(string|plurals) as (\w+)""").findAll(code).map { it.groupValues[2] to it.groupValues[1] }.toMap()
            val ref = Regex("""\b(R\.string|R\.plurals|${(aliases.keys + "R.string").joinToString("|")})\.(\w+)""")
            call.findAll(code).flatMap { found ->
                val args = arguments(code, found.range.last)
                val formatArgs = args.size - if (found.groupValues[1].contains("uantity") || found.groupValues[1].startsWith("plural")) 2 else 1
                ref.findAll(args.firstOrNull().orEmpty()).map { match ->
                    val type = aliases[match.groupValues[1]] ?: match.groupValues[1].substringAfter('.')
                    val id = app.resources.getIdentifier(match.groupValues[2], type, app.packageName)
                    val text = if (type == "plurals") app.resources.getQuantityString(id, 2) else app.resources.getString(id)
                    "$path: ${match.groupValues[2]} \"$text\" given $formatArgs"
                        .takeIf { placeholders(text) != formatArgs }
                }.filterNotNull()
            }.toList()
        }
        assertEquals("", mismatches.joinToString("\n"))
    }
}
