// Stands in for the app's backend (the site at remote-config "server_url"): account sign-up and login, and the knowledge-base page.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1 (port picked at start) that keeps accounts in memory.
 * POST /signup (email, password, firstname, lastname) and POST /login (email, password) answer
 * {"result":"success"} or {"result":"error","message":...}; GET /index.php?rp=/knowledgebase
 * serves the knowledge-base page. Everything else is 404.
 */
public final class BackendStandIn {
    private static HttpServer server;
    /** e-mail to password. */
    private static final Map<String, String> accounts = new ConcurrentHashMap<>();

    private BackendStandIn() {
    }

    /** Starts the server if it is not running and returns its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            HttpServer started = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            started.createContext("/signup", BackendStandIn::signUp);
            started.createContext("/login", BackendStandIn::login);
            started.createContext("/index.php", BackendStandIn::page);
            started.start();
            server = started;
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server and forgets every account. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        accounts.clear();
    }

    private static void signUp(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "text/plain", "Method Not Allowed");
            return;
        }
        Map<String, String> form = form(exchange);
        String email = form.get("email");
        String password = form.get("password");
        if (email == null || password == null) {
            error(exchange, "Email or Password Invalid");
        } else if (accounts.putIfAbsent(email.toLowerCase(), password) != null) {
            error(exchange, "A user already exists with that email address");
        } else {
            reply(exchange, 200, "application/json", "{\"result\":\"success\"}");
        }
    }

    private static void login(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "text/plain", "Method Not Allowed");
            return;
        }
        Map<String, String> form = form(exchange);
        String email = form.get("email");
        String password = form.get("password");
        String stored = email == null ? null : accounts.get(email.toLowerCase());
        if (stored != null && stored.equals(password)) {
            reply(exchange, 200, "application/json", "{\"result\":\"success\"}");
        } else {
            error(exchange, "Email or Password Invalid");
        }
    }

    private static void page(HttpExchange exchange) throws IOException {
        if ("rp=/knowledgebase".equals(exchange.getRequestURI().getQuery())) {
            reply(exchange, 200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><title>Knowledgebase</title></head>"
                            + "<body><h1>Knowledgebase</h1><p>No articles yet.</p></body></html>");
        } else {
            reply(exchange, 404, "text/plain", "Not Found");
        }
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        reply(exchange, 200, "application/json",
                "{\"result\":\"error\",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
    }

    /** Reads an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        Map<String, String> form = new HashMap<>();
        String body = bytes.toString(StandardCharsets.UTF_8);
        if (!body.isEmpty()) {
            for (String field : body.split("&")) {
                int separator = field.indexOf('=');
                String name = separator < 0 ? field : field.substring(0, separator);
                String value = separator < 0 ? "" : field.substring(separator + 1);
                form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
