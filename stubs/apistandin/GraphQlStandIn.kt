// Stand-in for the app's two GraphQL back ends (its own API and the offers API), which can't be had
// here: a loopback HTTP server that parses each GraphQL request the app sends and answers it from
// an in-memory graph. This file holds the parts both stand-ins share: the document parser, the
// executor and the server; AppApiStandIn and OffersApiStandIn hold each API's state.
package apistandin

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** A field selection, fragment spread or inline fragment of a GraphQL document. */
sealed class Selection {
    class Field(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>) : Selection()
    class Spread(val fragment: String) : Selection()
    class Inline(val typeCondition: String?, val selections: List<Selection>) : Selection()
}

/** A variable reference inside an argument value. */
class Variable(val name: String)

/** One operation of a parsed document, with the document's fragments. */
class Operation(val kind: String, val name: String?, val selections: List<Selection>, val fragments: Map<String, Pair<String, List<Selection>>>)

/** Parses the executable GraphQL documents that Apollo sends (operations and fragments). */
class DocumentParser(private val text: String) {
    private var pos = 0

    fun parse(): List<Operation> {
        val ops = mutableListOf<Triple<String, String?, List<Selection>>>()
        val fragments = mutableMapOf<String, Pair<String, List<Selection>>>()
        while (skip() < text.length) {
            when (val word = name()) {
                "fragment" -> {
                    val fragment = name(); expectWord("on"); val type = name()
                    fragments[fragment] = type to selectionSet()
                }
                "query", "mutation" -> {
                    val opName = if (peek() != '(' && peek() != '{') name() else null
                    if (peek() == '(') skipBalanced('(', ')')
                    ops += Triple(word, opName, selectionSet())
                }
                else -> error("unexpected '$word'")
            }
        }
        return ops.map { Operation(it.first, it.second, it.third, fragments) }
    }

    private fun skip(): Int {
        while (pos < text.length && (text[pos].isWhitespace() || text[pos] == ',')) pos++
        return pos
    }

    private fun peek(): Char = if (skip() < text.length) text[pos] else '\u0000'

    private fun name(): String {
        skip()
        val start = pos
        while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
        require(pos > start) { "name expected at $start" }
        return text.substring(start, pos)
    }

    private fun expectWord(word: String) = require(name() == word) { "'$word' expected" }

    private fun expect(c: Char) {
        require(peek() == c) { "'$c' expected at $pos" }
        pos++
    }

    private fun skipBalanced(open: Char, close: Char) {
        var depth = 0
        do {
            if (text[pos] == open) depth++ else if (text[pos] == close) depth--
            pos++
        } while (depth > 0)
    }

    private fun selectionSet(): List<Selection> {
        expect('{')
        val list = mutableListOf<Selection>()
        while (peek() != '}') {
            if (text.startsWith("...", pos)) {
                pos += 3
                if (peek() == '{') list += Selection.Inline(null, selectionSet())
                else {
                    val word = name()
                    list += if (word == "on") Selection.Inline(name(), selectionSet()) else Selection.Spread(word)
                }
            } else {
                var fieldName = name()
                var alias: String? = null
                if (peek() == ':') {
                    pos++; alias = fieldName; fieldName = name()
                }
                val args = if (peek() == '(') arguments() else emptyMap()
                val sub = if (peek() == '{') selectionSet() else emptyList()
                list += Selection.Field(alias, fieldName, args, sub)
            }
        }
        pos++
        return list
    }

    private fun arguments(): Map<String, Any?> {
        expect('(')
        val args = mutableMapOf<String, Any?>()
        while (peek() != ')') {
            val argName = name(); expect(':'); args[argName] = value()
        }
        pos++
        return args
    }

    private fun value(): Any? {
        val c = peek()
        return when {
            c == '$' -> { pos++; Variable(name()) }
            c == '"' -> {
                val end = text.indexOf('"', pos + 1)
                text.substring(pos + 1, end).also { pos = end + 1 }
            }
            c == '[' -> {
                pos++
                val items = mutableListOf<Any?>()
                while (peek() != ']') items += value()
                pos++
                items
            }
            c == '{' -> {
                pos++
                val fields = mutableMapOf<String, Any?>()
                while (peek() != '}') {
                    val key = name(); expect(':'); fields[key] = value()
                }
                pos++
                fields
            }
            c == '-' || c.isDigit() -> {
                val start = pos
                pos++
                while (pos < text.length && (text[pos].isDigit() || text[pos] in ".eE+-")) pos++
                text.substring(start, pos).let { it.toLongOrNull() ?: it.toDouble() }
            }
            else -> when (val word = name()) {
                "true" -> true
                "false" -> false
                "null" -> null
                else -> word
            }
        }
    }
}

/**
 * Answers one root field of an operation: [kind] is "query" or "mutation"; [request] carries the
 * request's headers. Returns the field's value (a Map for an object, a List, or a scalar).
 */
fun interface RootResolver {
    fun resolve(kind: String, field: String, args: Map<String, Any?>, request: Request): Any?
}

/** What a resolver may read from the HTTP request besides the arguments. */
class Request(val headers: Map<String, String>)

/** Thrown by a resolver for a field the stand-in does not know; answered as a GraphQL error. */
class UnknownField(field: String) : RuntimeException("The stand-in does not serve '$field'")

/**
 * Runs operations against objects held as maps: an object's "__typename" names its type, its
 * "__implements" lists the interfaces and unions it belongs to, and a field whose value is a
 * function is called with the field's arguments.
 */
