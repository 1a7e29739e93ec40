/*
 * Drives Register_Activity under Robolectric through its two-step sign-up form. stepOne fills the
 * first step and clicks next, and stepTwo does that with valid values and then requires the second
 * step to be visible. The tests then work the username, referral and captcha controls. Results are
 * read from field errors, the latest toast, the next started activity and values read back through
 * PrefsHelper. Several tests call signUp first so that an email, username or referral code already
 * exists to collide with or to refer to.
 */
package com.qubit.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.Splash_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class RegisterTest extends AppTest {
    /**
     * Application context used to resolve string resources and read PrefsHelper values, so
     * assertions compare against the app's own texts rather than copied literals.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Fills the first step with the given values and presses next. */
    private static Register_Activity stepOne(String email, String password, String confirm, boolean terms) {
        // setup() moves the activity through create, start and resume, so binding is filled in
        // before any field is set.
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
        // The full name is always this non-empty value, so the fill-all-fields case depends only
        // on the other arguments, here an empty email.
        register.binding.fullNameInput.setText("Reg Tester");
        register.binding.emailInput.setText(email);
        register.binding.passwordInput.setText(password);
        register.binding.confirmPasswordInput.setText(confirm);
        register.binding.termsCheckBox.setChecked(terms);
        // Returns right after the click; results that may arrive later are checked by callers
        // through until or errorShown.
        register.binding.nextButton.performClick();
        return register;
    }

    private static Register_Activity stepTwo(String email) throws InterruptedException {
        // "secret123" has nine characters, which clears the length rule that rejects "short". The
        // email must be unregistered, or the first step stays visible and the condition below
        // never holds.
        Register_Activity register = stepOne(email, "secret123", "secret123", true);
        until(() -> register.binding.secondStepLayout.getVisibility() == View.VISIBLE);
        return register;
    }

    private void errorShown(EditText field, int message) throws InterruptedException {
        // String.valueOf turns a null error into "null", which matches no message, so the
        // condition stays false until the field shows this exact error.
        until(() -> app.getString(message).equals(String.valueOf(field.getError())));
    }

    @Test
    public void registersWithReferralAndStoresUser() throws Exception {
        // Rita's username "ritaref" is reused as Rob's referral code below, so the referral is
        // accepted only because this account exists.
        signUp("Rita Ref", "rita@register.example", "ritaref");
        Register_Activity register = stepTwo("rob@register.example");
        assertEquals(View.GONE, register.binding.firstStepLayout.getVisibility());
        // captcha_status is not "true" here, so the second step hides the captcha box and
        // registration needs no tick.
        assertEquals(View.GONE, register.binding.captchaCheckBox.getVisibility());
        register.binding.usernameInput.setText("robreg");
        register.binding.referralInput.setText("ritaref");
        register.binding.registerButton.performClick();
        Intent next = nextStarted(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.registration_done), ShadowToast.getTextOfLatestToast());
        assertEquals("robreg", PrefsHelper.getUserString(app, "u_username", ""));
        assertEquals("ritaref", PrefsHelper.getUserString(app, "u_referby", ""));
        assertEquals("rob@register.example", PrefsHelper.getUserString(app, "u_email", ""));
        assertEquals("10", PrefsHelper.getUserString(app, "c_balance", ""));
        assertEquals("true", PrefsHelper.getUserString(app, "isLogin", ""));
        // The stored token must equal the one FirebaseMessaging hands out, so registration reads
        // it from there.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), register.token);
    }

    @Test
    public void linksOpenLoginAndPolicy() throws Exception {
        // Splash_Activity runs before Register_Activity in both tests that depend on server
        // settings: the policy link here, and captcha_status in the captcha test.
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
        register.binding.loginButton.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        register.binding.termsText.performClick();
        // getNextStartedActivity takes intents off the queue, so this returns the policy intent
        // and not the login intent consumed above.
        Intent policy = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://app.example/policy", policy.getDataString());
    }

    @Test
    public void captchaMustBeTickedWhenRequired() throws Exception {
        // Set before the splash runs so that Register_Activity sees it. finally restores "false"
        // even if an assertion fails, keeping captcha off for other tests.
        server.setSetting("captcha_status", "true");
        try {
            nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
            Register_Activity register = stepTwo("cat@register.example");
            assertEquals(View.VISIBLE, register.binding.captchaCheckBox.getVisibility());
            register.binding.usernameInput.setText("catreg");
            register.binding.registerButton.performClick();
            // Without the tick, register only shows a toast and starts nothing.
            assertEquals(app.getString(R.string.check_to_continue), ShadowToast.getTextOfLatestToast());
            register.binding.captchaCheckBox.performClick();
            until(() -> register.captchaVerified);
            register.binding.registerButton.performClick();
            assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
            // A second click unticks the box, clears captchaVerified and shows a literal text
            // rather than a string resource.
            register.binding.captchaCheckBox.performClick();
            assertFalse(register.captchaVerified);
            assertEquals("Captcha Not Verified!", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setSetting("captcha_status", "false");
        }
    }

    @Test
    public void firstStepRejectsBadInputAndRegisteredEmail() throws Exception {
        signUp("Ed Taken", "ed@register.example", "edtaken");
        // The empty email fails before any format check, giving a toast instead of a field error.
        stepOne("", "secret123", "secret123", true);
        assertEquals(app.getString(R.string.fill_all_the_fields), ShadowToast.getTextOfLatestToast());
        Register_Activity register = stepOne("new@register.example", "short", "short", true);
        errorShown(register.binding.passwordInput, R.string.password_length_should_not_be_less_than_8_char);
        register = stepOne("new@register.example", "secret123", "secret124", true);
        errorShown(register.binding.confirmPasswordInput, R.string.confirm_password_is_not_matched_with_password);
        // "new@register" has no dot after the @ and is rejected as a bad format.
        register = stepOne("new@register", "secret123", "secret123", true);
        errorShown(register.binding.emailInput, R.string.invalid_email_format);
        register = stepOne("new@register.example", "secret123", "secret123", false);
        // With terms unticked, the refusal is shown by replacing termsText's text, not as an error
        // or toast.
        assertEquals(app.getString(R.string.please_check_here_to_proceed_next), register.binding.termsText.getText().toString());
        register = stepOne("ed@register.example", "secret123", "secret123", true);
        errorShown(register.binding.emailInput, R.string.email_is_already_registered);
        // A registered email keeps the form on step one.
        assertEquals(View.VISIBLE, register.binding.firstStepLayout.getVisibility());
        offline(() -> {
            Register_Activity unreached = stepOne("new@register.example", "secret123", "secret123", true);
            untilToast(app.getString(R.string.no_internet_connection));
            // Once the no-internet toast is up, the loading dialog must be closed.
            assertFalse(unreached.loadingDialog.isShowing());
        });
    }

    @Test
    public void secondStepRejectsBadUsernameAndReferral() throws Exception {
        signUp("Una Taken", "una@register.example", "unatkn");
        Register_Activity register = stepTwo("ivy@register.example");
        register.binding.registerButton.performClick();
        errorShown(register.binding.usernameInput, R.string.enter_username);
        // Two characters fail the length rule, while "ivyreg" (six) passes it further down.
        register.binding.usernameInput.setText("iv");
        register.binding.registerButton.performClick();
        errorShown(register.binding.usernameInput, R.string.should_be_grater_than_3_less_than_8);
        register.binding.usernameInput.setText("unatkn");
        register.binding.registerButton.performClick();
        errorShown(register.binding.usernameInput, R.string.username_already_exists);
        register.binding.usernameInput.setText("ivyreg");
        // "nobody" matches no signed-up username, so the referral is refused.
        register.binding.referralInput.setText("nobody");
        register.binding.registerButton.performClick();
        errorShown(register.binding.referralInput, R.string.invalid_referral_code);
        // None of the failed attempts may start another activity.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
