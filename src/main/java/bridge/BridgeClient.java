package bridge;

/**
 * The client a posted bridge task (app.ads.JsEvalTask) hands its work to; dispatch sends what it
 * holds.
 */
public interface BridgeClient {
    void dispatch();
}
