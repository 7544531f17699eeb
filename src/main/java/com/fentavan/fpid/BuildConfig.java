package com.fentavan.fpid;

public final class BuildConfig {
}
