package com.velvenex.asturfutbol.model;

import com.android.volley.Response;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;

/**
 * Volley success listener for a push registration request.
 */
class RESTModelRepositoryPushListener implements Response.Listener<RESTBaseObject> {

    final RESTModelRepository repository;

    final RESTRegisterForPush listener;

    RESTModelRepositoryPushListener(RESTModelRepository repository, RESTRegisterForPush listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(RESTBaseObject rbo) {
        // An OK response is reported as the entity's unregister result, as the same request in
        // RESTModelRepository.registerEntityForPush does; any other response is passed to
        // registerEntityKO with the default REST error text. Nothing happens when listener is null.
        if (this.listener != null) {
            if (rbo != null && rbo.isOK()) {
                this.listener.unregisterEntityOK(rbo.isOK());
            } else {
                this.listener.registerEntityKO(VelvenexGeneralHelper.getString(R.string.default_rest_error));
            }
        }
    }


}
