/*
 * Static helpers that each make one Android framework call: building audio-focus, route-discovery
 * and codec encryption-pattern objects, setting a window's cutout mode, or creating a class
 * loader. They share no state, so call order does not matter; several have empty bodies.
 */
package com.google.android.gms.internal.ads;

import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.RouteDiscoveryPreference;
import android.view.WindowManager;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class zzc$$ExternalSyntheticApiModelOutline0 {
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * The pattern alternates encrypted and clear blocks, e.g. 1 and 9 means one encrypted block,
     * then nine left clear, repeating.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoInfoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryPreferenceBuilder(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }

    public static void emptyOutline() {
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        // This only changes the caller's params object; nothing on screen changes until they are
        // applied to a window.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void secondEmptyOutline() {
    }

    public static void thirdEmptyOutline() {
    }

    public static void fourthEmptyOutline() {
    }

    /**
     * The loader searches dexPath before the parent loader.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
