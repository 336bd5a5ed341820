/*
 * Robolectric tests that drive the china1010 activity the way the platform and the game's native
 * side would, then check what came out through log tags, toasts, dialogs and views. launch()
 * starts the activity from the manifest's launcher intent, request() feeds a code and parameter
 * through the static china1010.sendMessage and waits for the main looper to get work, and key(),
 * pressBack() and clickLatestDialog() stand in for the player. Every launched controller is kept
 * in launched so tearDown can close it, and the static SmsPayFactory switches are reset there
 * because they outlive a single test.
 */
package com.lannerix.ruigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import billingSDK.billingDemo.SmsPayFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class China1010Test {

    /**
     * Holds controllers in launch order; a test that destroys one itself removes it first, so
     * tearDown never closes the same controller twice.
     */
    private final List<ActivityController<china1010>> launched = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<china1010> controller : launched) {
            // Runs the remaining lifecycle steps in the order Android would after a resumed
            // activity.
            controller.pause().stop().destroy();
        }
        // These settings live in static fields, so a test that turns music off or marks purchases
        // paid would otherwise change every later test in the same JVM.
        SmsPayFactory.setMusicEnabled(true);
        SmsPayFactory.setPaidForTests(false);
    }

    /** Starts the manifest's launcher activity, as Android does. */
    private china1010 launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher points at any other activity, instead of letting a
        // test build china1010 directly and hide that.
        assertEquals(china1010.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is fully running when returned.
        ActivityController<china1010> controller = Robolectric.buildActivity(china1010.class, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Sends a request as native code does and lets the relay timer hand it to the main thread. */
    private static void request(int code, String para) throws InterruptedException {
        china1010.sendMessage(code, para);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // sendMessage is answered from another thread, so this polls while the main looper is
        // empty, for at most 200 × 10 ms = 2 s; once a task is queued, idle() runs it. If nothing
        // is ever posted, as for an ignored code, the full 2 s pass and idle() runs nothing.
        for (int i = 0; i < 200 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
    }

    private static boolean key(china1010 activity, int action, int keyCode) {
        // Dispatching through the decor view lets the focused view see the key before the
        // activity, as on a device.
        return activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    private static boolean pressBack(china1010 activity) {
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Only the key-up result is returned, because the GL view consumes the back key-down, so
        // the activity decides what back does on key-up.
        boolean consumed = key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Runs anything the back handler posted, such as a dialog or a visibility change.
        shadowOf(Looper.getMainLooper()).idle();
        return consumed;
    }

    private static void clickLatestDialog(int button) {
        // Takes the most recent dialog and fails if it was already dismissed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric clears the log between tests, so the counts checked below only see lines from
     * the current test, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartTellsBillingSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertTrue(logs("SmsPayFactory").contains("onApplicationCreated " + CmgameApplication.class.getName()));

        // Without a megjb built for the device, the link error is logged and the start goes on.
        File library = new File(System.getProperty("java.library.path"), System.mapLibraryName("megjb"));
        File aside = new File(library.getPath() + ".aside");
        // renameTo gives false when the library is not at java.library.path, so the test fails
        // here instead of passing without hiding anything.
        assertTrue(library.renameTo(aside));
        try {
            new CmgameApplication().onCreate();
        } finally {
            // Restored in finally, so a failing onCreate cannot leave the library hidden from
            // later tests.
            assertTrue(aside.renameTo(library));
        }
        // The first line logged under this tag is expected to name the library that failed to
        // link.
        assertTrue(logs("CmgameApplication").get(0).contains("megjb"));
    }

    @Test
    public void gameLaunchShowsCoverThenGame() throws Exception {
        china1010 activity = launch();
        // Startup sends exactly two messages in order: 901 with the package name, then 202 with an
        // empty parameter while music is on.
        assertEquals(Arrays.asList("901 com.lannerix.ruigame", "202 "), logs("cocos2dcpp"));
        assertTrue(logs("DCAgent").contains("setReportMode 1"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        // The cover is added to the content view after the game frame, so it sits on top of it.
        ImageView cover = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.cover, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.INVISIBLE, frame.getVisibility());

        // Child 0 of the frame is the text-input placeholder, so the GL view is child 1.
        GLSurfaceView gl = (Cocos2dxGLSurfaceView) frame.getChildAt(1);
        assertTrue(gl.hasFocus());
        // GLSurfaceView has no getter for its config chooser, so the chosen sizes are read from
        // private framework fields; renaming those fields in the Android jar breaks this.
        Field field = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
        field.setAccessible(true);
        Object chooser = field.get(gl);
        int[] sizes = new int[6];
        String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        for (int i = 0; i < names.length; i++) {
            Field size = chooser.getClass().getDeclaredField(names[i]);
            size.setAccessible(true);
            sizes[i] = size.getInt(chooser);
        }
        // Expects RGB 5-6-5, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        assertEquals("[5, 6, 5, 0, 16, 8]", Arrays.toString(sizes));

        // Brackets the cover delay: still shown at 2900 ms and gone by 3100 ms, so only a swap in
        // that window passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, cover.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void musicOffIsReportedAs201() {
        // Set before launch because the choice between 201 and 202 is made during startup.
        SmsPayFactory.setMusicEnabled(false);
        launch();
        assertEquals(Arrays.asList("901 com.lannerix.ruigame", "201 "), logs("cocos2dcpp"));
    }

    @Test
    public void paidPurchaseIsReportedToNative() throws Exception {
        launch();
        // Set after launch but before the click, since the Pay button reads this switch only when
        // pressed.
        SmsPayFactory.setPaidForTests(true);
        request(103, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Buy item 2?", shadowOf(dialog).getMessage().toString());
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid purchase echoes its request code back with an empty parameter.
        assertTrue(logs("cocos2dcpp").contains("103 "));
    }

    @Test
    public void unpaidOrCancelledPurchaseIsNotReported() throws Exception {
        launch();
        request(101, "");
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // The failure toast ends with the text the billing callback passed to onPurchaseFailed.
        assertEquals("支付失败，请稍后再试~no payment taken", ShadowToast.getTextOfLatestToast());
        request(109, "");
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // Only the two startup messages remain, so neither a failed nor a cancelled purchase
        // reaches native.
        assertEquals(2, logs("cocos2dcpp").size());
    }

    @Test
    public void webViewLoadsUrlAndBackHidesIt() throws Exception {
        china1010 activity = launch();
        request(300, "http://localhost/notice.html");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The web view is appended last to the content view, after the game frame and the cover.
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().width);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getAllowFileAccess());
        assertTrue(web.getSettings().getUseWideViewPort());
        assertEquals("http://localhost/notice.html", shadowOf(web).getLastLoadedUrl());
        // Returning true with a new loaded URL shows that links open inside the same web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next.html"));
        assertEquals("http://localhost/next.html", shadowOf(web).getLastLoadedUrl());

        // While the web view is up, back hides it instead of opening the exit dialog.
        assertTrue(pressBack(activity));
        assertEquals(View.GONE, web.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        china1010 activity = launch();
        pressBack(activity);
        // Cancelling the exit dialog must leave the game running and send nothing.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(logs("cocos2dcpp").contains("999 "));

        pressBack(activity);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // Confirming sends 999 to native and tells the analytics SDK that the process is exiting.
        assertTrue(logs("cocos2dcpp").contains("999 "));
        assertTrue(logs("DCAgent").contains("onKillProcessOrExit"));
    }

    @Test
    public void moreGamesOpensBillingSdkList() throws Exception {
        launch();
        request(301, "");
        assertTrue(logs("SmsPayFactory").contains("viewMoreGames china1010"));
    }

    @Test
    public void logoutFinishesActivity() throws Exception {
        china1010 activity = launch();
        // The same code 999 coming from native finishes the activity without asking.
        request(999, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeKeysStepMusicStream() {
        china1010 activity = launch();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Each volume key is consumed and changes the music stream by exactly one step from
        // wherever it started.
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pauseAndResumeReachSdks() {
        launch();
        // The controller from launch() goes through one pause and resume, and both SDKs must
        // receive the activity itself.
        launched.get(0).pause().resume();
        for (String tag : new String[] {"SmsPayFactory", "DCAgent"}) {
            assertTrue(logs(tag).contains("onPause china1010"));
            assertTrue(logs(tag).contains("onResume china1010"));
        }
    }

    @Test
    public void zeroOrUnknownRequestDoesNothing() throws Exception {
        china1010 activity = launch();
        // Neither 0 nor an unknown code may open a dialog, finish the activity or send anything,
        // so each of these requests waits out the full polling time.
        request(0, "");
        request(555, "");
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertEquals(2, logs("cocos2dcpp").size());
    }

    @Test
    public void relaunchedGameTakesRequests() throws Exception {
        china1010 first = launch();
        request(999, "");
        // The first activity is destroyed before relaunching, so the second 999 must reach the new
        // activity and not the finished one.
        launched.remove(0).pause().stop().destroy();
        assertTrue(first.isFinishing());
        china1010 second = launch();
        request(999, "");
        assertTrue(second.isFinishing());
    }
}
