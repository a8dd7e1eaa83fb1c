/*
 * Callback pair, with the failure method declared first, that delivers either an error message or
 * one RESTAdmonition result.
 */
package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.entities.gson.RESTAdmonition;

public interface RESTAdmonitionsListener {

    void admonitionsRetrieveFailed(String errorMessage);

    void admonitionsRetrieved(RESTAdmonition admonition);

}
