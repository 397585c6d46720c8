/*
 * Stand-in for the company's API behind network/RetrofitBuilder.kt's BASE_URL, a server that can't be
 * had here. Plain JVM code (the JDK's HTTP server with Gson) serving under /API/ the endpoints the
 * app calls, in the forms JuiceApiService declares. Every answer is computed from the request and
 * the data file beside it (juiceapi.json: users with their passwords, farmers per centre, product
 * names, a balance per centre); uploads are parsed and kept in memory. README: "API stand-in".
 */
package juiceapi

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class JuiceApiServer(dataFile: File, port: Int = 0) {
    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val methods = mapOf(
        "login" to "POST", "productType" to "POST", "getFarmer" to "GET", "CenterAsset" to "GET",
        "purchaseRecord" to "GET", "purchaseRecordWarehouse" to "GET",
        "FarmerPayment" to "GET", "FarmerPaymentWarehouse" to "GET"
    )

    /** The records each upload endpoint has kept, by endpoint name. */
    val kept = ConcurrentHashMap<String, MutableList<JsonObject>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/API/"

    init {
        server.createContext("/API/") { exchange -> handle(exchange) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/API/")
        val (status, answer) = try {
            when (methods[name]) {
                null -> 404 to mapOf("error" to "no endpoint $name")
                exchange.requestMethod -> 200 to answer(name, query(exchange.requestURI.rawQuery),
                    exchange.requestBody.reader().readText())
                else -> 405 to mapOf("error" to "$name takes ${methods[name]}")
            }
        } catch (e: RuntimeException) {
            400 to mapOf("error" to e.toString())
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(name: String, query: Map<String, String>, body: String): Any = when (name) {
        "login" -> {
            val request = gson.fromJson(body, JsonObject::class.java)
            val username = request["username"].asString
            data["users"].asJsonArray.map { it.asJsonObject }.filter {
                (it["emp_id"].asString == username || it["emp_email"].asString == username) &&
                    it["password"].asString == request["password"].asString
            }
        }
        "productType" -> data["products"].asJsonArray.map { mapOf("product_name" to it.asString) }
        "getFarmer" -> data["farmers"].asJsonObject[required(query, "center_id")] ?: JsonArray()
        "CenterAsset" -> {
            val centerId = required(query, "center_id")
            listOfNotNull(data["balances"].asJsonObject[centerId]?.let {
                mapOf("CenterId" to centerId, "balance_amount" to it.asDouble)
            })
        }
        "purchaseRecord", "purchaseRecordWarehouse" ->
            keep(name, required(query, "record")).map { mapOf("receipt_id" to it["receipt_id"].asString) }
        // the app deletes its payment row by payment_id with the receipt_id it gets back
        else -> keep(name, required(query, "records")).map { mapOf("receipt_id" to it["payment_id"].asString) }
    }

    private fun required(query: Map<String, String>, key: String) =
        query[key] ?: throw IllegalArgumentException("missing $key")

    private fun keep(name: String, records: String): List<JsonObject> {
        val list = gson.fromJson(records, JsonArray::class.java).map { it.asJsonObject }
        kept.getOrPut(name) { CopyOnWriteArrayList() }.addAll(list)
        return list
    }
}

/** Arguments: port (default 8080), data file (default stubs/api/juiceapi.json). */
fun main(args: Array<String>) {
    val server = JuiceApiServer(File(args.getOrElse(1) { "stubs/api/juiceapi.json" }),
        args.getOrElse(0) { "8080" }.toInt())
    println("Juice API stand-in at ${server.url}")
}
