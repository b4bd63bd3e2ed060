/*
 * Drives the client app through its code screen with AppDriver: each test starts the local web
 * service, launches the app fresh and stops both afterwards, so no test sees another's saved code
 * or install state. Tests type into and click views by their resource id names, then read the text
 * dump that screen() returns, where each line reads id: text. Two helpers work on that flow:
 * openSignIn takes a code that offers social sign-in as far as the sign-in screen, and tabs
 * rebuilds the bottom bar's labels from the dump.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.externalSSO.SingleSingOnActivity;
import com.alsavia.ui.lead.CreateLeadActivity;
import com.alsavia.ui.message.WebMessageActivity;
import com.alsavia.ui.viewtour.ViewTourActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client app from its launcher, against the web service stand-in: the access-code screen, a code
 * refused and accepted, an agent's own code asking for the lead form, going on without a code and
 * entering one later, the main menu with its tabs, the invitation link opening the login
 * afresh, and a code whose access offers social sign-in: signing in and out with the LoginRadius
 * stand-in's accounts, a new e-mail registered, an unverified account turned back, a password reset and Google's sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeLoginTest {
    /**
     * Built anew in setUp for every test, after the server is up, so each test begins at a newly
     * launched code screen.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The server starts before the driver is built; the static stop in tearDown runs after
        // every test, whether it passed or failed.
        AppDriver.startServer();
        app = new AppDriver();
        app.launch();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void launcherShowsTheAccessCodeScreenOfTheFirstBoard() {
        // A plain launch lands on ProspectsLogin, and its info line names the first board without
        // any choice made.
        assertTrue(app.current() instanceof ProspectsLogin);
        assertTrue(app.screen(), app.screen().contains(
                "loginPublicCodeInfoTextView: Enter the access code that your agent of the Greater Montreal Real Estate Board gave you."));
    }

    @Test
    public void anEmptyOrUnknownCodeShowsTheErrorAndTheCodeScreenStays() {
        // Validating with nothing typed is refused before any code is looked up; button1 is the
        // dialog's positive button, which must be dismissed before the field can be typed into
        // again.
        app.click("login_public_validate");
        assertTrue(app.screen(), app.screen().contains("message: Enter your access code."));
        app.click("button1");

        app.type("login_public_code_field", "NOPE99");
        app.click("login_public_validate");
        assertTrue(app.screen(), app.screen().contains("message: The access code NOPE99 is not valid."));
        app.click("button1");
        // After the refusal the same activity stays in front, and find is used as a check that its
        // code field is still there.
        assertTrue(app.current() instanceof ProspectsLogin);
        app.find("login_public_code_field");
    }

    @Test
    public void aContactsCodeOpensTheMainMenuOfItsAgent() {
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        // A new install shows the app's tour first, then the service's web messages over the main menu.
        assertTrue(app.current() instanceof ViewTourActivity);
        app.back();
        assertTrue(app.current() instanceof WebMessageActivity);
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        // tabs() joins the labels in bar order, so this checks both which tabs a contact gets and
        // their order; in the no-code test, Find an Agent and Mortgage calculator take the third
        // and fourth places.
        assertEquals("Home|Map search|My Agent|Messages|More", tabs());
        assertTrue(app.screen().contains("footerTextView: Powered by Greater Montreal Real Estate Board"));
    }

    @Test
    public void withoutACodeTheMainMenuOffersAgentsAndTheCalculator() {
        // Going on without a code still passes the tour and then the web message, hence two backs
        // before the main menu.
        app.click("noCodeButton");
        app.back(); // the tour of a new install
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("Home|Map search|Find an Agent|Mortgage calculator|More", tabs());
        // A code can still be entered later: the app starts over at the code screen.
        app.clickText("More");
        app.clickText("Enter a new agent code");
        assertTrue(app.current() instanceof ProspectsLogin);
        app.find("login_public_code_field");
    }

    @Test
    public void anAgentsOwnCodeAsksForTheLeadFormFirst() {
        // An agent's own code goes straight to CreateLeadActivity rather than to the tour, so the
        // client gives contact details before any menu.
        app.type("login_public_code_field", "TREMBLAY");
        app.click("login_public_validate");
        assertTrue(app.current() instanceof CreateLeadActivity);
        app.find("firstNameTextInputEditText");
        assertTrue(app.screen(), app.screen().contains("instructionsTextView: Enter your name and contact details so that your agent can get in touch with you."));
    }

    @Test
    public void theInvitationLinkOpensTheLoginAfresh() {
        // Kept so the identity check below can show that the link built a new ProspectsLogin
        // rather than leaving the first one in front.
        android.app.Activity first = app.current();
        // The link that an agent's invitation carries (Crm.getBrandingMsg), on the service's host: DemiBrandingActivity
        // takes it and starts the login over.
        app.open("/app?code=JANE101");
        assertTrue(app.current() instanceof ProspectsLogin && app.current() != first);
        app.find("login_public_code_field");
    }

    @Test
    public void aCodeWithSocialSignInSignsInAndOutFromTheMoreMenu() {
        openSignIn();
        // Next with the email field empty is refused before any password step.
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("message: The email address is not valid."));
        app.click("button1");
        app.type("emailTextInputEditText", "nora.bouchard@mail.example");
        app.click("nextButton");
        // A wrong password gets its own message, distinct from the invalid-email one, and leaves
        // the password field to be typed again.
        app.type("passwordTextInputEditText", "wrong");
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("message: The email or password is wrong."));
        app.click("button1");
        app.type("passwordTextInputEditText", "Nora2026");
        app.click("nextButton");
        // The right password returns to MainActivity, where the More menu's Sign in row has become
        // Sign out; confirming the sign-out dialog turns it back.
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(app.screen(), app.screen().contains("titleTextView: Sign out"));
        app.clickText("Sign out");
        app.click("button1");
        assertTrue(app.screen(), app.screen().contains("titleTextView: Sign in"));
    }

    @Test
    public void signInRegistersANewEmailTurnsBackAnUnverifiedOneResetsAPasswordAndTakesGoogle() {
        openSignIn();
        // An address the sign-in service does not know opens account creation; entering the same
        // password twice sends a verification email instead of signing in.
        app.type("emailTextInputEditText", "new.person@mail.example");
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("titleTextView: Create an account"));
        app.type("passwordTextInputEditText", "Secret99");
        app.type("confirmPasswordTextInputEditText", "Secret99");
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("message: Check your email to verify your account."));
        app.click("button1");
        // A known but unverified address is refused only after its password is given.
        app.type("emailTextInputEditText", "leo.bouchard@mail.example");
        app.click("nextButton");
        app.type("passwordTextInputEditText", "Leo2026");
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("message: Your email address is not verified yet."));
        app.click("button1");
        // The reset is asked for from the password step of a known address, without typing a
        // password.
        app.type("emailTextInputEditText", "nora.bouchard@mail.example");
        app.click("nextButton");
        app.click("forgotPasswordLinkButton");
        app.click("forgotPasswordButton");
        assertTrue(app.screen(), app.screen().contains("message: An email was sent to reset your password."));
        app.click("button1");
        // The Google button signs in without any typing and lands on the main menu already signed
        // in.
        app.click("googleLoginButton");
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(app.screen(), app.screen().contains("titleTextView: Sign out"));
    }

    /** Signs in with the code whose access offers social sign-in and opens the More menu's Sign in. */
    private void openSignIn() {
        app.type("login_public_code_field", "BOUCHARD107");
        app.click("login_public_validate");
        app.pastTourAndNews();
        app.clickText("More");
        app.clickText("Sign in");
        assertTrue(app.current() instanceof SingleSingOnActivity);
    }

    /**
     * Returns the bottom bar's labels joined by |: lines navigation_bar_item_small_label_view:
     * Home and navigation_bar_item_small_label_view: More give Home|More, and a screen with no
     * such line gives an empty string.
     */
    private String tabs() {
        StringBuilder sb = new StringBuilder();
        for (String line : app.screen().split("\n")) {
            // The label is the text after the first ': ' of the line, and the separator is added
            // only once the builder already holds a label.
            if (line.startsWith("navigation_bar_item_")) sb.append(sb.length() == 0 ? "" : "|").append(line.substring(line.indexOf(": ") + 2));
        }
        return sb.toString();
    }
}
