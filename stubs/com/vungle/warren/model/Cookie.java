// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.model.Cookie.
package com.vungle.warren.model;

public class Cookie {
    private final String identifier;

    public Cookie(String identifier) {
        this.identifier = identifier;
    }

    public String getId() { return identifier; }

    /** Nothing reads a cookie's values back, so the stand-in keeps none. */
    public void put(Object value, String key) {}
}
