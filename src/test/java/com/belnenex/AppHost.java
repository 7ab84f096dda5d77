package com.belnenex;

import static com.belnenex.Screens.anyStarted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * The host's part of the README's start command (not a test: surefire runs it only when named
 * with -Dtest=AppHost). Starts the stand-in config server with stubs/config on a free port, launches
 * the app as a phone's launcher does, and prints the screen it reaches and what that screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void launch() throws Exception {
        ConfigServer server = new ConfigServer(Paths.get("stubs", "config"), 0);
        System.setProperty("config.server", server.url());
        Screens.start("{}", "{}");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + launch.getComponent().getClassName() + " with the config of " + server.url());
        Screens.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Screens.runUntil(Screens::anyStarted);
        Activity screen = anyStarted() ? Screens.follow() : null;
        Screens.idle();
        System.out.println("Screen: " + (screen == null ? "none (no config)" : screen.getClass().getSimpleName()));
        if (screen != null) list(screen.findViewById(android.R.id.content), "  ");
        server.stop();
    }

    /** Prints each visible view of the app's with its id, and the text it shows. */
    private static void list(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + text);
            indent += "  ";
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list(((ViewGroup) view).getChildAt(i), indent);
    }
}
