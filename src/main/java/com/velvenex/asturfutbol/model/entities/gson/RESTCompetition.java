/*
 * Holds a list of competitions, each of which gets a RESTPhase attached, and answers questions
 * about that tree. Index-based methods walk datos by list position and let List.get throw on a bad
 * index unless they catch it. Id-based methods find the competition with a matching id and hand
 * the phase and group part to its RESTPhase. Getters answer from the first match with non-null
 * phases, and setters apply to every match. Missing data comes back as false, -1, null or an empty
 * string, depending on the method.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * REST response when asking for competitions.
 * */
public class RESTCompetition extends RESTBaseObject {
    /**
     * Competitions in list order. Both constructors make it non-null, but the id-based methods
     * still check it for null before looping.
     */
    public List<Comp> datos;

    /**
     * Starts with an empty list, so the loops and getItemsForListView see an empty list rather
     * than null.
     */
    public RESTCompetition() {
        datos = new ArrayList<>();
    }

    /**
     * Builds a one-competition tree from a saved favourite. A RESTPhase created from the same
     * entity becomes the phases of a single Comp that has the entity's competition id and name, so
     * the id-based lookups work for that favourite.
     */
    public RESTCompetition(FavouriteEntity entity) {
        datos = new ArrayList<>();
        RESTPhase phase = new RESTPhase(entity);
        datos.add(new Comp(entity.getCompetitionID(), entity.getCompetitionName(), phase));
    }

    /**
     * Returns the id of the competition at that position; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public long getCIDFromIndex(int index) {
        return datos.get(index).id;
    }

    public String getNameFromIndex(int index) {
        return datos.get(index).nombre;
    }

    /**
     * Reads the same id field at the given position as getCIDFromIndex.
     */
    public long getIDFromIndex(int index) {
        return datos.get(index).id;
    }

    /**
     * The phase index comes first and the competition index second. Returns an empty string when
     * that competition has no phases yet, but an out-of-range competition index still throws.
     */
    public String getNameForPhase(int phase_index, int index) {
        if (datos.get(index).phases != null) {
            return datos.get(index).phases.getNameFromIndex(phase_index);
        }
        return "";
    }

    /**
     * Unlike getNameForPhase, nothing here checks phases for null, so a call made before phases
     * are attached throws NullPointerException; check hasPhasesForIndex first.
     */
    public long getIDForPhase(int phase_index, int index) {
        return datos.get(index).phases.getIDFromIndex(phase_index);
    }

