// Stand-in for the app's own GraphQL API (a server that can't be had here): users sign up, sign
// in by email and password or by SMS code (with the password, where the account has one), and
// read back what they stored; the other answers come
// from the in-memory data this stand-in holds (balance and transactions, app settings, referral,
// feature opt-ins, recurring deposits, events, the linked bank account and withdrawals, the
// investment account with its add-ons, deposits and statements, the data questions and partner
// bids of AppApiData). Fields it does not hold are answered with a GraphQL error. Reached through
// the app's setting app.di2.NetworkModule.GRAPHQL_URL_SETTING; the statements' files are served
// beside it, at the URLs statementUrl gives.
package apistandin

import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

class AppApiStandIn {
    private val users = mutableListOf<MutableMap<String, Any?>>()
    private val smsCodes = mutableMapOf<String, String>()
    private val events = mutableListOf<Map<String, Any?>>()
    private val transactions = mutableListOf<Map<String, Any?>>()

    /** The API's app settings, read by AppSettingsQuery. */
    val appSettings = mutableMapOf<String, Any?>(
        "__typename" to "AppSettings",
        "sessionInactivityPeriod" to 600, "withdrawalMaxLimit" to 250, "withdrawalMinLimit" to 5,
        "withdrawalMinBalanceCopy" to "You need at least \$5 to withdraw.",
        "lifetimeEarningsInfoCopy" to "Everything you have earned so far.",
        "pendingBalanceInfoCopy" to "Rewards that are on their way.",
        "availableBalanceInfoCopy" to "What you can withdraw now.",
        "depositMaxLimit" to 1000, "depositMinLimit" to 5,
        "calroTraIncentiveCopy" to "Earn more with each answer.", "calroTraCardHeaderCopy" to "Answer and earn",
        "locationCardHeaderTitle" to "Share your location", "locationCardHeaderSubtitle" to "Earn for places you visit",
        "locationPayoutAmount" to 0.5, "dataQuestionZeroStateCategoryId" to "category-featured"
    )

    /**
     * The experiments each user is in: onboarding's, and the home screen's layout ("hp-v2-"), whose
     * placements the app fills from the offers API (the ids are the offers stand-in's), and whose internal ones name the
     * components that the app draws itself (the account strength panel, the rating prompt).
     */
    private val experiments = listOf(
        mapOf("__typename" to "ActiveExperiment", "testName" to "onboarding", "variant" to "control", "details" to null),
        mapOf(
            "__typename" to "ActiveExperiment", "testName" to "hp-v2-1", "variant" to "control",
            "details" to mapOf(
                "homePlacementsMetadata" to listOf(
                    mapOf("placementId" to "home-strength", "placementType" to "internal", "layout" to mapOf("type" to "vertical"),
                        "items" to listOf(mapOf("component" to "account_strength"))),
                    mapOf("placementId" to "home-tags", "placementType" to "offerTags", "title" to "Browse by interest"),
                    mapOf("placementId" to "home-featured", "placementType" to "offerCategory", "categoryId" to "category-featured",
                        "title" to "Featured offers", "cell" to "basicLong", "layout" to mapOf("type" to "vertical"), "maxCount" to 2),
                    mapOf("placementId" to "home-ad", "placementType" to "ad", "title" to "Sponsored", "cell" to "basicLong",
                        "layout" to mapOf("type" to "vertical"), "maxCount" to 1),
                    mapOf("placementId" to "home-rating", "placementType" to "internal", "layout" to mapOf("type" to "vertical"),
                        "items" to listOf(mapOf("component" to "in_app_rating")))
                )
            )
        )
    )

    val server = StandInServer(Executor(::resolve))

    /** The clock of the investment account (its opening, deposits, orders, prices and statements); a test may move it. */
    var clock: Clock = Clock.systemUTC()

    init {
        server.files["/statements/"] = { path -> statementFile(path)?.let { "application/pdf" to it } }
    }

    fun start(port: Int = 0) = server.start(port)

    /**
     * A transaction credited to [email]'s account (debited when negative), under [tag] (its source by default) and
     * [subtag]; balance and transactions are computed from these.
     */
    fun credit(email: String, amount: Double, title: String, status: String = "Earned", tag: String? = null, subtag: String? = null): Map<String, Any?> {
        val now = Instant.now().toString()
        val source = if (amount < 0) "WITHDRAWAL" else "REWARD"
        return mapOf(
            "__typename" to "Transaction", "owner" to email, "id" to UUID.randomUUID().toString(),
            "amount" to "%.2f".format(amount), "createdAt" to now, "updatedAt" to now, "criteria" to null,
            "iconImageUrl" to "", "source" to source, "status" to status, "explainer" to null,
            "tag" to (tag ?: source.lowercase()), "subtag" to subtag, "title" to title
        ).also { transactions += it }
    }

    /** Takes [email]'s user out of the home layout experiment ("hp-v2-"), as a user whom the API has put in none. */
    fun leaveHomeLayoutExperiment(email: String) {
        users.single { it["email"] == email }["activeExperiments"] = experiments.filterNot { (it["testName"] as String).startsWith("hp-v2-") }
    }

