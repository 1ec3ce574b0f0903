// Part of the stand-in for the app's backend, which can't be had here: the entry point. It
// starts the JDK's HTTP server on 127.0.0.1 with the routes of every area and the state store.
// Tests call StubServer.start(0) and point ApiConfig's api.base.url at baseUrl() (SMS codes are
// only logged; lastSmsCode(mobile) reads the last one). By hand:
//   java -cp <test classes and jars> server.StubServer 8080
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Router router;

    private StubServer(HttpServer http, ExecutorService pool, Store store, Router router) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.router = router;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one) and returns it running. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Store store = new Store();
        Router router = new Router(store);
        Area[] areas = {
            new AccountArea(store), new ContentArea(store), new QuoteArea(store),
            new ShopArea(store), new OrderArea(store), new TradeArea(store), new VipArea(store), new FileArea(store)
        };
        for (Area a : areas) {
            a.register(router);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", router);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return new StubServer(http, pool, store, router);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The SMS code last written to the log for a mobile and still unused (null when none), so
     * tests can read what a person would read in the log.
     */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Row c = store.find("codes", "mobile", mobile);
            return c == null ? null : c.s("code");
        }
    }

    /** Lets days pass on the server's clock: what the backend does in time (shipping, reviews, awards) falls due. */
    public void passDays(double days) {
        Store.ahead += (long) (days * 86_400_000L);
    }

    /** Sets the server's clock back to the machine's. */
    public void realTime() {
        Store.ahead = 0;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("stub server: " + s.router.paths().size() + " paths at " + s.baseUrl());
        System.out.println("api.base.url=" + s.baseUrl());
    }
}
