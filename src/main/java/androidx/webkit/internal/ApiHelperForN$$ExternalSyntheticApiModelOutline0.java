/*
 * Builds Android platform builders and value objects, one per method, by passing the arguments
 * straight to the constructor and returning the result with no further setup. They cover ad
 * measurement deletion, web source and trigger registration, topics requests, job content-trigger
 * URIs and WebView tracing configuration. No state is shared, so calls may come in any order, and
 * four methods have empty bodies.
 */
package androidx.webkit.internal;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;

import java.util.List;

public final class ApiHelperForN$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns a new builder on every call, so callers never share builder state.
     */
    public static /* synthetic */ DeletionRequest.Builder createDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static /* synthetic */ WebSourceParams.Builder createWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * The list and the URI reach the builder constructor in the order they arrive here.
     */
    public static /* synthetic */ WebSourceRegistrationRequest.Builder createWebSourceRegistrationRequestBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static /* synthetic */ WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    /**
     * Uses the same argument order as the source variant above: list first, then URI.
     */
    public static /* synthetic */ WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationRequestBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static /* synthetic */ GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The flags go to the trigger unchanged, for example FLAG_NOTIFY_FOR_DESCENDANTS.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        // Each call yields a separate trigger object for the given URI.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static /* synthetic */ TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    // Empty outlines.
    public static /* synthetic */ void emptyOutline() {
    }

    /**
     * Like the other empty methods, calling this has no effect and returns nothing.
     */
    public static /* synthetic */ void secondEmptyOutline() {
    }

    public static /* synthetic */ void thirdEmptyOutline() {
    }

    public static /* synthetic */ void fourthEmptyOutline() {
    }
}
