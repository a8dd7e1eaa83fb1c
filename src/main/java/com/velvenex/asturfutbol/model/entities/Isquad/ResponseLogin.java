/*
 * Holds the parsed reply of the login call declared in IsquadAPIEndPointInterface: the inherited
 * RESTBaseObject fields plus the signed-in user in response. Gson fills the nested Usuario from
 * the JSON body. Callers read it through getResponse().
 */
package com.velvenex.asturfutbol.model.entities.Isquad;

import com.google.gson.annotations.SerializedName;
import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;

/**
 * {@link com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject} 
 * con el resultado de hacer el login en el end-point.
 *
 */
public class ResponseLogin extends RESTBaseObject {

    /**
     * Null until the object is populated, either by Gson or by setResponse.
     */
    private Usuario response;

    public Usuario getResponse() {
        return response;
    }

    public void setResponse(Usuario response) {
        this.response = response;
    }


    public class Usuario{

        private String nombre;
        private String apellidos;

        /**
         * Gson reads the JSON key urlFoto into this field, so renaming the field does not change
         * the wire format, but changing the annotation does.
         */
        @SerializedName("urlFoto")
        private String urlUsuario;
        private String pin;
        private boolean isTouch;
        private String tokenId;
        private String user;
        private String id;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getApellidos() {
            return apellidos;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public String getUrlUsuario() {
            return urlUsuario;
        }

        public void setUrlUsuario(String urlUsuario) {
            this.urlUsuario = urlUsuario;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public boolean isTouch() {
            return isTouch;
        }

        public void setTouch(boolean touch) {
            isTouch = touch;
        }

        /**
         * getToken/setToken and getTokenId/setTokenId all read or write the same tokenId field, so
         * a value set through either pair is visible through both.
         */
        public String getToken() {
            return tokenId;
        }

        public void setToken(String token) {
            this.tokenId = token;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * A null part becomes an empty string and the space is always inserted. For example,
         * nombre "Ana" with apellidos null gives "Ana ", and both null give a single space.
         */
        public String getNombreCompleto() {
            return (nombre != null ? nombre : "") + " " + (apellidos != null ? apellidos : "");
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