    /**
     * Walks competition, phase and group by position. Any failure on the way, such as a null
     * phases or group or an index out of range, is caught and yields an empty string.
     */
    public String getNameForGroup(int comp_index, int phase_index, int group_index) {
        try {
            return datos.get(comp_index).phases.datos.get(phase_index).group.getNameFromIndex(group_index);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Same walk as getNameForGroup, but returns 0 on any failure, so a result of 0 cannot be told
     * apart from a real group id of 0.
     */
    public long getIDForGroupFromIndexes(int competitionIndex, int phaseIndex, int groupIndex) {
        try {
            return datos.get(competitionIndex).phases.datos.get(phaseIndex).group.getIDFromIndex(groupIndex);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Replaces the phases of the competition at that position; an index out of range throws.
     */
    public void setPhasesForIndex(RESTPhase phases, int index) {
        datos.get(index).phases = phases;
    }

    /**
     * Attaches phases to every competition whose id equals cid, and a missing cid leaves the tree
     * unchanged. If two entries share that id, they share the same RESTPhase object.
     */
    public void setPhasesForCID(RESTPhase phases, long cid) {
        for (Comp c : datos) {
            if (c.id == cid) {
                c.phases = phases;
            }
        }
    }

    /**
     * Delegates to the RESTPhase at that competition position, which must already be attached or a
     * NullPointerException follows.
     */
    public void setGroupsForCompetitionAndPhase(RESTGroup groups, int competitionIndex, int phaseIndex) {
        datos.get(competitionIndex).phases.setGroupsForPhase(groups, phaseIndex);
    }

    /**
     * Sets groups on every phase with phaseID inside every competition with competitionID. A
     * matching competition whose phases or phases.datos is still null throws NullPointerException,
     * so phases must be loaded before groups.
     */
    public void setGroupsForCompetitionAndPhaseIDs(RESTGroup groups, long competitionID, long phaseID) {
        for (Comp c : datos) {
            if (c.id == competitionID) {
                for (RESTPhase.Pha p : c.phases.datos) {
                    if (p.id == phaseID) {
                        p.group = groups;
                    }
                }
            }
        }
    }

    /**
     * True only when the competition has phases with at least one entry. A bad index is caught,
     * its stack trace printed, and false returned.
     */
    public boolean hasPhasesForIndex(int index) {
        try {
            return datos.get(index).phases != null && datos.get(index).phases.datos != null && datos.get(index).phases.datos.size() > 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * The order of && matters: hasPhasesForIndex runs first, so the delegate is reached only when
     * phases is non-null and non-empty.
     */
    public boolean hasGroupsForCompetitionAndPhase(int competitionIndex, int phaseIndex) {
        return hasPhasesForIndex(competitionIndex) && datos.get(competitionIndex).phases.hasGroupsForIndex(phaseIndex);
    }

    /**
     * Names keep the order of datos, so a list view position maps back to the same index used by
     * the index-based getters. A null name is added as null.
     */
    public List<String> getItemsForListView() {
        List<String> items = new ArrayList<>();

        for (Comp c : datos) {
            items.add(c.nombre);
        }

        return items;
    }

    // region additional data methods

    public boolean lastMatchDayForCompetitionPhaseAndGroupIsKnown(long competitionId, long phaseId, long groupId) {
        // Every id-based getter below follows this pattern: the first competition with the id and
        // non-null phases answers. Example: with entries id 5 with null phases, then id 5 with
        // phases P, the first is skipped and P answers. With no match the method falls through to
        // false.
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.lastMatchDayForPhaseAndGroupIsKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    public boolean totalDaysForCompetitionPhaseAndGroupIsKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.totalDaysForPhaseAndGroupIsKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    /**
     * -1 is returned here when no competition with that id has phases; any other value comes from
     * RESTPhase.
     */
    public int getTotalMatchDaysForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getTotalDaysForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Every setter below follows this pattern: each competition with the id and non-null phases
     * receives the value, and no match is silently ignored.
     */
    public void setTotalDaysForCompetitonPhaseAndGroup(long competitionId, long phaseId, long groupId, int days) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setTotalDaysForPhaseAndGroup(phaseId, groupId, days);
                    }
                }
            }
        }
    }

    public void setLastMatchDayForCompetitonPhaseAndGroup(long competitionId, long phaseId, long groupId, int matchDay) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setLastMatchDayForPhaseAndGroup(phaseId, groupId, matchDay);
                    }
                }
            }
        }
    }

    /**
     * Stores the list of matches for one match day of the given phase and group; RESTPhase decides
     * how day keys that data.
     */
    public void setMatchesPerDayForCompetitonPhaseAndGroup(long competitionId, long phaseId, long groupId, int day, RESTMatchesPerDay list) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setMatchesPerDayForPhaseAndGroup(phaseId, groupId, day, list);
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the competition is absent or has no phases.
     */
    public int getLastMatchDayForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getLastDayForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return -1;
    }

    public boolean listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(long competitionId, long phaseId, long groupId, int matchDay) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.listOfMatchesForPhaseGroupAndDayAreAlreadyKnown(phaseId, groupId, matchDay);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when the competition is unknown, so callers must
     * null-check.
     */
    public RESTMatchesPerDay getListOfMatchesForCompetitionPhaseGroupAndDay(long competitionId, long phaseId, long groupId, int matchDay) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getListOfMatchesForPhaseGroupAndDay(phaseId, groupId, matchDay);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Hands the competition's own name to RESTPhase along with the ids; returns an empty string
     * when no competition with phases matches.
     */
    public String getNameForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getNameForPhaseAndGroup(c.nombre, phaseId, groupId);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Forwards to clearMatchesData on each matching competition's phases; what gets cleared is
     * decided there.
     */
    public void clearData(long competitionId, long phaseId, long groupId, int matchDay) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.clearMatchesData(phaseId, groupId, matchDay);
                    }
                }
            }
        }
    }

    // endregion

    // region Classification methods

    public boolean classificationForSelectedGroupIsAlreadyKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.classificationForSelectedGroupIsAlreadyKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;

    }

    /**
     * A null result here also covers an unknown competition or one without phases, so use
     * classificationForSelectedGroupIsAlreadyKnown to tell the cases apart.
     */
    public RESTClassification getClassificationForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getClassificationForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores the classification in each matching competition's phases; while phases is still null
     * the call does nothing.
     */
    public void setClassificationForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId, RESTClassification classification) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setClassificationForCompetitionPhaseAndGroup(phaseId, groupId, classification);
                    }
                }
            }
        }
    }

    // endregion

    // region Calendar methods

    public boolean calendarForSelectedGroupIsAlreadyKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.calendarForSelectedGroupIsAlreadyKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when no competition with that id has phases attached.
     */
    public RESTCalendar getCalendarForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getCalendarForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return null;
    }

    public void setCalendarForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId, RESTCalendar calendar) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setCalendarForCompetitionPhaseAndGroup(phaseId, groupId, calendar);
                    }
                }
            }
        }
    }

    // endregion

    // region Scorers methods
    public boolean scorersForSelectedGroupAreAlreadyKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.scorersForSelectedGroupAreAlreadyKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    public boolean zamoraForSelectedGroupAreAlreadyKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.zamoraForSelectedGroupAreAlreadyKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    public boolean admonitionsForSelectedGroupAreAlreadyKnown(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.admonitionsForSelectedGroupAreAlreadyKnown(phaseId, groupId);
                    }
                }
            }
        }
        return false;
    }

    public RESTScorer getScorersForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getScorersForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return null;
    }

    public RESTZamora getZamoraForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getZamoraForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return null;
    }

    public RESTAdmonition getAdmonitionsForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        return c.phases.getAdmonitionsForPhaseAndGroup(phaseId, groupId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The parameter named scorers holds the admonitions stored for that phase and group.
     */
    public void setAdmonitionForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId, RESTAdmonition scorers) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setAdmonitionsForPhaseAndGroup(phaseId, groupId, scorers);
                    }
                }
            }
        }
    }

    public void setScorersForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId, RESTScorer scorers) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setScorersForPhaseAndGroup(phaseId, groupId, scorers);
                    }
                }
            }
        }
    }

    public void setZamoraForCompetitionPhaseAndGroup(long competitionId, long phaseId, long groupId, RESTZamora zamora) {
        if (datos != null) {
            for (Comp c : datos) {
                if (c.id == competitionId) {
                    if (c.phases != null) {
                        c.phases.setZamoraForPhaseAndGroup(phaseId, groupId, zamora);
                    }
                }
            }
        }
    }

    // endregion

    public class Comp {
        /**
         * Matched against competitionId by all id-based methods and returned by both index-based
         * id getters.
         */
        public long id;
        public String nombre;
        public String tipo_cabecera;
        public String url_logo;

        public String id_modalidad;
        public String modalidad;

        /**
         * The FavouriteEntity constructor and the setPhases methods attach it. The id-based
         * methods skip entries where it is null, but getIDForPhase and the group setters do not.
         */
        public RESTPhase phases;

        // custom constructor
        Comp(long id, String nombre, RESTPhase phases) {
            // Package-private; it leaves tipo_cabecera, url_logo and both modality fields null.
            this.id = id;
            this.nombre = nombre;
            this.phases = phases;
        }
    }
}
