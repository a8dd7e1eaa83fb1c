/*
 * Fetches a news article page and returns only the HTML of its article body to a
 * RESTNewsDetailsListener. A single instance, built on first use, configures the HTTP client and
 * Retrofit service in its constructor in the same way as the clinic reader. getDetailsNews turns a
 * full article URL into a path under URL_BASE, cancels any call still held in callDetails and
 * enqueues the new one. The callback runs getNoticia on the page and reports the extracted markup
 * or an error text.
 */
package com.velvenex.asturfutbol.model.rssNewsDetails;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.utils.TLSSocketFactory;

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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RESTReadNewsDetail {

    private static RESTReadNewsDetail mInstance = null;
    private NewsDetailsAPIEndPointInterface detailsService;
    /**
     * Most recent request, held so the next getDetailsNews call can cancel it first.
     */
    private Call<String> callDetails = null;

    public static RESTReadNewsDetail getInstance() {
        if (mInstance == null) {
            mInstance = new RESTReadNewsDetail();
        }
        return mInstance;
    }

    private RESTReadNewsDetail() {
        OkHttpClient.Builder httpClientBuilder;

        try {
            // Below API level 22: an explicit TLS factory, wrapped in TLSSocketFactory at 19 and
            // below, with the default trust manager and OkHttp's default timeouts. Otherwise the
            // client uses 15-second timeouts.
            if (Build.VERSION.SDK_INT < 22) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);

                SSLSocketFactory factory;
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
            // Any failure creating the TLS context falls back to the plain builder with 15-second
            // timeouts.
            httpClientBuilder = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantPrivadas.URL_BASE)
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        detailsService = retrofit.create(NewsDetailsAPIEndPointInterface.class);
    }

    /**
     * Default X509 trust manager from the system key store, or null after a logged failure to load
     * the factory or key store.
     */
    private X509TrustManager provideX509TrustManager() {
        X509TrustManager result = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore)null);

            result = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (NoSuchAlgorithmException e) {
            Log.e(getClass().getSimpleName(), "not trust manager available", e);
        } catch (KeyStoreException e) {
            Log.e(getClass().getSimpleName(), "not trust manager available", e);
        }
        return result;
    }

    public void getDetailsNews(final RESTNewsDetailsListener listener, String url) {
        if (callDetails != null) {
            callDetails.cancel();
        }

        // Stripping URL_BASE leaves a relative path: for URL_BASE + "noticias/a/" the request path
        // becomes "noticias/a/". A url that does not contain URL_BASE is sent unchanged as the
        // path.
        callDetails = detailsService.getNoticia(url.replace(ConstantPrivadas.URL_BASE,""));
        FirebaseCrashlytics.getInstance().log("llama a getCircular:");
        callDetails.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-null body is reduced to the article markup, which is "" when the article
                // element is absent, and is still reported through detailsOK.
                if (response.body() != null) {
                    listener.detailsOK(getNoticia(response.body()));
                } else {
                    // Error statuses forward the error body text, or null when reading it throws.
                    try {
                        listener.detailsKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.detailsKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures forward the throwable's localized message, which can be null.
                listener.detailsKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns the outer HTML, including the element's own tag, of the first element whose class
     * attribute equals the given string as a whole, or "" if none matches. An element with the
     * same classes in another order does not match.
     */
    private String getNoticia(String body) {
        Document doc = Jsoup.parse(body, "UTF-8");

        if (doc != null) {
            Element divNoticia = doc.getElementsByAttributeValue("class", "itemBody kl-blog-post-body kl-blog-cols-1").first();

            if (divNoticia != null) {
                return divNoticia.outerHtml();
            }
        }
        return "";
    }
}
