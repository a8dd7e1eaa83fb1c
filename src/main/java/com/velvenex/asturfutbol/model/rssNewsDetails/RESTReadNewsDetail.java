package com.velvenex.asturfutbol.model.rssNewsDetails;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.utils.SiteRetrofit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a news page and extracts its article body HTML; one shared instance handles one pending
 * request at a time.
 */
public class RESTReadNewsDetail {

    private static RESTReadNewsDetail mInstance = null;
    private NewsDetailsAPIEndPointInterface detailsService;
    private Call<String> callDetails = null;

    public static RESTReadNewsDetail getInstance() {
        if (mInstance == null) {
            mInstance = new RESTReadNewsDetail();
        }
        return mInstance;
    }

    private RESTReadNewsDetail() {
        detailsService = SiteRetrofit.create().create(NewsDetailsAPIEndPointInterface.class);
    }

    /**
     * Cancelling the earlier call makes Retrofit report it through its own listener's detailsKO.
     */
    public void getDetailsNews(final RESTNewsDetailsListener listener, String url) {
        if (callDetails != null) {
            callDetails.cancel();
        }

        // Every occurrence of the base URL is removed, turning a full link into a path. A url
        // without it is sent unchanged.
        callDetails = detailsService.getNoticia(url.replace(ConstantPrivadas.URL_BASE,""));
        FirebaseCrashlytics.getInstance().log("llama a getCircular:");
        callDetails.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    listener.detailsOK(getNoticia(response.body()));
                } else {
                    try {
                        listener.detailsKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.detailsKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.detailsKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns the outer HTML of the article block, or "" if it is absent.
     */
    private String getNoticia(String body) {
        Document doc = Jsoup.parse(body, "UTF-8");

        if (doc != null) {
            // The whole class attribute must equal this string, so class order and spacing matter.
            Element divNoticia = doc.getElementsByAttributeValue("class", "itemBody kl-blog-post-body kl-blog-cols-1").first();

            if (divNoticia != null) {
                return divNoticia.outerHtml();
            }
        }
        return "";
    }
}
