/*
 * Robolectric tests for SDKHelper's static calls, each run against a UnityPlayerActivity created
 * fresh beforehand. Creating it runs onCreate, which sets SDKHelper.isLink and calls
 * SDKHelper.init, so the tests then check effects on that activity: the latest dialog or toast,
 * the clipboard, the next started intent, or whether its task moved to back.
 */
package com.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import word.search.cookies.puzzle.game.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
    private UnityPlayerActivity activity;

    /**
     * setup() runs onCreate, so SDKHelper is initialised before each test body.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void startLaunchesTheGameActivity() {
        // The manifest's launcher entry must resolve to UnityPlayerActivity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void exitGameNoStaysYesMovesToBack() {
        SDKHelper.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("TIPS", shadowOf(dialog).getTitle());
        // Idling the main looper lets the click's posted work finish before the assert.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // A fresh dialog's positive button is expected to move the task to back.
        SDKHelper.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void versionsComeFromTheManifest() {
        // Both versions come back as strings, the code included.
        assertEquals("7", SDKHelper.getVersionCode());
        assertEquals("1.7", SDKHelper.getVersionName());
    }

    @Test
    public void isLinkWhenOpenedWithData() {
        // False because start() launched its activity without intent data.
        assertFalse(SDKHelper.getIsLink());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x"));
        // A second activity built with a URI reruns onCreate and overwrites the shared static
        // flag.
        Robolectric.buildActivity(UnityPlayerActivity.class, link).setup();
        assertTrue(SDKHelper.getIsLink());
    }

    @Test
    public void showToastCentresOnlyForOne() {
        // Mode 1 expects a long, centred toast; mode 0 must not centre.
        SDKHelper.showToast("hi", 1);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
        SDKHelper.showToast("ho", 0);
        assertNotEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void shareCopiesAndOpensChooser() {
        SDKHelper.share("https://l", "T");
        assertEquals("https://l", SDKHelper.paste());
        assertEquals("Share Content Copied!", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, link as text, title as
        // subject.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://l", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("T", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void copyThenPaste() {
        // An empty clipboard reads back as an empty string.
        assertEquals("", SDKHelper.paste());
        SDKHelper.copy("abc", "Copied");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals("abc", SDKHelper.paste());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // An HTML-typed clip reads back as empty even though its text is abc.
        clipboard.setPrimaryClip(ClipData.newHtmlText("h", "abc", "<b>abc</b>"));
        assertEquals("", SDKHelper.paste());
    }
}
