/*
 * Represents one forecast time slot, made up of timestamp text, a list of condition entries and a
 * block of numeric readings. getNumberOfSecondsSinceDate parses the timestamp so that
 * RESTWeather.getNearestItemToDate can pick a slot. getWeatherIcon takes the first condition's id,
 * and getWeatherIconText maps that id to a glyph string. A null dt_txt, weather list or main block
 * falls back to 1000, -1 or an empty string.
 */
package com.velvenex.asturfutbol.model.entities.gson.weather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDateTime;
import org.joda.time.Seconds;

public class RESTWeatherItem {

    /**
     * Only the first entry is read, and a null list or an empty list both count as no data.
     */
    public List<RESTWeatherStatus> weather = null;
    public RESTWeatherEntity main;
    public String dt_txt;

    /**
     * Returns the given date minus this item's date and time, in seconds. An item at 12:00 and a
     * date at 10:00 the same day give -7200. A parse failure or null dt_txt returns 1000, which is
     * positive, so getNearestItemToDate skips the item.
     */
    public int getNumberOfSecondsSinceDate(Date date) {
        int descendentIndex = 1000;

        try {
            // Parsing uses the default time zone, and new LocalDateTime(date) also reads the date
            // in the default zone, so both sides are compared as local wall-clock times. Text
            // whose start does not match the pattern leaves the 1000 fallback.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            LocalDateTime thisDate = new LocalDateTime(dateFormat.parse(this.dt_txt));
            LocalDateTime givenDate = new LocalDateTime(date);

            Seconds seconds = Seconds.secondsBetween(thisDate, givenDate);
            descendentIndex = seconds.getSeconds();
        } catch (Exception e) {
        }

        return descendentIndex;
    }

    /**
     * Truncates the float id to int, so 800.0 gives 800. A null or empty list gives -1, which
     * getWeatherIconText turns into an empty string.
     */
    public int getWeatherIcon() {
        if (this.weather != null && this.weather.size() > 0) {
            return (int) this.weather.get(0).id;
        } else {
            return -1;
        }
    }

    public int getMinTemp() {
        // The cast truncates toward zero, so 17.9 gives 17 and -2.6 gives -2. A missing main block
        // gives -1.
        return this.main != null ? (int) this.main.temp_min : -1;
    }

    public int getMaxTemp() {
        return this.main != null ? (int) this.main.temp_max : -1;
    }

    /**
     * Checks the code groups in order and returns the string of the first branch that matches. For
     * example, 502 falls in the third group and 801 matches the 80x branch. A -1 from a missing
     * list, or any unlisted code such as 999, returns an empty string.
     */
    public String getWeatherIconText() {
        int iconCode = this.getWeatherIcon();

        if (iconCode == 200 || iconCode == 201 || iconCode == 202 || iconCode == 210 || iconCode == 211 || iconCode == 212 ||
                iconCode == 221 || iconCode == 230 || iconCode == 231 || iconCode == 232) {
            return "\uf01d"; // Torbellino tormeta
        } else if (iconCode == 300 || iconCode == 301 || iconCode == 302 || iconCode == 310 || iconCode == 311 || iconCode == 312 ||
                iconCode == 313 || iconCode == 314 || iconCode == 321) {
            return "\uf01b";
        } else if (iconCode == 500 || iconCode == 501 || iconCode == 502 || iconCode == 503 || iconCode == 504 || iconCode == 511 ||
                iconCode == 520 || iconCode == 521 || iconCode == 522 || iconCode == 531) { //Lluvia
            return "\uf01c";
        } else if (iconCode == 600 || iconCode == 601 || iconCode == 602 || iconCode == 611 || iconCode == 612 || iconCode == 615 ||
                iconCode == 616 || iconCode == 620 || iconCode == 621 || iconCode == 622) { // Nieve
            return "\uf01b";
        } else if (iconCode == 701 || iconCode == 711 || iconCode == 721 || iconCode == 731 || iconCode == 741 || iconCode == 751 ||
                iconCode == 761 || iconCode == 762 || iconCode == 771 || iconCode == 781) {
            return "\uf063";
        }else if (iconCode == 800) { // Despejado
            return "\uf00d";
        } else if (iconCode == 801 || iconCode == 802 || iconCode == 803 || iconCode == 804) {
            return "\uf013";
        } else if (iconCode == 900 || iconCode == 901 || iconCode == 902) {
            return "\uf056";
        } else if (iconCode == 903) {
            return "\uf053";
        } else if (iconCode == 904) {
            return "\uf055";
        } else if (iconCode == 905) {
            return "\uf050";
        } else if (iconCode == 906) {
            return "\uf038";
        } else  {
            return "";
        }
    }

}
