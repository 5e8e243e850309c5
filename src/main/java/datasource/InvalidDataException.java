package datasource;

/**
 * One of the failures that a media read may declare; the extractor copies only name it in throws
 * clauses.
 */
public class InvalidDataException extends RuntimeException {
    public InvalidDataException(String message) {
        super(message);
    }
}
