package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.model.entities.PlayerEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * RESTMatchRecord Object with the JSON data from Acta Service.
 * Data is in List of MatchRecordEntity object.
 */
public class RESTMatchRecord extends RESTBaseObject {

    //don't delete this object (attribute) name. It should have same name as in GSON Object
    public List<MatchRecordEntity> datos;

    /**
     * Cache filled only at the end of createIncidents; once set, getItems returns it whatever
     * arguments later calls pass.
     */
    private List<MatchRecordIncident> incidents;

    /**
     * datos JSON Object MatchRecordEntity definition.
     */
    public class MatchRecordEntity {
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String                     id_ambito;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public List<MatchRecordGoal>      goles;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public List<MatchRecordAdmonition> amonestaciones;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public List<MatchRecordSubstitution> sustituciones;

        /**
         * Builds one PlayerEvents per id_jugador, goals first and then cards. Expects goles,
         * amonestaciones and every comentario and tipo to be non-null, as nothing here checks
         * them.
         */
        public Map<Long, PlayerEvents> getPlayersEventsList() {
            Map<Long, PlayerEvents> jugadoresConEventosMap =  new HashMap<>();

            PlayerEvents playerEvents;

            for (MatchRecordGoal goal : goles) {
                // This fresh object is dropped when the player already has an entry; the stored
                // one is updated in place instead.
                playerEvents = new PlayerEvents();
                if (jugadoresConEventosMap.get(goal.id_jugador) != null) {
                    playerEvents = jugadoresConEventosMap.get(goal.id_jugador);
                    playerEvents.setNumGoles(playerEvents.getNumGoles() + 1);
                } else {
                    playerEvents.setNumGoles(1);
                }
                // The own-goal flag is set if any of the player's goals mentions "propia" and is
                // never cleared by a later goal.
                if (goal.comentario.toLowerCase(Locale.getDefault()).contains("propia")) {
                    playerEvents.setEnPropia(true);
                }
                jugadoresConEventosMap.put(goal.id_jugador, playerEvents);
            }

            for (MatchRecordAdmonition record : amonestaciones) {
                playerEvents = new PlayerEvents();
                if (jugadoresConEventosMap.get(record.id_jugador) != null) {
                    playerEvents = jugadoresConEventosMap.get(record.id_jugador);
                    // Any tipo without "amar" is counted as red.
                    if (record.tipo.toLowerCase().contains("amar")) {
                        //tipo = amarilla
                        if (playerEvents.getAmarilla().equals("")) {
                            // Minutes are kept as text, e.g. 37 becomes "37".
                            playerEvents.setAmarilla(""+record.minuto);
                        } else {
                            //Tiene doble amarilla
                            playerEvents.setDobleAmarilla(""+record.minuto);
                        }
                    } else {
                        //tipo = roja
                        playerEvents.setRoja(""+record.minuto);
                    }
                    jugadoresConEventosMap.put(record.id_jugador, playerEvents);
                } else {
                    // A player with only cards gets an entry with no goals.
                    if (record.tipo.toLowerCase().contains("amar")) {
                        //tipo = amarilla
                        playerEvents.setAmarilla(""+record.minuto);
                    } else {
                        //tipo = roja
                        playerEvents.setRoja(""+record.minuto);
                    }
                    jugadoresConEventosMap.put(record.id_jugador, playerEvents);
                }
            }

            return jugadoresConEventosMap;
        }

        /**
         * A substitution is added once per matching lineUp row, so if both the incoming and the
         * outgoing player are in lineUp it appears twice.
         */
        public List<MatchRecordSubstitution> getSustituciones(List<LineUpRow> lineUp) {
            List<MatchRecordSubstitution> sustitutionsList = new ArrayList<>();

            for (MatchRecordSubstitution sustitution : sustituciones) {
                for (LineUpRow starter : lineUp) {
                    if (starter.getJugadorID() == sustitution.id_entrante || starter.getJugadorID() == sustitution.id_saliente){
                        sustitutionsList.add(sustitution);
                    }
                }

            }

            return sustitutionsList;
        }

        /**
         * Keeps goals whose scorer is in lineUp and sets isPropia and isPenalti on the shared goal
         * objects. The flags only ever change from false to true.
         */
        public List<MatchRecordGoal> getGoles(List<LineUpRow> lineUp) {
            List<MatchRecordGoal> goles = new ArrayList<>();

            for (MatchRecordGoal gol : this.goles) {
                for (LineUpRow starters : lineUp) {
                    if (starters.getJugadorID() == gol.id_jugador) {
                        if (gol.comentario.toLowerCase(Locale.getDefault()).contains("propia")) {
                            gol.isPropia = true;
                        }
                        if (gol.comentario.toLowerCase(Locale.getDefault()).contains("penalti")) {
                            gol.isPenalti = true;
                        }
                        goles.add(gol);
                    }
                }
            }

            return goles;

        }
    }

