// Stand-in for Firebase encoders (not served here): com.google.firebase.encoders.DataEncoder.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object o, Writer writer) throws IOException;
}
