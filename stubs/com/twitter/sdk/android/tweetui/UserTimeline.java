package com.twitter.sdk.android.tweetui;

/**
 * Stand-in for Twitter Kit's user timeline (Twitter Kit is served by no registry here): names the
 * account; its tweets are never loaded.
 */
public class UserTimeline {

    final String screenName;

    private UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
