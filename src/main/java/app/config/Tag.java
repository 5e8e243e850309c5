package app.config;

/**
 * Tag class that holds all the information like id and name
 */

public final class Tag {

    /**
     * Field that holds the unique value of the Tag
     */
    public final int id;

    /**
     * Field that holds the Tag name
     */
    public final String label;

    /**
     * Constructor that sets tagID and tagName
     */
    public Tag(int tagID, String tagName) {
        // Both values are stored as passed; nothing here checks that the id is unique.
        id = tagID;
        label = tagName;
    }
}
