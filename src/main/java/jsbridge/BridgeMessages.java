package jsbridge;

/**
 * One analytics job: a JSON payload or URLs, with its action and priority.
 */
public final class BridgeMessages {
    public final String json;
    public final int action;
    public final String[] urls;
    public final int priority;

    private BridgeMessages(String json, int action, String[] urls, int priority) {
        this.json = json;
        this.action = action;
        this.urls = urls;
        this.priority = priority;
    }

    public static BridgeMessages create(String json, int action, String[] urls, int priority) {
        return new BridgeMessages(json, action, urls, priority);
    }
}
