package io.swan.rnbrowser;

public final class R {
    private R() {
    }

    public static final class anim {

        public static int inert = 2130772000;

        private anim() {
        }
    }
}
