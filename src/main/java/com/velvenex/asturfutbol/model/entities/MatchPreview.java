/*
 * Holds the preview data for one match (referees, stadium, both teams, date, time, coordinates and
 * a weather code) and derives date values from the text date and time. fecha holds day and month
 * without a year, and hora holds the time. getFechaAnyo adds the current year, getDateTime parses
 * that into a Date, and isCalendarEnabled and getCalendarString build on it. getLocalDate parses
 * the text separately into a joda LocalDate in the current year, which getDaysFromNow compares
 * with today.
 */
package com.velvenex.asturfutbol.model.entities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

//Vista Previa
public class MatchPreview {
    /**
     * One referee of the match, kept with the id of the match it belongs to.
     */
    public static class Referee {
        private String arbitroName;
        private String arbitroTipo;
        private long partidoID;

        public Referee(String nombre, String tipo, long partidoID){
            this.arbitroName=nombre;
            this.arbitroTipo = tipo;
            this.partidoID = partidoID;
        }

        public String getArbitroName(){
            return arbitroName;
        }

        public String getArbitroTipo() {
            return arbitroTipo;
        }

        public long getArbitroPartidoID() {
            return partidoID;
        }
    }

    /**
     * Stadium name and locality, plus the stadium's own id and the match id.
     */
    public static class Stadium{
        private String estadioName;
        private String estadioLocalidad;
        private long partidoID;
        private long idStadium;
        public Stadium(String nombre, String localidad, long partidoID, long idStadium){
            this.estadioName=nombre;
            this.estadioLocalidad = localidad;
            this.partidoID = partidoID;
            this.idStadium = idStadium;
        }

        public String getEstadioName(){
            return estadioName;
        }

        public String getEstadioLocalidad() {
            return estadioLocalidad;
        }

        public long getEstadioPartidoID() {
            return partidoID;
        }

        public long getIdStadium() {
            return idStadium;
        }
    }
    private long partidoID;
    /**
     * Filled by copying the elements of the list given to the constructor, so later changes to the
     * caller's list do not show here; a null list makes addAll throw.
     */
    private ArrayList<Referee> arbitros = new ArrayList<>();
    private Stadium estadio;
    private String equipoLocalNombre;
    private String equipoVisNombre;
    private String fecha;
    private long equipoLocalID;
    private long equipoVisID;
    private double latitude;
    private double longitude;
    private String googleMaps;
    private String imagneEstadio;
    private String hora;
    private String codigo_aemet;
    private String fechaStr;

    public MatchPreview(long partidoID, List<Referee> arbitros, Stadium estadio, String equipoLocalNombre, String equipoVisNombre, String fecha, long equipoLocalID, long equipoVisID, double latitude, double longitude, String hora, String codigo_aemet, String fechaStr, String googleMaps, String imagneEstadio) {
        this.partidoID = partidoID;
        this.arbitros.addAll(arbitros);
        this.estadio = estadio;
        this.equipoLocalNombre = equipoLocalNombre;
        this.equipoVisNombre = equipoVisNombre;
        this.fecha = fecha;
        this.equipoLocalID = equipoLocalID;
        this.equipoVisID = equipoVisID;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hora = hora;
        this.codigo_aemet = codigo_aemet;
        this.fechaStr = fechaStr;
        this.googleMaps = googleMaps;
        this.imagneEstadio = imagneEstadio;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getGoogleMaps() {
        return googleMaps;
    }

    public void setGoogleMaps(String googleMaps) {
        this.googleMaps = googleMaps;
    }

    public String getImagneEstadio() {
        return imagneEstadio;
    }

    public void setImagneEstadio(String imagneEstadio) {
        this.imagneEstadio = imagneEstadio;
    }

    public long getPartidoID(){
        return partidoID;
    }

    public List<Referee> getArbitros() {
        return arbitros;
    }

    public Stadium getEstadio() {
        return estadio;
    }

    public String getNombreEqLocal() {
        return equipoLocalNombre;
    }

    public String getNombreEqVis() {
        return equipoVisNombre;
    }

    /**
     * Joins date and time with a space: fecha "14/09" and hora "18:00" give "14/09 18:00".
     * getLocalDate appends hora again to this result.
     */
    public String getFecha() {
        return fecha+" "+hora;
    }

    public long getEquipoLocalID() {
        return equipoLocalID;
    }

    public long getEquipoVisID() {
        return equipoVisID;
    }

    public boolean isCalendarEnabled(){
        return getDateTime() != null;
    }

    public boolean isLocationEnabled(){
        // A zero in either coordinate counts as no location, so a point exactly on the equator or
        // the prime meridian also reports false.
        return latitude != 0 && longitude != 0;
    }

    public String getFechaStr(){
        return fechaStr;
    }

    public void setFecha(String fecha){
        this.fecha = fecha;
    }

    /**
     * Keeps only the text before the first space of fecha, then adds the current year and the
     * time. For example, fecha "14/09" with hora "18:00" becomes "14/09/YYYY 18:00", where YYYY is
     * the running year; this is the shape getDateTime parses.
     */
    public String getFechaAnyo(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy", Locale.getDefault());
        if(fecha.contains(" ")){
            String date = fecha.split(" ")[0];
            return date+"/"+df.format(c.getTime())+ " "+hora;
        }else{
            return fecha+"/"+df.format(c.getTime())+ " "+hora;
        }
    }

    public String getHora(){
        return hora;
    }

    public void setHora(String hora){
        this.hora=hora;
    }

    public String getCodigo_aemet() {
        return codigo_aemet;
    }

    public void setCodigo_aemet(String codigo_aemet) {
        this.codigo_aemet = codigo_aemet;
    }

    /**
     * A null from getDateTime makes setTime throw, so an unparsable date gives an empty string;
     * day and month names follow the default locale.
     */
    public String getCalendarString(){
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(getDateTime());
            SimpleDateFormat df = new SimpleDateFormat("EEEE',' dd 'de' MMMM 'a las' HH:mm", Locale.getDefault());
            return df.format(cal.getTime());
        }catch (Exception e){
            return "";
        }
    }

    public LocalDate getLocalDate(){
        // The pattern has no year, so the parsed Date falls in 1970 and its year is replaced by
        // today's year below.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
        try {
            // The text passed here reads "fecha hora hora"; parse(String) reads only as far as the
            // pattern needs and leaves the trailing time unread.
            Date today = sdf.parse(getFecha()+" "+ hora);
            LocalDate localDate = new LocalDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.set(Calendar.YEAR, localDate.getYear());
            return new LocalDate(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null when the text from getFechaAnyo does not match dd/MM/yyyy HH:mm;
     * isCalendarEnabled relies on that null as its test.
     */
    public Date getDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            Date today = sdf.parse(getFechaAnyo());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns 100 when the date cannot be parsed or lies before today; otherwise returns whole
     * days from today, so a match later today gives 0. getLocalDate re-parses the text on each
     * call here.
     */
    public int getDaysFromNow(){
        LocalDate now = new LocalDate();
        if(getLocalDate()==null || getLocalDate().isBefore(now)){
            return 100;
        }else {
            return Days.daysBetween(now, getLocalDate()).getDays();
        }
    }
}
