/*
 * Adds to the shared fragment view the one call that delivers the loaded clinics list.
 */
package com.velvenex.asturfutbol.view.fragments.clinics;

import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface ClinicsFragmentView extends FragmentView {
    void setClinicForRecyclerView(List<Clinic> clinicList);
}
