package compat;

/**
 * Called before a notification channel is created (API 26+). The channels themselves come from
 * NotificationChannels, so there is nothing left to set up.
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void prepare() {
    }
}
