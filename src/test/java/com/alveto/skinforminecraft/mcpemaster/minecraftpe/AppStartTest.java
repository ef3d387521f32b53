/*
 * Checks what starting MainActivity sets up: both ad channels answer, the keyboard visibility
 * stream accepts a listener, and both native ad view types can be created. It then checks that
 * keyboard visibility events are sent only on a change.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import admob.ads.IdResources;
import appodeal.nativead.AppodealPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersChannelsAndViewTypes() {
        DartSide dart = new DartSide();
        assertEquals("success Android " + Build.VERSION.RELEASE, dart.call("admobnew", "getPlatformVersion", null));
        assertEquals("success null", dart.call("appo4", "childDirect", null));
        dart.executor.listen("flutter_keyboard_visibility", event -> { });
        assertTrue(dart.createView("native_ad", DartSide.args("type", "banner")) instanceof AppodealPlugin.NativeAdLayout);
        assertTrue(dart.createView("native_ad_admob", DartSide.args("type", "banner")).findViewById(IdResources.fl_adplaceholder) != null);
    }

    @Test
    public void keyboardVisibilityIsSentOnlyWhenItChanges() {
        DartSide dart = new DartSide();
        List<Object> events = new ArrayList<>();
        dart.executor.listen("flutter_keyboard_visibility", events::add);
        // Four layout passes at 86, 84, 50 and 100 percent of the height produce only two events,
        // 1 and then 0, because a repeated state is not sent again.
        dart.keyboard(86);
        dart.keyboard(84);
        dart.keyboard(50);
        dart.keyboard(100);
        assertEquals(List.of(1, 0), events);
    }
}
