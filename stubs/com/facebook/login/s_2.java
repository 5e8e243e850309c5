// Stand-in for an internal of the Facebook SDK (not served here): a login class (obfuscated name)
// whose static int the activity-result lambda reads; the value is not used.
package com.facebook.login;

public final class s_2 {
    public static int h;

    private s_2() {
    }
}
