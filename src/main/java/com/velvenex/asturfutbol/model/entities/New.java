/*
 * Holds one news item and turns its raw fields into display values. getModified reformats a stored
 * timestamp string into Spanish text. getContent and getDescripcion lazily convert HTML to plain
 * text and cache the result in separate fields, so each HTML-to-text conversion runs at most once
 * per instance unless a setter replaces the source. Two constructors cover the two sources of
 * data; the second also takes an attachment list and node id and builds a relative image path.
 */
package com.velvenex.asturfutbol.model.entities;

import android.os.Build;
import android.text.Html;

import com.velvenex.asturfutbol.model.entities.gson.RESTFile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class New extends Item {

    private String title;
    /**
     * Raw timestamp text; getModified parses it on every call and does not store the result.
     */
    private String modified;
    private String htmlContent;
    /**
     * Plain-text cache derived from htmlContent; null means not computed yet.
     */
    private String content;
    private String imagen;
    private String textImagen;
    private String descripcion;
    /**
     * Plain-text cache derived from descripcion, kept apart from the raw HTML value.
     */
    private String contentDes;
    private String urlNew;
    private long id_nodo;
    private List<RESTFile> archivos;



    public New(){

    }

    public New(String title, String modified, String htmlContent, String imagen, String urlNew, String descripcion, String textImagen) {
        this.title = title;
        this.modified = modified;
        this.htmlContent = htmlContent;
        this.imagen = imagen;
        this.urlNew = urlNew;
        this.descripcion = descripcion;
        this.textImagen = textImagen;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModified() {
        // Both formatters are created on each call, and the Spanish locale gives Spanish month
        // names in the output.
        DateFormat outputUSFormat = new SimpleDateFormat("dd' de 'MMMM', a las 'HH:mm", new Locale("es", "ES"));
        // The input pattern expects English day and month abbreviations plus a numeric zone
        // offset, so Locale.UK is fixed rather than the device locale.
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK);
        // Fallback value: if parsing fails, the stack trace is printed and the current time is
        // formatted instead.
        Date date = new Date();
        try {
            date = dateFormat.parse(modified);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputUSFormat.format(date);
    }



    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getContent() {
        // Returns the cached text if one exists, whether it came from an earlier conversion or
        // from setContent.
        if (this.content != null){
            return this.content;
        }
        else {
            // API 24 and above need the flag overload of Html.fromHtml; older versions use the
            // single-argument form.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                this.content = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY).toString();
            }
            else this.content = Html.fromHtml(htmlContent).toString();
            return this.content;
        }
    }

    public String getHTMLContent() {
        return htmlContent;
    }

    public String getImagen() {
        return imagen;
    }

    public List<RESTFile> getArchivos() {
        return archivos;
    }

    public long getId_nodo() {
        return id_nodo;
    }

    public void setId_nodo(long id_nodo) {
        this.id_nodo = id_nodo;
    }

    public String getUrlNew() {
        return urlNew;
    }

    public void setUrlNew(String urlNew) {
        this.urlNew = urlNew;
    }

    public New(String title, String modified, String htmlContent, String archivoImagen, List<RESTFile> archivos, long id_nodo) {
        this.title = title;
        this.modified = modified;
        this.htmlContent = htmlContent;
        // The stored image is the file name prefixed with a site-relative directory, so the result
        // starts with "/sites/default/files/".
        this.imagen = "/sites/default/files/" + archivoImagen;
        this.archivos = archivos;
        this.id_nodo = id_nodo;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * Presets the cache, so getContent then returns this value and skips HTML conversion.
     */
    public void setContent(String content) {

        this.content = content;
    }

    /**
     * Same lazy pattern as getContent; setDescripcion does not reset contentDes, so a description
     * that was already converted stays cached.
     */
    public String getDescripcion() {
        if (this.contentDes != null){
            return this.contentDes;
        }
        else {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                this.contentDes = Html.fromHtml(descripcion, Html.FROM_HTML_MODE_LEGACY).toString();
            }
            else this.contentDes = Html.fromHtml(descripcion).toString();
            return this.contentDes;
        }
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getTextImagen() {
        return textImagen;
    }

    public void setTextImagen(String textImagen) {
        this.textImagen = textImagen;
    }
}