    public class MatchRecordGoal {
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int dorsal;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int minuto;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String comentario;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String nombre_jugador;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long id_jugador;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String nombre_equipo;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long id_equipo;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String bloque;
        //Internal Use
        public boolean isPenalti = false;
        //Internal Use
        public boolean isPropia = false;
    }

    public class MatchRecordAdmonition {
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String tipo;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int minuto;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int dorsal;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String nombre_jugador;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long id_jugador;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String bloque;
    }

    public class MatchRecordSubstitution {
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String nombre_saliente;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int dorsal_saliente;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long id_saliente;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String nombre_entrante;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int dorsal_entrante;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long id_entrante;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public int minuto;
        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String bloque;
    }


    /**
     * Return properly formatted list
     * of Incidencias/Incidents.
     *
     * @param partidoID to check who player is playing
     * @param data      with PlayersList to update Incidents with proper data when all data from service is received
     * @return MatchRecordEntities properly formated
     */
    public List<MatchRecordIncident> getItems(long partidoID, RESTLineUp data) {
        if (incidents != null) {
            return incidents;
        }
        // Can return null when cards or goals fail to build. Nothing is cached then, so the next
        // call tries again.
        return createIncidents(partidoID, data);
    }


    /**
     * Generate the Array with proper Incidents
     * Goals, Substitutions and Bookings
     *
     * @param partidoID  to check who player is playing
     * @param lineUpData to check properly incidents with data from service
     * @return MatchRecordEntities properly formated/created
     */
    private List<MatchRecordIncident> createIncidents(long partidoID, RESTLineUp lineUpData) {
        // This local list shadows the field; the field is assigned only after everything is built.
        List<MatchRecordIncident> incidents = new ArrayList<>();

        // Cards and goals share one try, so any exception here (empty datos, a null list) gives
        // null. Substitutions have their own try, so a failure there keeps the cards, goals and
        // any substitutions already added.
        try {

            //Add Bookings
            for (MatchRecordAdmonition admonition : datos.get(0).amonestaciones) {
                // Html.fromHtml strips markup. Names become "Perez,Juan" -> "Perez, Juan", and
                // "Perez, Juan" -> "Perez,  Juan" -> "Perez, Juan" once the double space
                // collapses.
                MatchRecordIncident incidentInfo = new MatchRecordIncident(admonition.tipo != null ? Html.fromHtml(admonition.tipo).toString() : "",
                        admonition.minuto,
                        admonition.bloque,
                        admonition.nombre_jugador != null ? Html.fromHtml(admonition.nombre_jugador).toString().replaceAll(",", ", ").replaceAll("  ", " ") : "",
                        isLocalPlayerForMatch(admonition.id_jugador, partidoID, lineUpData),
                        admonition.id_jugador);
                // false fills the main player fields, not the substitution ones.
                updateIncidenciaDatosPlayer(admonition.id_jugador, lineUpData, incidentInfo, false);
                incidents.add(incidentInfo);
            }

            //Add Goals
            for (MatchRecordGoal goal : datos.get(0).goles) {
                // A goal's comentario is copied only for own goals or penalties, onto the local or
                // visitor side according to the scorer's team.
                MatchRecordIncident goalInfo = new MatchRecordIncident("gol",
                        goal.minuto,
                        goal.bloque,
                        goal.nombre_jugador != null ? Html.fromHtml(goal.nombre_jugador).toString().replaceAll(",", ", ").replaceAll("  ", " ") : "",
                        isLocalPlayerForMatch(goal.id_jugador, partidoID, lineUpData),
                        goal.id_jugador);
                updateIncidenciaDatosPlayer(goal.id_jugador, lineUpData, goalInfo, false);
                if (goal.comentario != null && goal.comentario.length() > 0) {
                    if (goal.comentario.toLowerCase(Locale.getDefault()).contains("propia") || goal.comentario.toLowerCase(Locale.getDefault()).contains("penalti")) {
                        if (goalInfo.getIncidenciaLocal()) {
                            goalInfo.setIncidenciaComentarioLocal(goal.comentario);
                        } else {
                            goalInfo.setIncidenciaComentarioVisitante(goal.comentario);
                        }
                    }
                }
                incidents.add(goalInfo);
            }
        } catch (Exception except) {
            except.printStackTrace();
            return null;
        }


        try {
            //Add Substitutions
            for (MatchRecordSubstitution substitution : datos.get(0).sustituciones) {
                // Text is outgoing name, newline, incoming name, or empty if either name is null.
                // The side comes from the outgoing player, while the id belongs to the incoming
                // one.
                MatchRecordIncident changeInfo = new MatchRecordIncident("sustitución", substitution.minuto, substitution.bloque,
                        (substitution.nombre_saliente != null) && (substitution.nombre_entrante != null) ? Html.fromHtml(substitution.nombre_saliente).toString().replaceAll(",", ", ").replaceAll("  ", " ")
                                + "\n" + Html.fromHtml(substitution.nombre_entrante).toString().replaceAll(",", ", ").replaceAll("  ", " ") : "",
                        isLocalPlayerForMatch(substitution.id_saliente, partidoID, lineUpData),
                        substitution.id_entrante);
                // The incoming player goes into the main fields and the outgoing player into the
                // cambio fields.
                updateIncidenciaDatosPlayer(substitution.id_entrante, lineUpData, changeInfo, false);
                updateIncidenciaDatosPlayer(substitution.id_saliente, lineUpData, changeInfo, true);
                incidents.add(changeInfo);
            }
        } catch (Exception except) {
            except.printStackTrace();
        }


        this.incidents = new ArrayList<>();
        this.incidents.addAll(shouldAddIncidencias(incidents));


        return this.incidents;
    }

