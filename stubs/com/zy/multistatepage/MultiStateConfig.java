package com.zy.multistatepage;

/** Stand-in for MultiStatePage's global configuration. */
public class MultiStateConfig {
    public final long alphaDuration;
    public final int errorIcon;
    public final int emptyIcon;

    MultiStateConfig(Builder builder) {
        alphaDuration = builder.alphaDuration;
        errorIcon = builder.errorIcon;
        emptyIcon = builder.emptyIcon;
    }

    public static class Builder {
        private long alphaDuration = 500;
        private int errorIcon;
        private int emptyIcon;

        public Builder alphaDuration(long duration) {
            alphaDuration = duration;
            return this;
        }

        public Builder errorIcon(int icon) {
            errorIcon = icon;
            return this;
        }

        public Builder emptyIcon(int icon) {
            emptyIcon = icon;
            return this;
        }

        public MultiStateConfig build() {
            return new MultiStateConfig(this);
        }
    }
}
