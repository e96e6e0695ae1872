/*
 * Checks the built package as a host sees it through R. The first test reflects over each nested
 * class of R and requires every constant to resolve to a resource named after that class and
 * field. It then probes just past the highest entry of each type, and just past the highest type,
 * for resources R does not list. The second test compares strings, arrays, a colour, a dimension,
 * a drawable and the application's label, icon and theme with fixed values.
 */
package com.tencent.mtt.miniFileresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built package as a host loads it: every id of R names its own resource, and values read through R. */
@RunWith(RobolectricTestRunner.class)
public class PackageTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdOfRResolvesToItsOwnResourceAndNoOther() throws IllegalAccessException {
    int lastType = 0;
    for (Class<?> type : R.class.getClasses()) {
      int last = 0;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String where = type.getSimpleName() + "/" + field.getName();
        // getResourceName returns "package:type/entry", so a constant pointing at some other
        // resource fails here.
        assertEquals(where, context.getPackageName() + ":" + where, res.getResourceName(id));
        last = Math.max(last, id);
      }
      // Only the single id after the largest one listed is probed; for example, a largest id of
      // 0x7f0d0004 makes the probe 0x7f0d0005, and that id must not resolve.
      int next = last + 1;
      assertThrows(type.getSimpleName() + " holds an entry that R does not name",
          Resources.NotFoundException.class, () -> res.getResourceName(next));
      // last >>> 16 keeps the package and type bytes together, so 0x7f0b0012 gives 0x7f0b, and the
      // package byte stays the same across all types.
      lastType = Math.max(lastType, last >>> 16);
    }
    // Shifting back gives the first entry of the following type, so 0x7f0b becomes 0x7f0c0000.
    int nextType = (lastType + 1) << 16;
    assertThrows("the package holds a type that R does not name",
        Resources.NotFoundException.class, () -> res.getResourceName(nextType));
  }

  @Test
  public void readsValuesThroughRAsAHostDoes() {
    assertEquals("Could not open the file", res.getString(R.string.reader_file_open_failed));
    assertTrue(Arrays.asList(res.getStringArray(R.array.name_btn_pdf_outline_type)).contains("pdf"));
    assertArrayEquals(new String[] {"High-speed download", "Normal download"},
        res.getStringArray(R.array.x5_midpage_download_chooser_options));
    assertEquals(1, res.getIntArray(R.array.name_snapshot_bundleParams_int).length);
    assertEquals(0xFFFFFFFF, res.getColor(R.color.theme_common_color_white, null));
    // The expected pixel size scales 100 by density and rounds, so a density of 1.5 expects 150.
    assertEquals(Math.round(100 * res.getDisplayMetrics().density), res.getDimensionPixelSize(R.dimen.dp_100));
    // The cast fails unless the launcher drawable is a ColorDrawable, and its colour must be 0,
    // which is fully transparent.
    assertEquals(0, ((ColorDrawable) res.getDrawable(R.drawable.ic_launcher, null)).getColor());

    ApplicationInfo app = context.getApplicationInfo();
    assertEquals("File Reader", app.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.drawable.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }
}
