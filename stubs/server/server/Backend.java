/* Part of the backend replacement (stand-in for the app's real server): the HTTP core. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory server answering the app's form-encoded POSTs. One handler on "/" dispatches by path to the
 * endpoints the areas register with {@link #on}. Every answer is HTTP 200 with the envelope
 * {"status":0,"msg":"成功","data":...} or {"status":1,"msg":"...","data":null}.
 * Requests are handled one at a time (the server's own dispatcher thread), so the store needs no locking.
 */
public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    /** Starts a seeded server on the port (0 = a free port). */
    public static Backend start(int port) {
        Backend b = new Backend();
        Accounts.register(b);
        People.register(b);
        Money.register(b);
        Records.register(b);
        Teaching.register(b);
        LeaveAndNotices.register(b);
        Shell.register(b);
        Leasing.register(b);
        Goods.register(b);
        try {
            b.server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new RuntimeException("cannot listen on port " + port, e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses, e.g. "http://localhost:8080/". */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers the endpoint answering this path (without leading "/", e.g. "user/login"). */
    public void on(String path, Endpoint e) {
        endpoints.put(path, e);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (true) {
                if (path.endsWith(" ")) path = path.substring(0, path.length() - 1);
                else if (path.endsWith("%20")) path = path.substring(0, path.length() - 3);
                else break;
            }
            Endpoint e = endpoints.get(path);
            if (e == null) throw new Fail("未知接口: " + path);
            Form f = Form.parse(ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            Shell.check(store, path, f);
            Object data = e.handle(f);
            env.addProperty("status", 0);
            env.addProperty("msg", "成功");
            env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (Fail fail) {
            failure(env, fail.getMessage());
        } catch (RuntimeException err) {
            err.printStackTrace();
            failure(env, "服务器错误: " + err);
        }
        byte[] out = GSON.toJson((JsonElement) env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void failure(JsonObject env, String msg) {
        env.addProperty("status", 1);
        env.addProperty("msg", msg);
        env.add("data", JsonNull.INSTANCE);
    }

    /** Runs the server on args[0] (default 8080) until killed. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + b.url());
        for (User u : b.store.users.values()) {
            System.out.println("  character " + u.character + "  " + u.name + "  phone " + u.phone
                    + "  password " + u.password);
        }
        Thread.currentThread().join();
    }
}
