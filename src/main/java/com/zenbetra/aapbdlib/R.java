package com.zenbetra.aapbdlib;

public final class R {
    public static final class anim {
        public static final int wave_scale = 2130968576;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837536;
        public static final int loadingicon = 2130837539;
        public static final int my_progress_indeterminate = 2130837556;
    }
    public static final class id {
        public static final int prog = 2131492883;
        public static final int progres = 2131492882;
        public static final int busytextview = 2131492884;
    }
    public static final class layout {
        public static final int busylayout = 2130903040;
    }
    public static final class string {
        public static final int app_name = 2131099665;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131165205;
        public static final int AppTheme = 2131165206;
    }
}