    private fun error(message: String, path: String) =
        mapOf("__typename" to "Error", "__implements" to listOf("Error", "ClientEventUnionErrors"), "message" to message, "path" to listOf(path))

    /** The app sends phones as {code, number}; users hold them as text. */
    private fun phoneText(phone: Any?): String? =
        (phone as Map<String, Any?>?)?.let { "+" + (it["code"] as Number).toInt() + it["number"] }

    private fun current(request: Request) = users.firstOrNull { it["token"] == request.headers["authorization"] }

    private fun newUser(email: String?, phone: String?, password: String?): MutableMap<String, Any?> {
        val id = UUID.randomUUID().toString()
        val now = Instant.now().toString()
        val user = mutableMapOf<String, Any?>(
            "__typename" to "User", "id" to id, "token" to "token-$id", "email" to email, "phone" to phone,
            "password" to password, "confirmationSentAt" to now, "emailConfirmedAt" to null, "phoneConfirmedAt" to null,
            "registrationCompletedAt" to null, "dob" to null, "firstName" to null, "lastName" to null, "gender" to null,
            "addresses" to mutableListOf<Map<String, Any?>>(), "targetCashPercentage" to 100,
            "completedDemographicQuestions" to false, "featureOptIns" to mutableListOf<Map<String, Any?>>(),
            "userRecurringDepositConfigurations" to mutableListOf<Map<String, Any?>>(),
            "activeExperiments" to experiments,
            "investmentAccounts" to mutableListOf<Map<String, Any?>>(), "employmentStatus" to null, "directorOf" to null, "broker" to null,
            "politicallyExposedNames" to null, "ssn" to null, "answers" to mutableMapOf<String, Map<String, Any?>>(),
            "skipped" to mutableSetOf<String>(), "bidChoices" to mutableMapOf<String, String>(), "deposits" to mutableListOf<Map<String, Any?>>()
        )
        user["eligibleForWithdrawal"] = { _: Map<String, Any?> ->
            when {
                transactions.any { it["owner"] == user["email"] && it["source"] == "WITHDRAWAL" && it["status"] == "Pending" } -> listOf("WITHDRAWAL_IN_PROGRESS")
                user["emailConfirmedAt"] == null -> listOf("UNCONFIRMED_EMAIL")
                else -> listOf("ELIGIBLE")
            }
        }
        user["accountTaskLists"] = { _: Map<String, Any?> -> mapOf("nodes" to listOf(accountTasks(user))) }
        users += user
        return user
    }

    /** The user's account tasks, from what the user has done: phone confirmed, bank linked, data questions answered. */
    private fun accountTasks(user: MutableMap<String, Any?>): Map<String, Any?> {
        fun task(description: String, nav: String, done: Int, target: Int) = mapOf(
            "__typename" to "AccountTask", "description" to description, "deepLink" to "atmapp://app_navigator/?nav=$nav",
            "icon" to "", "currentCompletions" to done, "targetCompletions" to target
        )
        val questions = questionContainers.sumOf { (it["questions"] as List<*>).size }
        val tasks = listOf(
            task("Confirm your phone", "account", if (user["phoneConfirmedAt"] == null) 0 else 1, 1),
            task("Link a bank account", "link_bank", if (user["bankAccount"] == null) 0 else 1, 1),
            task("Answer data questions", "add_data", (user["answers"] as Map<*, *>).size, questions)
        )
        if (tasks.all { (it["currentCompletions"] as Int) >= (it["targetCompletions"] as Int) }) user.putIfAbsent("tasksCompletedAt", Instant.now().toString())
        return mapOf("__typename" to "AccountTaskList", "accountTaskList" to "account_strength", "accountTasks" to tasks, "completedAt" to user["tasksCompletedAt"])
    }

    /** Earned: the credits that came in; pending: what is still on its way (a withdrawal too); withdrawable: the rest, less pending withdrawals. */
    private fun balance(user: Map<String, Any?>): Map<String, Any?> {
        val amounts = transactions.filter { it["owner"] == user["email"] }.map { it["status"] to (it["amount"] as String).toDouble() }
        val total = amounts.sumOf { it.second }
        val pending = amounts.filter { it.first == "Pending" }
        return mapOf(
            "__typename" to "Balance", "available" to total, "availableToWithdraw" to total - pending.sumOf { maxOf(it.second, 0.0) }, "total" to total,
            "cumulativeEarned" to amounts.filter { it.first == "Earned" && it.second > 0 }.sumOf { it.second }, "cashTotal" to total,
            "pending" to pending.sumOf { it.second }
        )
    }

    private fun connection(nodes: List<Map<String, Any?>>, type: String = "Transaction", hasNext: Boolean = false, hasPrevious: Boolean = false) = mapOf(
        "__typename" to "${type}Connection",
        "nodes" to nodes,
        "edges" to nodes.map { mapOf("__typename" to "${type}Edge", "cursor" to it["id"], "node" to it) },
        "pageInfo" to mapOf(
            "__typename" to "PageInfo", "startCursor" to nodes.firstOrNull()?.get("id"), "endCursor" to nodes.lastOrNull()?.get("id"),
            "hasNextPage" to hasNext, "hasPreviousPage" to hasPrevious
        )
    )

