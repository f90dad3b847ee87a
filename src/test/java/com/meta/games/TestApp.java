/*
 * Static helpers shared by the Robolectric tests. They run one ApiServer for the whole run, with
 * its address in the app.server system property, and set up a per-test server State and an ARouter
 * reset. A polling wait runs the main looper while network results arrive. The remaining helpers
 * read started activities, shown dialogs, toasts and visible texts.
 */
package com.meta.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

import standin.ApiServer;
import standin.State;

/**
 * What the tests share: the stand-in server the app is pointed at (system property app.server,
 * set before Robolectric creates the Application), waiting for the app's network results, and
 * reading what the screen shows.
 */
public final class TestApp {
    /**
     * Static, so every test class in the run shares the one server; it is null until startServer
     * runs.
     */
    public static ApiServer server;

    private TestApp() {
    }

    /** Starts the stand-in once per test run; call it from @BeforeClass. */
    public static synchronized void startServer() throws IOException {
        // The null check makes repeated calls from several test classes start only one server, and
        // synchronized keeps two callers from both seeing null.
        if (server == null) {
            server = new ApiServer();
            // start(0) returns the port in use, which becomes part of the base URL stored in
            // app.server.
            int port = server.start(0);
            System.setProperty("app.server", "http://127.0.0.1:" + port + "/");
        }
    }

    /** A fresh server state for one test, and ARouter's static state left for the next test. */
    public static State freshState() {
        // Needs startServer to have run first; while server is still null, this throws a
        // NullPointerException.
        server.state = new State();
        return server.state;
    }

    /** An account on the stand-in that the app is logged in as (its token stored as the login does). */
    public static State.Account loggedIn(State state, long id, String mobile) {
        State.Account account = new State.Account();
        account.id = id;
        account.mobile = mobile;
        // For id 61 this registers the account under its mobile number, maps token-61 to it and
        // stores token-61 in share_data.
        account.nickname = "玩家" + id;
        account.password = "secret1";
        state.accounts.put(mobile, account);
        state.tokens.put("token-" + id, account);
        com.blankj.utilcode.util.SPUtils.getInstance("share_data").put("token", "token-" + id);
        return account;
    }

    public static void resetRouter() {
        // ARouter's destroy only acts in debug mode, so debug is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (network results arrive on it), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        // Each pass idles the main looper so that posted results are delivered, then checks the
        // condition; after 10 000 ms the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // Sleeping 10 ms between passes lets background threads, such as network calls,
                // make progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app config as the splash caches it from the server, given here as JSON. */
    public static void config(String json) {
        // Missing JSON keys leave the AppConfigInfo fields at their defaults, so {} gives an empty
        // config.
        ConfigCache.getInstance().setConfig(new Gson().fromJson(json, AppConfigInfo.class));
    }

    /** The screen started last, by an activity or (through ARouter) by the application. */
    public static Intent nextStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The activity's queue is read first, and the application's queue only when the activity's
        // is empty.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog shown under a tag, once its view is there. */
    public static DialogFragment shownDialog(FragmentManager fragments, String tag) {
        // Waits for both the fragment and its view, since showing a DialogFragment commits
        // asynchronously.
        await(() -> fragments.findFragmentByTag(tag) != null && ((DialogFragment) fragments.findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }

    /** The text of the newest toast (utilcodex shows its toasts through a custom view). */
    public static String latestToast() {
        // Returns null when no toast has been shown.
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A custom-view toast has no plain text, so its view texts are used with the leading " ["
        // and the trailing "]" removed; for example, " [Done]" becomes Done.
        return text != null ? text : texts(ShadowToast.getLatestToast().getView()).replaceAll("^ \\[|\\]$", "");
    }

    /** The visible texts of a view tree, each in brackets. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so a hidden
        // parent also hides its children's text.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Texts are collected depth first in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
