package com.velvenex.asturfutbol.model.entities;

/**
 * A collaborating clinic as read from the clinics page. Immutable; no setters.
 */
public class Clinic {

    private String direccion;
    private String telefono;
    private String nombre;
    private String provincia;

    /**
     * The name comes third, after address and phone, in the order RESTReadClinic reads them.
     * provincia is the zone line the list groups its headers by.
     */
    public Clinic(String direccion, String telefono, String nombre, String provincia) {
        this.direccion = direccion;
        this.telefono = telefono;
        this.nombre = nombre;
        this.provincia = provincia;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getProvincia() {
        return provincia;
    }
}
