/*
 * Exercises the account login reached from the drawer and the licence screens that follow it.
 * Login and licence responses come through TestApplication's answers map, and what the app sent is
 * read from its asked and params records. OutsideHosts serves the PDF host; it is started before
 * and stopped after each test, and its asked set records the requested URLs. Each test either logs
 * in through the form or seeds usuarioLogin with USER through loggedIn() before the activity
 * starts, then waits for screens or for the latest showing dialog.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciaFragment;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The iSquad login from the drawer, and the licences with their PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class IsquadLicencesTest {

    /** What loginMiSquad.json stores, as the app keeps it. */
    private static final String USER = "{\"nombre\":\"Marta\",\"apellidos\":\"Suárez Díaz\",\"urlFoto\":"
            + "\"http://localhost:8765/imagenes/afiliado-900123.png\",\"isTouch\":false,\"tokenId\":\"a41f9c07e2d84b6c\","
            + "\"user\":\"msuarez\",\"id\":\"900123\"}";
    /**
     * The tests wait for this exact string in OutsideHosts.asked, so it must match the app's PDF
     * request character for character, its trailing parameter included.
     */
    private static final String PDF = "http://rfef.isquad.es/fichas/700001.pdf&rotar=1";

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
        // Started before every test and stopped in tearDown, so each test runs with it and none
        // leaves it running.
        OutsideHosts.start();
    }

    @After
    public void tearDown() {
        OutsideHosts.stop();
    }

    @Test
    public void drawerLoginStoresTheUserWhoThenSeesTheLicences() throws Exception {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.iSquadLoginTextView);
        Journey.waitForScreen(home, LoginIsquadFragment.class);
        ((EditText) home.findViewById(R.id.editUsuario)).setText("msuarez");
        ((EditText) home.findViewById(R.id.editPassword)).setText("clave-de-prueba");
        Journey.click(home, R.id.btnValidar);

        Journey.waitForScreen(home, HomeFragment.class);
        // The stored user is JSON; reading its id shows the login response was saved under
        // usuarioLogin.
        assertEquals("900123", new JSONObject(Journey.prefs().getString("usuarioLogin", null)).getString("id"));
        assertEquals("Inicio de sesión correcto", ShadowToast.getTextOfLatestToast());
        assertEquals("Marta Suárez Díaz", ((TextView) home.findViewById(R.id.leftUserNameTextView)).getText().toString());
        // After login the drawer shows the user's full name and hides its login entry.
        assertEquals(View.GONE, home.findViewById(R.id.iSquadLoginTextView).getVisibility());

        Journey.click(home, R.id.licenciaCardView);
        Journey.waitForScreen(home, LicenciaFragment.class);
        RecyclerView list = home.findViewById(R.id.licenciasRecyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Reads the first recorded parameter value of the licence request, which must be the
        // logged-in user's id.
        assertEquals("900123", TestApplication.params.get("getLicencias").values().iterator().next());
        assertEquals("C.D. Arenal B", ((TextView) list.getChildAt(1).findViewById(R.id.categoria1TextView)).getText().toString());

        // A licence of the list opens its PDF, asked of the licence host; that fails here, and
        // with no saved copy the app offers to try again.
        list.getChildAt(0).findViewById(R.id.licenciaCardView).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.pdfConstraintLayout).getVisibility());
        TestSupport.waitFor(() -> OutsideHosts.asked.contains(PDF));
        // waitForDialog returns the latest dialog that is showing, which here must be the retry
        // offer.
        Dialog retry = waitForDialog();
        assertEquals(home.getString(R.string.problem_licencia), ((TextView) retry.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void emptyFieldsAskForBothWithoutARequest() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.iSquadLoginTextView);
        Journey.waitForScreen(home, LoginIsquadFragment.class);
        ((EditText) home.findViewById(R.id.editUsuario)).setText("msuarez");
        // Only the user field is filled; the empty password stops the login with a toast, and the
        // asked record shows that no login request went out.
        Journey.click(home, R.id.btnValidar);
        assertEquals(home.getString(R.string.error_register_param), ShadowToast.getTextOfLatestToast());
        assertFalse(TestApplication.asked.contains("loginMiSquad"));
    }

    @Test
    public void aFailedLoginOffersARetryWithTheSameCredentials() {
        // A "null" answer makes the login fail; removing the answer before the confirm click lets
        // the retry succeed with the same filled fields.
        TestApplication.answers.put("loginMiSquad", "null");
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.iSquadLoginTextView);
        Journey.waitForScreen(home, LoginIsquadFragment.class);
        ((EditText) home.findViewById(R.id.editUsuario)).setText("msuarez");
        ((EditText) home.findViewById(R.id.editPassword)).setText("clave-de-prueba");
        Journey.click(home, R.id.btnValidar);

        Dialog error = waitForDialog();
        assertEquals(home.getString(R.string.connectivity_error_login_isquad), ((TextView) error.findViewById(R.id.content_text)).getText().toString());
        TestApplication.answers.remove("loginMiSquad");
        // The confirm button retries; the test then expects the home screen and a stored user.
        error.findViewById(R.id.confirm_button).performClick();
        Journey.waitForScreen(home, HomeFragment.class);
        assertTrue(Journey.prefs().contains("usuarioLogin"));
    }

    @Test
    public void noLicenceSaysSo() {
        // With the list from getLicencias-none.json, the licence card opens a dialog saying there
        // is no licence instead of a list.
        TestApplication.answers.put("getLicencias", TestApplication.read("/net/getLicencias-none.json"));
        HomeActivity home = loggedIn();
        Journey.click(home, R.id.licenciaCardView);
        Dialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.sin_licencia), ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void oneLicenceOpensItsPdfAndAPdfThatCannotBeFetchedOffersTheSavedCopy() throws Exception {
        TestApplication.answers.put("getLicencias", TestApplication.read("/net/getLicencias-one.json"));
        // A copy saved on an earlier visit.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("pdf"), "licencia700001.pdf");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("%PDF-1.4\n".getBytes());
        }
        Journey.prefs().edit().putString("doc_licencia700001", saved.getAbsolutePath()).putLong("fecha_licencia700001", 1718020800000L).commit();
        HomeActivity home = loggedIn();
        Journey.click(home, R.id.licenciaCardView);

        TestSupport.waitFor(() -> OutsideHosts.asked.contains(PDF));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pdfConstraintLayout).getVisibility());
        Dialog dialog = waitForDialog();
        // With a single licence the card opens the PDF view directly; the failed fetch then offers
        // the saved copy, and only the start of the message is compared.
        assertTrue(((TextView) dialog.findViewById(R.id.content_text)).getText().toString().startsWith("No se pudo descargar la licencia. ¿Quieres ver la copia guardada el 10/06/2024"));
    }

    @Test
    public void aListThatCannotBeFetchedShowsTheSavedOne() {
        // A stored list plus a failing request: the screen falls back to the stored list, and the
        // wait requires its two rows.
        Journey.prefs().edit().putString("list_licencias", TestApplication.read("/net/getLicencias.json")).commit();
        TestApplication.answers.put("getLicencias", "null");
        HomeActivity home = loggedIn();
        Journey.click(home, R.id.licenciaCardView);
        RecyclerView list = home.findViewById(R.id.licenciasRecyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
    }

    private static HomeActivity loggedIn() {
        // Seeds the stored user before the activity is built, so the app starts logged in without
        // going through the form.
        Journey.prefs().edit().putString("usuarioLogin", USER).commit();
        return Journey.home();
    }

    private static Dialog waitForDialog() {
        // Waits until the latest dialog exists and is showing; an earlier dialog that has been
        // dismissed does not satisfy it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
