/*
 * Holds one static LogSink, created when this class is first initialized.
 */
package app.video;

import app.slideshow.LogSink;

public abstract class GlHolder {
    public static final LogSink shared = new LogSink(2);
}
