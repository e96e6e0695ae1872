/*
 * Opens the package's layouts, styles and animations through R under Robolectric. The layout tests
 * check the kind of view behind each id. The theme test follows the dialog theme's
 * windowAnimationStyle to the animation style, and from there to its enter and exit animations.
 * assertFade loads those two animations and two others, then samples their alpha at the first and
 * last frame.
 */
package com.tencent.mtt.miniFileresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens, styles and animations of the package, opened through R. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void musicPlayerViewHoldsEachViewOfItsKind() {
    View player = inflater.inflate(R.layout.music_player_view, null);
    for (int id : new int[] {R.id.music_player_pre_btn, R.id.music_player_play_btn, R.id.music_player_next_btn}) {
      // findViewById returns null for an id missing from the tree, and null is never an instance
      // of anything, so a missing view fails the same check as a view of the wrong kind.
      assertTrue(player.findViewById(id) instanceof ImageButton);
    }
    for (int id : new int[] {R.id.music_player_title, R.id.music_singer_name,
        R.id.music_player_pasttime, R.id.music_player_totaltime}) {
      assertTrue(player.findViewById(id) instanceof TextView);
    }
    for (int id : new int[] {R.id.music_progress_bar_container, R.id.music_download_progress_bar_container}) {
      assertTrue(player.findViewById(id) instanceof ViewGroup);
    }
  }

  @Test
  public void dialogScrollViewsInflateDayAndNight() {
    for (int layout : new int[] {R.layout.dialog_content_scrollview_day, R.layout.dialog_content_scrollview_night}) {
      View view = inflater.inflate(layout, null);
      assertTrue(view instanceof ScrollView);
      // Both variants carry the same root id, so code that looks up dialogscrollview finds the
      // scroll view in either one.
      assertEquals(R.id.dialogscrollview, view.getId());
    }
  }

  @Test
  public void dialogThemeAnimatesWithTheAlertDialogFades() {
    TypedArray theme = context.obtainStyledAttributes(R.style.x5_dialogTheme,
        new int[] {android.R.attr.windowAnimationStyle});
    // The fallback 0 is returned when the style does not set the attribute, and 0 never equals an
    // R id, so an unset attribute fails.
    assertEquals(R.style.alertdialogAnimation, theme.getResourceId(0, 0));
    TypedArray animations = context.obtainStyledAttributes(R.style.alertdialogAnimation,
        new int[] {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
    // Indexes 0 and 1 follow the order of the attribute array passed above.
    assertEquals(R.anim.alertdialog_enter, animations.getResourceId(0, 0));
    assertEquals(R.anim.alertdialog_exit, animations.getResourceId(1, 0));
  }

  @Test
  public void enterAnimationsFadeInAndExitAnimationsFadeOut() {
    assertFade(R.anim.alertdialog_enter, 0f, 1f);
    assertFade(R.anim.alertdialog_exit, 1f, 0f);
    assertFade(R.anim.function_dialog_alpha_enter, 0f, 1f);
    assertFade(R.anim.function_dialog_alpha_exit, 1f, 0f);
  }

  private void assertFade(int anim, float from, float to) {
    Animation animation = AnimationUtils.loadAnimation(context, anim);
    assertTrue(animation instanceof AlphaAnimation);
    // With the start time fixed at 0, the time passed to getTransformation is the elapsed time, so
    // 0 is the first frame and getDuration is the last.
    animation.setStartTime(0);
    Transformation step = new Transformation();
    animation.getTransformation(0, step);
    assertEquals(from, step.getAlpha(), 0.01f);
    // At an elapsed time equal to the duration, the animation has finished, so alpha should equal
    // the end value. For example, alertdialog_exit goes from 1 at time 0 to 0 here, within the
    // 0.01 tolerance.
    animation.getTransformation(animation.getDuration(), step);
    assertEquals(to, step.getAlpha(), 0.01f);
  }
}
