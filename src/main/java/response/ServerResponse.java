package response;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

/**
 * The transport server's answer: how long to wait (ms) before the next request.
 */
public final class ServerResponse {
    public final long nextRequestMillis;

    public ServerResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** Reads {"nextRequestWaitMillis": n}, n as a number or a string of digits. */
    public static ServerResponse parse(Reader reader) throws IOException {
        try {
            JsonElement root = JsonParser.parseReader(reader);
            JsonElement wait = root.isJsonObject() ? root.getAsJsonObject().get("nextRequestWaitMillis") : null;
            if (wait == null || !wait.isJsonPrimitive()) {
                throw new IOException("Response is missing nextRequestWaitMillis");
            }
            return new ServerResponse(wait.getAsLong());
        } catch (JsonParseException | NumberFormatException e) {
            throw new IOException(e);
        }
    }
}
