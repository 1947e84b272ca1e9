// Stands in for the app's backend: the server behind HtrServices (https://backend.example), which
// can't be had here. A small in-memory server on a loopback port, seeded from backend/seed.json,
// doing the work of the endpoints the app's jobs reach, with the paths and JSON shapes HtrServices
// and the app's DTOs use. Tests start it in-process; main() starts it alone for the start command.
package com.fenrelia.consumer.stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.roundToLong

@Suppress("UNCHECKED_CAST")
class BackendStandIn private constructor(private val server: HttpServer, private val pool: ExecutorService) {

    /** Base URL for Retrofit, e.g. http://127.0.0.1:PORT/ (loopback). */
    val url: String
        get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"

    /** The app version the server reports as current; tests may change it to force the update prompt. */
    @Volatile
    var appVersion: String

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val random = SecureRandom()
    private val lock = Any()
    private var nextId = 1000L

    private val seed: Map<String, Any?>
    private val cities: List<Map<String, Any?>>
    private val services: List<Map<String, Any?>>
    private val companies: List<Map<String, Any?>>
    private val reviews = mutableListOf<MutableMap<String, Any?>>()

    private val users = mutableListOf<User>()
    private val tokens = HashMap<String, User>()
    private val pending = HashMap<String, Pending>()
    private val lastOtps = HashMap<String, String>()
    private val requests = mutableListOf<Req>()
    private val payRequests = mutableListOf<PayReq>()
    private val transactions = mutableListOf<Txn>()

    private class HttpError(val code: Int, message: String) : RuntimeException(message)
    private class User(val id: Long, val phone: String, var name: String) {
        var appToken: Map<String, Any?>? = null
    }
    private class Pending(val phone: String, val name: String, val code: String)
    private class Req(
        val id: Long, val uid: String, val service: Map<String, Any?>, val city: Map<String, Any?>?,
        val form: Map<String, Any?>, val createdOn: Long
    ) {
        var userId: Long? = null
        var status: String = form["requestStatus"] as String? ?: "UNVERIFIED"
        var answers: List<Any?> = (form["description"] as List<Any?>?) ?: emptyList()
        val jobs = mutableListOf<Job>()
        val reasons = HashMap<Long, String?>()
        val actions = mutableListOf<String>()
    }
    private class Job(val id: Long, val req: Req, val company: Map<String, Any?>, val createdOn: Long) {
        val actions = mutableListOf<String>()
    }
    private class PayReq(val id: Long, val job: Job, val amount: Double, val createdOn: Long) {
        var paymentStatus = "UNPAID"
    }
    private class Txn(
        val id: Long, val orderId: String, val job: Job, val payReq: PayReq?, val amount: Double,
        val userId: Long, val createdOn: Long
    ) {
        var status = "INITIATED"
        var paymentId: String? = null
    }
    private class Call(val groups: List<String>, val query: Map<String, String>, val body: Any?, val caller: User?) {
        fun p(i: Int) = groups[i]
        fun n(i: Int) = groups[i].toLong()
        fun body(): Map<String, Any?> = body as? Map<String, Any?> ?: throw HttpError(400, "A JSON body is needed")
        fun user(): User = caller ?: throw HttpError(401, "Sign in first")
    }

    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()

    init {
        val text = BackendStandIn::class.java.classLoader!!.getResourceAsStream("backend/seed.json")!!
            .use { it.readBytes().toString(Charsets.UTF_8) }
        seed = json.fromJson(text) as Map<String, Any?>
        appVersion = seed["appVersion"] as String
        cities = seed.maps("cities")
        services = seed.maps("services")
        companies = seed.maps("companies")
        for (c in companies) for (r in c.maps("reviews")) {
            reviews += (r.toMutableMap() + mapOf("id" to ++nextId, "companyId" to c.l("id"))).toMutableMap()
        }
        defineRoutes()
        server.createContext("/") { ex -> handle(ex) }
        server.executor = pool
    }

    // ---- test helpers (in-process only) ----

    /** The last sign-in code sent to [phone], as the SMS would carry it. */
    fun lastOtp(phone: String): String? = synchronized(lock) { lastOtps[phone] }

    /** The push token last registered by the user with [phone]. */
    fun appToken(phone: String): String? = synchronized(lock) { users.firstOrNull { it.phone == phone }?.appToken?.get("token") as String? }