    /** The page of [nodes] that a connection's arguments ask for: after and before a cursor (a node's id), the first or last n. */
    private fun page(nodes: List<Map<String, Any?>>, args: Map<String, Any?>): Map<String, Any?> {
        var start = (args["after"] as String?)?.let { after -> nodes.indexOfFirst { it["id"] == after } + 1 } ?: 0
        var end = (args["before"] as String?)?.let { before -> nodes.indexOfFirst { it["id"] == before }.takeIf { it >= 0 } } ?: nodes.size
        end = maxOf(start, end)
        (args["first"] as Number?)?.let { end = minOf(end, start + it.toInt()) }
        (args["last"] as Number?)?.let { start = maxOf(start, end - it.toInt()) }
        return connection(nodes.subList(start, end), hasNext = end < nodes.size, hasPrevious = start > 0)
    }

    private fun event(input: Any?): String {
        val id = UUID.randomUUID().toString()
        events += mapOf("id" to id, "event" to input)
        return id
    }

    /** A question container as [user] sees it: each question with the user's answer, if any. */
    private fun container(user: Map<String, Any?>?, container: Map<String, Any?>): Map<String, Any?> {
        val answers = user?.get("answers") as Map<String, Any?>? ?: emptyMap()
        return container + ("questions" to (container["questions"] as List<Map<String, Any?>>).map { it + ("userResponse" to answers[it["id"]]) })
    }

    /** The containers [user] has neither answered in full nor skipped. */
    private fun openContainers(user: Map<String, Any?>?): List<Map<String, Any?>> {
        val answers = user?.get("answers") as Map<String, Any?>? ?: emptyMap()
        val skipped = user?.get("skipped") as Set<String>? ?: emptySet()
        return questionContainers.filter { c -> c["id"] !in skipped && (c["questions"] as List<Map<String, Any?>>).any { it["id"] !in answers } }
            .map { container(user, it) }
    }

    /** A partner bid with the question container it asks for, as [user] sees it. */
    private fun bid(user: Map<String, Any?>?, bid: Map<String, Any?>) =
        bid + ("alteFenContainers" to questionContainers.filter { it["id"] == bid["containerId"] }.map { container(user, it) })

    /** Bids the user has not said yes or no to (a "later" keeps a bid available). */
    private fun availableBids(user: Map<String, Any?>?): List<Map<String, Any?>> {
        val choices = user?.get("bidChoices") as Map<String, String>? ?: emptyMap()
        return partnerBids.filter { choices[it["id"]] in listOf(null, "LATER") }.map { bid(user, it) }
    }

    private fun account(user: Map<String, Any?>?, id: Any?) =
        (user?.get("investmentAccounts") as List<MutableMap<String, Any?>>?)?.firstOrNull { it["id"] == id }

    /**
     * Stores the application's answers on the user; an application with neither SSN nor its last 4 digits fails KYC,
     * and so does one whose SSN ends in 0000 (no SSN has that serial number).
     */
    private fun apply(user: MutableMap<String, Any?>, application: Map<String, Any?>): String {
        for (key in listOf("employmentStatus", "broker", "directorOf", "politicallyExposedNames")) user[key] = application[key]
        user["ssn"] = (application["ssn"] ?: application["last4Ssn"]) as String?
        return if (user["ssn"] == null || (user["ssn"] as String).endsWith("0000")) "failed_kyc" else "open"
    }

    private fun newAccount(user: MutableMap<String, Any?>, status: String): MutableMap<String, Any?> {
        val symbols = mutableListOf<String>()
        val ordered = mutableMapOf<String, Instant>()
        val account = mutableMapOf<String, Any?>(
            "__typename" to "InvestmentAccount", "id" to UUID.randomUUID().toString(), "status" to status, "createdAt" to clock.instant().toString(),
            "symbols" to symbols, "ordered" to ordered, "confirms" to mutableListOf<Map<String, Any?>>(),
            "portfolio" to { _: Map<String, Any?> ->
                mapOf("addonInstruments" to symbols.map { s -> instruments.first { it.symbol == s }.partial })
            }
        )
        account["aggregated"] = { _: Map<String, Any?> ->
            val now = clock.instant()
            val addons = symbols.map { addon(user, it, ordered.getValue(it), now) }
            val value = deposited(user, now) - addons.sumOf { it["cost"] as Double }
            val zeros = mapOf("unrealizedDayPL" to 0.0, "unrealizedDayPLPercent" to 0.0, "unrealizedPL" to 0.0, "unrealizedPLPercent" to 0.0)
            mapOf(
                "__typename" to "InvestmentAccountAggregated",
                "aggregatedAddonInstruments" to addons,
                "aggregatedCorePortfolio" to mapOf("__typename" to "AggregatedCorePortfolio", "equityPositions" to emptyList<Any>(), "marketValue" to value, "name" to "Core portfolio",
                    "status" to if (value > 0) "PENDING_BUY" else "OWNED") + zeros
            )
        }
        (user["investmentAccounts"] as MutableList<Map<String, Any?>>).add(account)
        return account
    }

