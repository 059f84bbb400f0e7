/*
 * Robolectric tests check the packaged app from one shared application context: the label, icon
 * and theme it declares, that every generated resource id round-trips through its type and name,
 * and that the LoadingImageView attributes parse to typed values.
 */
package com.zalvezo.offroad.driving.adventure;

import static org.junit.Assert.*;

import android.content.*;
import java.lang.reflect.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void starts() {
        var info = app.getApplicationInfo();
        assertEquals("Offroad Driving Adventure", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void idsMeetTheirResources() throws Exception {
        var res = app.getResources();
        for (Class<?> c : R.class.getClasses()) {
            String type = c.getSimpleName(), pkg = app.getPackageName();
            // R.styleable is skipped because its fields hold attribute arrays and indexes rather
            // than resource ids, so the lookups below would not apply to them.
            for (Field f : c == R.styleable.class ? new Field[0] : c.getFields()) {
                // Each id must resolve to "package:type/name", and that name must resolve back to
                // the same id.
                assertEquals(pkg + ":" + type + "/" + f.getName(), res.getResourceName(f.getInt(null)));
                assertEquals(f.getInt(null), res.getIdentifier(f.getName(), type, pkg));
            }
        }
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
    }

    @Test
    public void loadingImageViewAttributes() {
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The test expects the enum name adjust_height to resolve to 2.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
