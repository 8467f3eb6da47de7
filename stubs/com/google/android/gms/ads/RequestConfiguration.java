// Stand-in for the AdMob SDK's request configuration: keeps the max content rating it is given.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private final String maxAdContentRating;

    RequestConfiguration(String rating) { maxAdContentRating = rating; }

    public Builder toBuilder() { return new Builder().setMaxAdContentRating(maxAdContentRating); }

    public static class Builder {
        private String rating;

        public Builder setMaxAdContentRating(String r) { rating = r; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(rating); }
    }
}
