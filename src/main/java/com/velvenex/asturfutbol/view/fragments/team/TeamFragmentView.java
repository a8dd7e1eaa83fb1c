/*
 * Operations the team presenter drives on its view. They fill the team data, line-up, trajectory
 * and classification lists, switch and reset panels, show loading and success messages, report
 * favourite state, and open, fill and close a stadium modal.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.TeamPlayer;
import com.velvenex.asturfutbol.model.entities.Trajectory;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface TeamFragmentView extends FragmentView {

    public abstract void setTeamData(Team team);
    public abstract void setTeamLineUp(List<TeamPlayer> players);
    public abstract void setTrajectoryForTeam(List<Trajectory> trajectory);
    public abstract void setTeamClassification(List<TeamClassification> estadistica);
    public void resetContentsForPanel(int position);
	public void showContainer(int section);
    public void showToastySuccess(String msg);
    /**
     * An overload of FragmentView's showLoading(boolean) that adds an int msg, so implementers
     * must provide both versions.
     */
    public void showLoading(boolean show, int msg);
    public void isTeamFavorite(boolean isFavorite);

    /**
     * Closing, showing and filling the stadium modal are three separate calls, so the presenter
     * controls their order.
     */
    public void closeModalEstadio();
    public void showModalEstadio();
    public void showDatosModalEstadio(RESTStadium.Stadium stadium);

}
