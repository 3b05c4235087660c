// A stand-in for the app's own backend server, which can't be had here.
// It serves the three endpoints the app's RestApis calls (getiMosqueListByLocation,
// getPrayerTimeListByDate, getDistance) from the data file mosques.json, on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MosqueServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("dd-MM-uuuu HH:mm").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("uuuu-MM-dd");

    private final HttpServer server;
    private final JsonArray mosques;

    private MosqueServer(HttpServer server, JsonArray mosques) {
        this.server = server;
        this.mosques = mosques;
    }

    public static MosqueServer start(int port) throws IOException {
        JsonArray mosques;
        InputStream in = MosqueServer.class.getResourceAsStream("/mosques.json");
        if (in == null) {
            throw new IOException("mosques.json not found on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            mosques = new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("mosques");
        } catch (RuntimeException e) {
            throw new IOException("mosques.json is not valid: " + e, e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final MosqueServer s = new MosqueServer(http, mosques);
        http.createContext("/", ex -> s.handle(ex));
        http.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        MosqueServer s = start(port);
        System.out.println(s.baseUrl());
        // The server's own (non-daemon) thread keeps the JVM running.
    }

    // ---- request handling ----

    /** A malformed request; answered with HTTP 400. */
    private static class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.equals("/getiMosqueListByLocation") && !path.equals("/getPrayerTimeListByDate")
                    && !path.equals("/getDistance")) {
                send(ex, 404, status(404, "Unknown path: " + path));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, status(405, "Method " + ex.getRequestMethod() + " not allowed, use POST"));
                return;
            }
            JsonObject req = readBody(ex);
            JsonObject res;
            if (path.equals("/getiMosqueListByLocation")) {
                res = mosqueList(req);
            } else if (path.equals("/getPrayerTimeListByDate")) {
                res = prayerTimes(req);
            } else {
                res = distance(req);
            }
            send(ex, 200, res);
        } catch (BadRequest e) {
            send(ex, 400, status(400, e.getMessage()));
        } catch (Exception e) {
            send(ex, 500, status(500, "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject mosqueList(JsonObject req) throws BadRequest {
        double centerLat = number(req, "CenterLatitude");
        double centerLon = number(req, "CenterLongitude");
        double userLat = number(req, "Latitude");
        double userLon = number(req, "Longitude");
        String dt = text(req, "CurrentDateTime");
        double radius = req.has("Radius") && !req.get("Radius").isJsonNull() ? number(req, "Radius") : 10;
        LocalDate date;
        try {
            date = LocalDateTime.parse(dt, DATE_TIME).toLocalDate();
        } catch (DateTimeParseException e) {
            throw new BadRequest("CurrentDateTime must be dd-MM-yyyy HH:mm, got: " + dt);
        }
        String iso = date.format(ISO);

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : mosques) {
            JsonObject m = e.getAsJsonObject();
            double lat = Double.parseDouble(m.get("Latitude").getAsString());
            double lon = Double.parseDouble(m.get("Longitude").getAsString());
            if (haversineKm(centerLat, centerLon, lat, lon) > radius) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "MosqueID", "MosqueName", "MosqueURL", "ImageUrl",
                    "MosqueDetails", "Address", "Latitude", "Longitude"}) {
                if (m.has(k)) {
                    o.add(k, m.get(k));
                }
            }
            o.addProperty("Distance", Math.round(haversineKm(userLat, userLon, lat, lon) * 1000));
            JsonObject pd = prayerDay(m, iso);
            JsonObject details = new JsonObject();
            details.addProperty("Date", iso);
            details.add("ADHAN", pd.get("ADHAN"));
            details.add("IQAMA", pd.get("IQAMA"));
            details.addProperty("sponser_1", m.has("sponser_1") ? m.get("sponser_1").getAsString() : "");
            details.addProperty("sponser_2", m.has("sponser_2") ? m.get("sponser_2").getAsString() : "");
            o.add("PrayerDetails", details);
            found.add(o);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject o : found) {
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("MosquesData", list);
        return ok(body);
    }

    private JsonObject prayerTimes(JsonObject req) throws BadRequest {
        String d = text(req, "Date");
        int id = (int) number(req, "MosqueID");
        String iso;
        try {
            iso = LocalDate.parse(d, DATE).format(ISO);
        } catch (DateTimeParseException e) {
            throw new BadRequest("Date must be dd-MM-yyyy, got: " + d);
        }
        for (JsonElement e : mosques) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() == id) {
                JsonObject pd = prayerDay(m, iso);
                JsonObject details = new JsonObject();
                details.add("ADHAN", pd.get("ADHAN"));
                details.add("IQAMA", pd.get("IQAMA"));
                JsonObject body = new JsonObject();
                body.add("PrayerDetails", details);
                return ok(body);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("ErrorCode", 404);
        res.addProperty("ErrorMessage", "Mosque not found");
        res.addProperty("success", 0);
        return res;
    }

    private JsonObject distance(JsonObject req) throws BadRequest {
        double km = haversineKm(number(req, "SourceLat"), number(req, "SourceLong"),
                number(req, "DestinationLat"), number(req, "DestinationLong"));
        JsonObject body = new JsonObject();
        body.addProperty("Distance", Math.round(km * 10) / 10.0);
        return ok(body);
    }

    /** The mosque's ADHAN/IQAMA for a date (yyyy-MM-dd): the special day's if listed, else the usual day. */
    private static JsonObject prayerDay(JsonObject m, String iso) {
        JsonObject days = m.has("days") ? m.getAsJsonObject("days") : null;
        JsonObject src = days != null && days.has(iso) ? days.getAsJsonObject(iso) : m;
        JsonObject out = new JsonObject();
        out.add("ADHAN", src.get("ADHAN"));
        out.add("IQAMA", src.get("IQAMA"));
        return out;
    }

    // ---- helpers ----

    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException, BadRequest {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        JsonElement e;
        try {
            e = new JsonParser().parse(text);
        } catch (RuntimeException x) {
            throw new BadRequest("Body is not valid JSON: " + x.getMessage());
        }
        if (e == null || !e.isJsonObject()) {
            throw new BadRequest("Body must be a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static JsonElement field(JsonObject o, String name) throws BadRequest {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            throw new BadRequest("Missing field: " + name);
        }
        return e;
    }

    private static double number(JsonObject o, String name) throws BadRequest {
        JsonElement e = field(o, name);
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            throw new BadRequest("Field " + name + " must be a number, got: " + e);
        }
    }

    private static String text(JsonObject o, String name) throws BadRequest {
        JsonElement e = field(o, name);
        if (!e.isJsonPrimitive()) {
            throw new BadRequest("Field " + name + " must be a string, got: " + e);
        }
        return e.getAsString();
    }

    private static JsonObject ok(JsonObject responseJson) {
        JsonObject res = new JsonObject();
        res.addProperty("ErrorCode", 0);
        res.addProperty("ErrorMessage", "");
        res.addProperty("success", 1);
        res.add("ResponseJSON", responseJson);
        return res;
    }

    private static JsonObject status(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("mStatusCode", code);
        res.addProperty("mStatusMessage", message);
        return res;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
