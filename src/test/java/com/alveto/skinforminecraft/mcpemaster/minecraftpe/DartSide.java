package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Starts MainActivity as the app does and plays the Dart side's part on its engine. */
class DartSide {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final DartExecutor executor = activity.getFlutterEngine().getDartExecutor();
    /** What the plugins sent to Dart, as "CHANNEL METHOD ARGS". */
    final List<String> toDart = new ArrayList<>();
    private int nextViewId;

    DartSide() {
        executor.setDartHandler((channel, method, arguments) -> toDart.add(channel + " " + method + " " + arguments));
    }

    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Sends a method call; onReply gets "success VALUE", "error CODE MESSAGE" or "notImplemented" once it is answered. */
    void send(String channel, String method, Object arguments, Consumer<String> onReply) {
        executor.invokeMethod(channel, method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                onReply.accept("success " + result);
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                onReply.accept("error " + errorCode + " " + errorMessage);
            }

            public void notImplemented() {
                onReply.accept("notImplemented");
            }
        });
    }

    /** Sends a method call, lets the main looper run and returns the reply, null when none came. */
    String call(String channel, String method, Object arguments) {
        AtomicReference<String> reply = new AtomicReference<>();
        send(channel, method, arguments, reply::set);
        idle();
        return reply.get();
    }

    View createView(String viewType, Map<String, Object> creationParams) {
        View view = activity.getFlutterEngine().getPlatformViewsController().createView(viewType, nextViewId++, creationParams);
        idle();
        return view;
    }

    /** Makes the window's visible frame percent % of the root view's height and runs a layout pass. */
    void keyboard(int percent) {
        View root = activity.getWindow().getDecorView().getRootView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() * percent / 100);
        root.requestLayout();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
