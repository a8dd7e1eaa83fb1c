package com.velvenex.asturfutbol.view.fragments.classification;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface ClassificationFragmentPresenterFacade extends FragmentPresenterFacade {
    /**
     * Stores the team in the repository, then opens the team screen unless paused.
     */
    void teamSelected(long newID);
    /**
     * Refreshes the contents of the list with the last info got from rest.
     */
    void refreshContentsForSelectedGroup();
    String getUrlEquipo(long idTeam);
    void sumarContadorEncuentro();
    boolean mostrarUltimosEncuentros();

}
