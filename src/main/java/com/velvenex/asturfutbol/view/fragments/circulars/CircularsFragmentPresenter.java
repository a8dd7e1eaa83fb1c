package com.velvenex.asturfutbol.view.fragments.circulars;

import android.content.Intent;
import android.net.Uri;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.model.rssCirculares.RESTCircularesListener;
import com.velvenex.asturfutbol.model.rssCirculares.RESTReadCirculares;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.List;

/**
 * Loads the circulars through RESTReadCirculares and forwards the results to the fragment. It also
 * opens a tapped circular's URL in an external viewer.
 */
public class CircularsFragmentPresenter implements CircularsFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener, RESTCircularesListener {

    // Repositorio del modelo
    private DataModelRepository dataModelRepository;
    // Interfaz de la vista del fragment de circulares
    private CircularsFragmentView circularsFragmentView;
    // La cabecera sobre la que se cuelga
    private ParentPresenter parentPresenter;
    // Para saber si la actividad esta pausada
    private boolean paused = false;

    private int pagina = 1;

    /** Constructor con parametro que incicializar el modelo*/
    public CircularsFragmentPresenter(CircularsFragmentView circularsFragmentView){
        this.circularsFragmentView = circularsFragmentView;
        // Repositorio de datos
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void closeHelpPressed() {

    }

    /**
     * Cambiar el estado de progreso de la vista del fragmento o de la actividad
     * @param loading true para progreso false para no mostrar
     * */
    private void changeLoadingStatus(boolean loading){
        // Loading changes are not forwarded to the view while paused.
        if (!paused && circularsFragmentView != null)
            circularsFragmentView.showLoading(loading);
    }

    /**
     * Pedir las circulares de la FAF
     */
    private void requestCirculares(){
        // Mostrar progreso
        changeLoadingStatus(true);
        // Ir a pedir las circulares
        RESTReadCirculares.getInstance().getCircular(this);
    }

    /** Método de REST cuando ha cargado correctamente la lista de circulares de la FAF
     * @param circulares Lista de circulares
     * */
    public void circularesOK(List<Circular> circulares){
        // Pasar las circulares recogidas a la vista para mostrarlas
        circularsFragmentView.setCircularsForRecyclerView(circulares);
    }

    /** Método para la ejecución de REST cuando falla al cargar la lista de circulares de la FAF
     * @param error Texto del error
     * */
    public void circularesKO(String error){
        if (parentPresenter != null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 0);
        }
    }

    @Override
    public void retryPressed(int pos) {
        requestCirculares();
    }

    @Override
    public void cancelPressed(int hashCode) {
        changeLoadingStatus(false);
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void initialized() {
        // Registers with the parent under the value 9, and only if a parent was set.
        if (parentPresenter != null) parentPresenter.setCurFrag(9, this);
    }

    @Override
    public void resumed() {
        paused = false;
        changeLoadingStatus(true);
        // Each resume issues a new request, and the view shows its result in place of what is
        // already shown.
        requestCirculares();
    }

    @Override
    public void paused() {
        // Only affects loading updates. Results that arrive while paused are still delivered to
        // the view.
        paused = true;
    }

    @Override
    public boolean isPublic() {
        Boolean isPublic = dataModelRepository.isPublic();
        return isPublic;
    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void circularPressed(String url) {
        if (parentPresenter != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Spaces are escaped as %20 before parsing. For example, "a b.pdf" becomes
                // "a%20b.pdf". No other characters are changed.
                intent.setData(Uri.parse(url.replaceAll(" ", "%20")));
                parentPresenter.getActivity().startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showParentLoading(boolean show) {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void onLoadMore() {
        // Advances the page counter, then requests again.
        pagina++;
        requestCirculares();
    }

    @Override
    public void onRefresh() {
        pagina = 0;
        requestCirculares();
    }
}