    /** What [user] had deposited by [time]. */
    private fun deposited(user: Map<String, Any?>, time: Instant) =
        (user["deposits"] as List<Map<String, Any?>>).filter { Instant.parse(it["createdAt"] as String) <= time }.sumOf { (it["amount"] as String).toDouble() }

    /** The first time after [time] that New York's market opens (9:30 on a weekday). */
    private fun nextOpen(time: Instant): Instant = generateSequence(time.atZone(NEW_YORK).toLocalDate()) { it.plusDays(1) }
        .filter { it.dayOfWeek.value <= 5 }.map { it.atTime(9, 30).atZone(NEW_YORK).toInstant() }.first { it > time }

    /**
     * An add-on of [user]'s account at [now], whose buy order was placed at [ordered]: the order waits for the next
     * market open and is filled then, at the instrument's price, for 5% of what the user had deposited (the share the
     * order screen names); from then on the add-on is owned, worth its shares at the price of [now].
     */
    private fun addon(user: Map<String, Any?>, symbol: String, ordered: Instant, now: Instant): Map<String, Any?> {
        val instrument = instruments.first { it.symbol == symbol }
        val filled = nextOpen(ordered)
        val held = mapOf("__typename" to "AggregatedAddonInstrument", "addonInstrument" to instrument.partial)
        if (now < filled) return held + mapOf("equityPosition" to null, "marketValue" to 0.0, "status" to "PENDING_BUY", "cost" to 0.0,
            "unrealizedDayPL" to 0.0, "unrealizedDayPLPercent" to 0.0, "unrealizedPL" to 0.0, "unrealizedPLPercent" to 0.0)
        val cost = 0.05 * deposited(user, filled)
        val shares = cost / instrument.priceAt(filled)
        val value = shares * instrument.priceAt(now)
        val dayBefore = shares * instrument.priceAt(maxOf(filled, now.minus(1, ChronoUnit.DAYS)))
        fun percent(change: Double, of: Double) = if (of == 0.0) 0.0 else change / of * 100
        val returns = mapOf("unrealizedDayPL" to value - dayBefore, "unrealizedDayPLPercent" to percent(value - dayBefore, dayBefore), "unrealizedPL" to value - cost)
        return held + returns + mapOf(
            "marketValue" to value, "status" to "OWNED", "cost" to cost, "unrealizedPLPercent" to percent(value - cost, cost),
            "equityPosition" to returns + mapOf("__typename" to "EquityPosition", "symbol" to symbol, "marketValue" to value, "mktPrice" to instrument.priceAt(now))
        )
    }

    /**
     * The file that a statement's URL names (see statementUrl: /statements/<account>/<fileKey>): a one-page PDF of the
     * account at the statement's date, its deposits and add-ons then.
     */
    private fun statementFile(path: String): ByteArray? {
        val (accountId, key) = path.removePrefix("/statements/").split("/", limit = 2).takeIf { it.size == 2 } ?: return null
        val user = users.firstOrNull { account(it, accountId) != null } ?: return null
        val account = account(user, accountId)!!
        val statement = listOf("monthly", "confirms", "taxforms").flatMap { statements(account, it, "", "") }.firstOrNull { it["fileKey"] == key } ?: return null
        val date = LocalDate.parse(key.split("/")[1])
        val end = date.atStartOfDay(ZoneOffset.UTC).toInstant()
        val addons = (account["ordered"] as Map<String, Instant>).filter { it.value < end }.map { (symbol, ordered) -> addon(user, symbol, ordered, end) }
        return pdf(listOf(
            statement["displayName"] as String, "Investment account ${account["id"]}", "Holder: ${user["email"]}", "As of $date",
            "Deposits: %.2f".format(deposited(user, end))
        ) + addons.map { "%s: %s, %.2f".format((it["addonInstrument"] as Map<*, *>)["symbol"], it["status"], it["marketValue"]) })
    }

    /** A one-page PDF that shows [lines] of text. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line -> "BT /F1 11 Tf 50 ${760 - 16 * i} Td (${line.replace(Regex("[\\\\()]")) { "\\" + it.value }}) Tj ET" }
            .joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** The account's statements of [kind] between [start] and [end] (ISO dates; empty means open): monthly ones for each month since it opened, yearly tax forms, a confirm per trade. */
    private fun statements(account: Map<String, Any?>?, kind: String, start: String, end: String): List<Map<String, Any?>> {
        if (account == null) return emptyList()
        val opened = Instant.parse(account["createdAt"] as String).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        val today = LocalDate.now(clock)
        val dated = when (kind) {
            "monthly" -> generateSequence(opened.withDayOfMonth(1).plusMonths(1)) { it.plusMonths(1) }.takeWhile { it <= today }
                .map { it.toString() to "Statement ${it.minusMonths(1).month.name.lowercase().replaceFirstChar(Char::titlecase)} ${it.minusMonths(1).year}" }.toList()
            "taxforms" -> generateSequence(opened.withDayOfYear(1).plusYears(1)) { it.plusYears(1) }.takeWhile { it <= today }
                .map { it.toString() to "Tax form ${it.year - 1}" }.toList()
            else -> (account["confirms"] as List<Map<String, Any?>>).map { it["date"] as String to it["name"] as String }
        }
        return dated.filter { (date, _) -> (start.isEmpty() || date >= start) && (end.isEmpty() || date <= end) }
            .map { (date, name) -> mapOf("__typename" to "Statement", "displayName" to name, "fileKey" to "$kind/$date/${name.hashCode().toUInt()}") }
    }

