package devices;

/**
 * Device categories as R8's unboxed enum values (ordinal + 1): television first.
 */
public final class DeviceStatus {
    public static final int TELEVISION = 1;

    private DeviceStatus() {
    }
}
