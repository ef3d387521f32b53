// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Keeps each factory by view type and adds the views that the Dart side creates to the activity. */
public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private Activity activity;

    @Override
    public void registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        factories.put(viewTypeId, factory);
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        activity = null;
    }

    /** The Dart side's request for a view: the creation params arrive as a HashMap, as Flutter's codec gives them. */
    public View createView(String viewType, int viewId, Map<String, Object> creationParams) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        Object args = creationParams == null ? null : new HashMap<>(creationParams);
        View view = factory.create(activity, viewId, args).getView();
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
