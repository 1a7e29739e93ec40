/*
 * Walks the three-step password reset: email, then OTP, then new password, each step shown by
 * switching layout visibility. otpStep requests an OTP and waits for its layout, the test server's
 * otp(email) supplies the real code, and submit fills both password fields and taps submit.
 * assertError resolves a string resource and compares it with a field's error, so validation
 * failures are read from the EditTexts themselves.
 */
package com.qubit.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Asks for an OTP for the email and waits for the OTP step. */
    private static ForgetPassword_Activity otpStep(String email) throws InterruptedException {
        ForgetPassword_Activity reset = Robolectric.buildActivity(ForgetPassword_Activity.class).setup().get();
        reset.binding.emailInput.setText(email);
        reset.binding.getOtpButton.performClick();
        // The OTP layout only becomes visible after the server answers, so this wait marks the end
        // of the request.
        until(() -> reset.binding.otpLayout.getVisibility() == View.VISIBLE);
        return reset;
    }

    private static void submit(ForgetPassword_Activity reset, String password, String confirm) {
        reset.binding.newPasswordInput.setText(password);
        reset.binding.confirmPasswordInput.setText(confirm);
        reset.binding.submitButton.performClick();
    }

    private void assertError(EditText field, int message) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // mismatch instead of a NullPointerException.
        assertEquals(app.getString(message), String.valueOf(field.getError()));
    }

    @Test
    public void resetsPasswordWithOtp() throws Exception {
        signUp("Fay Forgot", "fay@forget.example", "fayfgt");
        ForgetPassword_Activity reset = otpStep("fay@forget.example");
        // Moving to the OTP step hides the email form.
        assertEquals(View.GONE, reset.binding.emailLayout.getVisibility());
        reset.binding.otpInput.setText(server.otp("fay@forget.example"));
        reset.binding.verifyOtpButton.performClick();
        until(() -> reset.binding.newPasswordLayout.getVisibility() == View.VISIBLE);
        submit(reset, "newpass123", "newpass123");
        // A reset sends the user to login with a success toast, and the sign-in below proves the
        // server stored the new password.
        assertEquals(Login_Activity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertEquals(app.getString(R.string.password_reset_successfully_login_to_continue), ShadowToast.getTextOfLatestToast());

        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.binding.emailInput.setText("fay@forget.example");
        login.binding.passwordInput.setText("newpass123");
        login.binding.loginButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // The reset screen's own login link also opens login.
        reset.binding.loginButton.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectsBadEmailWrongOtpAndWeakPassword() throws Exception {
        signUp("Gus Guess", "gus@forget.example", "gusgss");
        ForgetPassword_Activity reset = Robolectric.buildActivity(ForgetPassword_Activity.class).setup().get();
        // Email checks run in order: an empty field, an address without a top-level domain, then
        // an unknown address, which the server refuses with the generic toast while the email step
        // stays visible.
        reset.binding.getOtpButton.performClick();
        assertError(reset.binding.emailInput, R.string.enter_email);
        reset.binding.emailInput.setText("gus@forget");
        reset.binding.getOtpButton.performClick();
        assertError(reset.binding.emailInput, R.string.invalid_email);
        reset.binding.emailInput.setText("nobody@forget.example");
        reset.binding.getOtpButton.performClick();
        untilToast(app.getString(R.string.something_went_wrong));
        assertEquals(View.VISIBLE, reset.binding.emailLayout.getVisibility());

        ForgetPassword_Activity otp = otpStep("gus@forget.example");
        otp.binding.verifyOtpButton.performClick();
        assertError(otp.binding.otpInput, R.string.enter_otp);
        // A wrong code is refused asynchronously, so its error is awaited, and the password step
        // stays hidden.
        otp.binding.otpInput.setText("000000");
        otp.binding.verifyOtpButton.performClick();
        until(() -> app.getString(R.string.invalid_otp).equals(String.valueOf(otp.binding.otpInput.getError())));
        assertEquals(View.GONE, otp.binding.newPasswordLayout.getVisibility());

        otp.binding.otpInput.setText(server.otp("gus@forget.example"));
        otp.binding.verifyOtpButton.performClick();
        until(() -> otp.binding.newPasswordLayout.getVisibility() == View.VISIBLE);
        // Each bad pair is rejected on the field asserted: empty new, empty confirm, a too-short
        // new password, a too-short confirm, then a mismatch. None of them leaves the screen.
        submit(otp, "", "newpass123");
        assertError(otp.binding.newPasswordInput, R.string.enter_new_password);
        submit(otp, "newpass123", "");
        assertError(otp.binding.confirmPasswordInput, R.string.confirm_new_password);
        submit(otp, "short", "newpass123");
        assertError(otp.binding.newPasswordInput, R.string.password_should_be_grater_than_8);
        submit(otp, "newpass123", "short");
        assertError(otp.binding.confirmPasswordInput, R.string.password_should_be_grater_than_8);
        submit(otp, "newpass123", "newpass124");
        assertError(otp.binding.confirmPasswordInput, R.string.password_and_confirmpassword_not_matched);
        assertEquals(null, shadowOf(otp).getNextStartedActivity());

        // Offline, requesting an OTP must end in the generic toast with the loading dialog closed.
        offline(() -> {
            ShadowToast.reset();
            ForgetPassword_Activity unreached = Robolectric.buildActivity(ForgetPassword_Activity.class).setup().get();
            unreached.binding.emailInput.setText("gus@forget.example");
            unreached.binding.getOtpButton.performClick();
            untilToast(app.getString(R.string.something_went_wrong));
            assertFalse(unreached.loadingDialog.isShowing());
        });
    }
}
