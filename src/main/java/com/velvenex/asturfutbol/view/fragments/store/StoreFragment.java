/*
 * Fragment that shows the store web page in a WebView, with a back button that steps through that
 * page's history. After inflation, onViewCreated binds the views with ButterKnife. It then
 * notifies the presenter, but only if setPresenter ran earlier. Next it installs a WebViewClient
 * that keeps link navigation inside the WebView, loads the store URL and wires the button.
 */
package com.velvenex.asturfutbol.view.fragments.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantPrivadas;

public class StoreFragment extends Fragment implements StoreFragmentView {

    @BindView(R.id.backButton)
    Button backButton;

    private StoreFragmentPresenterFacade presenterFacade;

    @BindView(R.id.webView)
    WebView webView;

    public void setPresenter( StoreFragmentPresenterFacade facade ) {
        this.presenterFacade = facade;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because webView and backButton stay null until it runs and
        // every step below uses them.
        ButterKnife.bind(this, view);
        if ( presenterFacade != null ) {
            presenterFacade.initialized();
        }
        webView.setWebViewClient(new CustomWebViewClient());
        loadData();
        manageListeners();
    }

    private void loadData() {
        webView.loadUrl(ConstantPrivadas.URL_TIENDA);
    }

    private void manageListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history the press does nothing; it never leaves the fragment or closes
                // the page.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    @Override
    public void showLoading( boolean show ) { }

    private class CustomWebViewClient extends WebViewClient {
        // Loads every clicked link inside this web view
        // instead of handing it to a browser application
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled here, so only the loadUrl call
            // above performs the navigation.
            return true;
        }
    }
}
