/*
 * Robolectric tests of MainActivity's launch, topic buttons and options menu. Every test starts
 * through launch, which checks after create that a dialog shows and all buttons are locked. It
 * then idles the main looper so a posted ad answer arrives, and checks that the dialog is gone.
 * Network state is faked through the shadow ConnectivityManager, which the stubs' InterstitialAd
 * reads to choose a loaded or failed answer.
 */
package com.torvovio.weightless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Button ids in screen order; index i must match ARTICLES[i] and class W(i+1), which the
     * article test checks by position.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private static final int[] ARTICLES = {R.string.w1, R.string.w2, R.string.w3, R.string.w4,
            R.string.w5, R.string.w6, R.string.w7, R.string.w8, R.string.w9};

    /** Starts MainActivity as the launcher does and lets the first ad request answer. */
    private MainActivity launch(boolean network) {
        // With false, the active network info is cleared so a connectivity check sees no network
        // and the stubs' interstitial fails; with true, the network is left as Robolectric sets
        // it.
        if (!network) {
            Context context = RuntimeEnvironment.getApplication();
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create();
        // create() runs onCreate only, so the dialog and locked buttons are checked before start,
        // resume or any posted callback.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertLocked(controller.get());
        controller.start().resume().visible();
        // Runs what was posted to the main looper, such as the interstitial's answer, after which
        // the dialog must be dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return controller.get();
    }

    /**
     * Locked means disabled and labelled with exactly "Loading ....", so any other spacing or
     * number of dots fails.
     */
    private static void assertLocked(Activity activity) {
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            assertFalse(button.isEnabled());
            assertEquals("Loading ....", button.getText().toString());
        }
    }

    /**
     * Asserts each button is enabled while collecting labels in BUTTONS order, so calling it also
     * checks the unlocked state.
     */
    private static String[] labels(Activity activity) {
        String[] labels = new String[BUTTONS.length];
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = activity.findViewById(BUTTONS[i]);
            assertTrue(button.isEnabled());
            labels[i] = button.getText().toString();
        }
        return labels;
    }

    @Test
    public void launchUnlocksTheTopicsAndLoadsTheBanner() {
        MainActivity activity = launch(true);
        String[] labels = labels(activity);
        // The first label must equal this fixed text exactly.
        assertEquals("\u09e7\u09eb \u09a6\u09bf\u09a8\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u09e7\u09e8\u099f\u09bf \u09b8\u09b9\u099c \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6", labels[0]);
        assertEquals(9, Arrays.stream(labels).distinct().count());
        // The stubs' AdView loadAd sets a background colour, which Android holds as a
        // ColorDrawable, so this shows a banner load was requested.
        assertTrue(activity.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void withoutNetworkTheFailedLoadUnlocksTheSameTopics() {
        // The networked launch must run first, because launch(false) clears the network info and
        // nothing in this test restores it.
        String[] loaded = labels(launch(true));
        MainActivity activity = launch(false);
        assertEquals(Arrays.asList(loaded), Arrays.asList(labels(activity)));
        activity.findViewById(R.id.button5).performClick();
        assertEquals(W5.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTopicOpensItsArticleAndLocksUntilTheNextAdAnswers() throws Exception {
        MainActivity activity = launch(true);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Right after a click, before the looper runs, every button must be locked again.
            activity.findViewById(BUTTONS[i]).performClick();
            assertLocked(activity);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getPackage().getName() + ".W" + (i + 1),
                    intent.getComponent().getClassName());
            // The class named by the intent is loaded by reflection and built with setup(), which
            // runs create through visible, so its text and title can be read.
            Activity article = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
            assertEquals(article.getString(ARTICLES[i]),
                    ((TextView) article.findViewById(R.id.article)).getText().toString());
            assertEquals(article.getString(R.string.app_name), article.getTitle().toString());
            // Idling lets the next ad answer arrive; labels is called only for its enabled checks.
            shadowOf(Looper.getMainLooper()).idle();
            labels(activity);
        }
    }

    @Test
    public void menuSharesTheStoreLinkAndOpensTheMarket() {
        MainActivity activity = launch(true);
        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill; its anchor view is
        // needed only by the constructor.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.adView)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));

        activity.onOptionsItemSelected(menu.findItem(R.id.share));
        // Each getNextStartedActivity call takes one intent off the queue, so the share, rate and
        // more intents are read in selection order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.torvovio.weightless",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.torvovio.weightless", rate.getDataString());

        activity.onOptionsItemSelected(menu.findItem(R.id.more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=SampleStudio", more.getDataString());

        // No installed app handles market: here, so both items must leave the app running.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        activity.onOptionsItemSelected(menu.findItem(R.id.more));
        // The three reads above emptied the queue, so null means neither call recorded a started
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
