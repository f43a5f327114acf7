/*
 * Gives a builder with the support library's NotificationCompat.Builder shape that delegates each
 * setter to the platform Notification.Builder. Every setter returns this so calls chain, and build
 * returns the platform Notification unchanged. PRIORITY_DEFAULT is the platform's own constant, so
 * values passed to setPriority mean what the platform says.
 */
package com.priretra.ane.pushnotif.v4;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;

    public static class Builder {
        /**
         * All settings accumulate in this one platform builder, so a Builder should not be reused
         * for a second notification unless each value is set again.
         */
        private final Notification.Builder _builder;

        /**
         * The context is passed straight to the platform builder, which needs it for resources and
         * the package.
         */
        public Builder(Context context) {
            _builder = new Notification.Builder(context);
        }

        public Builder setContentTitle(CharSequence title) {
            _builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            _builder.setContentText(text);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            _builder.setTicker(tickerText);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            _builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            _builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            _builder.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            _builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * The priority goes through unmapped, so it must be one of the platform's PRIORITY values
         * such as PRIORITY_DEFAULT.
         */
        public Builder setPriority(int priority) {
            _builder.setPriority(priority);
            return this;
        }

        public Notification build() {
            // Settings are read only here; nothing is checked before this point, so a missing
            // small icon is left to the platform to handle.
            return _builder.build();
        }
    }
}