    /** Daily points of the account over [days], from the day it opened: cash is what [user] deposited by then. */
    private fun performance(user: Map<String, Any?>, account: Map<String, Any?>, days: Long): Map<String, Any?> {
        val today = LocalDate.now(clock)
        val opened = Instant.parse(account["createdAt"] as String).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        val points = generateSequence(maxOf(opened, today.minusDays(days))) { it.plusDays(1) }.takeWhile { it <= today }.map { day ->
            val deposited = (user["deposits"] as List<Map<String, Any?>>).filter { (it["createdAt"] as String).take(10) <= day.toString() }
                .sumOf { (it["amount"] as String).toDouble() }
            mapOf("__typename" to "Performance", "date" to day.toString(), "cash" to "%.2f".format(deposited), "deposits" to "%.2f".format(deposited),
                "equity" to "0.00", "fees" to "0.00", "cumRealizedPL" to "0.00", "realizedDayPL" to "0.00", "unrealizedDayPL" to "0.00", "withdrawals" to "0.00")
        }.toList()
        return mapOf("__typename" to "AccountPerformance", "moneyWeightedRor" to 0.0, "performance" to points)
    }

    /** A trade confirm on [account] for adding or removing [symbol]. */
    private fun trade(account: MutableMap<String, Any?>, what: String, symbol: String) =
        (account["confirms"] as MutableList<Map<String, Any?>>).add(mapOf("date" to LocalDate.now(clock).toString(), "name" to "$what $symbol"))

    /** New York's market hours, 9:30 to 16:00 on weekdays. */
    private fun marketOpen(): Boolean {
        val now = clock.instant().atZone(NEW_YORK)
        val minutes = now.hour * 60 + now.minute
        return now.dayOfWeek.value <= 5 && minutes >= 9 * 60 + 30 && minutes < 16 * 60
    }

    private fun oAuthError(type: String, union: String, message: String) =
        mapOf("__typename" to type, "__implements" to listOf(union), "message" to message, "path" to listOf("token"))

    /** The client events this stand-in received, oldest first. */
    fun receivedEvents(): List<Map<String, Any?>> = events.toList()

