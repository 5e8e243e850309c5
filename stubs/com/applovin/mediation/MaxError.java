// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.MaxError.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
