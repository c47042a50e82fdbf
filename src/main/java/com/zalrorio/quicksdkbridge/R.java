package com.zalrorio.quicksdkbridge;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int network_security_config = 0x7f0c0001;

        private xml() {
        }
    }
}
