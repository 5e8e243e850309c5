// Stand-in for Firebase Cloud Messaging's event-reporting proto (not served here): an extension with no fields.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEventExtension {
    // A message with no fields set encodes to no bytes.
    public byte[] toByteArray() {
        return new byte[0];
    }
}
