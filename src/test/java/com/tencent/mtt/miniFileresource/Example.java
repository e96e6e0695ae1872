/*
 * Prints what a host would read from the built package, running under Robolectric: the app label,
 * strings, string arrays, a colour and a dimension, then the view trees of three inflated layouts.
 * run reads every value through R and fills the player's title and singer texts before printing.
 * print then walks each root view depth first. Nothing is asserted, so the output is only for
 * reading.
 */
package com.tencent.mtt.miniFileresource;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does a host's part with the built package: reads its label, texts and values through R, opens the music
 * player view with an unknown song, and the day and night dialog scroll views. Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    Resources res = context.getResources();
    System.out.println("label: " + context.getApplicationInfo().loadLabel(context.getPackageManager()));
    System.out.println("text: " + res.getString(R.string.reader_file_open_failed));
    System.out.println("text: " + res.getString(R.string.reader_plugin_load_ask));
    System.out.println("chooser: " + Arrays.toString(res.getStringArray(R.array.x5_midpage_download_chooser_options)));
    System.out.println("pdf outline serves: " + Arrays.toString(res.getStringArray(R.array.name_btn_pdf_outline_type)));
    // %08X prints all 32 bits as eight hex digits with alpha first, so opaque white would show as
    // #FFFFFFFF.
    System.out.printf("title colour: #%08X%n", res.getColor(R.color.music_player_title_color, null));
    System.out.println("title bar height: " + res.getDimensionPixelSize(R.dimen.reader_titlebar_height) + "px");

    LayoutInflater inflater = LayoutInflater.from(context);
    // With a null root, inflate returns the layout's own root with no parent, and print relies on
    // that to leave the first line unindented.
    ViewGroup player = (ViewGroup) inflater.inflate(R.layout.music_player_view, null);
    ((TextView) player.findViewById(R.id.music_player_title)).setText(R.string.readersdk_music_play_unknown_song);
    ((TextView) player.findViewById(R.id.music_singer_name)).setText(R.string.readersdk_music_play_unknown_artist);
    System.out.print("player: ");
    print(res, player);
    System.out.print("day dialog: ");
    print(res, inflater.inflate(R.layout.dialog_content_scrollview_day, null));
    System.out.print("night dialog: ");
    print(res, inflater.inflate(R.layout.dialog_content_scrollview_night, null));
  }

  private static void print(Resources res, View view) {
    String line = view.getClass().getSimpleName();
    // Views with no id carry NO_ID, which has no entry name to look up, so only views with a real
    // id are named.
    if (view.getId() != View.NO_ID) {
      line += " " + res.getResourceEntryName(view.getId());
    }
    if (view instanceof TextView) {
      line += " \"" + ((TextView) view).getText() + "\"";
    }
    // Only the parentless root prints flush left, and every descendant gets the same two-space
    // indent whatever its depth.
    System.out.println((view.getParent() == null ? "" : "  ") + line);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(res, ((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
