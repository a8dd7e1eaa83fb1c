package com.velvenex.asturfutbol.model.rssClinicas;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.utils.SiteRetrofit;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the clinics page and parses it into Clinic objects; one shared instance handles one
 * pending request at a time.
 */
public class RESTReadClinic {

    private static RESTReadClinic mInstance = null;
    private ClinicasAPIEndPointInterface clinicService;
    private Call<String> callCircular = null;

    /**
     * Created lazily on first use; later calls return the same instance and client.
     */
    public static RESTReadClinic getInstance() {
        if (mInstance == null) {
            mInstance = new RESTReadClinic();
        }
        return mInstance;
    }

    private RESTReadClinic() {
        clinicService = SiteRetrofit.create().create(ClinicasAPIEndPointInterface.class);
    }

    public void getCircular(final RESTClinicasListener listener) {
        // Any earlier request is cancelled first. Retrofit reports a cancelled call through
        // onFailure, which does not pass it on as an error.
        if (callCircular != null) {
            callCircular.cancel();
        }

        callCircular = clinicService.getClinicas();
        FirebaseCrashlytics.getInstance().log("llama a getCircular:");
        callCircular.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx responses have a null body and go to the error path.
                if (response.body() != null) {
                    listener.clinicasOK(getClinic(response.body()));
                } else {
                    try {
                        listener.clinicasKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.clinicasKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) listener.clinicasKO(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns an empty list, never null, when the container or its entries are missing.
     */
    protected List<Clinic> getClinic (String body) {
        Document doc = Jsoup.parse(body, "UTF-8");
        List<Clinic> lClinic = new ArrayList<>();

        if (doc != null) {
            Elements divCircular = doc.getElementsByClass("zn_text_box eluid5fd14dcd  zn_text_box-light element-scheme--light");
            Element div = null;
            // Only the first matching container is read.
            if (divCircular.size() > 0) {
                div = divCircular.get(0);
            }

            if (div != null) {
                String clinic = "";
                // Children are read in document order. An h4 sets the current clinic name, and
                // each later p becomes one entry under that name. A p before any h4 gets an empty
                // name.
                for (Element elem : div.children()) {
                    if (elem.tagName().equals("h4")) {
                        clinic = elem.html();
                    }

                    if (elem.tagName().equals("p")) {
                        // Lines are split on the serialized line break. For example, "A<br>B<br>C"
                        // gives address A, phone B, zona C. Missing parts become "", and parts
                        // after the third are dropped.
                        String [] infoClinic = elem.html().split("<br>");
                        String address = (infoClinic.length > 0) ? infoClinic[0] : "";
                        String phone = (infoClinic.length > 1) ? infoClinic[1] : "";
                        String zona = (infoClinic.length > 2) ? infoClinic[2] : "";

                        // The constructor takes the name third, after address and phone.
                        lClinic.add(new Clinic(address, phone, clinic, zona));
                    }


                }
            }

        }

        return lClinic;
    }
}
