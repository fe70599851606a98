// Stand-in for the app's own GraphQL API (a server that can't be had here): users sign up, sign
// in by email and password or by SMS code, and read back what they stored; the other answers come
// from the in-memory data this stand-in holds (balance and transactions, app settings, referral,
// feature opt-ins, recurring deposits, events, the linked bank account and withdrawals). Fields it does not hold are answered with a
// GraphQL error. Reached through the app's setting app.di2.NetworkModule.GRAPHQL_URL_SETTING.
package apistandin

import java.time.Instant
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
        "locationPayoutAmount" to 0.5, "dataQuestionZeroStateCategoryId" to "demographics"
    )

    val server = StandInServer(Executor(::resolve))

    fun start(port: Int = 0) = server.start(port)

    /** A transaction credited to [email]'s account (debited when negative); balance and transactions are computed from these. */
    fun credit(email: String, amount: Double, title: String, status: String = "Earned"): Map<String, Any?> {
        val now = Instant.now().toString()
        val source = if (amount < 0) "WITHDRAWAL" else "REWARD"
        return mapOf(
            "__typename" to "Transaction", "owner" to email, "id" to UUID.randomUUID().toString(),
            "amount" to "%.2f".format(amount), "createdAt" to now, "updatedAt" to now, "criteria" to null,
            "iconImageUrl" to "", "source" to source, "status" to status, "explainer" to null,
            "tag" to source.lowercase(), "subtag" to null, "title" to title
        ).also { transactions += it }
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
            "activeExperiments" to listOf(mapOf("__typename" to "ActiveExperiment", "testName" to "onboarding", "variant" to "control", "details" to null))
        )
        user["eligibleForWithdrawal"] = { _: Map<String, Any?> -> if (user["emailConfirmedAt"] == null) listOf("UNCONFIRMED_EMAIL") else listOf("ELIGIBLE") }
        users += user
        return user
    }

    private fun balance(user: Map<String, Any?>): Map<String, Any?> {
        val total = transactions.filter { it["owner"] == user["email"] }.sumOf { (it["amount"] as String).toDouble() }
        return mapOf(
            "__typename" to "Balance", "available" to total, "availableToWithdraw" to total, "total" to total,
            "cumulativeEarned" to total, "cashTotal" to total, "pending" to 0.0
        )
    }

    private fun connection(nodes: List<Map<String, Any?>>) = mapOf(
        "__typename" to "TransactionConnection",
        "nodes" to nodes,
        "edges" to nodes.map { mapOf("__typename" to "TransactionEdge", "cursor" to it["id"], "node" to it) },
        "pageInfo" to mapOf(
            "__typename" to "PageInfo", "startCursor" to nodes.firstOrNull()?.get("id"), "endCursor" to nodes.lastOrNull()?.get("id"),
            "hasNextPage" to false, "hasPreviousPage" to false
        )
    )

    private fun event(input: Any?): String {
        val id = UUID.randomUUID().toString()
        events += mapOf("id" to id, "event" to input)
        return id
    }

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
                connection(transactions.filter { it["owner"] == user?.get("email") }.sortedByDescending { it["createdAt"] as String })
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
                if (found == null) mapOf("user" to null, "errors" to listOf(error("Invalid credentials", "signInUser")))
                else mapOf("user" to found, "errors" to null)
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
            "publishClientEvent", "publishBackgroundEvent" -> mapOf("errors" to null, "eventId" to event(input["event"]))
            "batchPublishClientEvents" ->
                mapOf("errors" to null, "eventIds" to (input["events"] as List<Any?>? ?: emptyList()).map { event(it) })
            else -> throw UnknownField(field)
        }
    }
}
