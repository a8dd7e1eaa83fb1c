package com.velvenex.asturfutbol.view.fragments.circulars;

import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface CircularsFragmentView extends FragmentView {

    /** Metodo para definir las circulares para el RecyclerView personalizado */
    void setCircularsForRecyclerView(List<Circular> circulares);

    /**
     * Part of the view contract. CircularsFragment implements it with an empty body.
     */
    void selectItem(int position, int section, boolean scrolled);
}
