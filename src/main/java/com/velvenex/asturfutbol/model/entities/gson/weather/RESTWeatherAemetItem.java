/*
 * Maps a sky-state code, held as a string, to one of a few brace-wrapped icon tokens, and carries
 * maximum and minimum temperatures as strings with plain accessors. Only idEstadoCielo affects
 * getWeatherIconText; the temperatures are stored as given and never parsed here.
 */
package com.velvenex.asturfutbol.model.entities.gson.weather;

public class RESTWeatherAemetItem {

    /**
     * Compared by exact string match. Each numeric code is listed both bare and with an "n"
     * suffix, and both forms map to the same token.
     */
    private String idEstadoCielo;
    /**
     * Kept as text, and nothing in this class converts it to a number, so whatever format is set
     * is returned unchanged.
     */
    private String maxTemperatura;
    private String minTemperatura;

    public String getIdEstadoCielo() {
        return idEstadoCielo;
    }

    public void setIdEstadoCielo(String idEstadoCielo) {
        this.idEstadoCielo = idEstadoCielo;
    }

    public String getMaxTemperatura() {
        return maxTemperatura;
    }

    public void setMaxTemperatura(String maxTemperatura) {
        this.maxTemperatura = maxTemperatura;
    }

    public String getMinTemperatura() {
        return minTemperatura;
    }

    public void setMinTemperatura(String minTemperatura) {
        this.minTemperatura = minTemperatura;
    }

    /**
     * Tests the code against each group in order and returns the token of the first match. No code
     * appears in two groups, so reordering the branches does not change results. Null, unlisted
     * codes and the clear group all give "{wi_day_sunny}": "12n" reaches the clear branch, while
     * "99" falls through to the final else with the same result.
     */
    public String getWeatherIconText() {
        if (idEstadoCielo == null) return "{wi_day_sunny}";

        // equals is case-sensitive and does not trim, so " 51" and "51N" miss this group.
        if (idEstadoCielo.equals("51") || idEstadoCielo.equals("51n") ||
                idEstadoCielo.equals("52") || idEstadoCielo.equals("52n") ||
                idEstadoCielo.equals("53") || idEstadoCielo.equals("53n") ||
                idEstadoCielo.equals("54") || idEstadoCielo.equals("54n") ||
                idEstadoCielo.equals("61") || idEstadoCielo.equals("61n") ||
                idEstadoCielo.equals("62") || idEstadoCielo.equals("62n") ||
                idEstadoCielo.equals("63") || idEstadoCielo.equals("63n")) { // Torbellino tormeta
            return "{wi_thunderstrom}";
        } else if (idEstadoCielo.equals("24") || idEstadoCielo.equals("24n") ||
                idEstadoCielo.equals("25") || idEstadoCielo.equals("25n") ||
                idEstadoCielo.equals("26") || idEstadoCielo.equals("26n")) { //Aguanieve
            return "{wi_sleet}";
        } else if (idEstadoCielo.equals("23") || idEstadoCielo.equals("23n") ||
                idEstadoCielo.equals("43") || idEstadoCielo.equals("43n") ||
                idEstadoCielo.equals("44") || idEstadoCielo.equals("44n") ||
                idEstadoCielo.equals("45") || idEstadoCielo.equals("45n") ||
                idEstadoCielo.equals("46") || idEstadoCielo.equals("46n")) { //Lluvia
            return "{wi_sprinkle}";
        } else if (idEstadoCielo.equals("33") || idEstadoCielo.equals("33n") ||
                idEstadoCielo.equals("34") || idEstadoCielo.equals("34n") ||
                idEstadoCielo.equals("35") || idEstadoCielo.equals("35n") ||
                idEstadoCielo.equals("36") || idEstadoCielo.equals("36n") ||
                idEstadoCielo.equals("71") || idEstadoCielo.equals("71n") ||
                idEstadoCielo.equals("72") || idEstadoCielo.equals("72n") ||
                idEstadoCielo.equals("73") || idEstadoCielo.equals("73n") ||
                idEstadoCielo.equals("74") || idEstadoCielo.equals("74n")) { // Nieve
            return "{wi_snow}";
        } else if (idEstadoCielo.equals("11") || idEstadoCielo.equals("11n") ||
                idEstadoCielo.equals("12") || idEstadoCielo.equals("12n") ||
                idEstadoCielo.equals("13") || idEstadoCielo.equals("13n")) { // Despejado
            return "{wi_day_sunny}";
        } else if (idEstadoCielo.equals("14") || idEstadoCielo.equals("14n") ||
                idEstadoCielo.equals("15") || idEstadoCielo.equals("15n") ||
                idEstadoCielo.equals("16") || idEstadoCielo.equals("16n") ||
                idEstadoCielo.equals("17") || idEstadoCielo.equals("17n")) { // Nuboso
            return "{wi_cloudy}";
        } else  {
            return "{wi_day_sunny}";
        }

    }

}
