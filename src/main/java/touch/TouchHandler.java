package touch;

/**
 * What a touchable ad view hands its touches to.
 */
public interface TouchHandler {
}
