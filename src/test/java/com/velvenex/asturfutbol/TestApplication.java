package com.velvenex.asturfutbol;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app with one difference: requests whose URL is hidden (empty) are answered here by their
 * tag, from src/test/resources/net/TAG.json or from an answer a test sets; the others go to
 * Volley's own network.
 */
public class TestApplication extends Application {

    /** Tags asked, in order. */
    public static final List<String> asked = new CopyOnWriteArrayList<>();
    /** Answers set by a test for a tag; an entry of null answers with a network error. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Form parameters of the last request of each tag. */
    public static final Map<String, Map<String, String>> params = new ConcurrentHashMap<>();

    private RequestQueue queue;

    /**
     * A new start of the app: nothing asked or set, a new repository, and a new Glide whose disk
     * cache is in this test's cache directory (singletons, they outlive a test).
     */
    public static void reset() {
        asked.clear();
        answers.clear();
        params.clear();
        try {
            for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{
                    com.velvenex.asturfutbol.model.RESTModelRepository.class.getDeclaredField("restModelRepository"),
                    com.bumptech.glide.Glide.class.getDeclaredField("glide"),
                    com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new TagNetwork(new BasicNetwork(new HurlStack())), 2);
            queue.start();
        }
        return queue;
    }

    /**
     * The test ends: requests still in flight are cancelled and the queue stops, so no late answer
     * reaches the main looper, which the next test shares.
     */
    @Override
    public void onTerminate() {
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        super.onTerminate();
    }

    static class TagNetwork implements Network {
        private final Network real;

        TagNetwork(Network real) {
            this.real = real;
        }

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            String url = request.getUrl();
            if (url != null && url.startsWith("http")) {
                return real.performRequest(request);
            }
            String tag = String.valueOf(request.getTag());
            asked.add(tag);
            try {
                @SuppressWarnings("unchecked") Map<String, String> p = (Map<String, String>) getParams(request);
                if (p != null) params.put(tag, p);
            } catch (Exception ignored) {
            }
            String body;
            if (answers.containsKey(tag)) {
                body = answers.get(tag);
            } else {
                body = read("/net/" + tag + ".json");
            }
            if (body == null || body.equals("null")) {
                throw new VolleyError("no answer for " + tag);
            }
            return new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), false, 0,
                    Collections.singletonList(new Header("Content-Type", "application/json; charset=UTF-8")));
        }

        private static Object getParams(Request<?> request) throws Exception {
            java.lang.reflect.Method m = Request.class.getDeclaredMethod("getParams");
            m.setAccessible(true);
            return m.invoke(request);
        }
    }

    public static String read(String resource) {
        try (InputStream in = TestApplication.class.getResourceAsStream(resource)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
