package com.bridador.mobile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app under Robolectric against the stand-in server, used from
 * standard input, one command a line: tap TEXT, long TEXT, type TEXT, key NAME, scroll [up], back, wait MS,
 * screen, quit.
 * (Not a test: surefire's name patterns leave it out; main runs it.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("javax.net.ssl.trustStore", server.BridadorServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", server.BridadorServer.PASSWORD);
        JUnitCore junit = new JUnitCore();
        junit.addListener(new org.junit.internal.TextListener(System.out));
        System.exit(junit.run(AppConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        // Frames follow the clock that the commands move, so an endless slideshow can't hold the console.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        AppDriver app = AppDriver.start(Boolean.getBoolean("signedIn"));
        System.out.println("server: " + app.server.httpsUrl());
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            String word = line.contains(" ") ? line.substring(0, line.indexOf(' ')) : line;
            String rest = line.substring(word.length()).trim();
            try {
                switch (word) {
                    case "tap": app.tap(rest); break;
                    case "long": app.longPress(rest); break;
                    case "scroll": app.scroll(!rest.equals("up")); break;
                    case "type": app.type(rest); break;
                    case "key": app.key(rest); break;
                    case "back": app.back(); break;
                    case "wait": app.settle(rest.isEmpty() ? 1000 : Long.parseLong(rest)); break;
                    case "screen": app.settle(300); System.out.print(app.screen()); break;
                    case "quit": app.stop(); return;
                    case "": break;
                    default: System.out.println("commands: tap TEXT, long TEXT, type TEXT, key NAME, scroll [up], back, wait MS, screen, quit");
                }
            } catch (AssertionError | RuntimeException e) {
                System.out.println(e);
            }
            System.out.print("> ");
            System.out.flush();
        }
        app.stop();
    }
}
