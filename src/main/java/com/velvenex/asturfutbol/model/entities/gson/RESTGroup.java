/*
 * Holds a list of competition groups. Each group pairs an id and name with data cached for that
 * group: matches per matchday, last and total matchday counts, classification, calendar, scorers,
 * zamora and admonitions. The index-based getters serve a list view whose rows follow the order of
 * datos, while every other method finds a group by id with a linear scan. Callers pair an "is
 * known" check with a getter, or fetch data and store it through a setter, so the Gr objects are
 * shared, mutable cache state. clearMatchesData drops one kind of data so the next check reports
 * it as unknown.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RESTGroup extends RESTBaseObject {

    /**
     * The id-based methods do nothing when this is null; the list view and index methods
     * dereference it directly.
     */
    public List<Gr> datos;

    public RESTGroup(){

    }

    /**
     * Builds a one-entry list from a saved favourite, so the id and name lookups work for that
     * single group.
     */
    public RESTGroup(FavouriteEntity favouriteEntity) {
        datos = new ArrayList<>();
        datos.add(new Gr(favouriteEntity.getGroupID(), favouriteEntity.getGroupPhaseCompetitionName()));
    }

    /**
     * Names are added in the order of datos, so a row position in the list is the index the
     * FromIndex methods expect.
     */
    public List<String> getItemsForListView() {
        List<String> list = new ArrayList<>();
        for (Gr gr : datos) {
            list.add(gr.nombre);
        }
        return list;
    }

    /**
     * Returns the same id as getIDFromIndex; an index outside datos throws
     * IndexOutOfBoundsException.
     */
    public long getCIDFromIndex(int iSelectedGroup) {
        return datos.get(iSelectedGroup).id;
    }

    public String getNameFromIndex(int iSelectedGroup) {
        return datos.get(iSelectedGroup).nombre;
    }

    public long getIDFromIndex(int iSelectedGroup) {
        return datos.get(iSelectedGroup).id;
    }

    /**
     * A lastMatchDay of 0 means unknown, matching the field default and the reset done by
     * clearMatchesData; the first matching entry with a non-zero value answers true.
     */
    public boolean lastMatchDayForGroupIsKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.lastMatchDay != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test on totalDays: after setTotalDaysForGroup(7, 30) this returns true for id 7, and
     * after clearMatchesData(7, 1) it returns false again.
     */
    public boolean totalDaysForGroupIsKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.totalDays != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry with this id whose totalDays is not -1, so a group still at the
     * default 0 yields 0 rather than -1; -1 comes back only when no such entry exists. Use
     * totalDaysForGroupIsKnown to tell an unknown count from a real one.
     */
    public int getTotalDaysForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.totalDays != -1) {
                    return gr.totalDays;
                }
            }
        }
        return -1;
    }

    /**
     * The setters do not stop at the first match: every entry carrying this id is updated, whereas
     * the getters read only the first.
     */
    public void setTotalDaysForGroup(long selectedGroupID, int totalDays) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.totalDays = totalDays;
                }
            }
        }
    }

    public void setLastMatchDayForGroup(long selectedGroupID, int i) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.lastMatchDay = i;
                }
            }
        }
    }

    /**
     * The per-day map is created on first use as a TreeMap, so its keys stay in ascending matchday
     * order; storing again for the same day replaces the earlier matches.
     */
    public void setMatchesPerDayForGroup(long selectedGroupID, int currentDay, RESTMatchesPerDay matches) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    if (gr.matchesPerGroup == null) {
                        gr.matchesPerGroup = new TreeMap<>();
                    }
                    gr.matchesPerGroup.put(currentDay, matches);
                }
            }
        }
    }

    /**
     * Picks the entry by the same totalDays -1 test as getTotalDaysForGroup but returns its
     * lastMatchDay, where 0 still means unknown.
     */
    public int getLastDayForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.totalDays != -1) {
                    return gr.lastMatchDay;
                }
            }
        }
        return -1;
    }

    /**
     * True only when the group has a map holding this exact day, so a day never stored, or a map
     * dropped by clearMatchesData, reads as unknown.
     */
    public boolean listOfMatchesForGroupAndDayAreAlreadyKnown(long groupID, int currentDay) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == groupID && gr.matchesPerGroup != null && gr.matchesPerGroup.containsKey(currentDay)) {
                    return true;
                }
            }
        }
        return false;
    }

    public RESTMatchesPerDay getListOfMatchesForGroupAndDay(long selectedGroupID, int currentDay) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.matchesPerGroup != null && gr.matchesPerGroup.containsKey(currentDay)) {
                    return gr.matchesPerGroup.get(currentDay);
                }
            }
        }
        return null;
    }

    /**
     * An unknown id gives an empty string rather than null.
     */
    public String getNameForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    return gr.nombre;
                }
            }
        }
        return "";
    }

    // dataType: 1 = matchdays, 2 = classification, 3 = calendar, 4 = scorers, 16 = admonitions
    public void clearMatchesData(long selectedGroupID, int dataType) {
        // Codes other than the five listed change nothing, and no code clears zamora. Code 1 also
        // resets both day counters to 0, so the matchday checks report unknown until those
        // counters are set again.
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    if (dataType == 1) {
                        if (gr.matchesPerGroup != null) {
                            gr.matchesPerGroup.clear();
                        }
                        gr.matchesPerGroup = null;
                        gr.totalDays = 0;
                        gr.lastMatchDay = 0;
                    } else if (dataType == 2) {
                        gr.classification = null;
                    } else if (dataType == 3) {
                        gr.calendar = null;
                    } else if (dataType == 4) {
                        gr.scorers = null;
                    } else if (dataType == 16) {
                        gr.admonitions = null;
                    }
                }
            }
        }
    }


    /**
     * Classification, calendar, scorers, zamora and admonitions each follow one pattern: the check
     * is true when the field is non-null, the getter returns it or null, and the setter overwrites
     * it on every entry with the id, so passing null drops the value.
     */
    public boolean classificationForSelectedGroupIsAlreadyKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.classification != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public RESTClassification getClassificationForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.classification != null) {
                    return gr.classification;
                }
            }
        }
        return null;
    }

    public void setClassificationForCompetitionGroup(long selectedGroupID, RESTClassification restClassification) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.classification = restClassification;
                }
            }
        }
    }


    public boolean calendarForSelectedGroupIsAlreadyKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.calendar != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public RESTCalendar getCalendarForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.calendar != null) {
                    return gr.calendar;
                }
            }
        }
        return null;
    }

    public void setCalendarForCompetitionGroup(long selectedGroupID, RESTCalendar restCalendar) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.calendar = restCalendar;
                }
            }
        }
    }


    public boolean scorersForSelectedGroupAreAlreadyKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.scorers != null) {
                    return true;
                }
            }
        }
        return false;
    }


    public boolean zamoraForSelectedGroupAreAlreadyKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.zamora != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean admonitionsForSelectedGroupAreAlreadyKnown(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.admonitions != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public RESTScorer getScorersForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.scorers != null) {
                    return gr.scorers;
                }
            }
        }
        return null;
    }

    public RESTZamora getZamoraForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.zamora != null) {
                    return gr.zamora;
                }
            }
        }
        return null;
    }

    public RESTAdmonition getAdmonitionsForGroup(long selectedGroupID) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID && gr.admonitions != null) {
                    return gr.admonitions;
                }
            }
        }
        return null;
    }

    public void setAdmonitionsForGroup(long selectedGroupID, RESTAdmonition restAdmonition) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.admonitions = restAdmonition;
                }
            }
        }
    }

    public void setScorersForGroup(long selectedGroupID, RESTScorer scorers) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.scorers = scorers;
                }
            }
        }
    }

    /**
     * Per-group record. The numeric fields default to 0, which the checks read as unknown, and
     * every other field stays null until a setter fills it.
     */
    public class Gr {
        public long id;
        public String nombre;
        /**
         * Matches keyed by matchday number.
         */
        public Map<Integer, RESTMatchesPerDay> matchesPerGroup;
        public int lastMatchDay = 0;
        public int totalDays = 0;
        public RESTClassification classification;
        public RESTCalendar calendar;
        public RESTScorer scorers;
        public RESTZamora zamora;
        public RESTAdmonition admonitions;

        public Gr() {

        }

        public Gr(long id, String nombre) {
            this.id = id;
            this.nombre = nombre;
        }
    }

    public void setZamorasForGroup(long selectedGroupID, RESTZamora zamora) {
        if (datos != null) {
            for (Gr gr : datos) {
                if (gr.id == selectedGroupID) {
                    gr.zamora = zamora;
                }
            }
        }
    }
}
