package transport;

import com.google.firebase.encoders.DataEncoder;

/**
 * The backend's upload settings: the body encoder and the read timeout (ms).
 */
public final class TransportConfig {
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportConfig(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
