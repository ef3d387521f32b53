package keyboard.visibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import f.a.c.a.c_2;

/**
 * Sends keyboard visibility on the "flutter_keyboard_visibility" event channel as 1 for shown or 0
 * for hidden. It measures this from the activity's content view.
 */
public class KeyboardVisibilityPlugin implements io.flutter.embedding.engine.g.a, io.flutter.embedding.engine.g.c.a,
        c_2.d_2, ViewTreeObserver.OnGlobalLayoutListener {

    private c_2.b eventSink;
    private View contentView;
    private boolean keyboardVisible;

    @Override
    public void a(io.flutter.embedding.engine.g.a.b binding) {
        setupChannel(binding.b());
    }

    @Override
    public void b(io.flutter.embedding.engine.g.a.b binding) {
        removeLayoutListener();
    }

    @Override
    public void c() {
        removeLayoutListener();
    }

    @Override
    public void d() {
        removeLayoutListener();
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleContentRect = new Rect();
        if (contentView != null) {
            contentView.getWindowVisibleDisplayFrame(visibleContentRect);
            // The keyboard counts as shown when the visible frame is under 85% of the root height
            double ratio = (double) visibleContentRect.height() / (double) contentView.getRootView().getHeight();
            // For example, a visible frame of 1500 px over a 2000 px root gives 0.75, so the
            // keyboard counts as shown. A zero root height gives NaN or Infinity, which both
            // compare false, so the keyboard counts as hidden.
            boolean isVisible = ratio < 0.85;
            // An event is sent only when the state changes. The state still updates with no sink,
            // so a late subscriber hears only the next change.
            if (isVisible != keyboardVisible) {
                keyboardVisible = isVisible;
                if (eventSink != null) {
                    eventSink.a(isVisible ? 1 : 0);
                }
            }
        }
    }

    private void setupChannel(f.a.c.a.b messenger) {
        // Set up event channel
        final c_2 keyboardChannel = new c_2(messenger, "flutter_keyboard_visibility");
        keyboardChannel.a(this);
    }

    @Override
    public void b(io.flutter.embedding.engine.g.c.c_2 binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void a(io.flutter.embedding.engine.g.c.c_2 binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void a(Object arguments, c_2.b events) {
        eventSink = events;
    }

    @Override
    public void a(Object arguments) {
        eventSink = null;
    }

    private void attachToActivity(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Nulling contentView makes later layout callbacks and repeated removals do nothing.
     */
    private void removeLayoutListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            contentView = null;
        }
    }
}
