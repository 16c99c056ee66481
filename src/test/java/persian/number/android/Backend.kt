package persian.number.android

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.Writer
import org.junit.After
import org.junit.Before

/**
 * Runs stubs/backend for one test, on [port] or a free one, and points the app at it through
 * app.backend.url.
 */
class Backend(port: Int = 0) : AutoCloseable {
    private val process = ProcessBuilder("python3", "src/test/resources/backend_for_tests.py", "$port")
        .redirectError(ProcessBuilder.Redirect.INHERIT).start()
    private val output: BufferedReader = process.inputStream.bufferedReader()
    private val input: Writer = process.outputStream.writer()
    val url: String = output.readLine().substringAfter("on ")

    init {
        System.setProperty("app.backend.url", url)
    }

    private fun command(line: String): String {
        input.write(line + "\n")
        input.flush()
        return output.readLine()
    }

    /** The gateway counts this payment as paid; only tests do this. */
    fun markPaid(authority: String) {
        command("paid $authority")
    }

    /** Every version that the backend offers becomes a forced update. */
    fun forceUpdate() {
        command("force")
    }

    /** Adds [count] people named "نمونه 1" and on, so a name search has more than one page. */
    fun addPeople(count: Int) {
        command("people $count")
    }

    /** Answers for result pages after the first wait until [release]. */
    fun holdLaterPages() {
        command("hold")
    }

    fun release() {
        command("release")
    }

    /** Requests for [path], such as "v1/tickets", answer 500 until another path is given. */
    fun fail(path: String) {
        command("fail $path")
    }

    /** One of the store's lists, such as "suggestions" or "heartbeats". */
    fun state(name: String): JsonArray = JsonParser.parseString(command("state $name")).asJsonArray

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}

/** Gives each test of a subclass its own backend. */
abstract class WithBackend {
    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend()
    }

    @After
    fun stopBackend() {
        backend.close()
    }
}
