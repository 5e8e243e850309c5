/*
 * Indexes CA certificates by subject principal so a certificate's issuer can be looked up
 * directly. Each match is then confirmed by verifying the signature against every candidate's key
 * in turn.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A simple {@link TrustRootIndex} backed by a map from subject to certificates.
 */
public final class MapTrustRootIndex implements TrustRootIndex {
    /**
     * Several certificates may share one subject; each set keeps constructor order and drops equal
     * duplicates, and an empty argument list leaves the map empty.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificatesBySubject
            = new LinkedHashMap<>();

    public MapTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();

            Set<X509Certificate> subjectCerts = certificatesBySubject.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                certificatesBySubject.put(subject, subjectCerts);
            }
            subjectCerts.add(caCert);
        }
    }

    @Override public boolean equals(Object o) {
        return o == this ||
                (o instanceof MapTrustRootIndex && ((MapTrustRootIndex) o).certificatesBySubject.equals(certificatesBySubject));
    }

    @Override public int hashCode() {
        return certificatesBySubject.hashCode();
    }

    @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCerts = certificatesBySubject.get(issuer);
        // An issuer that is not among the indexed subjects gives null without any signature check.
        if (subjectCerts == null) return null;
        for (X509Certificate caCert : subjectCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            try {
                // Candidates are tried in the order given to the constructor and the first whose
                // key verifies wins. Any exception, not only a signature error, just moves on to
                // the next candidate.
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
