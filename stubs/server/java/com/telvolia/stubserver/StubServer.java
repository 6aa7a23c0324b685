package com.telvolia.stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (the SOAP "MCSWSIAPI.asmx" service under /pbmif/), for running the app
 * against this machine. It serves HTTPS on the loopback address only, with the key pair made by
 * stubs/server/tls.sh, answers from stubs/server/data.json plus what clients store, and keeps uploaded
 * pictures as files in a store directory. The photo-check SDK's endpoints are added by CheckBackend on
 * every server started.
 *
 * Run: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.telvolia.stubserver.StubServer
 *      -Dexec.args="PORT [SECOND_PORT [DATA_FILE [KEY_STORE [STORE_DIR]]]]"
 * PORT 0 takes a free port; SECOND_PORT 0 (or none) starts no second server.
 */
public final class StubServer {

    static final String DATA_FILE = "stubs/server/data.json";
    static final String KEY_STORE = "target/tls/server.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private final List<HttpsServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private String baseUrl;

    /** Starts on 127.0.0.1:port (0 = a free port) with the default data file, key store and a new store directory. */
    public static StubServer start(int port) throws IOException {
        return start(port, 0);
    }

    /**
     * As {@link #start(int)}, and serves the same handlers on secondPort too when it is above 0 (e.g. 443,
     * where the SDK's face host, mapped to 127.0.0.1 by stubs/hosts, is reached).
     */
    public static StubServer start(int port, int secondPort) throws IOException {
        return start(port, secondPort, Paths.get(DATA_FILE), Paths.get(KEY_STORE), Files.createTempDirectory("stubserver"));
    }

    public static StubServer start(int port, int secondPort, Path dataFile, Path keyStore, Path storeDir) throws IOException {
        SSLContext ssl;
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEY_STORE_PASSWORD);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use key store " + keyStore + ": " + e, e);
        }
        StubServer stub = new StubServer();
        try {
            HttpsServer first = stub.listen(port, ssl);
            InetSocketAddress bound = first.getAddress();
            stub.baseUrl = "https://" + bound.getAddress().getHostAddress() + ":" + bound.getPort() + "/pbmif/";
            Handler handler = new Handler(new Store(dataFile, storeDir, stub.baseUrl));
            if (secondPort > 0)
                stub.listen(secondPort, ssl);
            for (HttpsServer server : stub.servers) {
                server.createContext("/pbmif/MCSWSIAPI.asmx", handler);
                server.createContext("/pbmif/files/", handler);
                new CheckBackend(storeDir).register(server);
                server.start();
            }
        } catch (IOException | RuntimeException e) {
            stub.stop();
            throw e;
        }
        return stub;
    }

    private HttpsServer listen(int port, SSLContext ssl) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(executor);
        servers.add(server);
        return server;
    }

    /** e.g. https://127.0.0.1:8443/pbmif/ ; the app appends "MCSWSIAPI.asmx". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        for (HttpsServer server : servers)
            server.stop(0);
        servers.clear();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        int secondPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Path dataFile = Paths.get(args.length > 2 ? args[2] : DATA_FILE);
        Path keyStore = Paths.get(args.length > 3 ? args[3] : KEY_STORE);
        Path storeDir = args.length > 4 ? Files.createDirectories(Paths.get(args[4])) : Files.createTempDirectory("stubserver");
        StubServer stub = start(port, secondPort, dataFile, keyStore, storeDir);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stand-in backend: " + stub.baseUrl() + "MCSWSIAPI.asmx"
                + (secondPort > 0 ? " (also on port " + secondPort + ")" : "") + ", store " + storeDir);
        Thread.currentThread().join();
    }
}
