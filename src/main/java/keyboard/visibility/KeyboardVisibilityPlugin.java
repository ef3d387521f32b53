/*
 * Streams keyboard visibility to Flutter over the "flutter_keyboard_visibility" event channel. A
 * global layout listener on the activity's content view compares the visible window height with
 * the root view height and sends 1 when the keyboard appears and 0 when it hides. It sends only on
 * a change. The listener is added on each activity attach and removed on detach, while onListen
 * and onCancel set and clear the sink. Changes seen with no listener update keyboardVisible but
 * send nothing.
 */
package keyboard.visibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class KeyboardVisibilityPlugin implements FlutterPlugin, ActivityAware,
        EventChannel.StreamHandler, ViewTreeObserver.OnGlobalLayoutListener {

    private EventChannel.EventSink eventSink;
    private View contentView;
    /**
     * The field starts false, so the first event is sent only once the keyboard first shows.
     */
    private boolean keyboardVisible;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        setupChannel(binding.getBinaryMessenger());
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        removeLayoutListener();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        removeLayoutListener();
    }

    @Override
    public void onDetachedFromActivity() {
        removeLayoutListener();
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleContentRect = new Rect();
        if (contentView != null) {
            contentView.getWindowVisibleDisplayFrame(visibleContentRect);
            // The keyboard counts as shown when the visible frame is under 85% of the root height
            double ratio = (double) visibleContentRect.height() / (double) contentView.getRootView().getHeight();
            // For example, a visible height of 1500 on a 2000 root gives 0.75, which is below
            // 0.85, so the keyboard counts as visible.
            boolean isVisible = ratio < 0.85;
            if (isVisible != keyboardVisible) {
                keyboardVisible = isVisible;
                if (eventSink != null) {
                    eventSink.success(isVisible ? 1 : 0);
                }
            }
        }
    }

    private void setupChannel(BinaryMessenger messenger) {
        // Set up event channel
        final EventChannel keyboardChannel = new EventChannel(messenger, "flutter_keyboard_visibility");
        keyboardChannel.setStreamHandler(this);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    private void attachToActivity(Activity activity) {
        // The content view is the frame that holds the activity's layout, so its height shrinks
        // when the keyboard resizes the window.
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void removeLayoutListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Setting the field to null makes onGlobalLayout do nothing until the next attach.
            // Because of the null check, calling removeLayoutListener twice does no harm.
            contentView = null;
        }
    }
}
