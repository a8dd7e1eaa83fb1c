/*
 * Downloads one web page through Retrofit and scrapes it into a list of Clinic objects for a
 * caller. A single instance, built on first use, owns the HTTP client configured in the
 * constructor and the Retrofit service for the endpoint interface. getCircular enqueues the
 * request and keeps the call in a field, so a newer request cancels the older one. The callback
 * passes the body to getClinic, and the resulting list, or an error text, goes to the
 * RESTClinicasListener.
 */
package com.velvenex.asturfutbol.model.rssClinicas;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.utils.TLSSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RESTReadClinic {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static RESTReadClinic mInstance = null;
    private ClinicasAPIEndPointInterface clinicService;
    /**
     * Latest enqueued request, kept only so the next getCircular can cancel it; null until the
     * first request.
     */
    private Call<String> callCircular = null;

    public static RESTReadClinic getInstance() {
        if (mInstance == null) {
            mInstance = new RESTReadClinic();
        }
        return mInstance;
    }

    private RESTReadClinic() {
        OkHttpClient.Builder httpClientBuilder;

        try {
            // Below API level 22 the client gets an explicit TLS socket factory and the platform's
            // default trust manager, and at 19 and below that factory is also wrapped in
            // TLSSocketFactory. Only the other branch and the fallback set 15-second timeouts, so
            // this path keeps OkHttp's default timeouts.
            if (Build.VERSION.SDK_INT < 22) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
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
            // If the TLS context cannot be created or initialised, the client falls back to the
            // plain builder with the same timeouts as API level 22 and above.
            httpClientBuilder = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS);
        }

        // The scalars converter delivers the response body as a raw String, which getClinic then
        // parses as HTML; endpoint paths are resolved against URL_BASE.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantPrivadas.URL_BASE)
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        clinicService = retrofit.create(ClinicasAPIEndPointInterface.class);
    }

    /**
     * Returns the default X509 trust manager backed by the system key store (the null KeyStore
     * given to init). It returns null if the factory or key store cannot be loaded, and those
     * failures are only logged.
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

    /**
     * Starts an asynchronous download of the page; unless the call is cancelled by a newer
     * request, the outcome reaches the listener through clinicasOK or clinicasKO.
     */
    public void getCircular(final RESTClinicasListener listener) {
        // Any earlier request is cancelled first. Retrofit reports a cancelled call through
        // onFailure, which does not pass it on as an error.
        if (callCircular != null) {
            callCircular.cancel();
        }

        callCircular = clinicService.getClinicas();
        FirebaseCrashlytics.getInstance().log("llama a getCircular:");
        callCircular.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit sets a body only for successful responses, and it is parsed here, so a
                // page yielding no clinics is still reported as success with an empty list.
                if (response.body() != null) {
                    listener.clinicasOK(getClinic(response.body()));
                } else {
                    // For error statuses the raw error body text is forwarded; if reading it
                    // throws, clinicasKO receives null instead of a message.
                    try {
                        listener.clinicasKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.clinicasKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) listener.clinicasKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Scrapes clinics from the page HTML: inside the first matching container, each h4 sets the
     * current clinic name and each p after it becomes one Clinic. A p before any h4 gets the name
     * "", and several p elements after one h4 all share its name. Returns an empty list when the
     * container is missing.
     */
    protected List<Clinic> getClinic (String body) {
        Document doc = Jsoup.parse(body, "UTF-8");
        List<Clinic> lClinic = new ArrayList<>();

        if (doc != null) {
            // The whole space-separated class value is passed as the lookup key, and only the
            // first match is used.
            Elements divCircular = doc.getElementsByClass("zn_text_box eluid5fd14dcd  zn_text_box-light element-scheme--light");
            Element div = null;
            if (divCircular.size() > 0) {
                div = divCircular.get(0);
            }

            if (div != null) {
                String clinic = "";
                // Only direct children are visited, in document order, so an h4 names only the p
                // elements that follow it at the same level.
                for (Element elem : div.children()) {
                    if (elem.tagName().equals("h4")) {
                        clinic = elem.html();
                    }

                    if (elem.tagName().equals("p")) {
                        // The inner HTML is split on the literal "<br>" text: "A<br>B<br>C" gives
                        // address A, phone B and zone C, while "A<br>B" leaves the zone as "".
                        // Parts after the third are ignored.
                        String [] infoClinic = elem.html().split("<br>");
                        String address = (infoClinic.length > 0) ? infoClinic[0] : "";
                        String phone = (infoClinic.length > 1) ? infoClinic[1] : "";
                        String zona = (infoClinic.length > 2) ? infoClinic[2] : "";

                        // Constructor argument order is address, phone, name, zone.
                        lClinic.add(new Clinic(address, phone, clinic, zona));
                    }


                }
            }

        }

        return lClinic;
    }
}
