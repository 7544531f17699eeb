package com.fentavan.fpid;

public final class R {

    private R() {

    }
}
