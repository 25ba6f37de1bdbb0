package io.elnovan.reactnative.googlesignin;

public final class R {
    private R() {
    }
}
