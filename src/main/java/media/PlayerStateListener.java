package media;

import java.lang.reflect.Constructor;

import extractor.Extractor;

/**
 * Supplies the constructor of an optional extractor extension; ClassNotFoundException when the
 * extension is not on the class path.
 */
public interface PlayerStateListener {
    Constructor<? extends Extractor> getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
