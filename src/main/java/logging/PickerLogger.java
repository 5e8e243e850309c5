package logging;

/**
 * The image picker's logger; the picker only asks for the instance.
 */
public final class PickerLogger {
    private static final PickerLogger INSTANCE = new PickerLogger();

    public static PickerLogger getInstance() {
        return INSTANCE;
    }
}