    /** The call/WhatsApp actions logged on a job (a company connected to a request), or on a request. */
    fun actions(jobId: Long): List<String> = synchronized(lock) {
        (requests.flatMap { it.jobs }.firstOrNull { it.id == jobId }?.actions ?: req(jobId.toString()).actions).toList()
    }

    /** The reason for hiring others stored on a request for a company. */
    fun reason(requestId: Long, companyId: Long): String? = synchronized(lock) { requests.first { it.id == requestId }.reasons[companyId] }

    /** The answers stored on a request (uid or numeric id). */
    fun answers(request: String): List<Any?> = synchronized(lock) { req(request).answers }

    /** A connected company asks the user for a payment on its job; returns the payment request id. */
    fun requestPayment(jobId: Long, amount: Double): Long = synchronized(lock) {
        PayReq(++nextId, job(jobId), amount, now()).also { payRequests += it }.id
    }

    /** Marks a transaction paid, as the payment gateway's confirmation would. Only tests call this. */
    fun markPaid(transactionId: Long) = synchronized(lock) {
        val t = transactions.first { it.id == transactionId }
        t.status = "SUCCESS"
        t.paymentId = "pay_" + hex(12)
        t.payReq?.paymentStatus = "PAID"
    }

    /** The payment status of a transaction: INITIATED until [markPaid], then SUCCESS. */
    fun transactionStatus(transactionId: Long): String = synchronized(lock) { transactions.first { it.id == transactionId }.status }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val (code, payload) = try {
            val path = ex.requestURI.path.trim('/')
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val text = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            val body = if (text.isBlank()) null else json.fromJson(text)
            synchronized(lock) {
                val caller = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }
                val (handler, match) = routes.firstNotNullOfOrNull { (method, regex, h) ->
                    if (method == ex.requestMethod) regex.matchEntire(path)?.let { h to it } else null
                } ?: throw HttpError(404, "No endpoint ${ex.requestMethod} /$path")
                200 to handler(Call(match.groupValues.drop(1), query, body, caller))
            }
        } catch (e: HttpError) {
            e.code to errorBody(e.code, e.message)
        } catch (e: Exception) {
            400 to errorBody(400, e.toString())
        }
        val bytes = json.toJson(norm(payload)).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun errorBody(code: Int, message: String?) = mapOf("status" to "ERROR", "message" to message, "code" to code.toString())
    private fun ok(data: Any?) = mapOf("data" to data, "status" to "SUCCESS", "code" to "200")

    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, Regex(pattern.replace("{n}", "(-?\\d+)").replace("{s}", "([^/]+)")), handler)
    }

    private fun defineRoutes() {
        // sign-in
        route("POST", "api/self/xauth/login/otp") { c ->
            val phone = c.body().s("phoneNumber")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Phone number is needed")
            val t = UUID.randomUUID().toString()
            val code = (100000 + random.nextInt(900000)).toString()
            pending[t] = Pending(phone, c.body().s("name") ?: "", code)
            lastOtps[phone] = code
            println("OTP for $phone: $code")
            ok(mapOf("t" to t))
        }
        route("POST", "api/self/xauth/login/ologin") { c ->
            val p = pending[c.body().s("t")] ?: throw HttpError(401, "Sign-in session expired, ask for a new code")
            if (p.code != c.body().s("v")) throw HttpError(401, "Verification code is incorrect")
            pending.remove(c.body().s("t"))
            val user = users.firstOrNull { it.phone == p.phone } ?: User(++nextId, p.phone, p.name).also { users += it }
            if (p.name.isNotBlank()) user.name = p.name
            val token = hex(32)
            tokens[token] = user
            // requests sent before signing in, with this phone number, become the user's
            requests.filter { it.userId == null && it.form.l("mobileNumber")?.toString()?.takeLast(10) == user.phone.takeLast(10) }
                .forEach { it.userId = user.id }
            ok(mapOf("id" to user.id, "phoneNumber" to user.phone, "firstName" to user.name.substringBefore(' '),
                "fullName" to user.name, "token" to token))
        }
        route("PUT", "api/v1/self/user-info/apptoken") { c ->
            c.user().appToken = c.body()
            ok("Token registered")
        }
        route("GET", "api/v1/open/app/version") { ok(mapOf("appVersion" to appVersion)) }

        // catalogue
        route("GET", "api/v1/open/cities") { ok(cities) }
        route("GET", "api/web/v1/location") { c ->
            val lat = c.query["lat"]!!.toDouble()
            val lng = c.query["lng"]!!.toDouble()
            val city = cities.firstOrNull {
                lat in it.d("minLatitude")!!..it.d("maxLatitude")!! && lng in it.d("minLongitude")!!..it.d("maxLongitude")!!
            } ?: throw HttpError(404, "This location is outside the cities we serve")
            val near = seed.maps("localities").filter { it.s("cityUname") == city.s("uname") }
                .minByOrNull { (it.d("lat")!! - lat) * (it.d("lat")!! - lat) + (it.d("lng")!! - lng) * (it.d("lng")!! - lng) }
            ok(mapOf("address" to listOfNotNull(near?.s("name"), city.s("name")).joinToString(", "),
                "lat" to lat, "lng" to lng, "city" to city, "locationSource" to "CURRENT_LOCATION"))
        }
        route("GET", "api/v1/self/service/search") { c ->
            val term = c.query["searchTerm"]?.trim()?.lowercase() ?: ""
            ok(services.filter { term.isEmpty() || it.s("name")!!.lowercase().contains(term) || it.s("uname")!!.contains(term) }
                .map(::serviceOut))
        }
        route("GET", "api/v1/self/service/child/{n}") { c -> ok(services.filter { it.l("parentId") == c.n(0) }.map(::serviceOut)) }
        route("GET", "api/v1/self/service/categories") {
            ok(seed.maps("categories").map { cat ->
                mapOf("category" to cat["category"], "services" to (cat["services"] as List<String>).map { idName(service(it)) })
            })
        }
        route("GET", "api/v1/self/service/popular/services") {
            ok(services.filter { it["popular"] == true }.map {
                mapOf("service_id" to it["id"], "service_name" to it["name"], "service_uname" to it["uname"],
                    "service_image_url" to it["imageUrl"], "service_cost_lower_limit" to it["costLow"],
                    "service_cost_higher_limit" to it["costHigh"])
            })
        }
        route("GET", "api/v1/self/service/{n}/questions") { c ->
            ok((services.firstOrNull { it.l("id") == c.n(0) } ?: throw HttpError(404, "Unknown service")).list<Any?>("questions"))
        }
        route("GET", "api/v1/open/stories") { c ->
            val page = c.query["page"]?.toInt() ?: 0
            val size = c.query["size"]?.toInt() ?: 10
            ok(seed.maps("stories").drop(page * size).take(size))
        }
        route("GET", "api/v1/open/story/{s}") { c ->
            ok(seed.maps("stories").firstOrNull { it.s("uname") == c.p(0) } ?: throw HttpError(404, "Unknown story"))
        }
        route("GET", "api/v1/open/cost-guide/cost/{s}/{n}") { c -> ok(costSummary(service(c.p(0)), c.n(1))) }
        route("GET", "api/v1/open/cost-guide/details/{s}/{n}") { c ->
            val rows = costs(service(c.p(0)).s("uname")!!, c.n(1))
            if (rows.isEmpty()) throw HttpError(404, "No cost figures for this service")
            ok(rows.map { it.filterKeys { k -> k in COST_DETAIL_KEYS } })
        }

        // companies and reviews
        route("GET", "api/web/v1/company/{s}") { c ->
            val company = companies.firstOrNull { it.s("uname") == c.p(0) } ?: throw HttpError(404, "Unknown company")
            val similar = companies.filter { it !== company && it.list<String>("services").any { s -> s in company.list<String>("services") } }
            ok(mapOf("company" to companyFull(company), "similarCompanies" to similar.map(::companyMini),
                "projectPhotos" to company["projectPhotos"]))
        }
        route("GET", "api/v1/self/company/{n}/reviews") { c ->
            val rows = ratings(company(c.n(0)))
            ok(mapOf("content" to rows, "size" to rows.size, "totalElements" to rows.size, "totalPages" to 1, "number" to 0))
        }
        route("POST", "api/v1/self/request/{s}/review/{n}") { c ->
            val user = c.user()
            val req = ownReq(c.p(0), user)
            val company = company(c.n(1))
            val value = c.body().l("value") ?: 0L
            if (value !in 1L..5L) throw HttpError(400, "A rating from 1 to 5 is needed")
            val id = ++nextId
            reviews += mutableMapOf("id" to id, "companyId" to company.l("id"), "requestId" to req.id, "value" to value,
                "comment" to c.body().s("comment"), "feedback" to c.body().s("feedback"), "reviewer" to user.name,
                "location" to req.form.s("locationName"), "isoDate" to java.time.LocalDate.now().toString())
            ok(id)
        }
        route("GET", "api/web/v1/reviews/request/{n}/company/{n}/rating") { c ->
            val company = company(c.n(1))
            ok(mapOf("company" to idName(company), "ratingDTOS" to reviews
                .filter { it.l("requestId") == c.n(0) && it.l("companyId") == c.n(1) }.map { ratingOut(it, company) }))
        }

        // requests
        route("POST", "api/web/v1/request") { c ->
            val form = c.body()
            val service = service(form.s("serviceUname") ?: throw HttpError(400, "serviceUname is needed"))
            val city = form.s("cityUname")?.let { u -> cities.firstOrNull { it.s("uname") == u } }
            val req = Req(++nextId, hex(10), service, city, form, now())
            req.userId = users.firstOrNull { u ->
                form.l("clientId") == u.id || (form.l("mobileNumber") != null && u.phone.takeLast(10) == form.l("mobileNumber").toString().takeLast(10))
            }?.id
            requests += req
            ok(req.uid)
        }
        route("PUT", "api/web/v1/request/{s}/verify") { c ->
            val req = req(c.p(0))
            c.caller?.let { if (req.userId == null || req.userId == it.id) req.userId = it.id }
            if (req.status == "UNVERIFIED") req.status = "VERIFIED"
            ok(req.uid)
        }
        route("PUT", "api/web/v1/request/{s}/questions") { c ->
            req(c.p(0)).answers = c.body().list<Any?>("serviceQuestionFormDTOList")
            ok("Answers saved")
        }
        route("PUT", "api/v1/self/request/{s}") { c ->
            req(c.p(0)).answers = c.body().list<Any?>("description")
            ok("Answers saved")
        }
        route("GET", "api/v2/self/user-info/requests") { c ->
            val user = c.user()
            ok(requests.filter { it.userId == user.id }.sortedByDescending { it.id }.map(::miniRequestOut))
        }
        route("GET", "api/web/v1/request/recommendations/{s}") { c -> ok(recommendation(req(c.p(0)))) }
        route("POST", "api/web/v1/request/recommendations") { c ->
            val form = c.body()
            val service = service(form.s("serviceUname") ?: throw HttpError(400, "serviceUname is needed"))
            val city = cities.firstOrNull { it.s("uname") == form.s("cityUname") } ?: throw HttpError(400, "Unknown city")
            ok(mapOf("recommendedPros" to recommended(service, city).map { companyV2(it, service) },
                "service" to idName(service), "city" to idName(city), "locationName" to form.s("locationName"),
                "serviceWebCostSummary" to costSummaryOrNull(service, city.l("id")!!),
                "serviceQuestions" to service.list<Any?>("questions"), "connectedCompanies" to emptyList<Any>(),
                "bookingCount" to 0, "isUserActive" to false))
        }
        route("GET", "api/web/v1/request/{s}") { c -> ok(requestOut(req(c.p(0)))) }
        route("GET", "api/v1/self/request/{s}/recommendations") { c ->
            val req = req(c.p(0))
            ok(recommended(req.service, req.city).map { recommendedCompany(it) })
        }
        route("POST", "api/v1/self/request/{s}/enquiries") { c ->
            val user = c.user()
            val req = ownReq(c.p(0), user)
            val ids = c.body().list<Any?>("name").map { (it as Number).toLong() }
            if (ids.isEmpty()) throw HttpError(400, "No company chosen")
            for (id in ids) {
                val company = company(id)
                if (req.jobs.any { it.company === company }) continue
                val job = Job(++nextId, req, company, now())
                req.jobs += job
                // the pro's visit fee becomes a payment request, as the pro's app would send it
                company.d("visitFee")?.takeIf { it > 0 }?.let { payRequests += PayReq(++nextId, job, it, now()) }
            }
            req.status = "CONNECTED"
            // the request's uid: the app takes it as the project to reload (BookingViewModel.connectToPro)
            ok(req.uid)
        }
        route("PUT", "api/v1/self/request/connected/company/{n}/action") { c ->
            val action = c.query["action"] ?: throw HttpError(400, "action is needed")
            // The request details screen sends its request's id here (CallVendorAction and
            // WhatsAppVendorAction pass UserRequest.id), so a request id is taken as well as a job id.
            val job = requests.flatMap { it.jobs }.firstOrNull { it.id == c.n(0) }
            if (job == null) {
                ownReq(c.p(0), c.user()).actions += action
            } else {
                if (job.req.userId != c.user().id) throw HttpError(403, "Not your request")
                job.actions += action
            }
            ok("Action recorded")
        }
        route("GET", "api/v1/self/request/{n}/pro/{n}") { c ->
            val req = ownReq(c.p(0), c.user())
            ok(mapOf("userRequest" to requestOut(req),
                "companiesHired" to req.jobs.map { idName(it.company) } + listOf(mapOf("id" to -1L, "name" to "Someone else")),
                "company" to companyFull(company(c.n(1)))))
        }
        route("PUT", "api/v1/self/request/{n}/pro/{n}/reason") { c ->
            val req = ownReq(c.p(0), c.user())
            req.reasons[company(c.n(1)).l("id")!!] = c.body().s("feedbackReasons")
            ok("Feedback saved")
        }

        // payments
        route("GET", "api/v1/self/payment/connected/companies") { c ->
            val user = c.user()
            ok(requests.filter { it.userId == user.id }.flatMap { it.jobs }.map { job ->
                mapOf("requestId" to job.req.id, "jobId" to job.id, "serviceName" to job.req.service["name"],
                    "companyName" to job.company["name"], "companyId" to job.company["id"],
                    "mobileNumber" to job.company["mobileNumber"], "requestStatus" to job.req.status,
                    "createdOn" to job.createdOn, "serviceUname" to job.req.service["uname"])
            })
        }
        route("GET", "api/v1/self/payment/projob/{n}") { c ->
            val job = ownJob(c.n(0), c.user())
            ok(payRequests.filter { it.job === job }.map(::payReqOut))
        }
        route("GET", "api/v1/self/payment/request/list") { c ->
            val user = c.user()
            ok(payRequests.filter { it.job.req.userId == user.id }.map(::payReqOut))
        }
        route("GET", "api/v1/self/payment/transactions") { c ->
            val user = c.user()
            ok(transactions.filter { it.userId == user.id }.sortedByDescending { it.id }.map(::txnOut))
        }
        route("GET", "api/v1/self/payment/transactions/{n}") { c -> ok(txnOut(ownTxn(c.n(0), c.user()))) }
        route("GET", "api/v1/self/payment/transaction/details") { c ->
            val t = ownTxn(c.query["transactionId"]?.toLong() ?: throw HttpError(400, "transactionId is needed"), c.user())
            ok(mapOf("orderId" to t.orderId, "orderStatus" to if (t.status == "SUCCESS") "PAID" else "ACTIVE",
                "orderAmount" to t.amount, "transactionId" to t.id.toString(), "transactionMode" to "RAZORPAY",
                "paymentId" to t.paymentId))
        }
        route("POST", "api/v1/self/payment/order") { c ->
            val user = c.user()
            val form = c.body()
            val payReq = form.l("id")?.let { id -> payRequests.firstOrNull { it.id == id } }
            val job = payReq?.job ?: form.l("proJobId")?.let { ownJob(it, user) }
                ?: requests.firstOrNull { it.id == form.l("userRequestId") && it.userId == user.id }
                    ?.jobs?.firstOrNull { it.company.l("id") == form.l("companyId") }
                ?: throw HttpError(400, "No connected company to pay")
            if (job.req.userId != user.id) throw HttpError(403, "Not your request")
            val amount = payReq?.amount ?: form.d("amount")?.takeIf { it > 0 } ?: throw HttpError(400, "An amount is needed")
            ok(order(user, job, payReq, amount))
        }
        route("PUT", "api/v1/self/payment/{n}/create") { c ->
            val user = c.user()
            val payReq = payRequests.firstOrNull { it.id == c.n(0) && it.job.req.userId == user.id }
                ?: throw HttpError(404, "Unknown payment request")
            if (payReq.paymentStatus == "PAID") throw HttpError(400, "Already paid")
            ok(order(user, payReq.job, payReq, payReq.amount))
        }
        route("GET", "api/v1/self/payment/{n}") { c ->
            val user = c.user()
            ok(payReqOut(payRequests.firstOrNull { it.id == c.n(0) && it.job.req.userId == user.id }
                ?: throw HttpError(404, "Unknown payment request")))
        }
    }

    // ---- look-ups ----

    private fun now() = System.currentTimeMillis()
    private fun hex(n: Int) = (1..n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun service(uname: String) = services.firstOrNull { it.s("uname") == uname } ?: throw HttpError(404, "Unknown service")
    private fun company(id: Long) = companies.firstOrNull { it.l("id") == id } ?: throw HttpError(404, "Unknown company")
    private fun req(key: String) = requests.firstOrNull { it.uid == key || it.id.toString() == key } ?: throw HttpError(404, "Unknown request")
    private fun ownReq(key: String, user: User) = req(key).also {
        if (it.userId == null) it.userId = user.id
        if (it.userId != user.id) throw HttpError(403, "Not your request")
    }
    private fun job(id: Long) = requests.flatMap { it.jobs }.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown job")
    private fun ownJob(id: Long, user: User) = job(id).also { if (it.req.userId != user.id) throw HttpError(403, "Not your request") }
    private fun ownTxn(id: Long, user: User) = transactions.firstOrNull { it.id == id && it.userId == user.id }
        ?: throw HttpError(404, "Unknown transaction")

    /** Companies that serve the service in the city, best rated first. */
    private fun recommended(service: Map<String, Any?>, city: Map<String, Any?>?) = companies
        .filter { service.s("uname") in it.list<String>("services") && (city == null || city.s("uname") in it.list<String>("cities")) }
        .sortedWith(compareByDescending<Map<String, Any?>> { avg(ratings(it)) }.thenByDescending { it.l("jobsDone") ?: 0L })

    private fun costs(serviceUname: String, cityId: Long): List<Map<String, Any?>> {
        val rows = seed.maps("costs").filter { it.s("serviceUname") == serviceUname }
        return rows.filter { it.l("cityId") == cityId }.ifEmpty { rows }
    }

    private fun costSummaryOrNull(service: Map<String, Any?>, cityId: Long): Map<String, Any?>? {
        val rows = costs(service.s("uname")!!, cityId).ifEmpty { return null }
        return mapOf("id" to service.l("id"), "cityId" to cityId,
            "minCost" to rows.minOf { it.d("minCost")!! }, "maxCost" to rows.maxOf { it.d("maxCost")!! },
            "avgCost" to rows.map { it.d("avgCost")!! }.average(),
            "extremeHighCost" to rows.maxOf { it.d("extremeHighCost")!! }, "extremeLowCost" to rows.minOf { it.d("extremeLowCost")!! })
    }

    private fun costSummary(service: Map<String, Any?>, cityId: Long) =
        costSummaryOrNull(service, cityId) ?: throw HttpError(404, "No cost figures for this service")

    private fun order(user: User, job: Job, payReq: PayReq?, amount: Double): Map<String, Any?> {
        val t = Txn(++nextId, "order_" + hex(14), job, payReq, amount, user.id, now())
        transactions += t
        return mapOf("transactionId" to t.id, "receiptId" to "rcpt_${t.id}", "amount" to amount,
            "mobileNumber" to user.phone.filter { it.isDigit() }.toLongOrNull(), "name" to user.name,
            "orderId" to t.orderId, "orderStatus" to "CREATED", "orderAmount" to amount,
            "transactionMode" to "RAZORPAY", "paymentModeKey" to "RAZORPAY")
    }

    // ---- JSON shapes (field names as the app's *JsonAdapter classes read them) ----

    private fun idName(m: Map<String, Any?>?) = m?.let { mapOf("id" to it["id"], "uname" to it["uname"], "name" to it["name"]) }

    private fun serviceOut(s: Map<String, Any?>) = mapOf("id" to s["id"], "name" to s["name"], "url" to "/services/${s["uname"]}",
        "coverImageUriTemplate" to s["imageUrl"], "uname" to s["uname"], "connection" to 3, "connectionStrategy" to "TOP_RATED")

    private fun ratings(company: Map<String, Any?>) = reviews.filter { it.l("companyId") == company.l("id") }
        .sortedByDescending { it.s("isoDate") }.map { ratingOut(it, company) }

    private fun ratingOut(r: Map<String, Any?>, company: Map<String, Any?>) = mapOf("id" to r["id"], "company" to idName(company),
        "comment" to r["comment"], "location" to r["location"], "value" to r["value"], "reviewer" to r["reviewer"],
        "isoDate" to r["isoDate"], "feedBack" to r["feedback"])

    private fun avg(rs: List<Map<String, Any?>>) = if (rs.isEmpty()) 0.0 else rs.map { it.d("value")!! }.average()

    private fun reviewSummary(company: Map<String, Any?>): Map<String, Any?> {
        val rs = ratings(company)
        fun stars(n: Long) = rs.count { it.l("value") == n }.toLong()
        return mapOf("rating" to avg(rs).roundToLong(), "total" to rs.size.toLong(), "avgRating" to avg(rs),
            "fiveStarRating" to stars(5), "fourStarRating" to stars(4), "threeStarRating" to stars(3),
            "twoStarRating" to stars(2), "oneStarRating" to stars(1).toString())
    }

    private fun cityOf(company: Map<String, Any?>) = cities.firstOrNull { it.s("uname") == company.list<String>("cities").firstOrNull() }

    private fun companyFull(c: Map<String, Any?>): Map<String, Any?> {
        val rs = ratings(c)
        return mapOf("id" to c["id"], "name" to c["name"], "uname" to c["uname"], "address" to c["address"],
            "mobileNumber" to c["mobileNumber"], "paidLeadsEnable" to true, "cityUname" to cityOf(c)?.get("uname"),
            "professionName" to c["professionName"], "logoUrl" to c["logoUrl"], "vetted" to c["verified"], "verified" to c["verified"],
            "positivePercentage" to if (rs.isEmpty()) null else rs.count { it.l("value")!! >= 4 } * 100.0 / rs.size,
            "jobsDone" to c["jobsDone"], "elite" to c["elite"], "yearExperience" to c["yearExperience"],
            "companyServices" to c.list<String>("services").map { idName(service(it)) }, "awardDTO" to emptyList<Any>(),
            "ratings" to rs, "projects" to emptyList<Any>(), "reviewSummary" to reviewSummary(c))
    }

    private fun companyMini(c: Map<String, Any?>) = mapOf("id" to c["id"], "name" to c["name"], "uname" to c["uname"],
        "professionName" to c["professionName"], "startYear" to c.l("startYear")?.toString(), "logoUrl" to c["logoUrl"],
        "ratings" to ratings(c).firstOrNull(), "reviewSummary" to reviewSummary(c))

    private fun companySummary(c: Map<String, Any?>) = ratings(c).let { mapOf("avgRating" to avg(it), "totalReviews" to it.size.toLong()) }

    private fun companyV1(c: Map<String, Any?>) = mapOf("id" to c["id"], "name" to c["name"], "uname" to c["uname"],
        "mobileNumber" to c["mobileNumber"], "phoneNumber" to c["mobileNumber"], "picture" to c["logoUrl"],
        "businssDescription" to "${c["professionName"]} with ${c["yearExperience"]} years of experience", "address" to c["address"],
        "trusted" to c["verified"], "claimed" to true, "verified" to c["verified"], "walletAmount" to 0.0, "featured" to c["elite"],
        "companySummary" to companySummary(c), "logoUrl" to c["logoUrl"], "city" to cityOf(c))

    private fun companyV2(c: Map<String, Any?>, service: Map<String, Any?>?): Map<String, Any?> {
        val rs = ratings(c)
        return mapOf("id" to c["id"], "name" to c["name"], "uname" to c["uname"], "picture" to c["logoUrl"],
            "totalReviews" to rs.size.toLong(), "reviewedBy" to rs.firstOrNull()?.get("reviewer"),
            "reviewedOn" to rs.firstOrNull()?.get("isoDate"), "review" to rs.firstOrNull()?.get("comment"),
            "ratingValue" to avg(rs), "logoUrl" to c["logoUrl"], "jobsDone" to c["jobsDone"], "status" to "ACTIVE",
            "serviceParentId" to service?.get("parentId")?.let { (it as Number).toLong().toString() },
            "serviceName" to service?.get("name"), "serviceUname" to service?.get("uname"), "serviceStatus" to "ACTIVE",
            "city" to cityOf(c)?.get("name"), "projectImageUrls" to c["projectPhotos"], "completedJobsCount" to c["jobsDone"],
            "rechargeCount" to 0L, "paidLeadsEnable" to true, "startYear" to c["startYear"], "yearExperience" to c["yearExperience"],
            "elite" to (c["elite"] == true), "walletAmount" to 0.0)
    }

    private fun recommendedCompany(c: Map<String, Any?>): Map<String, Any?> {
        val rs = ratings(c)
        return mapOf("id" to c["id"], "picture" to c["logoUrl"], "logoUrl" to c["logoUrl"], "name" to c["name"],
            "userName" to c["uname"], "trusted" to c["verified"], "verified" to c["verified"], "featured" to c["elite"],
            "jobsDone" to c["jobsDone"], "yearExperience" to c["yearExperience"], "totalReviews" to rs.size.toLong(),
            "ratingValue" to avg(rs), "address" to c["address"], "mobileNumber" to c["mobileNumber"], "review" to rs)
    }

    private fun recommendation(req: Req) = mapOf(
        "recommendedPros" to recommended(req.service, req.city).map { companyV2(it, req.service) },
        "service" to idName(req.service), "city" to idName(req.city), "locationName" to req.form.s("locationName"),
        "requestUid" to req.uid, "serviceWebCostSummary" to costSummaryOrNull(req.service, req.city?.l("id") ?: -1L),
        "serviceQuestions" to req.service.list<Any?>("questions"),
        "connectedCompanies" to req.jobs.map { idName(it.company) }, "bookingCount" to req.jobs.size.toLong(),
        "isUserActive" to (req.userId != null))

    private fun requestOut(req: Req) = mapOf("id" to req.id, "uid" to req.uid, "service" to serviceOut(req.service),
        "locationName" to req.form.s("locationName"),
        "connectedCompanies" to req.jobs.map { job ->
            mapOf("id" to job.id, "reqId" to req.uid, "jobId" to job.id.toString(), "companyId" to job.company["id"],
                "company" to companyV1(job.company), "createdOn" to job.createdOn)
        },
        "createdOn" to req.createdOn, "city" to idName(req.city),
        "recommendedVendors" to recommended(req.service, req.city).map { companyV2(it, req.service) },
        "requestStatus" to req.status)

    private fun miniRequestOut(req: Req) = mapOf("id" to req.id, "uid" to req.uid, "addressLine" to req.form.s("locationName"),
        "serviceName" to req.service["name"], "companyName" to req.jobs.firstOrNull()?.company?.get("name"),
        "requestStatus" to req.status, "createdOn" to req.createdOn,
        "connectedCompanies" to req.jobs.map { job ->
            val c = job.company
            mapOf("id" to c["id"], "uname" to c["uname"], "name" to c["name"], "mobileNumber" to c["mobileNumber"],
                "logoUrl" to c["logoUrl"], "walletAmount" to 0.0, "companySummary" to companySummary(c),
                "reviews" to ratings(c), "startYear" to c["startYear"], "picture" to c["logoUrl"])
        },
        "serviceImageUrl" to req.service["imageUrl"], "serviceUname" to req.service["uname"], "city" to req.city?.get("name"))

    private fun payReqOut(p: PayReq) = mapOf("id" to p.id, "amount" to p.amount, "companyId" to p.job.company["id"],
        "proJobId" to p.job.id, "userRequestId" to p.job.req.id, "createdOn" to p.createdOn,
        "serviceName" to p.job.req.service["name"], "companyName" to p.job.company["name"], "status" to "REQUESTED",
        "paymentStatus" to p.paymentStatus, "mobileNumber" to p.job.company["mobileNumber"], "clientId" to p.job.req.userId,
        "referenceId" to p.job.id)

    private fun txnOut(t: Txn) = mapOf("transactionId" to t.id, "paymentId" to t.paymentId, "amount" to t.amount,
        "transactionMethod" to "RAZORPAY", "paymentStatus" to t.status, "requestId" to t.job.req.id,
        "serviceName" to t.job.req.service["name"], "companyName" to t.job.company["name"],
        "vendorMobileNumber" to t.job.company["mobileNumber"]?.let { (it as Number).toLong().toString() },
        "transactionTime" to t.createdOn)

    companion object {
        private val COST_DETAIL_KEYS = setOf("serviceUname", "cityId", "minCost", "maxCost", "avgCost", "unit", "unitValue")

        /** Starts the stand-in on a loopback [port] (0 = any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            return BackendStandIn(server, pool).also { server.start() }
        }

        /** Starts the stand-in on the port given as the first argument and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in serving at ${backend.url}")
            Thread.currentThread().join()
        }

        /** Integral doubles (as Moshi reads every JSON number) are written back as whole numbers. */
        private fun norm(v: Any?): Any? = when (v) {
            is Double -> if (v % 1.0 == 0.0 && abs(v) < 1e15) v.toLong() else v
            is Map<*, *> -> v.mapValues { norm(it.value) }
            is List<*> -> v.map { norm(it) }
            else -> v
        }

        private fun Map<String, Any?>.s(k: String) = this[k] as String?
        private fun Map<String, Any?>.l(k: String) = (this[k] as Number?)?.toLong()
        private fun Map<String, Any?>.d(k: String) = (this[k] as Number?)?.toDouble()
        @Suppress("UNCHECKED_CAST")
        private fun <T> Map<String, Any?>.list(k: String) = (this[k] as List<T>?) ?: emptyList()
        private fun Map<String, Any?>.maps(k: String) = list<Map<String, Any?>>(k)
    }
}
