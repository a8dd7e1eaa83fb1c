/*
 * Builds the Retrofit client for ConstantPrivadas.URL_BASE, whose responses come back as plain
 * strings through the scalars converter. create() picks the OkHttp setup by API level. Below 22 it
 * makes a TLS SSLContext with platform defaults and hands its socket factory to OkHttp, together
 * with the default X509 trust manager from provideX509TrustManager. From 22 on, or when that
 * context cannot be made, it uses a plain builder with 15-second read, write and connect timeouts.
 */
package com.velvenex.asturfutbol.utils;

import android.os.Build;
import android.util.Log;

import com.velvenex.asturfutbol.model.ConstantPrivadas;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit on the website (URL_BASE) answering plain strings, for the news feed and circulars
 * readers, with the TLS and timeout setup of RESTReadClinic: custom socket factory below API 22,
 * 15-second timeouts otherwise.
 */
public final class SiteRetrofit {

    /**
     * Private, so the class is used only through the static create().
     */
    private SiteRetrofit() {
    }

    public static Retrofit create() {
        OkHttpClient.Builder httpClientBuilder;

        try {
            // API 22 and up keeps OkHttp's own TLS setup; older devices get an explicitly made
            // SSLContext.
            if (Build.VERSION.SDK_INT < 22) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null arguments make JSSE use its default key managers, trust managers and random
                // source.
                sslContext.init(null, null, null);

                SSLSocketFactory factory;
                // Up to API 19 the factory is wrapped in TLSSocketFactory; API 20 and 21 use the
                // context's factory as it is.
                if (Build.VERSION.SDK_INT <= 19) {
                    factory = new TLSSocketFactory(sslContext.getSocketFactory());
                } else {
                    factory = sslContext.getSocketFactory();
                }

                httpClientBuilder = new OkHttpClient.Builder()
                        .sslSocketFactory(factory, provideX509TrustManager());
            } else {
                httpClientBuilder = new OkHttpClient.Builder()
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS);
            }
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // A context that cannot be created or initialised falls back to the same client as API
            // 22 and up.
            httpClientBuilder = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS);
        }

        return new Retrofit.Builder()
                .baseUrl(ConstantPrivadas.URL_BASE)
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static X509TrustManager provideX509TrustManager() {
        X509TrustManager result = null;
        try {
            // Initialising with a null KeyStore loads the platform's default CA store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore)null);

            // The first manager the factory returns is the one cast to X509TrustManager.
            result = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Log.e(SiteRetrofit.class.getSimpleName(), "not trust manager available", e);
        }
        // Null when the factory could not be created or initialised; the error is only logged.
        return result;
    }
}
