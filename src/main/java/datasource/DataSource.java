package datasource;

/**
 * A media source opened for reading; extractors read it through a DefaultExtractorInput.
 */
public interface DataSource extends DataReader {
}
