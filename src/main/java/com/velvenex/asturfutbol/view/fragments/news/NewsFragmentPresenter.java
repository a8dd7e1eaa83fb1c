/*
 * Turns the news view's requests into page fetches and routes the results back to the fragment.
 * onLoadMore stores the page and reads it through the shared RSS parser, which answers on newsOK
 * or newsKO; resume, retry and the error dialog reuse the stored page. The paused flag is set by
 * paused() and cleared by resumed(). It gates the view callbacks that check it and the parent
 * navigation for a selected item. Notification links are fetched as raw page text on a background
 * task.
 */
package com.velvenex.asturfutbol.view.fragments.news;

import android.os.AsyncTask;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.model.rss.RESTNewsListener;
import com.velvenex.asturfutbol.model.rss.RSSFeedParser;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class NewsFragmentPresenter implements NewsFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener, RESTNewsListener {

    /**
     * Hosting presenter, null until setParentPresenter is called; every use checks it first.
     */
    private ParentPresenter parentPresenter;
    private NewsFragmentView newsFragmentView;
    private DataModelRepository dataModelRepository;
    /**
     * Last page asked, starting at 1; resume and retry read this same page again.
     */
    private int page = 1;
    private String urlNews;
    private boolean paused = false;

    public NewsFragmentPresenter(NewsFragmentView newsFragmentView) {
        this.newsFragmentView = newsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    private void changeLoadingStatus(boolean show) {
        if (!paused && newsFragmentView != null) {
            newsFragmentView.showLoading(show);
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(7, this);
        }
    }

    @Override
    public void resumed() {
        // Clearing paused first matters, because changeLoadingStatus ignores calls while paused.
        paused = false;
        changeLoadingStatus(true);
        leerNoticias();
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void setUrlNews(String url) {
        urlNews = url;
    }

    @Override
    public void newAtIndexSelected(New selectedNew) {
        if (!paused && parentPresenter != null) {
            ConstantHelper.setNoticias(selectedNew);
            parentPresenter.loadNewFragmentButtonPressed(20);
        }
    }

    @Override
    public void onLoadMore(int page) {
        this.page = page;
        leerNoticias();
    }

    @Override
    public void onRefresh() {
        page = 0;
        if (!paused && newsFragmentView != null) {
            newsFragmentView.clearAdapter();
        }
        leerNoticias();
    }

    private void leerNoticias() {
        RSSFeedParser.getInstance().getNews(this, page);
    }

    @Override
    public void newsOK(List<New> news) {
        // Delivered without a paused check, so a page arriving while paused still reaches the
        // fragment, which then builds a new adapter.
        newsFragmentView.setItemsForNewsRecyclerView(news, false);
    }

    @Override
    public void newsKO(String error) {
        if (parentPresenter != null) {
            // This presenter is the dialog's listener, so its retryPressed and cancelPressed
            // receive the user's answer.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 0);
        }
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void retryPressed(int errorType) {
        // Retries the same stored page.
        RSSFeedParser.getInstance().getNews(this, page);
    }

    @Override
    public void cancelPressed(int errorType) {
        changeLoadingStatus(false);
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void loadNotifNew(final String url) {
        if(url != null) {
            AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
                // Reads the whole response as text, with 5-second connect and read timeouts. Any
                // IOException yields an empty string, which the fragment handles as a page without
                // a canonical link, so nothing opens.
                @Override
                protected String doInBackground(String... urlParam) {
                    String urlConnectionString = urlParam[0];
                    InputStream in = null;
                    try {
                        URL url = new URL(urlConnectionString);
                        URLConnection urlConnection = url.openConnection();
                        urlConnection.setConnectTimeout(5000);
                        urlConnection.setReadTimeout(5000);
                        urlConnection.connect();
                        in = urlConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line = null;
                        StringBuilder data = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            // readLine strips line terminators, so a newline is appended after
                            // each line.
                            data.append(line).append('\n');
                        }
                        return data.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed on both the success and failure paths; an error
                        // while closing is ignored.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    return "";
                }

                @Override
                protected void onPostExecute(String result) {
                    // Runs on the main thread; a result that arrives after a pause is discarded.
                    if (!paused && newsFragmentView != null) {
                        newsFragmentView.loadHTMLNewFromNotif(result);
                    }
                }
            };
            // The notification id is appended to a fixed node path.
            task.execute("http://www.federation.example/node/" + url);
        }
    }

    @Override
    public void showParentLoading(boolean show) {

    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }
}
