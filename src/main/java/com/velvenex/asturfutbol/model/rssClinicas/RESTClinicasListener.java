/*
 * Callbacks for the clinic download: either the scraped list or an error text, which may be null.
 */
package com.velvenex.asturfutbol.model.rssClinicas;

import com.velvenex.asturfutbol.model.entities.Clinic;

import java.util.List;

public interface RESTClinicasListener {
    void clinicasOK (List<Clinic> lClinic);
    void clinicasKO (String msgError);
}
