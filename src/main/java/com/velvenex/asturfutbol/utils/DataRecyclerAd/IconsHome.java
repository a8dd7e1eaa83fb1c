package com.velvenex.asturfutbol.utils.DataRecyclerAd;

import java.util.List;

/**
 * The ordered list of home icons the settings screen edits: dragging reorders it and each switch
 * turns an icon on or off. Works on the list it is given, not on a copy.
 */
public class IconsHome {

    private List<DataIcons> mData;

    public IconsHome(List<DataIcons> mData) {
        this.mData = mData;
    }

    /**
     * The icons in their current order.
     */
    public List<DataIcons> getmData() {
        return mData;
    }

    public DataIcons getItem(int index) {
        return mData.get(index);
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * How many icons are switched on.
     */
    public int numElementosActivos() {
        int activos = 0;
        for (DataIcons icon : mData) {
            if (icon.isActive()) {
                activos++;
            }
        }
        return activos;
    }

    /**
     * Takes the icon at fromPosition out and puts it back at toPosition; the icons between shift
     * by one. For example, moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        DataIcons item = mData.remove(fromPosition);
        mData.add(toPosition, item);
    }

    /**
     * One home icon: its id (its position when the list was read, stable while dragging), its
     * name (one of the ConstantHelper.ICON_* values), its icon font name, and whether it shows.
     */
    public static class DataIcons {

        private final long id;
        private final String nombre;
        private final String icono;
        private boolean active;

        public DataIcons(Integer id, String nombre, String icono) {
            this.id = id;
            this.nombre = nombre;
            this.icono = icono;
        }

        public long getId() {
            return id;
        }

        public String getNombre() {
            return nombre;
        }

        public String getIcono() {
            return icono;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
