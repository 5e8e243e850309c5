/*
 * Decides whether a TLS peer certificate covers a host name using only its subject alternative
 * names; the subject name is never consulted. verify hands the first peer certificate to
 * verifyHostname. That method compares IP literals exactly against IP-address entries, and host
 * names against DNS entries with single-label wildcard matching. getSubjectAltNamesOfType extracts
 * the entries of one type and serves both paths.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.common.Utils;

/**
 * A HostnameVerifier that matches a host against the IP address and DNS subject alternative
 * names of the peer certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first certificate in the peer chain is checked. An SSLException from the
            // session, including an unverified peer, makes the result false instead of
            // propagating.
            X509Certificate x509 = (X509Certificate) certificates[0];
            boolean foundMatch = verifyHostname(host, x509);
            return foundMatch;
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns the IP-address entries first, then the DNS entries, in a list sized for both.
     */
    public static ArrayList getSubjectAltNames(X509Certificate certificate) {
        List<String> subjectAltIPsNames = getSubjectAltNamesOfType(certificate, 7);
        List<String> subjectAltDNsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> subjectAltNames = new ArrayList<>(subjectAltIPsNames.size()+subjectAltDNsNames.size());
        subjectAltNames.addAll(subjectAltIPsNames);
        subjectAltNames.addAll(subjectAltDNsNames);
        return subjectAltNames;
    }

    /**
     * Per the X509Certificate API, each entry is a list whose first element is the Integer tag (2
     * for DNS, 7 for IP address) and whose second element is the value, a String for those two
     * tags.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> subjectAltNames = new ArrayList<>();
        try {
            Collection<List<?>> c = certificate.getSubjectAlternativeNames();
            // A certificate without the extension yields an immutable empty list, so callers must
            // not add to the result.
            if (c == null) {
                return Collections.emptyList();
            }

            for (List<?> list : c) {
                // Malformed entries are skipped rather than failing the whole lookup.
                if (list == null || list.size() < 2) {
                    continue;
                }

                Integer type2 = (Integer) list.get(0);
                if (type2 == null || type2 != type) {
                    continue;
                }

                String s = (String) list.get(1);
                if (s != null) {
                    subjectAltNames.add(s);
                }
            }
            return subjectAltNames;
        } catch (CertificateParsingException e) {
            // A parse failure counts as having no names, which makes verifyHostname return false.
            return Collections.emptyList();
        }
    }

    public static boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP literals get no wildcard handling and match only IP-address entries, compared
        // ignoring case.
        if (Utils.IP_ADDRESS.matcher(hostname).matches()) {
            List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
            for (int i = 0, size = subjectAltNames.size(); i < size; i++) {
                if (hostname.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        }

        /* Check for domain names wildcard matching. */
        hostname = hostname.toLowerCase(Locale.US);
        // The host was lowercased with Locale.US just above, so the default locale's case rules
        // cannot change the comparison.
        for (String altName : getSubjectAltNamesOfType(certificate, 2)) {
            if (hostnameMatchesWildcard(hostname, altName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects hostname to be lowercased already, as verifyHostname does; only the template is
     * lowercased here.
     */
    private static boolean hostnameMatchesWildcard(String hostname, String template) {
        // Empty strings aren't allowed anywhere.
        if (hostname == null || hostname.length() == 0 ||
                hostname.startsWith(".") || hostname.endsWith("..") ||
                template == null || template.length() == 0 ||
                template.startsWith(".") || template.endsWith("..")) {
            return false;
        }

        // Both sides get a trailing dot, so an absolute name such as example.com. matches
        // example.com.
        if (!hostname.endsWith(".")) {
            hostname = hostname + '.';
        }
        if (!template.endsWith(".")) {
            template = template + '.';
        }

        template = template.toLowerCase(Locale.US);

        if (!template.contains("*")) {
            return hostname.equals(template);
        }

        // The wildcard must:
        // 1. be at the start of the string
        // 2. be followed by a dot
        // 3. not be followed by another wildcard
        // The template must also not be longer than the hostname nor be only "*.".
        if (!template.startsWith("*.") || template.indexOf('*', 1) != -1
                || hostname.length() < template.length() || "*.".equals(template)) {
            // For example, *.example.com passes these checks, while a*.example.com, *.*.com and a
            // bare * all fail.
            return false;
        }

        // The string after the asterisk has to match the rest of the template
        // precisely. For example, if template="*.aaaa.bbb." then the hostname must
        // end with ".aaaa.bbb.".
        String suffix = template.substring(1);
        // With template *.example.com., hostname a.example.com. ends with .example.com. and
        // passes. example.com. was already rejected because it is shorter than the template.
        if (!hostname.endsWith(suffix)) {
            return false;
        }

        // The string just before the matched suffix must not contain a dot,
        // so the wildcard only stands for a single label.
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        // For a.example.com. the suffix starts at 1 and no dot comes before it, so it matches. For
        // a.b.example.com. it starts at 3 with a dot at 1, so it fails.
        if (suffixStartIndexInHostname > 0 &&
                hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
            return false;
        }

        return true;
    }
}
