/*
 * Loads the calendar of the repository's selected group and hands it to CalendarFragmentView as
 * one inner list per run of equal jornada. Each resume and each refresh requests the data from
 * RESTModelRepository, which answers through the RESTCalendarListener callbacks. Results and
 * spinner changes are ignored while the fragment is paused. Failed fetches are shown through the
 * parent presenter, whose retry and cancel actions come back to the LoadingErrorSweetListener
 * methods.
 */
package com.velvenex.asturfutbol.view.fragments.calendar;

import android.text.Html;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Calendar;
import com.velvenex.asturfutbol.model.entities.gson.RESTCalendar;
import com.velvenex.asturfutbol.model.interfaces.RESTCalendarListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;

//@@@@ Clase que implementa al presentador para CalendarFragment

public class CalendarFragmentPresenter implements CalendarFragmentPresenterFacade, ChildPresenter, RESTCalendarListener, LoadingErrorSweetListener {

    private DataModelRepository dataModelRepository;

    private ParentPresenter parentPresenter;
    /**
     * paused is set by paused() and cleared by resumed(). While it is true, view updates and
     * navigation are skipped, but requests still go to the repository.
     */
    private boolean paused=false;
    private boolean loadingRequest = true;
    private CalendarFragmentView calendarFragmentView;

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public CalendarFragmentPresenter(CalendarFragmentView calendarFragmentView) {
        this.calendarFragmentView = calendarFragmentView;
        this.dataModelRepository=RESTModelRepository.getInstance();
    }

    /**
     * Every spinner change goes through here, so none reaches the view while paused or once the
     * view is gone.
     */
    private void changeLoadingStatus(boolean b) {
        if(!paused && calendarFragmentView != null) {
            calendarFragmentView.showLoading(b);
        }
    }

    @Override
    public void initialized() {
        if(parentPresenter!=null) parentPresenter.setCurFrag(3,this);
    }

    @Override
    public void resumed() {
        // paused is cleared first; otherwise changeLoadingStatus below would not show the spinner.
        paused=false;
        changeLoadingStatus(true);
        if(calendarFragmentView!=null) calendarFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        // The calendar is requested on every resume; calendarRetrieved or calendarRetrieveFailed
        // later stops the spinner.
        dataModelRepository.getCalendarForSelectedGroup(this);
    }

    @Override
    public void paused() {
        paused=true;
    }

    @Override
    public void teamSelected(long teamID) {
        dataModelRepository.selectTeamFromID(teamID);

        // The team is selected in the repository even while paused, but navigation only happens
        // when the fragment is active.
        if(!paused && parentPresenter!=null) parentPresenter.loadNewFragmentButtonPressed(12);
    }

    @Override
    public void refreshContentsForSelectedGroup() {
        changeLoadingStatus(true);
        // The visible list is emptied first so old rows are not shown during the fetch. The stored
        // data for the selected group is then cleared before it is requested again.
        if(!paused && calendarFragmentView!=null) calendarFragmentView.resetAdapter();
        dataModelRepository.clearDataForSelectedGroup(3);
        dataModelRepository.getCalendarForSelectedGroup(this);
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void showParentLoading(boolean b) {

    }

    @Override
    public String getUrlTeam(long idEquipo) {
    	return dataModelRepository.getUrlTeam(idEquipo);
    }

    //@@@@ Implementamos metodos de RESTCalendarListener

    @Override
    public void calendarRetrieved(RESTCalendar calendar) {
        if (!paused && calendarFragmentView != null) {
            //Convertimos los objetos devueltos al tipo Calendar

            //@@@@@@@@@@ INICIO CONVERTIR CALENDAR DEVUELTO A CALENDAR

            ArrayList<Calendar> localCal = new ArrayList<>();
            Calendar localItem;
            int maxJornada=0;

            // Each REST entry becomes a Calendar. Html.fromHtml decodes entities and markup in the
            // team names into plain text, and the literal 0 fills the seventh constructor
            // argument.
            for (RESTCalendar.TeamCalendar item : calendar.datos)
            {
                localItem = new Calendar(
                        item.fecha,
                        item.jornada,
                        item.id_equipo_local,
                        item.id_equipo_visitante,
                        Html.fromHtml(item.nombre_equipo_local).toString(),
                        Html.fromHtml(item.nombre_equipo_visitante).toString(),
                        0,
                        item.url_escudo_local,
                        item.url_escudo_visitante);

                if(localItem.getJornada()>maxJornada) {
                    maxJornada = localItem.getJornada();
                }

                localCal.add(localItem);
            }
            //@@@@@@@@@@ FIN CONVERTIR CALENDAR DEVUELTO A CALENDAR

            //@@@@@@@@@@ INICIO AGRUPAR ENFRENTAMIENTOS POR JORNADA

            List<List<Calendar>> paquetes = new ArrayList<>();

            List<Calendar> paq=new ArrayList<>();

            // Consecutive entries with the same jornada go into one inner list, and a change of
            // jornada closes it, so the input must already be ordered by jornada. For example,
            // 1,1,2,2,3 gives [[1,1],[2,2],[3]], but 1,2,1 gives three separate lists.
            for(int i=0;i<localCal.size();i++) {
                if (i == 0) {
                    paq.add(localCal.get(i));
                }

                else if (localCal.get(i).getJornada() == localCal.get(i - 1).getJornada()) {
                    paq.add(localCal.get(i));
                }

                else if (i != localCal.size() - 1) {
                    paquetes.add(paq);
                    paq = new ArrayList<>();
                    paq.add(localCal.get(i));
                }

                else if (i == localCal.size() - 1) {
                    paquetes.add(paq);
                    paq = new ArrayList<>();
                    paq.add(localCal.get(i));
                }
            }
            // el ultimo grupo aun no se ha guardado
            if (!paq.isEmpty()) {
                paquetes.add(paq);
            }

            //@@@@@@@@@@ FIN AGRUPAR ENFRENTAMIENTOS POR JORNADA

            //@@@@@@@@@@ INICIO LLENAR LISTA CONCATENADA REPRESENTANDO LA TABLA DE CALENDARIO

            calendarFragmentView.setItemsForCalendarListView(paquetes);

            //@@@@@@@@@@ FIN LLENAR LISTA CONCATENADA REPRESENTANDO LA TABLA DE CALENDARIO
        }
        // The spinner is stopped whether or not the data reached the view.
        changeLoadingStatus(false);

        if(loadingRequest) {
            loadingRequest=false;
        }
    }

    @Override
    public void calendarRetrieveFailed(String errorDescription) {
        changeLoadingStatus(false);

        // Errors are shown only while active. The presenter passes itself as the listener, so the
        // error's retry and cancel actions come back to retryPressed and cancelPressed.
        if(!paused && parentPresenter!=null) {
            parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit,R.string.connectivity_error_descr_calendar, 0);
        }
    }

    //@@@@ Implementamos metodos de LoadingErrorSweetListener

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void retryPressed(int i) {
        // Retry repeats the request without clearing stored data or the visible list.
        changeLoadingStatus(true);
        dataModelRepository.getCalendarForSelectedGroup(this);
    }

    @Override
    public void cancelPressed(int i) {
        changeLoadingStatus(false);

        // Cancel navigates through the parent even while paused, unlike teamSelected.
        if(parentPresenter!=null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

}
