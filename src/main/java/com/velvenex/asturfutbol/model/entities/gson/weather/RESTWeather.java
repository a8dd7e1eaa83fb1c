package com.velvenex.asturfutbol.model.entities.gson.weather;

import java.util.Date;
import java.util.List;

/**
 * Gson-mapped forecast response. The public field names must match the JSON keys, because Gson
 * maps fields by name.
 */
public class RESTWeather {

    public String cod;
    public List<RESTWeatherItem> list = null;

    /**
     * True only when cod parses to exactly 200. A null or non-numeric cod is swallowed and gives
     * false.
     */
    public boolean isOK() {
        boolean result = false;

        try {
            result = (Integer.parseInt(this.cod) == 200);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Counts the leading items whose getNumberOfSecondsSinceDate is positive (slots before the
     * date), and returns the first item after them, the first slot at or after the date. It
     * returns null if none follows. With items at 09:00, 12:00 and 15:00 of one day and a date at
     * 10:00 that day, the 09:00 item gives +3600, so the index is 1 and the 12:00 item is
     * returned.
     */
    public RESTWeatherItem getNearestItemToDate(Date date) {
        RESTWeatherItem nearestItem = null;
        int index = 0;

        for (RESTWeatherItem item : this.list) {
            if (item.getNumberOfSecondsSinceDate(date) > 0) {
                index++;
            } else {
                break;
            }
        }

        if (index < this.list.size()) {
            nearestItem = this.list.get(index);
        }

        return nearestItem;
    }

}
