/*
 * Rebuilds a peer certificate chain into an ordered path that runs from the first certificate
 * toward a trusted root. fetchList copies the input into a working deque and keeps the first
 * certificate as the start. On each pass it either gets a trusted issuer of the current tip from
 * trustRootIndex, or searches the remaining inputs for a certificate whose subject matches the
 * tip's issuer and whose key verifies the tip. Used inputs leave the deque, so none is used twice.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.imageutil.ImageUtils;

/**
 * Given a chain of certificates and a trusted certificate index, this attempts to build a path
 * from the tip of the chain to a trusted root.
 */
public final class ChainCleaner extends ImageUtils {
    /**
     * This is the only state; it supplies trusted issuers and also defines this cleaner's equality
     * and hashCode.
     */
    public final TrustRootIndex trustRootIndex;

    public ChainCleaner(TrustRootIndex trustRootIndex) {
        super(6);
        this.trustRootIndex = trustRootIndex;
    }

    @Override public boolean equals(Object o) {
        return o == this || (o instanceof ChainCleaner && ((ChainCleaner) o).trustRootIndex.equals(trustRootIndex));
    }

    @Override public int hashCode() {
        return trustRootIndex.hashCode();
    }

    /**
     * Elements must be X509Certificate instances, since each one is cast when it becomes the tip
     * or a candidate signer.
     */
    @Override public List fetchList(List fetchList, String query) throws SSLPeerUnverifiedException {
        /*
         * Using the input certificates and the trust index, try to put together the most direct
         * route to a trusted root CA.
         */
        Deque<Certificate> unmaterializedList = new ArrayDeque<>(fetchList);
        // An empty input list makes removeFirst below throw NoSuchElementException before any
        // search begins.
        List<Certificate> materializedList = new ArrayList<>();
        /*
         * The first certificate starts the chain and is accepted as is.
         */
        materializedList.add(unmaterializedList.removeFirst());

        // Set once trustRootIndex has answered for some tip; it decides whether running out of
        // signers returns the partial path or throws.
        boolean foundTrustedCertificate = false;

        for (int c = 0; c < 9; c++) {
            X509Certificate tip = (X509Certificate) materializedList.get(materializedList.size() - 1);

            X509Certificate anchor = trustRootIndex.findByIssuerAndSignature(tip);
            if (anchor != null) {
                /*
                 * A trusted certificate signed our last link.
                 *
                 * Not going to add duplicate self-signed ones (unless it's the only one).
                 */
                if (materializedList.size() > 1 || !tip.equals(anchor)) {
                    // Skipped only when the lone leaf is itself the trusted anchor, so a
                    // self-signed trusted leaf is not listed twice.
                    materializedList.add(anchor);
                }

                // Matching issuer and subject is not enough on its own; the anchor must also
                // verify with its own public key to end the path as a root.
                if (anchor.getIssuerDN().equals(anchor.getSubjectDN())) {
                    /*
                     * A self-signed certificate whose signature verifies is a root, so quit now.
                     */
                    boolean verify = false;
                    try {
                        anchor.verify(anchor.getPublicKey());
                        verify = true;
                    } catch (GeneralSecurityException ignored) {
                    }
                    if (verify) {
                        return materializedList;
                    }
                }
                // Reached when the anchor is not a verified self-signed root; if the anchor was
                // appended, the next pass continues from it.
                foundTrustedCertificate = true;
            } else {
                /*
                 * Look among the remaining input certificates for the one that signed the tip.
                 */
                boolean foundSigner = false;
                for (Iterator<Certificate> it = unmaterializedList.iterator(); it.hasNext(); ) {
                    X509Certificate potentialSigner = (X509Certificate) it.next();
                    /*
                     * Check issuer DN and cert signature.
                     */
                    if (tip.getIssuerDN().equals(potentialSigner.getSubjectDN())) {
                        // Any GeneralSecurityException from verify leaves this false, so a
                        // certificate with the right name but the wrong key is passed over and the
                        // search goes on.
                        boolean verify = false;
                        try {
                            tip.verify(potentialSigner.getPublicKey());
                            verify = true;
                        } catch (GeneralSecurityException ignored) {
                        }
                        if (verify) {
                            foundSigner = true;
                            it.remove();                        // So we don't go round and round.
                            materializedList.add(potentialSigner);
                            break;
                        }
                    }
                }
                // With no signer left among the inputs, the path is returned only if it already
                // reaches a certificate from the trust index.
                if (!foundSigner) {
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + tip);
                    }
                    return materializedList;
                }
            }
        }

        // Reached after nine passes that neither hit a root nor ran out of signers.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + materializedList);
    }
}
