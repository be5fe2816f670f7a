// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: why no ad
// came.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorCode + ": " + errorMessage;
    }
}