    /**
     * Uses the first lineup row with this id. If there is none, the incident stays unchanged.
     * lineUpData.datos must be non-null.
     */
    private void updateIncidenciaDatosPlayer(long playerID, RESTLineUp lineUpData, MatchRecordIncident incidencia, boolean isCambioIncidencia) {
        //Look through the players
        for (RESTLineUp.RESTLineUpPlayer player : lineUpData.datos) {
            //Checking id goal with ids from service
            if (playerID == player.id_jugador) {
                if (!isCambioIncidencia) {
                    incidencia.setIncidenciaPlayerID(playerID);
                    incidencia.setIncidenciaPlayerNombre(Html.fromHtml(player.nombre_jugador).toString());
                    incidencia.setIncidenciaPlayerUrl(player.url_foto);
                } else {
                    incidencia.setIncidenciaCambioID(playerID);
                    incidencia.setIncidenciaCambioNombre(Html.fromHtml(player.nombre_jugador).toString());
                    incidencia.setIncidenciaCambioUrl(player.url_foto);
                }
                break;
            }
        }

    }

    /**
     * Check for the right player ID and match ID
     * to know which one is playing.
     *
     * @param playerID to check with data
     * @param matchID  to know if LocalID == IDTeam
     * @param lineUp   data to check player.
     * @return if player is from local
     */
    private boolean isLocalPlayerForMatch(long playerID, long matchID, RESTLineUp lineUp) {
        // True only when the first row with this player has id_equipo equal to matchID. A player
        // not in the lineup counts as not local.
        for (RESTLineUp.RESTLineUpPlayer player : lineUp.datos) {
            if (playerID == player.id_jugador) {
                if (matchID == player.id_equipo) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Order matters. Placeholders and double yellows come before the sort, IDs are given after it
     * so they follow the timeline, and the local/visitor pass reads those IDs.
     */
    protected List<MatchRecordIncident> shouldAddIncidencias(List<MatchRecordIncident> incidenciasList) {
        List<MatchRecordIncident> incidencias = new ArrayList<>(incidenciasList);

        // Fifteen-minute buckets. The first also takes minutes below 0, and the last takes
        // everything from 75 up, e.g. 90.
        boolean hasMinutos0_15, hasMinutos15_30, hasMinutos30_45,
                hasMinutos45_60, hasMinutos60_75, hasMinutos75_100;

        hasMinutos0_15 = hasMinutos15_30 = hasMinutos30_45 = hasMinutos45_60 = hasMinutos60_75 = hasMinutos75_100 = false;


        for (MatchRecordIncident incidencia : incidencias) {
            if (incidencia.getIncidenciaMinuto() < 15) {
                hasMinutos0_15 = true;
            } else if ((incidencia.getIncidenciaMinuto() >= 15) && (incidencia.getIncidenciaMinuto() < 30)) {
                hasMinutos15_30 = true;
            } else if ((incidencia.getIncidenciaMinuto() >= 30) && (incidencia.getIncidenciaMinuto() < 45)) {
                hasMinutos30_45 = true;
            } else if ((incidencia.getIncidenciaMinuto() >= 45) && (incidencia.getIncidenciaMinuto() < 60)) {
                hasMinutos45_60 = true;
            } else if ((incidencia.getIncidenciaMinuto() >= 60) && (incidencia.getIncidenciaMinuto() < 75)) {
                hasMinutos60_75 = true;
            } else {
                hasMinutos75_100 = true;
            }
        }

        // Each empty bucket gets a placeholder of type "null" at its start minute, local, with
        // player id 0. Example: incidents only at 10 and 80 add placeholders at 15, 30, 45 and 60.
        if (!hasMinutos0_15) {
            incidencias.add(new MatchRecordIncident("null", 0, "primera", "", true, 0L));
        }

        if (!hasMinutos15_30) {
            incidencias.add(new MatchRecordIncident("null", 15, "primera", "", true, 0L));
        }

        if (!hasMinutos30_45) {
            incidencias.add(new MatchRecordIncident("null", 30, "primera", "", true, 0L));
        }

        if (!hasMinutos45_60) {
            incidencias.add(new MatchRecordIncident("null", 45, "segunda", "", true, 0L));
        }

        if (!hasMinutos60_75) {
            incidencias.add(new MatchRecordIncident("null", 60, "segunda", "", true, 0L));
        }

        if (!hasMinutos75_100) {
            incidencias.add(new MatchRecordIncident("null", 75, "segunda", "", true, 0L));
        }

        // Runs before sorting, so "second" yellow means second in list order: cards were added
        // before goals, in the order the service sent them.
        incidencias = checkDoubleYellowCards(incidencias);


        Collections.sort(incidencias, new Comparator<MatchRecordIncident>() {
            @Override
            public int compare(MatchRecordIncident lhs, MatchRecordIncident rhs) {
                return lhs.getIncidenciaMinuto() < rhs.getIncidenciaMinuto() ? -1
                        : (lhs.getIncidenciaMinuto() == rhs.getIncidenciaMinuto() ? 0 : 1);
            }
        });


        // IDs run 1..n in sorted order.
        int contadorIDIncidencias=0;
        for(MatchRecordIncident incidencia:incidencias){
            contadorIDIncidencias++;
            incidencia.setIncidenciaID(contadorIDIncidencias);

        }

        List<MatchRecordIncident> incidenciasAAMostrarList = checkForLocalVisitanteSameMinuteIncidencias(incidencias);
        // Hides the minute on an entry repeating the previous entry's minute, e.g. 30, 30, 45
        // shows the second 30 without its minute.
        shouldShowMinutes(incidenciasAAMostrarList);

        return incidenciasAAMostrarList;
    }

    private void shouldShowMinutes(List<MatchRecordIncident> incidencias) {
        for (int i=1; i<incidencias.size();i++){
            if(incidencias.get(i).getIncidenciaMinuto() == incidencias.get(i-1).getIncidenciaMinuto()){
                incidencias.get(i).setShowMinutes(false);
            }
        }
    }

    /**
     * Changes the incidents in place and returns the same list.
     */
    private List<MatchRecordIncident> checkDoubleYellowCards(List<MatchRecordIncident> incidenciasList) {
        //some cases where players have been expelled for two yellow cards don't come on GSON
        //as one yellow and one red at the same minute, but as two yellow cards.
        //So we register the players with yellow cards and mark the second one as double yellow.

        ArrayList<Long>idYellowCardsPlayers = new ArrayList<>();
        // Each player ID with two or more yellow images is stored here once.
        ArrayList<Long>playerExpelledList = new ArrayList<>();


        //Look normal cards coming from GSON and register players with them.
        for (MatchRecordIncident incidencia:incidenciasList){
            if(incidencia.getIncidenciaTipo()==1){//tarjeta
                if(incidencia.getIncidenciaImage().contains("yellow")){
                    idYellowCardsPlayers.add(incidencia.getIncidenciaJugadorID());
                }
            }

        }
        //after having the players we proceed with them
        for(int i=0;i<idYellowCardsPlayers.size();i++){
            //this player has more than one yellow on file
            if(Collections.frequency(idYellowCardsPlayers,idYellowCardsPlayers.get(i))>1){
                //we will take this player and add them to expelled list
                if(!playerExpelledList.contains(idYellowCardsPlayers.get(i))){
                    playerExpelledList.add(idYellowCardsPlayers.get(i));
                }
            }
        }


        //now we check all players that we've seen twice
        for(Long id : playerExpelledList){
            int cont=0;
            for (MatchRecordIncident incidencia:incidenciasList){
                // Only the second occurrence in list order gets the double yellow image; any later
                // ones are left as they are.
                if(incidencia.getIncidenciaJugadorID()==id){
                    //found same player with two incidents of this kind
                    cont++;
                    if(cont==2){//changing image to double yellow for second
                        //incidencia so its image reflects his double yellow incident
                        incidencia.setIncidenciaImage("doubleyellowcard.png");
                    }
                }
            }
        }

        return incidenciasList;
    }

    /**
     * Returns a new list holding the same incident objects; setIncidenciaVisitante changes those
     * shared objects.
     */
    private List<MatchRecordIncident> checkForLocalVisitanteSameMinuteIncidencias(List<MatchRecordIncident> incidenciasList) {
        List<MatchRecordIncident> incidencias = new ArrayList<>();
        incidencias.addAll(incidenciasList);

        List<Integer> idIncidenciasLocal = new ArrayList<>();
        List<Integer> idIncidenciasLocalMinutes = new ArrayList<>();
        List<Integer> idIncidenciasVisitanteMinutes = new ArrayList<>();

        for(MatchRecordIncident incidencia : incidencias){
            if(!incidencia.getIncidenciaLocal()){
                //this incident belongs to visitor team
                //we set it as visitor's
                incidencia.setIncidenciaVisitante();
            }
            //we check if this incidencia belongs to local team
            if(incidencia.getIncidenciaLocal()){
                //is local!!, register its ID
                idIncidenciasLocal.add(incidencia.getIncidenciaID());
            }
        }
        //now we separate by array, local/visitors
        for(MatchRecordIncident incidencia : incidencias){
            // IDs are unique after numbering, so this matches exactly the incidents registered as
            // local.
            if(idIncidenciasLocal.contains(incidencia.getIncidenciaID())){
                //ergo is local
                idIncidenciasLocalMinutes.add(incidencia.getIncidenciaMinuto());
            }else{
                idIncidenciasVisitanteMinutes.add(incidencia.getIncidenciaMinuto());
            }
        }
        //looking for coincidences between two arrays
        calculateTotalOfCoincidencias(idIncidenciasLocalMinutes,idIncidenciasVisitanteMinutes);

        return incidencias;

    }

    /*
    -Check which of these minutes are also in array Visitor
        If TRUE -> this Incidencia is also Visitor

                Add incidencia data into incidencia and delete the other
     */

    private List<MatchRecordIncident> duplicateIncidenciaAndRemove(List<Integer> minutes,  List<MatchRecordIncident> incidencias) {
        List<MatchRecordIncident> incidenciasList = new ArrayList<>();
        incidenciasList.addAll(incidencias);
        boolean encontrado=false;
        int index=0;
        for(MatchRecordIncident incidencia : incidenciasList){
            if(minutes.contains(incidencia.getIncidenciaMinuto())&&
                    (incidencia.getIncidenciaLocal()&&!incidencia.getIncidenciaVisitante())){
                //now we loop through all incidencia list finding
                //the visitor one at the same minute
                for(MatchRecordIncident segundaIncidencia : incidenciasList){
                    //checking minute and that incidencia
                    if(minutes.contains(segundaIncidencia.getIncidenciaMinuto())&&
                            (segundaIncidencia.getIncidenciaVisitante()&&!segundaIncidencia.getIncidenciaLocal())){
                        //the same incidencia from visitor now
                        //we get its data and put in new one
                        incidencia.setIncidenciaVisitante();
                        incidencia.setIncidenciaTextoVisitante(segundaIncidencia.getIncidenciaTexto());
                        incidencia.setIncidenciaImageVisitante(segundaIncidencia.getIncidenciaImage());
                        incidencia.setIncidenciaComentarioVisitante(segundaIncidencia.getIncidenciaComentarioVisitante());
                        encontrado=true;
                        break;
                    }
                    index++;
                }
                break;
            }
        }

        if(encontrado){//si ha sido encontrado tenemos que remover el visitante de la lista
            incidenciasList.remove(index);
        }

        return incidenciasList;
    }

    private List<Integer> minutesToDuplicate(List<Integer> minutesLocales, List<Integer> minutesVisitantes){
        List<Integer>minutesCoincidentes= new ArrayList<>();
        for (Integer minuto:minutesLocales ) {
            if(minutesVisitantes.contains(minuto)){
                minutesCoincidentes.add(minuto);
                minutesVisitantes.remove(minutesVisitantes.indexOf(minuto));
            }
        }
        return minutesCoincidentes;
    }

    private int calculateTotalOfCoincidencias(List<Integer> minutesLocales, List<Integer> minutesVisitantes){
        int contadorCoincidencias= 0;
        for (Integer minuto:minutesLocales ) {
            if(minutesVisitantes.contains(minuto)){
                contadorCoincidencias++;
            }
        }
        return contadorCoincidencias;
    }
}
