/*
 * Loads a native library once at class load and exposes its Is5Gwifi call through a shared
 * instance.
 */
package com.mireren.service;

// 通过本地库判断当前WiFi是否为5G
public final class netState {
    static {
        try {
            System.loadLibrary("wlt_getwifi_module");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static final netState instance = new netState();

    public final native int Is5Gwifi();

}
