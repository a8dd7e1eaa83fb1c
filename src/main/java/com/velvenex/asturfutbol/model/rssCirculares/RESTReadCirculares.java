package com.velvenex.asturfutbol.model.rssCirculares;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Circular;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Fetches the circulars page (URL_BASE + "circulares/") and parses it into Circular objects; one
 * shared instance handles one pending request at a time.
 *
 * The page markup read: every circular is one element
 * <pre>
 * &lt;article class="circular"&gt;
 *     &lt;img src="IMAGE-URL"&gt;
 *     &lt;h3&gt;TITLE&lt;/h3&gt;
 *     &lt;time&gt;DATE AS SHOWN&lt;/time&gt;
 *     &lt;a class="archivo" href="PDF-URL"&gt;...&lt;/a&gt;
 * &lt;/article&gt;
 * </pre>
 * anywhere in the page, read in document order. The four children may come in any order and
 * nesting; the first of each inside the article is used. Relative src/href are resolved against
 * the page URL. A missing part gives "". The date is shown as written (e.g. "12/03/2024").
 */
public class RESTReadCirculares {

    static final String PATH_CIRCULARES = "circulares/";

    private static RESTReadCirculares mInstance = null;
    private CircularesAPIEndPointInterface circularService;
    private Call<String> callCircular = null;

    public static RESTReadCirculares getInstance() {
        if (mInstance == null) {
            mInstance = new RESTReadCirculares();
        }
        return mInstance;
    }

    private RESTReadCirculares() {
        OkHttpClient.Builder httpClientBuilder;

        try {
            // Same TLS and timeout setup as RESTReadClinic: custom socket factory below API 22,
            // 15-second timeouts otherwise.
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

        circularService = retrofit.create(CircularesAPIEndPointInterface.class);
    }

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
     * Cancelling the earlier call makes Retrofit report it through its own listener's
     * circularesKO.
     */
    public void getCircular(final RESTCircularesListener listener) {
        if (callCircular != null) {
            callCircular.cancel();
        }

        callCircular = circularService.getCirculares();
        FirebaseCrashlytics.getInstance().log("llama a getCircular:");
        callCircular.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx responses have a null body and go to the error path.
                if (response.body() != null) {
                    listener.circularesOK(getCirculares(response.body()));
                } else {
                    try {
                        listener.circularesKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.circularesKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.circularesKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns an empty list, never null, when the page holds no circular.
     */
    protected List<Circular> getCirculares(String body) {
        Document doc = Jsoup.parse(body, ConstantPrivadas.URL_BASE + PATH_CIRCULARES);
        List<Circular> lCircular = new ArrayList<>();

        for (Element article : doc.select("article.circular")) {
            Element titulo = article.selectFirst("h3");
            Element fecha = article.selectFirst("time");
            Element archivo = article.selectFirst("a.archivo[href]");
            Element imagen = article.selectFirst("img[src]");

            lCircular.add(new Circular(
                    titulo != null ? titulo.text() : "",
                    fecha != null ? fecha.text() : "",
                    archivo != null ? archivo.absUrl("href") : "",
                    imagen != null ? imagen.absUrl("src") : ""));
        }

        return lCircular;
    }
}
