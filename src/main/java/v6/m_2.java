package v6;

/**
 * Object constructor of the gson copy (obfuscated name): j makes a new instance.
 */
public interface m_2 {
    Object j();
}
