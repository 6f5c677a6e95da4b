// Stands in for the two servers' request routing: method + path pattern -> handler, JSON 404 for the rest.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes by method and path pattern. A pattern's segments are literals (matched ignoring case),
 * {name} (one segment) or, last, {name*} (the rest of the path). The most specific match wins
 * (most literal segments; on a tie, the one added last, so later registrations override).
 */
public final class Router {
    /** Answers one request; may throw ApiException for an error answer. */
    @FunctionalInterface
    public interface Handler {
        Reply handle(Request req, Store store) throws Exception;
    }

    private record Route(String method, String[] segs, int literals, Handler handler) {}

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone = System.nanoTime();
    private final Store store;

    Router(Store store) { this.store = store; }

    /** Registers a handler, e.g. add("POST", "/WebResources/v1/RMManagementServices/{op}", h). */
    public Router add(String method, String pattern, Handler handler) {
        String[] segs = split(pattern);
        int literals = 0;
        for (String s : segs) if (!s.startsWith("{")) literals++;
        routes.add(new Route(method.toUpperCase(Locale.ROOT), segs, literals, handler));
        return this;
    }

    public Router get(String pattern, Handler h) { return add("GET", pattern, h); }

    public Router post(String pattern, Handler h) { return add("POST", pattern, h); }

    /** Finds the handler and answers; unknown paths get a JSON 404, errors a JSON error. */
    public Reply dispatch(Request req) {
        Route best = null, otherMethod = null;
        for (Route r : routes) {
            if (!matches(r.segs, split(req.path), null)) continue;
            if (!r.method.equals(req.method)) { otherMethod = r; continue; }
            if (best == null || r.literals >= best.literals) best = r;
        }
        boolean sf = req.path.startsWith("/services/");
        if (best == null) {
            if (otherMethod != null) return Reply.error(405, "METHOD_NOT_ALLOWED", "HTTP Method '" + req.method + "' not allowed");
            if (sf) return Reply.error(404, "NOT_FOUND", "The requested resource does not exist");
            JsonObject o = new JsonObject();
            o.addProperty("status", 404);
            o.addProperty("errorCode", "NOT_FOUND");
            o.addProperty("message", "No handler for " + req.method + " " + req.path);
            return Reply.json(404, o);
        }
        matches(best.segs, split(req.path), req);
        try {
            Reply reply;
            synchronized (store) { reply = best.handler.handle(req, store); } // one request at a time on the records
            return reply != null ? reply : Reply.empty(204);
        } catch (ApiException e) {
            return sf ? Reply.error(e.status, e.errorCode, e.getMessage()) : Lender.failure(e.status, e.getMessage());
        } catch (Exception e) {
            return Reply.error(500, "UNKNOWN_EXCEPTION", String.valueOf(e));
        }
    }

    /** The HttpServer side: reads the exchange, dispatches, writes the reply. */
    void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Request req = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), path,
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            String override = req.query("_HttpMethod"); // Salesforce clients without PATCH send POST ?_HttpMethod=PATCH
            if (override != null) req = new Request(override.toUpperCase(Locale.ROOT), path,
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), req.body);
            Reply reply = dispatch(req);
            if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean noBody = reply.body.length == 0 || reply.status == 204 || req.method.equals("HEAD");
            ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        } finally {
            lastDone = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    /** True when no request is being answered and none has ended in the last millis. */
    boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.nanoTime() - lastDone > millis * 1_000_000L;
    }

    private static boolean matches(String[] pattern, String[] path, Request into) {
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.endsWith("*}") && i == pattern.length - 1) {
                if (into != null) into.params.put(p.substring(1, p.length() - 2),
                        String.join("/", java.util.Arrays.copyOfRange(path, Math.min(i, path.length), path.length)));
                return true;
            }
            if (i >= path.length) return false;
            if (p.startsWith("{")) {
                if (into != null) into.params.put(p.substring(1, p.length() - 1),
                        java.net.URLDecoder.decode(path[i].replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8));
            } else if (!p.equalsIgnoreCase(path[i])) return false;
        }
        return pattern.length == path.length;
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }
}
