// A local stand-in for the Free Dictionary API (api.dictionaryapi.dev, path
// /api/v2/entries/en/<word>), not the real service. It answers from the small word file
// dictionary.json next to this class, and with the service's 404 "No Definitions Found" otherwise.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Answers a word with the array of its entries in the file ({word, origin, meanings: [{partOfSpeech,
 * definitions: [{definition, example, synonyms, antonyms}]}]}); a word with several entries gets
 * them all.
 */
public final class DictionaryServer {
    private static final String PREFIX = "/api/v2/entries/en/";
    private static final String NOT_FOUND = "{\"title\":\"No Definitions Found\","
            + "\"message\":\"Sorry pal, we couldn't find definitions for the word you were looking for.\","
            + "\"resolution\":\"You can try the search again at later time or head to the web instead.\"}";

    private final JsonArray entries;
    private HttpServer server;

    public DictionaryServer() throws IOException {
        try (Reader reader = new InputStreamReader(
                DictionaryServer.class.getResourceAsStream("dictionary.json"), StandardCharsets.UTF_8)) {
            entries = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("entries");
        }
    }

    /** Starts on the given port (0 picks a free one) and returns the base URL to point the app at. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String word = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(PREFIX.length()),
                StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            JsonObject object = entry.getAsJsonObject();
            if (object.get("word").getAsString().equals(word)) {
                found.add(object);
            }
        }
        int status = found.size() > 0 ? 200 : 404;
        byte[] bytes = (status == 200 ? found.toString() : NOT_FOUND).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
