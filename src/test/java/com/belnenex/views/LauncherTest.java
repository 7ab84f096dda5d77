/*
 * Runs LauncherView against a ConfigServer that serves JSON files from a temporary folder, its URL
 * passed through the config.server system property. serve writes the app's config file, and route
 * waits until the launcher either starts a screen or shows retry. The tests check the chosen
 * screen: UpdateView for an update link, the funnel's Started screen until funnel_finished is set,
 * and BeginView otherwise. Retry stays shown when the server is down or has no file.
 */
package com.belnenex.views;

import static com.belnenex.Screens.anyStarted;
import static com.belnenex.Screens.follow;
import static com.belnenex.Screens.open;
import static com.belnenex.Screens.runUntil;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnenex.R;
import com.belnenex.Screens;
import com.belnenex.funnel.Started;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/** The start: LauncherView against the stand-in config server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * A fresh folder for each test, so files written by serve do not carry over.
     */
    @Rule
    public TemporaryFolder configs = new TemporaryFolder();
    private Path folder;
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        Screens.start("{}", "{}");
        folder = configs.getRoot().toPath();
        // Port 0 is passed here; withTheServerDownRetryWaitsForIt reads the port back with
        // server.port() to restart on the same URL.
        server = new ConfigServer(folder, 0);
        System.setProperty("config.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // System properties are JVM-wide, so clearing this keeps one test's server URL out of the
        // next.
        System.clearProperty("config.server");
    }

    private void serve(String x) throws Exception {
        // Single quotes become double quotes, so serve("{'settings':{}}") writes
        // {"x":{"settings":{}},"y":{}}.
        Files.writeString(folder.resolve("after.school.dal.json"), ("{'x':" + x + ",'y':{}}").replace('\'', '"'));
    }

    /** Launches the app and returns the screen it routes to, or null when it shows retry. */
    private static String route(LauncherView launcher) throws Exception {
        View retry = launcher.findViewById(R.id.retry);
        // Either outcome ends the wait: a started screen or the retry button becoming visible.
        runUntil(() -> anyStarted() || retry.getVisibility() == View.VISIBLE);
        Intent next = started();
        // null means nothing was started, which the tests read as retry being shown.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String launch() throws Exception {
        return route(open(LauncherView.class, null));
    }

    @Test
    public void anUpdateLinkOpensUpdateViewWhoseButtonOpensIt() throws Exception {
        serve("{'settings':{'update':'https://example.com/new-version'}}");
        open(LauncherView.class, null);
        runUntil(Screens::anyStarted);
        UpdateView update = (UpdateView) follow();
        update.findViewById(R.id.getItOn).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/new-version"), link.getData());
    }

    @Test
    public void theFunnelRunsUntilFinishedElseHome() throws Exception {
        serve("{'settings':{'funnel':true}}");
        assertEquals(Started.class.getName(), launch());
        serve("{'settings':{}}");
        assertEquals(BeginView.class.getName(), launch());
        serve("{'settings':{'funnel':true}}");
        // Started is opened only as a context for writing the prefs file; the next launch then
        // sees funnel_finished and routes home even though funnel is on.
        Screens.open(Started.class, null).getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("funnel_finished", true).commit();
        assertEquals(BeginView.class.getName(), launch());
    }

    @Test
    public void withTheServerDownRetryWaitsForIt() throws Exception {
        int port = server.port();
        server.stop();
        // The file exists but the server is stopped, so the launcher cannot fetch it.
        serve("{}");
        LauncherView launcher = open(LauncherView.class, null);
        assertNull(route(launcher));
        assertEquals(View.GONE, launcher.findViewById(R.id.loading).getVisibility());

        // A new server on the old port keeps the config.server URL valid; assigning the field also
        // lets stopServer stop this one.
        server = new ConfigServer(folder, port);
        launcher.findViewById(R.id.retry).performClick();
        assertEquals(BeginView.class.getName(), route(launcher));
    }

    @Test
    public void anUnknownIdLeavesRetryShown() throws Exception {
        // No file is served, so the server has nothing for the app's id.
        LauncherView launcher = open(LauncherView.class, null);
        assertNull(route(launcher));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.retry).getVisibility());
    }
}
