package com.velvenex.asturfutbol.model.rssCirculares;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.utils.SiteRetrofit;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        circularService = SiteRetrofit.create().create(CircularesAPIEndPointInterface.class);
    }

    /**
     * Any earlier call is cancelled first; Retrofit reports it through onFailure, which does not
     * pass it on as an error.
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
                if (!call.isCanceled()) listener.circularesKO(t.getLocalizedMessage());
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
