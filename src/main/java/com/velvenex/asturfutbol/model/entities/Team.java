/*
 * Builds a team from flat strings and turns them into display-ready values. The constructor parses
 * the kit colour strings into Android colour ints and splits comma-separated competition, phase
 * and group strings into parallel lists. getCompeticionFormato later zips those lists back into
 * one multi-line label. The other getters return the stored values, and the list getters return
 * the internal lists themselves.
 */
package com.velvenex.asturfutbol.model.entities;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Representa la info de un equipo.
 *
 */
public class Team {
    private long equipoID;
    private String nombreEquipo;
    private String provincia;
    private String localidad;
    private String telefono;
    private String camiseta;
    private String pantalon;
    private String direccion;
    private String urlEscudo;
    /**
     * Filled only by addAll in the constructor. getPlantilla returns this same list, so changes
     * made by callers affect the team.
     */
    private List<TeamPlayer> jugadores = new ArrayList<>();
    private String estadioName;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * One entry per colour of a striped kit, in the order they appear in the source string.
     */
    private ArrayList<Integer> coloresCamiseta = new ArrayList<>();
    private ArrayList<Integer> coloresPantalon = new ArrayList<>();
    private String medias;
    private Integer colorMedias;
    private long estadioID;
    private String urlEstadio;
    private List<String> competicion = new ArrayList<>();
    private List<String> fase = new ArrayList<>();
    private List<String> grupo = new ArrayList<>();

    private String diaDeseado;
    private String horaDeseada;

    /**
     * camiseta, pantalon, medias, competicion, fase and grupo must be non-null, because they are
     * dereferenced below. Each colour must be a format that Color.parseColor accepts, or it throws
     * IllegalArgumentException. Only the reference list of jugadores is copied.
     */
    public Team(String camiseta, String pantalon, String direccion, String estadioName, long equipoID, String localidad, String nombreEquipo, String provincia, String telefono, String urlEscudo, List<TeamPlayer> jugadores, double latitude, double longitude, long estadioID, String urlEstadio, String medias, String competicion, String fase, String grupo, String dia, String hora) {
        this.camiseta = camiseta;
        this.pantalon = pantalon;
        this.latitude = latitude;
        this.longitude = longitude;

        // The string fields are assigned first because parsing reads them back. "#FF0000/#FFFFFF"
        // yields two colour ints, and a string without "/" yields one.
        if (this.camiseta.contains("/")) {
            for (String color : this.camiseta.split("/"))
                coloresCamiseta.add(Color.parseColor(color));
        } else
            coloresCamiseta.add(Color.parseColor(this.camiseta));

        if (this.pantalon.contains("/")) {
            for (String color : this.pantalon.split("/"))
                this.coloresPantalon.add(Color.parseColor(color));
        } else
            this.coloresPantalon.add(Color.parseColor(this.pantalon));

        // Socks allow a single colour only; a "/" here is passed whole to parseColor.
        this.colorMedias = Color.parseColor(medias);

        this.medias = medias;
        this.direccion = direccion;
        this.estadioName = estadioName;
        this.equipoID = equipoID;
        this.estadioID = estadioID;
        this.localidad = localidad;
        this.nombreEquipo = nombreEquipo;
        this.provincia = provincia;
        this.telefono = telefono;
        this.urlEscudo = urlEscudo;
        this.jugadores.addAll(jugadores);
        this.urlEstadio = urlEstadio;
        this.diaDeseado = dia;
        this.horaDeseada = hora;


        // "Liga,Copa" becomes ["Liga","Copa"], and an empty string becomes one empty entry. The
        // three lists may differ in length.
        String[] varCompeticion = competicion.split(",");
        String[] varFase = fase.split(",");
        String[] varGrupo = grupo.split(",");

        this.competicion.addAll(Arrays.asList(varCompeticion));
        this.fase.addAll(Arrays.asList(varFase));
        this.grupo.addAll(Arrays.asList(varGrupo));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getEquipoCamiseta() {
        return camiseta;
    }

    public String getEquipoPantalon() {
        return pantalon;
    }

    public ArrayList<Integer> getColoresCamiseta() {
        return coloresCamiseta;
    }

    public ArrayList<Integer> getColoresPantalon() {
        return coloresPantalon;
    }

    public Integer getColorMedias() {
        return colorMedias;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEstadioName() {
        return estadioName;
    }

    public long getEquipoID() {
        return equipoID;
    }

    public String getLocalidad() {
        return localidad;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getUrlEscudo() {
        return urlEscudo;
    }

    public List<TeamPlayer> getPlantilla() {
        return jugadores;
    }

    /**
     * For each competition i, it appends fase i and grupo i only if those lists reach that index.
     * With competicion ["Liga","Copa"], fase ["F1"] and grupo ["A","B"], the result is "Liga - F1
     * - A   \nCopa - B".
     */
    public String getCompeticionFormato() {

        StringBuilder sbCompeticiones = new StringBuilder();

        for (int i = 0; i < competicion.size(); i++) {
            sbCompeticiones.append("" + competicion.get(i));

            if (fase.size() > i) sbCompeticiones.append(" - " + fase.get(i));

            if (grupo.size() > i) sbCompeticiones.append(" - " + grupo.get(i));

            // The separator goes only between entries, so the last line has no trailing break.
            if (competicion.size() - 1 != i) {
                sbCompeticiones.append("   \n");
            }
        }

        return sbCompeticiones.toString();
    }

    public String getDiaDeseado() {
        return diaDeseado;
    }

    public String getHoraDeseada() {
        return horaDeseada;
    }

    public long getEstadioID() {
        return estadioID;
    }

    public String getUrlEstadio() {
        return urlEstadio;
    }

    public void setUrlEstadio(String urlEstadio) {
        this.urlEstadio = urlEstadio;
    }
}
