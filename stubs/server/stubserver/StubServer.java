// Stand-in for the helpdesk server, for tests and the start command: an HTTPS server on
// 127.0.0.1 with an in-memory store. The app reaches it through the domain typed at sign-in
// (127.0.0.1:PORT) and, for the central sign-in lookups, through the system property
// helpdesk.central.host set to the same value. Each area's routes live in their own file and
// are registered below.
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Path of the PKCS12 key store holding the server's key; the build makes it with keytool. */
    public static final String KEYSTORE_PROPERTY = "stubserver.keystore";
    private static final String KEYSTORE_DEFAULT = "target/stub-server.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private static final Store STORE = new Store();

    private final HttpsServer server;
    private final ExecutorService executor;

    private StubServer(HttpsServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** The data every running server answers from; tests seed it. */
    public static Store store() {
        return STORE;
    }

    /** Starts serving on 127.0.0.1:port; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SSLContext context = sslContext();
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        Router router = new Router(STORE);
        LoginRoutes.register(router);
        UserRoutes.register(router);
        TicketRoutes.register(router);
        HomeRoutes.register(router);
        CustomerRoutes.register(router);
        ApprovalRoutes.register(router);
        ChangeRoutes.register(router);
        AssetRoutes.register(router);
        CatalogRoutes.register(router);
        TaskRoutes.register(router);
        OnCallRoutes.register(router);
        SettingsRoutes.register(router);
        RemoteConfigRoutes.register(router);
        FlutterRoutes.register(router);
        RtsSocket.register(router, context);
        server.createContext("/", router);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return new StubServer(server, executor);
    }

    /**
     * The JDK's own TLS provider is named, so that a security provider that a test installs first
     * (Robolectric's Conscrypt) is not used for the server side.
     */
    private static SSLContext sslContext() throws IOException {
        Path path = Path.of(System.getProperty(KEYSTORE_PROPERTY, KEYSTORE_DEFAULT));
        try (InputStream in = Files.newInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use the key store " + path, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The helpdesk domain to type at sign-in: 127.0.0.1:PORT. */
    public String domain() {
        return server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }
}
