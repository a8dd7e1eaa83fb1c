package com.velvenex.asturfutbol.jobs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the app's plain-HTTP requests to hosts other than localhost on this machine: while
 * started, they go through a local proxy that notes the URL and answers 502, as an unreachable
 * server would fail them. Requests to localhost (the stand-in site) bypass it.
 */
final class OutsideHosts {

    private static HttpServer proxy;
    /** URLs asked since start, in order. */
    static final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    private OutsideHosts() {
    }

    static void start() throws IOException {
        asked.clear();
        proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", ex -> {
            asked.add(ex.getRequestURI().toString());
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        proxy.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
    }

    static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (proxy != null) {
            proxy.stop(0);
            proxy = null;
        }
    }
}
