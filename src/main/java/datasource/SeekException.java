package datasource;

/**
 * One of the failures that a media read may declare; the extractor copies only name it in throws
 * clauses.
 */
public class SeekException extends RuntimeException {
    public SeekException(String message) {
        super(message);
    }
}