class Executor(private val root: RootResolver) {
    fun execute(document: String, operationName: String?, variables: Map<String, Any?>, request: Request): Map<String, Any?> {
        val operations = DocumentParser(document).parse()
        val op = operations.firstOrNull { operationName == null || it.name == operationName } ?: operations.first()
        val errors = mutableListOf<Map<String, Any?>>()
        val data = linkedMapOf<String, Any?>()
        for (field in collect(op.selections, if (op.kind == "query") "Query" else "Mutation", emptyList(), op)) {
            val key = field.alias ?: field.name
            try {
                val value = if (field.name == "__typename") (if (op.kind == "query") "Query" else "Mutation")
                else root.resolve(op.kind, field.name, bind(field.args, variables) as Map<String, Any?>, request)
                data[key] = complete(value, field.selections, op, variables)
            } catch (e: RuntimeException) {
                data[key] = null
                errors += mapOf("message" to (e.message ?: e.toString()), "path" to listOf(key))
            }
        }
        // A root field that fails leaves no data, as for a non-null field that fails
        return if (errors.isEmpty()) mapOf("data" to data) else mapOf("data" to null, "errors" to errors)
    }

    private fun bind(value: Any?, variables: Map<String, Any?>): Any? = when (value) {
        is Variable -> variables[value.name]
        is Map<*, *> -> value.entries.associate { it.key as String to bind(it.value, variables) }
        is List<*> -> value.map { bind(it, variables) }
        else -> value
    }

    private fun complete(value: Any?, selections: List<Selection>, op: Operation, variables: Map<String, Any?>): Any? = when {
        value == null || selections.isEmpty() -> value
        value is List<*> -> value.map { complete(it, selections, op, variables) }
        value is Map<*, *> -> {
            val obj = value as Map<String, Any?>
            val out = linkedMapOf<String, Any?>()
            for (field in collect(selections, obj["__typename"] as String?, obj["__implements"] as List<String>? ?: emptyList(), op)) {
                val raw = obj[field.name]
                val fieldValue = if (raw is Function1<*, *>) (raw as (Map<String, Any?>) -> Any?)(bind(field.args, variables) as Map<String, Any?>) else raw
                out[field.alias ?: field.name] = complete(fieldValue, field.selections, op, variables)
            }
            out
        }
        else -> value
    }

    /** The fields to answer for an object of [type], with fragments and inline fragments merged in order. */
    private fun collect(selections: List<Selection>, type: String?, implements: List<String>, op: Operation): List<Selection.Field> {
        val fields = mutableListOf<Selection.Field>()
        fun add(list: List<Selection>) {
            for (s in list) when (s) {
                is Selection.Field -> {
                    val key = s.alias ?: s.name
                    val i = fields.indexOfFirst { (it.alias ?: it.name) == key }
                    if (i < 0) fields += s
                    else fields[i] = Selection.Field(s.alias, s.name, s.args, fields[i].selections + s.selections)
                }
                is Selection.Spread -> op.fragments[s.fragment]?.let { (on, sub) -> if (matches(on, type, implements)) add(sub) }
                is Selection.Inline -> if (s.typeCondition == null || matches(s.typeCondition, type, implements)) add(s.selections)
            }
        }
        add(selections)
        return fields
    }

    private fun matches(condition: String, type: String?, implements: List<String>) =
        type == null || condition == type || condition in implements
}

/** The loopback HTTP server in front of an [Executor]: POST /graphql with Apollo's JSON body. */
class StandInServer(private val executor: Executor) {
    private val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null

    /** The names of the operations this server was sent, oldest first. */
    val operations: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Files served beside GraphQL, by path prefix: the content type and bytes for a request's path, or null (not found).
     * Registered before [start].
     */
    val files = mutableMapOf<String, (String) -> Pair<String, ByteArray>?>()

    /** The URL the app's setting should point at, e.g. http://127.0.0.1:40123/graphql. */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/graphql"

    fun start(port: Int = 0): StandInServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/graphql") { exchange ->
            val body = exchange.requestBody.bufferedReader().readText()
            val request: Map<String, Any?> = gson.fromJson(body, object : TypeToken<Map<String, Any?>>() {}.type)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            operations += request["operationName"] as String? ?: "(unnamed)"
            val answer = try {
                executor.execute(
                    request["query"] as String,
                    request["operationName"] as String?,
                    (request["variables"] as Map<String, Any?>?) ?: emptyMap(),
                    Request(headers)
                )
            } catch (e: RuntimeException) {
                mapOf("errors" to listOf(mapOf("message" to (e.message ?: e.toString()))))
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            reply(exchange, gson.toJson(answer))
        }
        // the IP lookup the data-warehouse interceptor calls (its setting atm.ipLookupUrl points here): the caller's address
        http.createContext("/ipv4") { exchange -> reply(exchange, exchange.remoteAddress.address.hostAddress) }
        http.createContext("/ipv6") { exchange -> reply(exchange, exchange.remoteAddress.address.hostAddress) }
        for ((prefix, file) in files) http.createContext(prefix) { exchange ->
            val (type, bytes) = file(exchange.requestURI.path) ?: ("text/plain" to null)
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> bytes?.let(out::write) }
        }
        http.start()
        server = http
        return this
    }

    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The base URL for the app's IP lookup setting. */
    val ipLookupUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun stop() {
        server?.stop(0)
        server = null
    }
}
