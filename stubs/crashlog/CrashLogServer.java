// Stand-in for the crash-log server that BugUpAppliction posts each crash trace to
// (http://crashlogs.example/services/logsTrack.json), written for this project: that server can't
// be had here. The app reaches it unchanged through the JVM's proxy settings
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so requests come in proxy form, with the
// absolute URI in the request line; they are answered here instead of being forwarded.
package crashlog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Accepts a request on any path (the app's form POST of "request=&lt;json&gt;"), stores its body,
 * decoded, one line each, in the given file and in {@link #bodies}, and answers 200.
 *
 * <pre>
 *   java -cp target/test-classes crashlog.CrashLogServer PORT FILE     (PORT 0: any free port)
 * </pre>
 */
public class CrashLogServer implements HttpHandler {
    /** Every body received, in order. */
    public final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private final Path file;
    private final HttpServer server;

    /** Listens on this machine's loopback address; {@code file} may be null (memory only). */
    public CrashLogServer(int port, Path file) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // a form body: URL-encoded UTF-8
        String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.US_ASCII), StandardCharsets.UTF_8);
        if (file != null) {
            synchronized (this) {
                Files.write(file, (body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        bodies.add(body);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " (" + body.length() + " bytes)");
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        CrashLogServer server = new CrashLogServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("crash-log server on 127.0.0.1:" + server.getPort() + ", bodies appended to " + args[1]);
    }
}
