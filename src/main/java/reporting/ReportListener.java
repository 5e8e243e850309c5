package reporting;

import com.google.gson.JsonObject;

/**
 * The ad SDK's analytics: postArguments pings URLs, postJson reports an event, postSignal retries
 * what was not sent, receiveArguments keeps URLs for later. The arrays returned are what failed.
 */
public interface ReportListener {
    String[] postArguments(String[] arguments);

    void postJson(JsonObject json);

    String[] postSignal();

    void receiveArguments(String[] arguments);
}
