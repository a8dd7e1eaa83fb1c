package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Stand-in for Twitter Kit's timeline list adapter (Twitter Kit is served by no registry here):
 * the timeline is never loaded, so it holds no tweets.
 */
public class TweetTimelineListAdapter extends BaseAdapter {

    private TweetTimelineListAdapter() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(parent.getContext());
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTimeline(UserTimeline timeline) {
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter();
        }
    }
}
