// Stands in for the app's server (whose code can't be had): the request, the answers and the small
// helpers that every group of routes shares.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Routes {
    static final int PAGE_SIZE = 10;

    interface Route {
        Object call(Req q);
    }

    /** A failed call: the envelope carries this code and message and no data. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** A success whose message matters, with optional data. */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One page of a list, with the caller's VIP flag beside it. */
    static final class Page {
        final List<?> list;
        final int vip;

        Page(List<?> list, int vip) {
            this.list = list;
            this.vip = vip;
        }
    }

    /** An uploaded file part. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A stored record: a map of fields. */
    static final class Row extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        int i(String k) {
            return toInt(s(k));
        }

        String id() {
            return s("id");
        }

        boolean is(String k, Object v) {
            return s(k).equals(String.valueOf(v));
        }

        Row set(Object... kv) {
            for (int n = 0; n < kv.length; n += 2) {
                put((String) kv[n], kv[n + 1]);
            }
            return this;
        }
    }

    /** A list of records with increasing ids. */
    static final class Table {
        final List<Row> rows = new ArrayList<>();
        private int next = 1;

        Row add(Object... kv) {
            Row r = new Row();
            r.put("id", String.valueOf(next++));
            r.put("create_time", now());
            rows.add(r.set(kv));
            return r;
        }

        Row get(Object id) {
            for (Row r : rows) {
                if (r.is("id", id)) {
                    return r;
                }
            }
            return null;
        }

        List<Row> find(Object... kv) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows) {
                boolean ok = true;
                for (int n = 0; n < kv.length && ok; n += 2) {
                    ok = r.is((String) kv[n], kv[n + 1]);
                }
                if (ok) {
                    out.add(r);
                }
            }
            return out;
        }

        Row first(Object... kv) {
            List<Row> l = find(kv);
            return l.isEmpty() ? null : l.get(0);
        }

        /** Newest first. */
        List<Row> recent(Object... kv) {
            List<Row> l = find(kv);
            Collections.reverse(l);
            return l;
        }

        /** Removes the matching records, or adds one when there was none; true when added. */
        boolean toggle(Object... kv) {
            List<Row> l = find(kv);
            if (l.isEmpty()) {
                add(kv);
                return true;
            }
            rows.removeAll(l);
            return false;
        }
    }

    /** The request: its parameters, its file parts and the server state. */
    static final class Req {
        final State st;
        final Map<String, String> p;
        final List<Part> parts;

        Req(State st, Map<String, String> p, List<Part> parts) {
            this.st = st;
            this.p = p;
            this.parts = parts;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k) {
            return toInt(s(k));
        }

        boolean is(String k, String v) {
            return s(k).equals(v);
        }

        /** The signed-in user, or code 103 when the token is missing or unknown. */
        Row user() {
            Row u = st.users.first("token", s("token"));
            if (!has("token") || u == null) {
                throw new Fail(103, "登录已失效，请重新登录");
            }
            return u;
        }

        /** The list's page named by "page" (1-based); the whole list when no page is sent. */
        <T> List<T> page(List<T> all) {
            if (!has("page")) {
                return all;
            }
            int from = Math.max(i("page") - 1, 0) * PAGE_SIZE;
            return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        }

        /** Copies the sent values of the given keys into the row. */
        Row copy(Row r, String... keys) {
            for (String k : keys) {
                if (p.containsKey(k)) {
                    r.put(k, s(k));
                }
            }
            return r;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static Msg msg(String msg) {
        return new Msg(msg, null);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            m.put((String) kv[n], kv[n + 1]);
        }
        return m;
    }

    static <T> T need(T value, String msg) {
        if (value == null) {
            throw fail(msg);
        }
        return value;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
