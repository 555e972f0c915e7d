// Stands in for the app's backend: method + path-pattern routing and the request view.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Routes "METHOD a/{x}/b" patterns to handlers; the most literal matching pattern wins. */
final class Router {
    /** Status codes of failed answers (the app shows errMsg for any non-zero status). */
    static final int BAD_INPUT = 1001, NOT_FOUND = 1002, WRONG_PASSWORD = 1003, WRONG_CODE = 1004,
            EXISTS = 1005, STATE = 1006, NO_QUOTA = 1009, BALANCE = 1010, PAID = 8011;

    /** Answers with a non-zero status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** Path variables, JSON body and query of one request, read by key. */
    static final class Req {
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query;
        final JsonObject body;

        Req(JsonObject body, Map<String, String> query) {
            this.body = body;
            this.query = query;
        }

        /** A path variable, else a body or query value; "" when absent or null. */
        String s(String k) {
            if (vars.containsKey(k)) return vars.get(k);
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.containsKey(k) ? query.get(k) : "";
        }

        String need(String k) {
            String v = s(k).trim();
            if (v.isEmpty()) throw new Fail(BAD_INPUT, "缺少参数: " + k);
            return v;
        }

        double d(String k) {
            String v = s(k).trim();
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(BAD_INPUT, "参数错误: " + k);
            }
        }

        long l(String k) {
            return Math.round(d(k));
        }

        int i(String k) {
            return (int) l(k);
        }

        JsonArray arr(String k) {
            JsonElement e = body.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.parts = pattern.split("/");
            this.h = h;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    int size() {
        return routes.size();
    }

    /** The handler for the request, with the path variables put into req; null when none matches. */
    Handler match(String method, List<String> segs, Req req) {
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != segs.size()) continue;
            int score = 0;
            for (int n = 0; n < r.parts.length && score >= 0; n++) {
                if (r.parts[n].startsWith("{")) continue;
                score = r.parts[n].equals(segs.get(n)) ? score + 1 : -1;
            }
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) return null;
        for (int n = 0; n < best.parts.length; n++) {
            String p = best.parts[n];
            if (p.startsWith("{")) req.vars.put(p.substring(1, p.length() - 1), segs.get(n));
        }
        return best.h;
    }
}
