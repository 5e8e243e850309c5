package datasource;

/**
 * One of the failures that a media read may declare; the extractor copies only name it in throws
 * clauses.
 */
public class UnsupportedFormatException extends RuntimeException {
    public UnsupportedFormatException(String message) {
        super(message);
    }
}
