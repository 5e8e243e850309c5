package n9;

/**
 * A marker interface MediaFileHelper's merged roles carry; it declares nothing.
 */
public interface a_2 {
}
