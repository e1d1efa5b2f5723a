// Stands in for the app's server (whose code can't be had): a small working replacement on the JDK's
// HTTP server, kept in memory. Every call is a POST with its parameters in the URL query string and
// answers the envelope {"code":1,"msg":...,"data":...}; the app's documents and uploaded files are
// served on GET.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private final HttpServer http;
    private final State state;
    private final String url;
    private final Map<String, Routes.Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.state = new State(url);
        LoginRoutes.register(routes);
        IndexRoutes.register(routes);
        ResumeRoutes.register(routes);
        UserRoutes.register(routes);
        ChatRoutes.register(routes);
        CompanyRoutes.register(routes);
        http.createContext("/", this::handle);
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return url;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(ex.getRequestMethod())) {
            String page = LoginRoutes.page(path, query(ex.getRequestURI().getRawQuery()));
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            synchronized (state) {
                file = state.files.get(path);
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                    file == null ? new byte[0] : file);
            return;
        }
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        List<Routes.Part> parts = new ArrayList<>();
        if (ct.startsWith("multipart/form-data")) {
            multipart(body, ct, params, parts);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(query(new String(body, StandardCharsets.UTF_8)));
        } else if (ct.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        Routes.Route route = routes.get(path);
        JsonObject out = new JsonObject();
        try {
            if (route == null) {
                throw new Routes.Fail(404, "unknown api " + path);
            }
            Object res;
            synchronized (state) {
                res = route.call(new Routes.Req(state, params, parts));
            }
            Object data = res;
            String msg = "success";
            if (res instanceof Routes.Msg) {
                msg = ((Routes.Msg) res).msg;
                data = ((Routes.Msg) res).data;
            } else if (res instanceof Routes.Page) {
                data = ((Routes.Page) res).list;
            }
            out.addProperty("code", 1);
            out.addProperty("msg", msg);
            out.add("data", gson.toJsonTree(data));
            if (res instanceof Routes.Page) {
                out.addProperty("is_vip", ((Routes.Page) res).vip);
            }
            if (path.startsWith("api/server/")) {
                out = gson.toJsonTree(data).getAsJsonObject();
            }
        } catch (Routes.Fail f) {
            out = fault(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = fault(500, "server error: " + e);
        }
        send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject fault(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return out;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body: plain fields go to params, files to parts. */
    private static void multipart(byte[] body, String ct, Map<String, String> params, List<Routes.Part> parts) {
        byte[] sep = ("\r\n--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(all, sep, 0); at >= 0; ) {
            int start = at + sep.length;
            int headEnd = indexOf(all, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(all, sep, headEnd + blank.length);
            if (next < 0) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] data = Arrays.copyOfRange(all, headEnd + blank.length, next);
            if (file == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                parts.add(new Routes.Part(name, file, data));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
