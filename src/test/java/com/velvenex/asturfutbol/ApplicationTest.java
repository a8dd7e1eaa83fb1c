package com.velvenex.asturfutbol;

import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;
import com.velvenex.asturfutbol.model.rest.BaseGETRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ApplicationTest {

    @Before
    public void setUp() {
        TestApplication.reset();
    }

    @Test
    public void queuedRequestIsTaggedAndParsed() {
        TestApplication.answers.put("probe", "{\"status\":\"OK\"}");
        AtomicReference<RESTBaseObject> got = new AtomicReference<>();
        Application.getInstance().addToRequestQueue(new BaseGETRequest<>("", RESTBaseObject.class, got::set, e -> { }), "probe");
        TestSupport.waitFor(() -> got.get() != null);
        assertTrue(got.get().isOK());
        assertEquals("probe", TestApplication.asked.get(0));
    }
}
