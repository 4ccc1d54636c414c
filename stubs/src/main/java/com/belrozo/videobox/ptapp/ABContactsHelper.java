// Stand-in for the SDK's address-book helper: the phone number the user verified.
package com.belrozo.videobox.ptapp;

public final class ABContactsHelper {
    private final String verifiedPhoneNumber;

    ABContactsHelper(String verifiedPhoneNumber) {
        this.verifiedPhoneNumber = verifiedPhoneNumber;
    }

    public String getVerifiedPhoneNumber() {
        return verifiedPhoneNumber;
    }
}
