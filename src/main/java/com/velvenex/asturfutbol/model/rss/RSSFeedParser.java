package com.velvenex.asturfutbol.model.rss;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.utils.SiteRetrofit;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of the news feed (URL_BASE + "feed/?paged=N", RSS 2.0) and turns its items
 * into New objects; one shared instance handles one pending request at a time. The fetch runs
 * off the main thread and the listener is answered on the main thread.
 */
public class RSSFeedParser {

    private static RSSFeedParser mInstance = null;
    private NewsFeedAPIEndPointInterface feedService;
    private Call<String> callFeed = null;

    public static RSSFeedParser getInstance() {
        if (mInstance == null) {
            mInstance = new RSSFeedParser();
        }
        return mInstance;
    }

    private RSSFeedParser() {
        feedService = SiteRetrofit.create().create(NewsFeedAPIEndPointInterface.class);
    }

    /**
     * Asks for page number page as given (the news screen starts at 1 and asks 0 on refresh,
     * which the feed serves as its first page). An earlier pending request is cancelled first;
     * its listener hears nothing more.
     */
    public void getNews(final RESTNewsListener listener, int page) {
        if (callFeed != null) {
            callFeed.cancel();
        }

        callFeed = feedService.getFeed(page);
        FirebaseCrashlytics.getInstance().log("llama a getNews: " + page);
        callFeed.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx responses (a page past the last one) have a null body and go to the
                // error path.
                if (response.body() != null) {
                    List<New> news;
                    try {
                        news = getNews(response.body());
                    } catch (Exception e) {
                        listener.newsKO(e.getLocalizedMessage());
                        return;
                    }
                    listener.newsOK(news);
                } else {
                    try {
                        listener.newsKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.newsKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) listener.newsKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * One New per item element, in feed order: title, link as urlNew, pubDate kept as written
     * ("EEE, d MMM yyyy HH:mm:ss Z", which New.getModified parses), description as descripcion
     * and, as plain text, as content; the image is the enclosure url, else the first img of the
     * description. Missing parts become "". A document that is not an RSS feed throws.
     */
    protected List<New> getNews(String body) {
        Document doc = Jsoup.parse(body, ConstantPrivadas.URL_BASE, Parser.xmlParser());
        if (doc.selectFirst("rss > channel") == null) {
            throw new IllegalArgumentException("not an RSS feed");
        }

        List<New> news = new ArrayList<>();
        for (Element item : doc.select("channel > item")) {
            String description = childText(item, "description");

            New feNew = new New();
            feNew.setTitle(childText(item, "title"));
            feNew.setUrlNew(childText(item, "link"));
            feNew.setModified(childText(item, "pubDate"));
            feNew.setDescripcion(description);
            feNew.setContent(Jsoup.parse(description).text());
            feNew.setImagen(getImagen(item, description));
            news.add(feNew);
        }
        return news;
    }

    /**
     * Text of the first direct child with that tag (CDATA included), trimmed; "" when absent.
     */
    private String childText(Element item, String tag) {
        for (Element child : item.children()) {
            if (child.tagName().equals(tag)) {
                return child.text().trim();
            }
        }
        return "";
    }

    private String getImagen(Element item, String description) {
        Element enclosure = item.selectFirst("enclosure[url]");
        if (enclosure != null) {
            return enclosure.attr("url");
        }
        // The description is HTML inside the XML, so it is parsed again to find its first image.
        Element img = Jsoup.parse(description, ConstantPrivadas.URL_BASE).selectFirst("img[src]");
        return img != null ? img.absUrl("src") : "";
    }
}
