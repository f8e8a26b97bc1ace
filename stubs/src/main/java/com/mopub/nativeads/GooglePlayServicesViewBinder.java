// Stand-in for the MoPub SDK class nativeads.GooglePlayServicesViewBinder: the view ids of a Google native template.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {

    final int layoutId;

    GooglePlayServicesViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * This and the other id setters drop their ids; only the layout id is kept, unlike the
         * real binder.
         */
        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(layoutId);
        }
    }
}
