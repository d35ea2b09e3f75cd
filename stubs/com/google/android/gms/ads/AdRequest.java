// Stand-in for Google's ad SDK, which no reachable registry serves: only what this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The agent is ignored, unlike the real SDK, which keeps it for the request.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