    private fun resolve(kind: String, field: String, args: Map<String, Any?>, request: Request): Any? {
        val input = args["input"] as Map<String, Any?>? ?: emptyMap()
        val user = current(request)
        return if (kind == "query") when (field) {
            "user" -> user
            "sharedUser" -> user?.let { mapOf("__typename" to "SharedUser", "id" to it["id"]) }
            "appSettings" -> appSettings
            "appVersionSupported" -> true
            "bankAccount" -> user?.get("bankAccount")
            "balance" -> user?.let { balance(it) }
            "recentTransactions", "transactionTags" ->
                page(transactions.filter { it["owner"] == user?.get("email") }.sortedByDescending { it["createdAt"] as String }, args)
            "marketStatus" -> mapOf("isOpen" to marketOpen())
            "addonInstruments" -> instruments.map { it.full(clock.instant()) }
            "addonInstrument" -> instruments.firstOrNull { it.symbol == args["symbol"] }?.full(clock.instant())
            "addonInstrumentBar" -> instruments.firstOrNull { it.symbol == args["symbol"] }?.let {
                val minutes = compressionMinutes[args["compression"]] ?: 1440L
                it.bars(((periodDays[args["period"]] ?: 1826L) * 1440 / minutes).toInt().coerceIn(2, 400), minutes, clock.instant())
            } ?: emptyList<Any>()
            "investmentAccountPerformanceAggregated" -> account(user, args["accountId"])?.let { performance(user!!, it, periodDays[args["period"]] ?: 1826L) }
            "statementsMonthly", "statementsConfirms", "statementsTaxforms" ->
                statements(account(user, args["accountId"]), field.removePrefix("statements").lowercase(), args["startDate"] as String? ?: "", args["endDate"] as String? ?: "")
            "statementUrl" -> {
                val account = account(user, args["accountId"])
                val key = args["fileKey"] as String
                require(listOf("monthly", "confirms", "taxforms").any { k -> statements(account, k, "", "").any { it["fileKey"] == key } }) { "No statement $key" }
                "${server.ipLookupUrl}/statements/${account!!["id"]}/$key"
            }
            "addDataContainers" -> openContainers(user)
            "userDataContainers" -> questionContainers.filter { c ->
                (c["questions"] as List<Map<String, Any?>>).any { it["id"] in (user?.get("answers") as Map<*, *>? ?: emptyMap<Any, Any>()) }
            }.map { container(user, it) }
            "questionContainers" -> questionContainers.filter { it["id"] in args["ids"] as List<*> }.map { container(user, it) }
            "availableBids" -> {
                val bids = availableBids(user)
                val start = (args["after"] as String?)?.let { after -> bids.indexOfFirst { it["id"] == after } + 1 } ?: 0
                val page = bids.drop(start).take((args["first"] as Number?)?.toInt() ?: bids.size)
                connection(page, "PartnerBid", hasNext = (page.size + start < bids.size), hasPrevious = start > 0)
            }
            "referral" -> user?.let {
                mapOf(
                    "__typename" to "Referral", "code" to (it["id"] as String).take(8).uppercase(), "history" to emptyList<Any>(),
                    "referrerName" to null, "rewardAmount" to "5.00", "rewardCriteria" to "BANK_LINK",
                    "rewardCriteriaDescription" to "when your friend links a bank account"
                )
            }
            else -> throw UnknownField(field)
        } else when (field) {
            "createUser" -> {
                val email = input["email"] as String?
                if (users.any { it["email"] == email }) mapOf("user" to null, "errors" to listOf(error("Email has already been taken", "email")))
                else mapOf("user" to newUser(email, phoneText(input["phone"]), input["password"] as String?), "errors" to null)
            }
            "signInUser" -> {
                val found = users.firstOrNull {
                    (input["email"] != null && it["email"] == input["email"] && it["password"] == input["password"]) ||
                        (input["phone"] != null && it["phone"] == phoneText(input["phone"]) && smsCodes[it["phone"]] == input["smsVerificationCode"])
                }
                // By phone, an account that has a password needs it beside the code
                val password = if (input["email"] == null) found?.get("password") else null
                when {
                    found == null || (password != null && input["password"] != null && input["password"] != password) ->
                        mapOf("user" to null, "errors" to listOf(error("Invalid credentials", "signInUser")))
                    password != null && input["password"] == null -> mapOf("user" to null, "errors" to listOf(error("Account password required", "password")))
                    else -> mapOf("user" to found, "errors" to null)
                }
            }
            "sendSignInSms" -> {
                val phone = phoneText(input["phone"])
                if (users.none { it["phone"] == phone }) mapOf("errors" to listOf(error("No account for this phone number", "phone")))
                else mapOf("errors" to null).also { smsCodes[phone!!] = "123456" }
            }
            "signOutUser" -> user != null
            "forgotPassword" -> users.any { it["email"] == input["email"] }
            "updateUser" -> if (user == null) mapOf("user" to null, "errors" to listOf(error("Not signed in", "updateUser")))
            else {
                for (key in listOf("firstName", "lastName", "email", "password", "dob", "gender")) if (input.containsKey(key)) user[key] = input[key]
                mapOf("user" to user, "errors" to null)
            }
            "registrationComplete" -> mapOf("errors" to null).also { user?.set("registrationCompletedAt", Instant.now().toString()) }
            "confirmPhone" -> mapOf("errors" to null).also { user?.set("phoneConfirmedAt", Instant.now().toString()) }
            "resendEmailVerification", "resendPhoneVerification" -> mapOf("errors" to null)
            "address" -> mapOf("errors" to null).also {
                val address = (input["userAddress"] as Map<String, Any?>).toMutableMap()
                address["__typename"] = "Address"
                address["id"] = address["id"] ?: UUID.randomUUID().toString()
                address["createdAt"] = Instant.now().toString(); address["updatedAt"] = address["createdAt"]
                (user?.get("addresses") as MutableList<Map<String, Any?>>?)?.add(address)
            }
            "createUserFeatureOptIn" -> {
                val optIn = mapOf("__typename" to "UserFeatureOptIn", "feature" to input["feature"], "userId" to user?.get("id"))
                (user?.get("featureOptIns") as MutableList<Map<String, Any?>>?)?.add(optIn)
                mapOf("userFeatureOptIn" to optIn, "errors" to null)
            }
            "createUserRecurringDeposit" -> {
                val deposit = input["recurringDeposit"] as Map<String, Any?>
                val now = Instant.now().toString()
                val config = mutableMapOf<String, Any?>(
                    "__typename" to "UserRecurringDepositConfiguration", "id" to UUID.randomUUID().toString(),
                    "amount" to deposit["amount"], "bankAccountId" to deposit["bankAccountId"], "depositInterval" to deposit["depositInterval"],
                    "createdAt" to now, "updatedAt" to now, "scheduledAt" to now, "deactivatedAt" to null, "deletedAt" to null, "userId" to user?.get("id")
                )
                (user?.get("userRecurringDepositConfigurations") as MutableList<Map<String, Any?>>?)?.add(config)
                mapOf("userRecurringDeposit" to config)
            }
            "deleteUserRecurringDeposit" -> {
                val config = (user?.get("userRecurringDepositConfigurations") as MutableList<MutableMap<String, Any?>>?)
                    ?.firstOrNull { it["id"] == input["id"] }
                config?.set("deletedAt", Instant.now().toString())
                mapOf("userRecurringDeposit" to config)
            }
            "createLinkToken" -> mapOf(
                "__typename" to "CreateLinkTokenPayload", "errors" to null,
                "linkToken" to mapOf("__typename" to "PlaidLinkToken", "linkToken" to "link-${UUID.randomUUID()}", "expiration" to Instant.now().plusSeconds(4 * 3600).toString())
            )
            "linkBankAccount" -> {
                val provider = input["provider"] as Map<String, Any?>? ?: emptyMap()
                if (user == null || provider["publicToken"] == null) mapOf("bankAccount" to null, "errors" to listOf(error("Bank link failed", "provider")))
                else {
                    val id = provider["accountId"] as String? ?: UUID.randomUUID().toString()
                    val account = mutableMapOf<String, Any?>(
                        "__typename" to "BankAccount", "id" to id, "name" to provider["institutionId"], "logo" to null,
                        "displayAccountNumber" to id.takeLast(4), "allowDeposit" to true, "allowWithdrawal" to true,
                        "gatewayWithdrawalFee" to "0.00", "requireReauth" to false, "status" to "LINKED", "transferMethod" to "ACH", "deletedAt" to null
                    )
                    user["bankAccount"] = account
                    mapOf("bankAccount" to account, "errors" to null)
                }
            }
            "unlinkBankAccount" -> {
                val account = (user?.get("bankAccount") as MutableMap<String, Any?>?)?.takeIf { it["id"] == input["id"] }
                if (account == null) mapOf("bankAccount" to null, "errors" to listOf(error("No such bank account", "id")))
                else {
                    account["status"] = "UNLINKED"; account["deletedAt"] = Instant.now().toString()
                    user!!.remove("bankAccount")
                    mapOf("bankAccount" to account, "errors" to null)
                }
            }
            "createWithdrawal" -> {
                val amount = ((input["request"] as Map<String, Any?>?)?.get("amount") as String?)?.toDoubleOrNull() ?: 0.0
                val available = user?.let { balance(it)["availableToWithdraw"] as Double } ?: 0.0
                when {
                    user?.get("bankAccount") == null -> mapOf("transaction" to null, "errors" to listOf(error("Link a bank account first", "bankAccount")))
                    amount <= 0 || amount > available -> mapOf("transaction" to null, "errors" to listOf(error("Amount exceeds what you can withdraw", "amount")))
                    else -> mapOf("transaction" to credit(user["email"] as String, -amount, "Withdrawal", "Pending"), "errors" to null)
                }
            }
            "oAuthCreateUser" -> {
                val key = "${input["provider"]}:${input["token"]}"
                if (users.any { it["oauth"] == key }) mapOf("user" to null, "errors" to listOf(oAuthError("OAuthCreateUserExistingOAuthError", "OAuthCreateUserError", "An account already uses this sign-in")))
                else mapOf("user" to newUser(null, null, null).also { it["oauth"] = key }, "errors" to null)
            }
            "oAuthSignInUser" -> {
                val found = users.firstOrNull { it["oauth"] == "${input["provider"]}:${input["token"]}" }
                if (found == null) mapOf("user" to null, "errors" to listOf(oAuthError("OAuthSignInNotRegisteredError", "OAuthSignInUserError", "No account for this sign-in")))
                else mapOf("user" to found, "errors" to null)
            }
            "updatePhone" -> {
                val phone = phoneText(input["phone"])
                when {
                    user == null -> mapOf("errors" to listOf(error("Not signed in", "updatePhone")))
                    users.any { it !== user && it["phone"] == phone } -> mapOf("errors" to listOf(error("Phone has already been taken", "phone")))
                    else -> mapOf("errors" to null).also { user["phone"] = phone; user["phoneConfirmedAt"] = null }
                }
            }
            "updateUserRecurringDeposit" -> {
                val changes = input["recurringDeposit"] as Map<String, Any?>
                val config = (user?.get("userRecurringDepositConfigurations") as MutableList<MutableMap<String, Any?>>?)?.firstOrNull { it["id"] == changes["id"] }
                if (config != null) {
                    for (key in listOf("amount", "depositInterval", "bankAccountId")) if (changes[key] != null) config[key] = changes[key]
                    config["updatedAt"] = Instant.now().toString()
                }
                mapOf("userRecurringDeposit" to config)
            }
            "createOnetimeDeposit" -> {
                val amount = ((input["request"] as Map<String, Any?>?)?.get("amount") as String?)?.toDoubleOrNull() ?: 0.0
                val min = (appSettings["depositMinLimit"] as Number).toDouble()
                val max = (appSettings["depositMaxLimit"] as Number).toDouble()
                when {
                    user?.get("bankAccount") == null -> mapOf("transaction" to null, "errors" to listOf(error("Link a bank account first", "bankAccount")))
                    amount < min || amount > max -> mapOf("transaction" to null, "errors" to listOf(error("Deposits are from $min to $max", "amount")))
                    else -> {
                        val now = clock.instant().toString()
                        val deposit = mapOf(
                            "__typename" to "UserOnetimeDeposit", "id" to UUID.randomUUID().toString(), "amount" to "%.2f".format(amount), "createdAt" to now,
                            "updatedAt" to now, "criteria" to null, "iconImageUrl" to "", "source" to "DEPOSIT", "status" to "Pending", "title" to "Deposit"
                        )
                        (user["deposits"] as MutableList<Map<String, Any?>>).add(deposit)
                        mapOf("transaction" to deposit, "errors" to null)
                    }
                }
            }
            "submitInvestmentApplication" -> when {
                user == null -> mapOf("investmentAccount" to null, "errors" to listOf(error("Not signed in", "submitInvestmentApplication")))
                (user["investmentAccounts"] as List<*>).isNotEmpty() -> mapOf("investmentAccount" to null, "errors" to listOf(error("An investment account exists already", "investmentApplication")))
                else -> mapOf("investmentAccount" to newAccount(user, apply(user, input["investmentApplication"] as Map<String, Any?>)), "errors" to null)
            }
            "resubmitInvestmentApplication" -> {
                val account = account(user, input["investmentAccountId"])
                if (account == null) mapOf("investmentAccount" to null, "errors" to listOf(error("No such investment account", "investmentAccountId")))
                else mapOf("investmentAccount" to account.also { it["status"] = apply(user!!, input["investmentApplication"] as Map<String, Any?>) }, "errors" to null)
            }
            "assignAddon", "removeAddon" -> {
                val account = account(user, input["investmentAccountId"])
                val symbol = input["symbol"] as String
                val symbols = account?.get("symbols") as MutableList<String>?
                when {
                    symbols == null -> mapOf("errors" to listOf(error("No such investment account", "investmentAccountId")))
                    instruments.none { it.symbol == symbol } -> mapOf("errors" to listOf(error("No such instrument", "symbol")))
                    (field == "assignAddon") == (symbol in symbols) -> mapOf("errors" to listOf(error(if (symbol in symbols) "$symbol is in the portfolio already" else "$symbol is not in the portfolio", "symbol")))
                    else -> mapOf("errors" to null).also {
                        if (field == "assignAddon") symbols += symbol else symbols -= symbol
                        (account["ordered"] as MutableMap<String, Instant>).let { if (field == "assignAddon") it[symbol] = clock.instant() else it -= symbol }
                        trade(account, if (field == "assignAddon") "Buy" else "Sell", symbol)
                    }
                }
            }
            "answerQuestion" -> {
                val answers = input["answers"] as List<Map<String, Any?>>? ?: emptyList()
                val ids = questionContainers.flatMap { c -> (c["questions"] as List<Map<String, Any?>>).map { it["id"] } }
                if (user == null || answers.any { it["questionId"] !in ids })
                    mapOf("nextAvailableDataContainer" to null, "partnerBid" to null, "errors" to listOf(error("No such question", "questionId")))
                else {
                    val stored = user["answers"] as MutableMap<String, Map<String, Any?>>
                    val now = Instant.now().toString()
                    for (answer in answers) {
                        val id = answer["questionId"] as String
                        stored[id] = mapOf("__typename" to "UserAlteFenQuestionResponse", "value" to answer["response"], "createdAt" to (stored[id]?.get("createdAt") ?: now), "updatedAt" to now)
                    }
                    val answered = questionContainers.firstOrNull { c -> (c["questions"] as List<Map<String, Any?>>).any { q -> answers.any { it["questionId"] == q["id"] } } }
                    mapOf("nextAvailableDataContainer" to openContainers(user).firstOrNull(), "partnerBid" to availableBids(user).firstOrNull { it["containerId"] == answered?.get("id") }, "errors" to null)
                }
            }
            "skipContainer" -> if (questionContainers.none { it["id"] == input["containerId"] }) mapOf("__typename" to "SkipContainerPayload", "errors" to listOf(error("No such container", "containerId")))
            else mapOf("__typename" to "SkipContainerPayload", "errors" to null).also { (user?.get("skipped") as MutableSet<String>?)?.add(input["containerId"] as String) }
            "bidResponse" -> {
                val response = input["response"] as Map<String, Any?>
                val found = partnerBids.firstOrNull { it["id"] == response["bidId"] }
                if (user == null || found == null) mapOf("categoryId" to null, "offerId" to null, "partnerBid" to null, "errors" to listOf(error("No such bid", "bidId")))
                else {
                    (user["bidChoices"] as MutableMap<String, String>)[found["id"] as String] = response["actionChoice"] as String
                    // yes: the bid's offer opens; no: the next bid is offered in its place
                    val yes = response["actionChoice"] == "YES"
                    val category = questionContainers.first { it["id"] == found["containerId"] }["category"] as Map<*, *>
                    mapOf(
                        "categoryId" to if (yes) category["name"] else null, "offerId" to if (yes) (found["partnerOffer"] as Map<*, *>)["id"] else null,
                        "partnerBid" to if (response["actionChoice"] == "NO") availableBids(user).firstOrNull() else null, "errors" to null
                    )
                }
            }
            "publishClientEvent", "publishBackgroundEvent" -> mapOf("errors" to null, "eventId" to event(input["event"]))
            "batchPublishClientEvents" ->
                mapOf("errors" to null, "eventIds" to (input["events"] as List<Any?>? ?: emptyList()).map { event(it) })
            else -> throw UnknownField(field)
        }
    }

    private companion object {
        val NEW_YORK: ZoneId = ZoneId.of("America/New_York")
    }
}
