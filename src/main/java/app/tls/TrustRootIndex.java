package app.tls;

import java.security.cert.X509Certificate;

/**
 * Maintains an index of trusted root certificates that are used to terminate a
 * certificate chain. Given a last intermediate CA certificate, the trust root
 * index will return the trusted signing CA certificate, if any.
 */
public interface TrustRootIndex {
    /**
     * Return the trusted signing CA certificate that signed the given certificate.
     * Return null if no trusted signing certificate can be found.
     */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
