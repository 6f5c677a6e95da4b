// Stands in for both servers the app talks to (Salesforce REST API and the lender's API) on one loopback port.
package com.dortavo.rmmanagement.stubs.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. start(port, seed) binds 127.0.0.1 (port 0: any free port), loads the seed into
 * a Store and serves the Salesforce resources and Places; the lender's endpoints are added with
 * router().add(method, pattern, handler).
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router;

    private StandInServer(HttpServer http, ExecutorService pool, Store store, Router router) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.router = router;
    }

    /** Starts a server on 127.0.0.1:port holding the seed file's records (seed may be null: empty store). */
    public static StandInServer start(int port, Path seed) throws IOException {
        Store store = Store.load(seed);
        Router router = new Router(store);
        SalesforceApi.register(router);
        Places.register(router);
        UserApi.register(router);
        VisitApi.register(router);
        LeadApi.register(router);
        OpportunityApi.register(router);
        KycApi.register(router);
        TaskApi.register(router);
        PaymentApi.register(router);
        CollectionApi.register(router);
        OnboardingApi.register(router);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", router::serve);
        http.setExecutor(pool);
        http.start();
        return new StandInServer(http, pool, store, router);
    }

    /** The port it listens on. */
    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Store store() { return store; }

    /** True when no request is being answered and none has ended in the last millis (tests wait for this). */
    public boolean quietFor(long millis) { return router.quietFor(millis); }

    /** Where handlers for more paths are registered. */
    public Router router() { return router; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs it by hand: java ... StandInServer [port [seed.json]] (defaults 8089, stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer server = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server on " + server.baseUrl() + " with " + seed);
    }
}
