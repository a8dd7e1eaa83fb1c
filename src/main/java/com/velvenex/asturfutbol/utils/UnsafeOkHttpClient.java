/*
 * Builds an OkHttpClient whose setup depends on the Android API level. Below API 22 it makes a TLS
 * SSLContext, wraps that context's socket factory in TLSSocketFactory on API 19 and lower, and
 * pairs it with the platform's default X509 trust manager from provideX509TrustManager. From API
 * 22 on it sets 15-second read, write and connect timeouts instead. A NoSuchAlgorithmException or
 * KeyManagementException falls back to the timeout client, and any other exception is rethrown
 * unchecked.
 */
package com.velvenex.asturfutbol.utils;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient response;
            try {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null arguments make the context use the default key managers, trust managers
                    // and source of randomness.
                    sslContext.init(null, null, null);
                    SSLSocketFactory originalSSLSocketFactory = sslContext.getSocketFactory();
                    SSLSocketFactory sslSocketFactory;

                    // Force TLSv1.1 - TLSv1.2 on old devices
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                        // Only API 19 and below get the wrapper; API 20 and 21 use the context's
                        // factory as it is.
                        sslSocketFactory = new TLSSocketFactory(originalSSLSocketFactory);
                    }
                    else{
                        sslSocketFactory = originalSSLSocketFactory;
                    }

                    // A null trust manager makes requireNonNull throw NullPointerException, which
                    // the outer catch rethrows as a RuntimeException.
                    response = new OkHttpClient.Builder()
                            .sslSocketFactory(sslSocketFactory, Objects.requireNonNull(provideX509TrustManager()))
                            .build();

                } else {
                    // Return the OkHttpClient
                    response = new OkHttpClient.Builder()
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            } catch (NoSuchAlgorithmException | KeyManagementException ex) {
                response = new OkHttpClient.Builder()
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .build();
            }

            return response;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    private static X509TrustManager provideX509TrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // A null KeyStore initialises the factory from the system's default trust store.
            trustManagerFactory.init((KeyStore) null);

            TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();
            // The first trust manager the factory returns is cast to X509TrustManager.
            return (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException e) {
            Log.e(UnsafeOkHttpClient.class.getSimpleName(), "not trust manager available", e);
        } catch (KeyStoreException e) {
            Log.e(UnsafeOkHttpClient.class.getSimpleName(), "not trust manager available", e);
        }

        // Null is reached only after one of the two exceptions has been logged.
        return null;
    }
}
