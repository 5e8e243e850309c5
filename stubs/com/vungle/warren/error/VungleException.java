// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.error.VungleException.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int AD_UNABLE_TO_PLAY = 10;

    private final int exceptionCode;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.exceptionCode = code;
    }

    public int getExceptionCode() { return exceptionCode; }
}
