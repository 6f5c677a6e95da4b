// Stands in for an incoming call to either server: method, path, {params}, query, and the parsed body.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request as a handler sees it. The body is parsed on demand as JSON, a form or multipart parts. */
public final class Request {
    public final String method;
    public final String path;
    public final Headers headers;
    public final byte[] body;
    final Map<String, String> params = new HashMap<>();
    private final Map<String, String> query;
    private JsonElement json;
    private List<Part> parts;

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = decodeForm(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    /** A {name} from the route's path pattern. */
    public String param(String name) { return params.get(name); }

    /** A query-string parameter, decoded ('+' is a space). */
    public String query(String name) { return query.get(name); }

    public Map<String, String> queryParams() { return Collections.unmodifiableMap(query); }

    public String contentType() {
        String t = headers.getFirst("Content-Type");
        return t == null ? "" : t;
    }

    public String text() { return new String(body, StandardCharsets.UTF_8); }

    /** The body as JSON, or null if it is empty or not JSON. */
    public JsonElement json() {
        if (json != null || body.length == 0) return json;
        String t = text().trim();
        if (contentType().contains("json") || t.startsWith("{") || t.startsWith("[")) {
            try { json = JsonParser.parseString(t); } catch (RuntimeException e) { json = null; }
        }
        return json;
    }

    /** The body as a JSON object; an empty object if it is not one. */
    public JsonObject jsonObject() {
        JsonElement j = json();
        return j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
    }

    /** An application/x-www-form-urlencoded body. */
    public Map<String, String> form() {
        return contentType().startsWith("application/x-www-form-urlencoded") ? decodeForm(text()) : Map.of();
    }

    /** The parts of a multipart/form-data body (empty for other bodies). */
    public List<Part> parts() {
        if (parts == null) parts = parseMultipart();
        return parts;
    }

    /** The first part with this name, or null. */
    public Part part(String name) {
        for (Part p : parts()) if (name.equals(p.name)) return p;
        return null;
    }

    /** This server's address as the caller reached it, e.g. http://127.0.0.1:8089 (for links it hands out). */
    public String baseUrl() {
        String host = headers.getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1");
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private List<Part> parseMultipart() {
        List<Part> out = new ArrayList<>();
        String ct = contentType();
        int b = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || b < 0) return out;
        String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) type = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                }
            }
            out.add(new Part(name, filename, type, Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return out;
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
