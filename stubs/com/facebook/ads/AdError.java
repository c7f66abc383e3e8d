// Stand-in for Facebook Audience Network's AdError. There is no ad network, so none is made.
package com.facebook.ads;

public class AdError {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
