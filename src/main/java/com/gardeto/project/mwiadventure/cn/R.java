package com.gardeto.project.mwiadventure.cn;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int unity_static_splash = 0x7f040017;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 0x7f080000;
        public static int app_icon_round = 0x7f080001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f090005;
        public static int game_view_content_description = 0x7f090006;

        private string() {
        }
    }
}
