package jsbridge;

/**
 * What an analytics reporter hands its jobs to (com.vungle.warren.i2_2 runs them).
 */
public interface BridgeListener {
}
