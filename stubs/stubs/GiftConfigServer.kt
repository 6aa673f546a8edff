// Stand-in for the gift config server: answers every request with the config JSON it is given.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class GiftConfigServer(json: String) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)
}
