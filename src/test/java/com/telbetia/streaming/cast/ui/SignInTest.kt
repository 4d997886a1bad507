/*
 * Walks the sign-in journeys through the real screens. Each test launches or reaches a screen via
 * AppHost and taps views by id or text. It then checks what the app stored in its preference and
 * what the backend recorded for the account and this device. Backend settings a test changes are
 * put back in @After so later tests start from defaults. The helpers at the end build the usual
 * paths, such as home as a guest and then Login, and read dialogs, toasts and the language the app
 * sends.
 */
package com.telbetia.streaming.cast.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.device.DeviceActivity
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.ui.register.RegisterActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** J1-J12: start and sign-in, from the launcher through the app's screens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Both are getters, so each use reads AppHost's current backend and app rather than values
     * captured when the test class was built.
     */
    private val backend get() = AppHost.backend
    private val preference get() = AppHost.app.dataManagerInterface.preference

    /**
     * Runs after every test, passed or failed, so a newer version, a network session or a device
     * limit of 1 does not carry into the next test.
     */
    @After
    fun restoreBackend() {
        backend.setLatestVersion(null)
        backend.clearIspSession()
        // 2 is the limit every test but j12 relies on.
        backend.setDeviceLimit(2)
    }

    @Test
    fun j1NewerVersionShowsTheUpdateButtonWhichOpensTheStore() {
        backend.setLatestVersion("3.7.0")
        val welcome = AppHost.launch(WelcomeActivity::class.java).get()
        val update = welcome.findViewById<View>(R.id.btn_update_play_store)
        // The update button is awaited because it shows only after the version check has answered
        // with 3.7.0.
        AppHost.waitUntil { update.isShown }
        AppHost.tap(welcome, R.id.btn_update_play_store)
        // nextStartedActivity removes the intent it returns, so the null check below proves that
        // the tap started exactly one activity.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.telbetia.streaming.cast", store.dataString)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun j2NetworkSessionSignsInAndTheMismatchDialogOffersBothAccounts() {
        val first = newUid()
        // With a network session, Welcome signs in as that uid with no password, as a full account
        // rather than a guest.
        backend.setIspSession(first, "S-1")
        AppHost.launch(WelcomeActivity::class.java)
        AppHost.follow(UserGuideActivity::class.java)
        assertEquals(first, preference.user)
        assertEquals(first, preference.displayUID)
        assertFalse(preference.guestMode)
        // The backend lists exactly this device, by its ANDROID_ID, under the account.
        assertEquals(listOf(deviceId()), backend.devices(first))
        AppHost.storedToken()

        val second = newUid()
        backend.setIspSession(second, "S-2")
        // A session for a different uid, while first is stored, brings up the mismatch dialog.
        // btn_current keeps the stored account, and btn_wifi switches to the network's.
        AppHost.launch(WelcomeActivity::class.java)
        tapInDialog(R.id.btn_current)
        AppHost.follow(MainActivity::class.java)
        assertEquals(first, preference.user)

        AppHost.launch(WelcomeActivity::class.java)
        tapInDialog(R.id.btn_wifi)
        AppHost.follow(MainActivity::class.java)
        assertEquals(second, preference.user)
        // Switching also registers this device under the second uid.
        assertEquals(listOf(deviceId()), backend.devices(second))
    }

    @Test
    fun j2DashedNetworkUidSignsInOnceAsAGuest() {
        // The uid gets a dash and suffix appended, for example 912345678-1.
        backend.setIspSession("${newUid()}-1", "S-3")
        AppHost.signInAsGuest()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // runCatching absorbs the wait's failure when neither a second sign-in nor a started
        // activity appears within 3000 ms, which is the expected outcome; the asserts then decide.
        runCatching { AppHost.waitUntil(3000) { backend.signIns(deviceId()) > 1 || started.peekNextStartedActivity() != null } }
        assertEquals(1, backend.signIns(deviceId()))
        // The wait only peeked, so any activity started during it is still queued here and would
        // fail this check.
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun j3LoginWithGuestFromLogin() {
        val login = loginScreen()
        // Login, reached from the Account tab, holds no stored user, so the guest sign-in below
        // starts from empty.
        assertEquals("", preference.user)
        AppHost.tap(login, R.id.txv_login_with_guest)
        AppHost.follow(MainActivity::class.java)
        // A guest's stored user is this device's ANDROID_ID.
        assertEquals(deviceId(), preference.user)
        assertTrue(preference.guestMode)
        assertFalse(preference.isUserLoggedOut)
        AppHost.storedToken()
    }

    @Test
    fun j4DeepLinkOpensTheTitlesDetail() {
        AppHost.signInAsGuest()
        // The deep link names title id 10, type 1 and an empty url parameter. Delivered to Welcome
        // with a guest session already stored, it must lead to DetailActivity showing that title's
        // name.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/title?id=10&type=1&url="))
        AppHost.launch(WelcomeActivity::class.java, link)
        val detail = AppHost.follow(DetailActivity::class.java).get()
        AppHost.waitUntil { "The Long River" in AppHost.visibleTexts(detail) }
    }

    @Test
    fun j5PasswordLoginGoesHome() {
        val uid = newUid()
        // USER_NET, the account type given here, is what preference.accountType must hold after
        // login.
        backend.addAccount(uid, "USER_NET", "4321")
        loginWith(loginScreen(), uid, "4321")
        AppHost.follow(MainActivity::class.java)
        assertEquals(uid, preference.user)
        assertEquals(uid, preference.displayUID)
        assertEquals("USER_NET", preference.accountType)
        assertFalse(preference.guestMode)
        assertEquals(listOf(deviceId()), backend.devices(uid))
        AppHost.storedToken()
    }

    @Test
    fun j6LanguageFromTheAccountListAndTheLoginFlags() {
        val main = AppHost.goHome().get()
        account(main)
        AppHost.tap(main, R.id.txv_select_language)
        val list = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the language list is picked and confirmed. The OK in the next dialog then
        // sends the app back through Welcome to Main.
        list.listView.performItemClick(null, 1, 1)
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        tapInDialog(R.id.btn_ok)
        AppHost.follow(WelcomeActivity::class.java)
        val restarted = AppHost.follow(MainActivity::class.java).get()
        // Language 1 must give the en-US locale on the restarted screen and en on every request.
        assertEquals(1, preference.language)
        assertEquals(Locale("en", "US"), restarted.resources.configuration.locales[0])
        assertEquals("en", sentLanguage())

        account(restarted)
        AppHost.tap(restarted, R.id.btn_login_acc)
        AppHost.follow(WelcomeActivity::class.java)
        val login = AppHost.follow(LoginActivity::class.java)
        AppHost.tap(login.get(), R.id.iv_mm_zgy)
        // Idling runs whatever the flag tap left queued on the main looper before the language is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, preference.language)
        // Language 2 must give the zg-ZG locale and zg on requests.
        assertEquals(Locale("zg", "ZG"), login.get().resources.configuration.locales[0])
        assertEquals("zg", sentLanguage())
    }

    @Test
    fun j7PhoneSignUpWithOtpResendAndWalletPasswordThenLogin() {
        // An 11-digit number is signed up without its first two digits, on Next and on Resend.
        val phone = newUid()
        val login = loginScreen()
        AppHost.tap(login, R.id.txv_sign_up)
        val register = AppHost.follow(RegisterActivity::class.java).get()
        // With newUid's nine digits, for example 912345678, the field gets 09912345678, and the
        // backend holds the OTP under 912345678.
        type(register, R.id.edt_phone, "09$phone")
        AppHost.tap(register, R.id.btn_next)
        AppHost.waitUntil { register.findViewById<View>(R.id.view_verify_otp).isShown }
        val firstOtp = backend.otpFor(phone)
        // Three minutes of main-looper time pass before Resend is tapped, so any delayed task on
        // the verify step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        AppHost.tap(register, R.id.btn_resend)
        AppHost.waitUntil { backend.otpFor(phone) != firstOtp }
        type(register, R.id.comp_otp, backend.otpFor(phone))
        AppHost.waitUntil { register.findViewById<View>(R.id.view_set_new_password).isShown }
        type(register, R.id.edt_new_password, "2468")
        type(register, R.id.edt_confirm_new_password, "2469")
        AppHost.tap(register, R.id.btn_confirm_password)
        // A confirmation that differs (2469 against 2468) is refused with a dialog. After OK, the
        // matching value goes through and Register finishes.
        assertEquals(register.getString(R.string.password_does_not_match), dialogMessage())
        tapInDialog(R.id.btn_ok)
        type(register, R.id.edt_confirm_new_password, "2468")
        AppHost.tap(register, R.id.btn_confirm_password)
        AppHost.waitUntil { register.isFinishing }
        assertTrue(backend.checkPassword(phone, "2468"))

        // The Login screen opened before sign-up is reused for the new credentials.
        loginWith(login, phone, "2468")
        AppHost.follow(MainActivity::class.java)
        assertEquals(phone, preference.user)
    }

    @Test
    fun j8EmailSignUpWithOtpSignsInToTheGuide() {
        val email = "new${newUid()}@example.com"
        val register = signUpScreen()
        fillEmailSignUp(register, email, "pass5678", "pass5678")
        AppHost.tap(register, R.id.btn_register_email)
        AppHost.waitUntil { register.findViewById<View>(R.id.view_verify_otp).isShown }
        type(register, R.id.comp_otp, backend.otpFor(email))
        // A new email account lands on the user guide, not home, and the null check shows that
        // nothing else was started.
        AppHost.follow(UserGuideActivity::class.java)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(email, preference.user)
        assertFalse(preference.guestMode)
        assertTrue(backend.checkPassword(email, "pass5678"))
        assertEquals(listOf(deviceId()), backend.devices(email))
        AppHost.storedToken()
    }

    @Test
    fun j9ForgotPasswordByEmailThenOnlyTheNewPasswordSignsIn() {
        val email = "reset${newUid()}@example.com"
        backend.addAccount(email, "USER_MC", "old12345")
        val login = loginScreen()
        AppHost.tap(login, R.id.txv_forgot_password)
        val register = AppHost.follow(RegisterActivity::class.java).get()
        type(register, R.id.edt_reset_email, email)
        AppHost.tap(register, R.id.btn_reset_password)
        AppHost.waitUntil { register.findViewById<View>(R.id.view_verify_otp).isShown }
        type(register, R.id.comp_otp, backend.otpFor(email))
        AppHost.waitUntil { register.findViewById<View>(R.id.view_set_new_password).isShown }
        type(register, R.id.edt_new_password, "new12345")
        type(register, R.id.edt_confirm_new_password, "new12345")
        AppHost.tap(register, R.id.btn_confirm_password)
        AppHost.waitUntil { register.isFinishing }

        // After the reset, the old password must be refused with the wrong-credentials dialog, and
        // only the new one reaches home.
        loginWith(login, email, "old12345")
        AppHost.waitUntil { dialogMessage() == "The user ID or password is not correct." }
        tapInDialog(R.id.btn_ok)
        loginWith(login, email, "new12345")
        AppHost.follow(MainActivity::class.java)
        assertEquals(email, preference.user)
    }

    @Test
    fun j10PrivacyPolicyLinkOpensTheWebView() {
        val register = signUpScreen()
        val terms = register.findViewById<TextView>(R.id.tv_agree_terms_and_policy)
        // single() requires exactly one clickable span in the agreement text. Clicking it must
        // open WebViewDisplay on the privacy-policy URL.
        val link = (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single()
        link.onClick(terms)
        val page = AppHost.follow(WebViewDisplay::class.java).get()
        assertEquals("https://app-portal.example/privacy-policy/",
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun j11GuideSkipThenDarkModeIsStoredAndApplied() {
        val guide = AppHost.signInAsGuest().get()
        AppHost.tap(guide, guide.getString(R.string.skip))
        val mode = AppHost.follow(ChooseModeActivity::class.java).get()
        // Get started stays disabled until a theme is picked.
        assertFalse(mode.findViewById<View>(R.id.btn_get_started).isEnabled)
        AppHost.tap(mode, R.id.iv_dark_theme)
        AppHost.tap(mode, R.id.btn_get_started)
        assertTrue(preference.isDarkMode)
        AppHost.follow(WelcomeActivity::class.java)
        val main = AppHost.follow(MainActivity::class.java).get()
        // Dark mode must become the process-wide default night mode and also show in the restarted
        // screen's configuration.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(main.resources.configuration.isNightModeActive)
    }

    @Test
    fun j12DeviceLimitLeadsToDevicesWhereARevokeLetsLoginSucceed() {
        val uid = newUid()
        backend.addAccount(uid, "USER_NET", "1357")
        backend.setDeviceLimit(1)
        // With a limit of 1, the sign-in elsewhere fills the only slot, so this device's login is
        // refused with the device-limit dialog.
        signInElsewhere(uid, "1357")
        val login = loginScreen()
        loginWith(login, uid, "1357")
        AppHost.waitUntil { dialogMessage() == "This account is already used on 1 devices. Remove one to sign in on this device." }
        tapInDialog(R.id.btn_ok)
        val devices = AppHost.follow(DeviceActivity::class.java).get()
        AppHost.waitUntil { "other phone" in AppHost.visibleTexts(devices) }
        AppHost.tap(devices, devices.getString(R.string.label_revoke))
        tapInDialog(R.id.btn_ok)
        // OK with an empty revoke password only raises this toast. The account password is then
        // typed into the revoke dialog's field.
        assertEquals(devices.getString(R.string.password_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        (ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_password_revoke)).setText("1357")
        tapInDialog(R.id.btn_ok)
        AppHost.waitUntil { dialogMessage() == "The device has been removed." }
        // Once the other phone is removed, the account has no devices, and the login that follows
        // registers only this one.
        assertTrue(backend.devices(uid).isEmpty())
        tapInDialog(R.id.btn_ok)
        AppHost.follow(WelcomeActivity::class.java)
        val again = AppHost.follow(LoginActivity::class.java).get()
        loginWith(again, uid, "1357")
        AppHost.follow(MainActivity::class.java)
        assertEquals(listOf(deviceId()), backend.devices(uid))
    }

    @Test
    fun loginRefusesEmptyFieldsAndAWrongPassword() {
        val uid = newUid()
        backend.addAccount(uid, "USER_NET", "4321")
        val login = loginScreen()
        AppHost.tap(login, R.id.btn_login)
        // The uid is checked before the password, each with its own toast. A wrong password then
        // leaves user and accountType empty and starts no activity.
        assertEquals(login.getString(R.string.uid_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        type(login, R.id.edt_uid, uid)
        AppHost.tap(login, R.id.btn_login)
        assertEquals(login.getString(R.string.password_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        loginWith(login, uid, "0000")
        AppHost.waitUntil { dialogMessage() == "The user ID or password is not correct." }
        assertEquals("", preference.user)
        assertEquals("", preference.accountType)
        tapInDialog(R.id.btn_ok)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun signUpRefusesBadFormsAUsedEmailAndAWrongOtp() {
        val register = signUpScreen()
        fillEmailSignUp(register, "a${newUid()}@example.com", "pass1", "pass2")
        AppHost.tap(register, R.id.btn_register_email)
        // The mismatch is reported before any other check: 'pass1' against 'pass2'.
        assertEquals("Password doesn't match", dialogMessage())
        tapInDialog(R.id.btn_ok)
        fillEmailSignUp(register, "", "pass1", "pass1")
        AppHost.tap(register, R.id.btn_register_email)
        assertEquals("Fields can't be empty!", dialogMessage())
        tapInDialog(R.id.btn_ok)
        fillEmailSignUp(register, "c${newUid()}@example.com", "pass1", "pass1", agree = false)
        AppHost.tap(register, R.id.btn_register_email)
        // An unticked agreement gives the same message as an empty email, and the form never moves
        // on to the verify view.
        assertEquals("Fields can't be empty!", dialogMessage())
        tapInDialog(R.id.btn_ok)
        assertFalse(register.findViewById<View>(R.id.view_verify_otp).isShown)
        fillEmailSignUp(register, "demo@example.com", "pass1", "pass1")
        AppHost.tap(register, R.id.btn_register_email)
        AppHost.waitUntil { dialogMessage() == "This email is already registered. Please sign in." }
        tapInDialog(R.id.btn_ok)

        val email = "b${newUid()}@example.com"
        fillEmailSignUp(register, email, "pass1", "pass1")
        AppHost.tap(register, R.id.btn_register_email)
        AppHost.waitUntil { register.findViewById<View>(R.id.view_verify_otp).isShown }
        // The wrong code is chosen to differ from the real OTP: 111111 if the real one is 000000,
        // otherwise 000000.
        val wrong = if (backend.otpFor(email) == "000000") "111111" else "000000"
        type(register, R.id.comp_otp, wrong)
        AppHost.waitUntil { dialogMessage() == "The code is not correct." }
        // After a wrong code, the verify view stays up and no user is stored.
        assertTrue(register.findViewById<View>(R.id.view_verify_otp).isShown)
        assertEquals("", preference.user)
    }

    // ---- helpers ----

    /** A new nine-digit uid (the form of a network or phone account). */
    private fun newUid() = "9" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

    /**
     * ANDROID_ID is the id the backend records for this device and the guest's user id, as the
     * asserts compare.
     */
    private fun deviceId() = Settings.Secure.getString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Typing a full code into comp_otp is enough for the app to verify it, as the OTP steps above
     * show; no button is tapped there.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun loginWith(login: Activity, uid: String, password: String) {
        type(login, R.id.edt_uid, uid)
        type(login, R.id.edt_password, password)
        AppHost.tap(login, R.id.btn_login)
    }

    /**
     * Gives null when no dialog has been shown, the latest is dismissed, or it has no txv_message.
     * waitUntil can therefore compare it with a string until the expected dialog appears.
     */
    private fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.txv_message)?.text?.toString()

    private fun tapInDialog(id: Int) {
        // The click waits until the latest showing dialog contains the view, so it does not run
        // before that dialog is up.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    private fun fillEmailSignUp(register: Activity, email: String, password: String, confirm: String, agree: Boolean = true) {
        type(register, R.id.edt_register_email, email)
        type(register, R.id.edt_register_password, password)
        type(register, R.id.edt_confirm_password, confirm)
        // With agree false the terms box is left unticked, which the form reports like an empty
        // field.
        register.findViewById<android.widget.CheckBox>(R.id.cb_agree_terms_and_policy).isChecked = agree
    }

    /** The language the app's requests carry now, seen by a server of the test's own. */
    private fun sentLanguage(): String = MockWebServer().use { server ->
        server.enqueue(MockResponse().setBody("{}"))
        // The status call gets an absolute URL on this server, so the request goes through the
        // app's own service and client but reaches this server instead of the backend.
        AppHost.app.dataManagerInterface.lypService.serviceV2().status(server.url("/json/status").toString()).blockingGet()
        val sent = server.takeRequest()
        // The lang query parameter and the header must agree before the header's value is
        // returned.
        assertEquals(sent.requestUrl!!.queryParameter("lang"), sent.getHeader("X-Telbetia-Lang"))
        sent.getHeader("X-Telbetia-Lang")!!
    }

    /** Another phone signs in to the account, as the app would from there. */
    private fun signInElsewhere(uid: String, password: String) {
        // The form signs in to the auth endpoint directly, as another device with identifier
        // other-phone and the name "other phone".
        val body = okhttp3.FormBody.Builder().add("name", uid).add("password", password).add("provider", "userMC")
            .add("identifier", "other-phone").add("device", "other phone").add("os_version", "14").build()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.apiUrl() + "auth").post(body).build()).execute().use {
            // check fails the test with the response body when the backend refuses the sign-in.
            check(it.isSuccessful) { it.body!!.string() }
        }
    }

    private fun account(main: MainActivity) {
        // Selecting the tab by id acts like a tap on it. The wait ends once the Account screen's
        // language row is shown.
        main.findViewById<BottomNavigationView>(R.id.bot_nav_view).selectedItemId = R.id.navigation_account
        AppHost.waitUntil { main.findViewById<View>(R.id.txv_select_language)?.isShown == true }
    }

    /** Home as a guest, then the Account tab's "Log in": the Login screen. */
    private fun loginScreen(): LoginActivity {
        val main = AppHost.goHome().get()
        account(main)
        AppHost.tap(main, R.id.btn_login_acc)
        // Log in on the Account tab passes through Welcome before Login opens.
        AppHost.follow(WelcomeActivity::class.java)
        return AppHost.follow(LoginActivity::class.java).get()
    }

    private fun signUpScreen(): RegisterActivity {
        val login = loginScreen()
        AppHost.tap(login, R.id.txv_sign_up)
        val register = AppHost.follow(RegisterActivity::class.java).get()
        // Register opens on the phone form, and this tap switches it to the email form.
        AppHost.tap(register, R.id.txv_sing_up_with_email)
        return register
    }
}
