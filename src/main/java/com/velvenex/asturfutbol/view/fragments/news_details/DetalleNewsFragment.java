/*
 * Shows the detail of the news item held by ConstantHelper.getNoticias(). onViewCreated loads its
 * image with Glide and sets the title and date, then asks the presenter to fetch the body, which
 * arrives through setContentTextWebView and is rewritten before it goes into the WebView. A share
 * panel is kept below the visible area by translation and slides up as the page scrolls or when
 * the share icon is pressed; contentHeight, measured after layout, is the reference for every
 * panel position. Text-to-speech reads the title and then the body HTML with tags stripped.
 * setPresenter and onAttach must run before onViewCreated, because it calls
 * presenterFacade.initialized() and uses act for Glide and TextToSpeech.
 */
package com.velvenex.asturfutbol.view.fragments.news_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.nineoldandroids.view.ViewHelper;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;

import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class DetalleNewsFragment extends Fragment implements DetalleNewsFragmentView, ObservableScrollViewCallbacks {

    /**
     * Injected through setPresenter and never created here, so it must be set before the view is
     * created.
     */
    private DetalleNewsPresenter presenterFacade;
    /**
     * Lets only the first of the posted layout runnables measure and place the share panel;
     * onResume clears it so the panel is placed again.
     */
    private boolean                  contentShareSet = false;

    public void setPresenter(DetalleNewsPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    /**
     * The Bundle stays empty; the item to show is read from ConstantHelper, not from arguments.
     */
    public static DetalleNewsFragment newInstance() {
        DetalleNewsFragment fragment = new DetalleNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public DetalleNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_detalle_news, container, false);
    }

    /**
     * Set only when the attaching context is an Activity; used as the context for Glide,
     * TextToSpeech and the share helpers.
     */
    private Activity act;
    private New      news;

    @BindView(R.id.newsDetalleImage)    ImageView         imageView;
    @BindView(R.id.textFechaDetaNews)   TextView          fechaNews;
    @BindView(R.id.newsDetaContent)     WebView           contentView;
    @BindView(R.id.newsDetaTitulo)      TextView          tituloView;
    @BindView(R.id.scroll)              ObservableScrollView scrollView;
    @BindView(R.id.contentShare)        View              contentShare;
    @BindView(R.id.contentScrollNews)   RelativeLayout    contentScroll;
    @BindView(R.id.iconPlayDetaNews)    IconTextView      iconPlay;
    @BindView(R.id.loadingView)         View              loadingView;
    @BindView(R.id.fragment_root)       FrameLayout       contentAll;
    @BindView(R.id.contentAdDetalle)    LinearLayout      contentAdDetalle;


    /**
     * Height of the root frame, taken in a posted runnable after layout; it stays 0 until then, so
     * scroll and share positions computed earlier use 0.
     */
    private int    contentHeight = 0;
    private int    heightContent = 0;
    /**
     * Body HTML after rewriting; null until the presenter delivers content, and read by the play
     * button.
     */
    private String cadenaHTML;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        presenterFacade.initialized();

        news = ConstantHelper.getNoticias();

        // Until the real height is known, the panel is pushed down by its own layout height so it
        // sits out of its slot.
        heightContent = contentShare.getLayoutParams().height;
        contentShare.setTranslationY(contentShare.getLayoutParams().height);

        if(news.getImagen() != null && !news.getImagen().equals("") ) {
            // The decode size is 2/7 of the screen width and of the image view's layout height,
            // multiplied before the integer division: a 1080 px screen gives 2160 / 7 = 308, and a
            // 600 px height gives 171.
            Glide.with(act)
                    .load(news.getImagen())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(VelvenexGeneralHelper.getScreenWidth(act)*2 / 7, imageView.getLayoutParams().height*2 / 7)
                    .centerCrop()
                    .error(R.mipmap.ic_launcher)
                    .into(imageView);
        } else {
            // A null or empty image URL shows the launcher icon at the same reduced size.
            Glide.with(act)
                    .load(R.mipmap.ic_launcher)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(VelvenexGeneralHelper.getScreenWidth(act)*2 / 7, imageView.getLayoutParams().height*2 / 7)
                    .centerCrop()
                    .into(imageView);
        }

        // The title is set only when it is non-empty; otherwise the layout's text stays.
        if (news.getTitle() != null && news.getTitle().length() > 0) {
            tituloView.setText(ConstantHelper.stripHtml(news.getTitle()));
        }
        fechaNews.setText(news.getModified());

        // Gives the scroll view the root frame as the parent it can pass touches to.
        scrollView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        scrollView.setScrollViewCallbacks(this);

        // Engine setup is asynchronous; the Spanish locale is applied only if initialisation did
        // not report ERROR.
        speech = new TextToSpeech(act, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(new Locale("es","ES"));
                }
            }
        });

        // Resets the scroll to the top once layout has finished.
        ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // Posted so it runs after layout, when getHeight is known; the panel is translated by the
        // full root height, so it sits just below the bottom edge, and only then made visible.
        contentAll.post(new Runnable() {
            @Override
            public void run() {
                if (!contentShareSet) {
                    contentShareSet = true;
                    contentHeight = contentAll.getHeight();
                    contentShare.setTranslationY(contentAll.getHeight());
                    contentShare.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    @Override
    public void onResume() {
        // Both this runnable and the one from onViewCreated may be queued; the flag means only the
        // first of them measures.
        contentShareSet = false;
        contentAll.post(new Runnable() {
            @Override
            public void run() {
                if (!contentShareSet) {
                    contentShareSet = true;
                    contentHeight = contentAll.getHeight();
                    contentShare.setTranslationY(contentAll.getHeight());
                    contentShare.setVisibility(View.VISIBLE);
                }
            }
        });

        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The share helpers receive the title and the article URL; Twitter also gets two empty
     * strings.
     */
    @OnClick(R.id.contentFacebook)
    public void onClickFacebook() {
        ConstantHelper.shareFacebook(act, news.getTitle(), news.getUrlNew());
    }

    @OnClick(R.id.contentTwitter)
    public void onClickTwitter() {
        ConstantHelper.shareTwitter(act, news.getTitle(), news.getUrlNew(), "", "");
    }

    @OnClick(R.id.contentWhatsapp)
    public void onClickWhatsapp() {
        ConstantHelper.shareWhatsapp(act, news.getTitle(), news.getUrlNew(), news.getTitle());
    }

    @OnClick(R.id.contentMore)
    public void onClickMore() {
        // Generic share: only the URL as plain text, offered through a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, news.getUrlNew());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Compartir con"));
    }

    @OnClick(R.id.iconCompartirDetaNews)
    public void onClickIconCompartir() {
        // Aligns the panel's bottom with the root's bottom: with a root of 1600 and a panel of 200
        // it is translated to 1400.
        ViewHelper.setTranslationY(contentShare, contentHeight - contentShare.getHeight());
    }

    @BindString(R.string.play)
    String play;
    @BindString(R.string.pause)
    String pause;

    @OnClick(R.id.iconPlayDetaNews)
    public void onClickIconPlay() {

        // Pressing again while speaking stops the reading and restores the play label.
        if (speech.isSpeaking()) {
            iconPlay.setText(play);
            speech.stop();
        } else {
            iconPlay.setText(pause);
            // From Lollipop on the four-argument speak is used with no params and no utterance id;
            // older versions use the three-argument form. QUEUE_FLUSH drops anything queued before
            // the title, and QUEUE_ADD puts the body after it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                speech.speak(ConstantHelper.stripHtml(news.getTitle()), TextToSpeech.QUEUE_FLUSH, null, null);
                speech.speak(ConstantHelper.stripHtml(cadenaHTML), TextToSpeech.QUEUE_ADD, null, null);
            } else {
                speech.speak(ConstantHelper.stripHtml(news.getTitle()), TextToSpeech.QUEUE_FLUSH, null);
                speech.speak(ConstantHelper.stripHtml(cadenaHTML), TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    private TextToSpeech speech;

    @Override
    public void onPause() {
        // speech is created only in onViewCreated, so leaving only stops the reading; the engine
        // is kept for a resume and shut down in onDestroyView.
        speech.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the engine; the next onViewCreated builds a new one.
        speech.shutdown();
        super.onDestroyView();
    }

    @Override
    public void setContentTextWebView(String cadenaHTML) {
        this.cadenaHTML = cadenaHTML;

        // The HTML is parsed only to find the img elements; the later edits use regexes on the raw
        // string.
        org.jsoup.nodes.Document document = Jsoup.parse(cadenaHTML);
        Elements elements = document.getElementsByTag("img");

        if (elements != null && elements.size() > 0) {
            // Drops every img tag, each matched up to its first '>', and then puts back only the
            // first image whose src contains .jpg or .jpeg, at the top and full width. With a png
            // followed by a jpg, both are removed and only the jpg is prepended.
            this.cadenaHTML = this.cadenaHTML.replaceAll("<img.+?>", "");
            for (int i = 0; i < elements.size(); i++) {
                // jsoup returns an empty string for a missing attribute, so an img without src
                // simply fails this test.
                if (elements.get(i).attributes().get("src").contains(".jpg") ||
                        elements.get(i).attributes().get("src").contains(".jpeg")) {
                    this.cadenaHTML = "<img src=\"" + elements.get(i).attributes().get("src") + "\" style=\"width:100%; height:auto;\"\\>" + this.cadenaHTML;
                    break;
                }
            }
        }

        // Every width attribute becomes 100% so elements fit the WebView; the prepended image
        // sizes itself with a style instead.
        this.cadenaHTML = this.cadenaHTML.replaceAll("width=\"[^\"]*\"", "width=\"100%\"");
        // When the item has its own header image (more than two characters), every remaining img
        // tag, including the prepended one, becomes a line break.
        if(news.getImagen() != null && news.getImagen().length()>2)
            this.cadenaHTML = this.cadenaHTML.replaceAll("<img[^>]*>", "<br/>");
        Log.e("result", this.cadenaHTML);
        // The charset is given both in the MIME type and as the encoding argument.
        contentView.loadData(this.cadenaHTML, "text/html; charset=utf-8", "utf-8");
    }

    /**
     * The image moves up at half the scroll speed and is clamped between minus its height and 0:
     * scrollY 300 gives -150. For the panel, with a root of 1600 and a panel of 200, scrollY 200
     * gives hidden 1500, which is kept; scrollY 600 gives 1300, which is raised to the 1400 floor,
     * so the panel never goes above fully shown.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Translate image
        ViewHelper.setTranslationY(imageView, ScrollUtils.getFloat(-scrollY / 2, -imageView.getHeight(), 0));

        int toolbarHeight = contentHeight;
        int hidden = Math.min(toolbarHeight, toolbarHeight - scrollY / 2);

        ViewHelper.setTranslationY(contentShare, hidden < contentHeight - contentShare.getHeight() ? contentHeight - contentShare.getHeight() : hidden);
    }

    /**
     * The empty callbacks are there only to satisfy ObservableScrollViewCallbacks.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * No-op; loadingView is bound but never changed here.
     */
    @Override
    public void showLoading(boolean visible) {

    }
}
