/*
 * Shows the licences of one player, whose id comes from the fragment arguments. Once the view
 * exists, the fragment asks the presenter for the licences, and the result comes back through
 * licenciasRecived into cargarLicencias. No licences lets the presenter show an empty state, one
 * licence opens its PDF at once, and several fill a list whose taps open the chosen PDF. A PDF is
 * streamed from the network into PDFView; when it finishes loading, RemotePDFViewPager downloads
 * it again, and onSuccess copies that file into app storage and records it through the presenter.
 * setPresenter must be called before onViewCreated, which uses the presenter without a null check.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.utils.custom.FileUtils;
import com.velvenex.asturfutbol.utils.custom.RecivedPdfStream;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

public class LicenciaFragment extends Fragment implements OnLoadCompleteListener, DownloadFile.Listener, LicenciaListener, LicenciasView {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_ID_JUGADOR = "idJugador";
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.listadoConstraintLayout)
    ConstraintLayout listadoConstraintLayout;
    @BindView(R.id.pdfConstraintLayout)
    ConstraintLayout pdfConstraintLayout;
    @BindView(R.id.licenciasRecyclerView)
    RecyclerView licenciasRecyclerViewpdfView;
    @BindView(R.id.closeImageView)
    ImageView closeImageView;
    @BindView(R.id.contentLoading)
    RelativeLayout contentLoading;
    private Activity act;

    /**
     * Stays empty only when there are no arguments; a bundle lacking the key yields null instead.
     */
    private String idJugador = "";

    /**
     * The licence being shown; loadComplete, showError and onSuccess read its ficha id and URL, so
     * it must be set before any PDF loads.
     */
    private LicenciasResponse.Licencia licenciasSelected = null;
    /**
     * True once a network stream has arrived and cleared by showError; loadComplete starts the
     * local-copy download only while it is true.
     */
    private boolean isLoad = false;
    private LicenciasAdapter adapter = null;
    private LicenciasPresenterFecade presenterFacade;

    /**
     * Decides what the close button does: return to the list when there are several licences,
     * otherwise leave the screen.
     */
    private boolean isMoreLicencias = false;

    public void setPresenter(LicenciasPresenterFecade presenter) {
        this.presenterFacade = presenter;
    }

    public static LicenciaFragment newInstance(String idJugador) {
        LicenciaFragment fragment = new LicenciaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID_JUGADOR, idJugador);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idJugador = getArguments().getString(ARG_ID_JUGADOR);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // act stays null for a non-Activity context, and the methods below skip their work in that
        // case.
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_licencia, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The presenter is initialized before the licences are requested.
        presenterFacade.initialized();
        if (act != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(act);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            licenciasRecyclerViewpdfView.setLayoutManager(layoutManager);
            licenciasRecyclerViewpdfView.setHasFixedSize(false);
            presenterFacade.getLicenciasAfiliado(idJugador);

            // Closing hides the PDF panel, then either shows the list again or calls
            // HomeActivity.onBackPressed, so the host activity must be a HomeActivity.
            closeImageView.setOnClickListener(view1 -> {
                pdfConstraintLayout.setVisibility(View.GONE);
                if (isMoreLicencias) {
                    listadoConstraintLayout.setVisibility(View.VISIBLE);
                } else {
                    ((HomeActivity) act).onBackPressed();
                }
            });
        }
    }


    @Override
    public void cargarPDFLicencia(LicenciasResponse.Licencia licencia) {
        // Swaps the list panel for the PDF panel before loading starts.
        listadoConstraintLayout.setVisibility(View.GONE);
        pdfConstraintLayout.setVisibility(View.VISIBLE);

        licenciasSelected = licencia;

        // The URL comes from the licence's ficha id and full URL; the stream is rendered from page
        // 0, and onLoad sends completion to loadComplete.
        new RecivedPdfStream(result -> {
            isLoad = true;
            pdfView.fromStream(result)
                    .onLoad(LicenciaFragment.this)
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .onError(t -> {
                        showError();
                    })
                    .scrollHandle(new DefaultScrollHandle(act)).load();
        }).execute(ConstantHelper.getUrlLicencia(licencia.getIDFicha(), licencia.getUrlCompleta()));

    }

    /**
     * Clearing isLoad keeps a failed load from starting the local-copy download; the presenter
     * gets the failing licence to report.
     */
    private void showError() {
        if (act != null) {
            isLoad = false;
            presenterFacade.errorVisualizarLicencia(licenciasSelected, act);
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        if (act != null) {
            // Hides the loading overlay whether the PDF came from the network or from a stored
            // file.
            showLoading(false);
            // Only a PDF loaded from the network is downloaded again to be stored locally
            if (isLoad) {
                // The viewer object is not kept; the fragment, as its DownloadFile.Listener,
                // receives onSuccess or onFailure.
                new RemotePDFViewPager(act, ConstantHelper.getUrlLicencia(licenciasSelected.getIDFicha(), licenciasSelected.getUrlCompleta()), this);
            }
        }


    }

    /**
     * Shows a stored copy with the same settings as the network path; loadComplete still follows
     * through onLoad.
     */
    @Override
    public void loadLicenciaSave(File file) {

        pdfView.fromFile(file)
                .onLoad(LicenciaFragment.this)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .onError(t -> {
                    showError();
                })
                .scrollHandle(new DefaultScrollHandle(act)).load();

    }

    /**
     * Download progress is ignored.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        if (act != null) {
            try {

                // One file per ficha id in the app's external "pdf" folder, e.g. ficha 42 gives
                // licencia42.pdf.
                File dirPath = new File(act.getExternalFilesDir("pdf"), "licencia" + licenciasSelected.getIDFicha() + ".pdf");
                FileUtils.copyFile(new File(destinationPath), dirPath);
                // Runs only after the copy succeeds, so preferences never point to a file that
                // failed to copy.
                presenterFacade.setLicenciaInPreferences(licenciasSelected, dirPath);
            } catch (Exception e) {
                // Any copy or save failure is only logged; the PDF already on screen is
                // unaffected.
                Log.e("errorFile", e.getMessage());
            }
        }

    }

    @Override
    public void onFailure(Exception e) {
        // A failed download is only logged; the PDF on screen stays.
        Log.e("error al descargar: ", e.getMessage());
    }

    @Override
    public void onClickLicencia(LicenciasResponse.Licencia licencia) {
        cargarPDFLicencia(licencia);
    }

    /**
     * With one licence its PDF opens directly and isMoreLicencias is false, so closing leaves the
     * screen; with two or more the list is shown and the adapter is reused through setList if it
     * already exists.
     */
    private void cargarLicencias(LicenciasResponse result) {
        if (result.getLicencias().size() == 0) {

            presenterFacade.mostrarSinLicencias();
        } else {
            if (result.getLicencias().size() == 1) {
                cargarPDFLicencia(result.getLicencias().get(0));
                isMoreLicencias = false;
            } else {

                isMoreLicencias = true;

                listadoConstraintLayout.setVisibility(View.VISIBLE);
                pdfConstraintLayout.setVisibility(View.GONE);

                if (adapter != null) {
                    adapter.setList(result.getLicencias());
                } else {
                    adapter = new LicenciasAdapter(act, result.getLicencias(), this);
                }
                licenciasRecyclerViewpdfView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void licenciasRecived(LicenciasResponse result) {
        cargarLicencias(result);
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            contentLoading.setVisibility(View.VISIBLE);
        } else {
            contentLoading.setVisibility(View.GONE);
        }
    }
}
