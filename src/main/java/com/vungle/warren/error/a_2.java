package com.vungle.warren.error;

/**
 * Vungle's error of a failed load or play (obfuscated name): a code, or a message for code 0.
 */
public class a_2 extends VungleException {
    private final String detail;

    public a_2(int code) {
        super(code);
        this.detail = null;
    }

    public a_2(String message) {
        super(0);
        this.detail = message;
    }

    @Override
    public String getMessage() {
        return detail != null ? detail : super.getMessage();
    }
}
