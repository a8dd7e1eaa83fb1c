/*
 * Drives the settings screen by walking a competition, phase and group chain against
 * RESTModelRepository, keeping the chosen indexes, IDs and names as shared state. A competition
 * pick stores its name and ID and asks the repository for phases asynchronously. phasesRetrieved
 * fills the phase spinner and selects index 0, which asks for groups. groupsRetrieved then fills
 * the group spinner and selects index 0, which finally enables adding. Favourites are read from
 * and written back to the repository as a whole list, then redisplayed. The paused flag, set by
 * paused and cleared by resumed, keeps asynchronous callbacks from touching the view while the
 * screen is not in front.
 */
package com.velvenex.asturfutbol.view.fragments.settings;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.interfaces.RESTGroupsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPhasesListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragmentPresenter implements SettingsFragmentPresenterFacade, ChildPresenter, RESTPhasesListener, RESTGroupsListener, LoadingErrorSweetListener {

    private SettingsFragmentView settingsFragmentView;
    private ParentPresenter parentPresenter;


    /**
     * Indexes into the repository's competition and phase lists. Group and phase lookups need
     * both, so a competition pick must precede a phase pick.
     */
    private int selectedCompIndex, selectedPhaseIndex;
    /**
     * enabled becomes true only in groupSelectedAtIndex and is reset to false by each competition
     * or phase pick, so adding needs a completed chain.
     */
    private boolean paused = false, enabled = false;
    /**
     * An ID of 0 (the field default) is treated as no selection by addToFavouritesPressed.
     */
    private long selectedCompID, selectedFaseID, selectedGrupoID;
    private String selectedCompName, selectedFaseName, selectedGrupoName;

    private RESTModelRepository dataModelRepository;

    public SettingsFragmentPresenter(SettingsFragmentView settingsFragmentView) {
        this.settingsFragmentView = settingsFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();

    }

    /**
     * Must be set before resumed runs, because resumed calls isHelperPreferences on it without a
     * null check.
     */
    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Shared gate for the wheel: while paused or without a view, loading changes are dropped.
     */
    private void changeLoadingStatus(boolean show){
        if(!paused && null != settingsFragmentView){
            settingsFragmentView.showLoading(show);
        }
    }

    @Override
    public void initialized() {
        if (null != parentPresenter) parentPresenter.setCurFrag(13, this);
    }

    @Override
    public void resumed() {
        paused = false;
        // The wheel is turned on here and turned off only once a group is selected or a lookup
        // fails.
        changeLoadingStatus(true);

        this.parentPresenter.isHelperPreferences("helperAtajos");
        // Competitions come from data the repository already holds; no request is made here. The
        // spinner's selection then starts the phase lookup.
        if (!paused && null != settingsFragmentView) settingsFragmentView.setItemsForCompetitionsSpinner(dataModelRepository.competitions.getItemsForListView());
        readAndSetFavourites();
    }

    @Override
    public void paused() {
        paused = true;
    }

    private void readAndSetFavourites() {

        if (null != parentPresenter){

            List<FavouriteEntity> datos = dataModelRepository.readFavouriteEntities();
            List<String> items = new ArrayList<>();

            // An empty or null result still pushes an empty list, so the favourites view is
            // cleared rather than left stale.
            if (null != datos && datos.size()>0)
                    for (FavouriteEntity favouriteEntity : datos){
                        // Each row reads as competition, phase and group name joined by single
                        // spaces.
                        items.add(favouriteEntity.getCompetitionName()+" "+favouriteEntity.getPhaseName()+" "+favouriteEntity.getGroupName());
                    }

                if (null != settingsFragmentView) settingsFragmentView.setItemsForFavouriteListView(items);
            }
    }

    @Override
    public void deleteFavouriteGroupAtIndex(int index) {
        List<FavouriteEntity> datos = dataModelRepository.readFavouriteEntities();
        if (null != datos && datos.size()>0){
            // List.remove(Object) drops the first element equal to the one at index. An index
            // outside the list makes get throw before anything is saved.
            datos.remove(datos.get(index));
        }

        // The whole list is written back, and then re-read for display.
        dataModelRepository.updateFavourites(datos);

        readAndSetFavourites();
    }

    @Override
    public void addToFavouritesPressed() {

        // Refuses when any of the three IDs is still 0 or the chain is not finished, and asks the
        // user to select first.
        if (selectedGrupoID==0 || selectedFaseID == 0 || selectedCompID==0 || !enabled){


            if(null != parentPresenter) parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.before_adding_favourite));

        }else {
            // The duplicate key joins the three names with ###; for example, names A, B and C give
            // "A###B###C".
            String tipo = selectedCompName+"###"+selectedFaseName+"###"+selectedGrupoName;

            boolean yahay=false;
            List<FavouriteEntity> datos = dataModelRepository.readFavouriteEntities();
            // Compares the key against each stored entity's getGroupPhaseCompetitionName. A single
            // match sets yahay and blocks the add.
            if (null != datos && dataModelRepository.readFavouriteEntities().size()>0)

                for (int i=0;i<dataModelRepository.readFavouriteEntities().size();i++)
                    if (dataModelRepository.readFavouriteEntities().get(i) != null && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName()!=null && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName().equals(tipo))
                        yahay=true;

            if (!yahay){

                try{
                    // The new entity is appended to a freshly read list and the full list is
                    // saved, then the display is refreshed.
                    List<FavouriteEntity> newdatos = dataModelRepository.readFavouriteEntities();
                    newdatos.add(new FavouriteEntity(selectedCompID, selectedFaseID, selectedGrupoID, tipo));

                    dataModelRepository.updateFavourites(newdatos);

                    readAndSetFavourites();
                }catch(ArrayIndexOutOfBoundsException ex){
                    ex.printStackTrace();
                    if (null != parentPresenter) parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.favourite_group_problem));
                }

            }
            else{
                if(null != parentPresenter) parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.ya_has_anadido) + tipo + " " + parentPresenter.getActivity().getString(R.string.gr_favoritos));

            }

        }
    }

    @Override
    public void competitionSelectedAtIndex(int index) {
        selectedCompIndex = index;
        selectedCompName = dataModelRepository.getTextForCompetitionWithIndex(index);
        selectedCompID = dataModelRepository.getIDForCompetitionFromIndex(index);
        // Disables adding and blocks the button until the new phase and group lookups finish.
        enabled=false;
        dataModelRepository.getPhasesForCompetition(index, this);
        if(null != settingsFragmentView) settingsFragmentView.blockButtons(true);

        changeLoadingStatus(true);

    }

    @Override
    public void phaseSelectedAtIndex(int index) {
        selectedPhaseIndex = index;
        selectedFaseName = dataModelRepository.getTextForPhaseFromCompetition(index, selectedCompIndex);
        selectedFaseID = dataModelRepository.getIDForPhaseFromIndexes(index, selectedCompIndex);
        enabled=false;
        if(null != settingsFragmentView) settingsFragmentView.blockButtons(true);
        // Groups are requested by both competition and phase index. The reply arrives in
        // groupsRetrieved or groupsRetrieveFailed.
        dataModelRepository.getGroupsForCompetition(selectedCompIndex, index, this);
        changeLoadingStatus(true);
    }

    @Override
    public void groupSelectedAtIndex(int index) {
        // Uses the stored competition and phase indexes with the group index to find the ID and
        // name. This is the last link of the chain, so adding is re-enabled and the wheel hidden.
        selectedGrupoID = dataModelRepository.getIDForGroupFromIndexes(selectedCompIndex, selectedPhaseIndex, index);
        selectedGrupoName = dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompIndex, selectedPhaseIndex, index);
        enabled = true;
        if(null != settingsFragmentView) settingsFragmentView.blockButtons(false);
        changeLoadingStatus(false);
    }

    @Override
    public void phasesRetrieved(RESTCompetition dato) {
        changeLoadingStatus(false);

        // Reads phases for selectedCompIndex from the reply, then selects index 0 directly. That
        // starts the group lookup without waiting for the user.
        if(!paused && null != settingsFragmentView) settingsFragmentView.setItemsForPhasesSpinner(dato.datos.get(selectedCompIndex).phases.getItemsForListView());
        if(!paused && null != settingsFragmentView) settingsFragmentView.selectPhaseWithIndex(dato.datos.get(selectedCompIndex).phases.getItemsForListView(), 0);
    }

    @Override
    public void phasesRetrieveFailed(String error) {
        changeLoadingStatus(false);
        // Code 2 tags a phase failure, so retryPressed repeats the phase request.
        if(!paused && null != parentPresenter) parentPresenter.showErrorWithTitleAndSubtitle(SettingsFragmentPresenter.this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 2);
    }

    @Override
    public void groupsRetrieved(RESTCompetition dato) {
        changeLoadingStatus(false);
        // Picks the phase at selectedPhaseIndex of the stored competition and auto-selects its
        // first group, which completes the chain.
        if(!paused && null != settingsFragmentView) settingsFragmentView.setItemsForGroupsSpinner(dato.datos.get(selectedCompIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView());

        if(!paused && null != settingsFragmentView) settingsFragmentView.selectGroupWithIndex(dato.datos.get(selectedCompIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView(), 0);
    }

    @Override
    public void groupsRetrieveFailed(String error) {
        changeLoadingStatus(false);
        // Code 3 tags a group failure, so retryPressed repeats the group request with the stored
        // indexes.
        if(!paused && null != parentPresenter) parentPresenter.showErrorWithTitleAndSubtitle(SettingsFragmentPresenter.this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 3);

    }

    @Override
    public void retryPressed(int code) {
        changeLoadingStatus(true);
        // Any other code only shows the wheel, with no request.
        if (code==2){
            dataModelRepository.getPhasesForCompetition(selectedCompIndex, this);
        }else if(code==3){
            dataModelRepository.getGroupsForCompetition(selectedCompIndex, selectedPhaseIndex, this);
        }

    }

    @Override
    public void cancelPressed(int code) {
        changeLoadingStatus(false);
        // Cancelling a failed lookup hides the wheel and asks the parent to load fragment 0.
        if(null != parentPresenter) parentPresenter.loadNewFragmentButtonPressed(0);
    }

    /**
     * These callbacks need no action on this screen and are left empty.
     */
    @Override
    public void showParentLoading(boolean show) {

    }

    @Override
    public void reCheckContents() {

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
