package com.priretra.ane.pushnotif;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int app_icon = 2131230822;
        public static final int ic_launcher_background = 2131231016;
        public static final int ic_launcher_foreground = 2131231017;
        public static final int icon_status = 2131231027;
    }

    public static final class id {
        private id() {}

        public static final int image = 2131362131;
        public static final int layout = 2131362151;
        public static final int text = 2131362387;
        public static final int title = 2131362405;
    }

    public static final class layout {
        private layout() {}

        public static final int notification = 2131558535;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;
    }

    public static final class style {
        private style() {}

        public static final int NotificationText = 2131951949;
        public static final int NotificationTitle = 2131951950;
    }
}
