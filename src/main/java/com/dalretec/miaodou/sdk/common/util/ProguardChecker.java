package com.dalretec.miaodou.sdk.common.util;

/**
 * Tells whether the SDK's classes were renamed by an obfuscator (which breaks the SDK).
 */
public class ProguardChecker {

    public boolean iAmProguarded() {
        return !"ProguardChecker".equals(getClass().getSimpleName());
    }
}
