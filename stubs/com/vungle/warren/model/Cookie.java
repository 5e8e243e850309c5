// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.model.Cookie.
package com.vungle.warren.model;

import java.util.HashMap;
import java.util.Map;

public class Cookie {
    private final String identifier;
    private final Map<String, Object> values = new HashMap<>();

    public Cookie(String identifier) {
        this.identifier = identifier;
    }

    public String getId() { return identifier; }

    public void put(Object value, String key) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }
}
