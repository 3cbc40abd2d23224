/*
 * Backend stand-in for the freight-dispatch app. The app talks to one backend written under nine
 * placeholder host names (api.example, api.freight.example, freight.example, logistics.example,
 * freight-api.example, orders-api.example, backend.example, server.example, service.example),
 * to api.k780.com for a futures quote and to tenfei04/05.cfp.cn for two banner images. None of
 * them can be had, so this small server answers all of them on 127.0.0.1: HTTP on port 80 and
 * HTTPS on port 443 with a certificate made by make-cert.sh for those names. The app's JVM finds
 * it through the hosts file next to this source (-Djdk.net.hosts.file) and trusts it through the
 * trust store made by make-cert.sh (-Djavax.net.ssl.trustStore).
 *
 * Data lives in memory, seeded from one JSON file (seed.json); sign-in and card OCR are plain
 * stand-ins (see Api). Written from the app's callers only.
 *
 * Usage: java -cp gson.jar:classes stub.server.StubServer SEED.json KEYSTORE.p12 PASSWORD
 *        [HTTP_PORT [HTTPS_PORT [BIND_ADDRESS]]]      (defaults 80, 443, 127.0.0.1)
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: StubServer SEED.json KEYSTORE.p12 PASSWORD [HTTP_PORT [HTTPS_PORT [BIND]]]");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 80;
        int httpsPort = args.length > 4 ? Integer.parseInt(args[4]) : 443;
        String bind = args.length > 5 ? args[5] : "127.0.0.1";

        JsonObject seed;
        try (Reader in = Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        Api api = new Api(new Store(seed));

        HttpServer http = HttpServer.create(new InetSocketAddress(bind, httpPort), 64);
        http.createContext("/", ex -> serve(api, ex, "http"));
        http.setExecutor(Executors.newFixedThreadPool(4));

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(args[1], args[2].toCharArray())));
        https.createContext("/", ex -> serve(api, ex, "https"));
        https.setExecutor(Executors.newFixedThreadPool(4));

        http.start();
        https.start();
        Api.log("listening on " + bind + ":" + httpPort + " (http) and " + bind + ":" + httpsPort + " (https)");
    }

    static SSLContext sslContext(String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static void serve(Api api, HttpExchange ex, String scheme) throws IOException {
        Api.Reply reply;
        Req req = null;
        try {
            req = new Req(ex, scheme);
            reply = api.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Api.json(500, Api.envelope(500, "服务器内部错误: " + e.getMessage(), null));
        }
        Api.log(ex.getRequestMethod() + " " + scheme + "://" + (req == null ? "?" : req.host) + ex.getRequestURI().getPath()
                + " -> " + reply.status + (reply.note == null ? "" : " " + reply.note));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** An uploaded file part. */
    record Upload(String fileName, String contentType, byte[] data) {
    }

    /**
     * One request with every input merged into {@link #p}: the query string, a url-encoded or
     * multipart form, a JSON body, and the members of a form field "param" that holds JSON.
     * Numeric-looking text becomes a JSON number unless the name marks it as text (phones,
     * card numbers, passwords, codes).
     */
    static final class Req {
        final HttpExchange ex;
        final String scheme;
        final String method;
        final String path;
        final String host;
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject user;
        String token;

        Req(HttpExchange ex, String scheme) throws IOException {
            this.ex = ex;
            this.scheme = scheme;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            if (h == null) {
                h = "";
            }
            int colon = h.lastIndexOf(':');
            this.host = (colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (lower.contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        p.add(e.getKey(), Api.normalise(e.getKey(), e.getValue()));
                    }
                }
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            JsonElement param = p.get("param");
            if (param instanceof JsonPrimitive && param.getAsString().trim().startsWith("{")) {
                JsonObject inner = JsonParser.parseString(param.getAsString()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : inner.entrySet()) {
                    p.add(e.getKey(), Api.normalise(e.getKey(), e.getValue()));
                }
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                put(k, v);
            }
        }

        private void put(String k, String v) {
            p.add(k, Api.normalise(k, new JsonPrimitive(v)));
        }

        private void parseMultipart(byte[] body, String type) {
            int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the boundary line
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd > 0 && headerEnd < next) {
                    String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                    int dataStart = headerEnd + 4;
                    int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next boundary
                    byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                    String name = headerParam(headers, "name");
                    String fileName = headerParam(headers, "filename");
                    if (name != null) {
                        if (fileName != null) {
                            String ct = "application/octet-stream";
                            for (String line : headers.split("\r\n")) {
                                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                                    ct = line.substring(13).trim();
                                }
                            }
                            files.put(name, new Upload(fileName, ct, data));
                        } else {
                            put(name, new String(data, StandardCharsets.UTF_8));
                        }
                    }
                }
                pos = next;
            }
        }

        private static String headerParam(String headers, String name) {
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    continue;
                }
                for (String part : line.split(";")) {
                    String t = part.trim();
                    if (t.startsWith(name + "=")) {
                        return t.substring(name.length() + 1).replace("\"", "");
                    }
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        boolean has(String k) {
            JsonElement e = p.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().trim().isEmpty());
        }

        /** The parameter as text, "" when absent. */
        String s(String k) {
            return Api.str(p, k);
        }

        /** The parameter as a whole number, or null when absent or not numeric. */
        Long l(String k) {
            return has(k) ? Api.toLong(p.get(k)) : null;
        }

        double d(String k) {
            return Api.num(p, k);
        }
    }
}
