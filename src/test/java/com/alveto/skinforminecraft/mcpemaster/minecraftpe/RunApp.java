/*
 * Replays a text file of Dart-side commands against a started MainActivity and prints everything
 * that comes back: replies, messages to Dart, stream events and the view tree of each created
 * platform view. Each line is one command, run in order. The main looper is idled after every
 * line, so replies and posted work print before the next command runs. The file path comes from
 * the calls system property.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The start example: starts MainActivity and plays a calls file as the Dart side, printing what
 * comes back. Run on demand: mvn test -Dtest=RunApp -Dcalls=FILE (the sample file when absent).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        DartSide dart = new DartSide();
        // Replaces DartSide's recording handler, so messages to Dart are printed as they arrive
        // instead of being collected.
        dart.executor.setDartHandler((channel, method, arguments) ->
                System.out.println("to Dart " + channel + " " + method + " " + arguments));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/sample.calls")))) {
            // Blank lines and lines starting with # are skipped.
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // A call line splits into at most four words, so its JSON arguments keep their spaces:
            // "call admobnew showBanner {"adsId": "x"}" gives channel, method and the whole JSON.
            // Other lines split into three words.
            String[] words = line.trim().split(" ", line.startsWith("call") ? 4 : 3);
            switch (words[0]) {
                case "call":
                    // The reply may print only during the idle at the end of the line, so the
                    // lambda keeps the channel and method from words.
                    dart.send(words[1], words[2], words.length > 3 ? json(words[3]) : null,
                            reply -> System.out.println("reply " + words[1] + " " + words[2] + ": " + reply));
                    break;
                case "view":
                    // A view line needs a JSON object, which becomes the creation params; the
                    // resulting tree is then printed.
                    print(dart.createView(words[1], (Map<String, Object>) json(words[2])), "");
                    break;
                case "listen":
                    dart.executor.listen(words[1], event -> System.out.println("event " + words[1] + " " + event));
                    break;
                case "keyboard":
                    dart.keyboard(Integer.parseInt(words[1]));
                    break;
                case "wait":
                    // Advances the main looper by the given milliseconds, which runs delayed work
                    // such as loads posted for later.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown line: " + line);
            }
            // Idling after each line lets a call's reply print before the next line runs.
            DartSide.idle();
        }
    }

    /** A JSON object as a HashMap, as Flutter's codec gives it, or a single value. */
    private static Object json(String text) throws Exception {
        // nextValue reads a single JSON value, so text such as 5 or "x" gives a plain value rather
        // than a map.
        return value(new JSONTokener(text).nextValue());
    }

    private static Object value(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(((JSONObject) json).get(key)));
            }
            return map;
        }
        // JSON null becomes Java null; arrays and other values are returned unchanged.
        return json == JSONObject.NULL ? null : json;
    }

    private static void print(View view, String indent) {
        // A TextView prints its text in quotes, and each level of the tree is indented by two more
        // spaces.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
