/*
 * Every method has an empty default, so a listener overrides only the events it needs. Each event
 * carries the window index and period id it belongs to, and the four load lifecycle events also
 * carry the load's LoadEventInfo.
 */
package source;

import java.io.IOException;

/**
 * Receives the load events of a media source; every event is optional.
 */
public interface MediaSourceEventListener {
    default void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    /**
     * Upstream discards and plain media load data events carry no LoadEventInfo, only what the
     * load delivered.
     */
    default void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    default void onMediaLoadData(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }
}
