package tao.jd.hdcp.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.StandInBackend;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** A test's backend stand-in: its own data folder, and the app's "base.url" pointed at it. */
public class Backend extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private StandInBackend server;

    @Override
    protected void before() throws Throwable {
        // The folder must exist before the server is given its "data" directory inside it.
        folder.create();
        server = new StandInBackend(new File(folder.getRoot(), "data")).start();
        // Set only once the server has started, since its url is known only then.
        System.setProperty("base.url", server.url());
    }

    @Override
    protected void after() {
        // The server is stopped before its data folder is deleted. The property is cleared so
        // later code does not reach a stopped server.
        server.stop();
        System.clearProperty("base.url");
        folder.delete();
    }

    /** The answer to give for an api (the JSON inside the envelope's data) or an older path's file name. */
    public void put(String name, String json) throws Exception {
        server.put(name, json);
    }

    public List<Map<String, String>> requests() {
        return server.requests();
    }

    /** The parameters of the first request for this api, waiting for it to arrive. */
    public Map<String, String> request(String api) {
        // Returns the first matching request, so a repeat of the same api is not seen here.
        waitFor(() -> find(api) != null);
        return find(api);
    }

    private Map<String, String> find(String api) {
        for (Map<String, String> r : server.requests()) {
            // Requests to older paths carry a "path" instead of an "api", so either may match.
            if (api.equals(r.get("api")) || api.equals(r.get("path"))) return r;
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from OkHttp's threads), 10 s at most; a
     * condition that throws (its views not there yet) counts as not holding until the time is up.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before each check so that answers posted from other threads have run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException | AssertionError e) {
                // After the deadline the condition's own error is rethrown, which gives a clearer
                // failure than a timeout.
                if (System.currentTimeMillis() > end) throw e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers and posted work finish (for checks that something did not happen). */
    public static void settle() {
        // Always waits the full 300 ms. There is no early exit, because there is nothing to wait
        // for.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
