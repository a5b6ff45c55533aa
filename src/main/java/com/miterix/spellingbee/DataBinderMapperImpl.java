/*
 * Maps layout resource ids to the binding classes for seven fragment layouts, so the data binding
 * library can create a binding for an inflated view. A layout id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string, and only after that is the matching Impl class constructed.
 * getLayoutId goes the other way, from that tag string back to the resource id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies adds the
 * library's base-adapters mapper to the list it returns.
 */
package com.miterix.spellingbee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterix.spellingbee.databinding.FragmentGamePlayBindingImpl;
import com.miterix.spellingbee.databinding.FragmentGameQodBindingImpl;
import com.miterix.spellingbee.databinding.FragmentHelpBindingImpl;
import com.miterix.spellingbee.databinding.FragmentHintBindingImpl;
import com.miterix.spellingbee.databinding.FragmentLevelBindingImpl;
import com.miterix.spellingbee.databinding.FragmentPuzzleshareBindingImpl;
import com.miterix.spellingbee.databinding.FragmentSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for "layout not handled here".
   */
  private static final int LAYOUT_FRAGMENTGAMEPLAY = 1;

  private static final int LAYOUT_FRAGMENTGAMEQOD = 2;

  private static final int LAYOUT_FRAGMENTHELP = 3;

  private static final int LAYOUT_FRAGMENTHINT = 4;

  private static final int LAYOUT_FRAGMENTLEVEL = 5;

  private static final int LAYOUT_FRAGMENTPUZZLESHARE = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  /**
   * The capacity of 7 matches the seven layouts put into the table by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_game_play, LAYOUT_FRAGMENTGAMEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_game_qod, LAYOUT_FRAGMENTGAMEQOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_hint, LAYOUT_FRAGMENTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_level, LAYOUT_FRAGMENTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_puzzleshare, LAYOUT_FRAGMENTPUZZLESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miterix.spellingbee.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table yields 0, the if is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged view fails with the same message
      // whatever its layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGAMEPLAY: {
          // The tag must match exactly, including the _0 suffix. A view of this layout id with any
          // other tag throws rather than being bound.
          if ("layout/fragment_game_play_0".equals(tag)) {
            return new FragmentGamePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEQOD: {
          if ("layout/fragment_game_qod_0".equals(tag)) {
            return new FragmentGameQodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_qod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHINT: {
          if ("layout/fragment_hint_0".equals(tag)) {
            return new FragmentHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVEL: {
          if ("layout/fragment_level_0".equals(tag)) {
            return new FragmentLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLESHARE: {
          if ("layout/fragment_puzzleshare_0".equals(tag)) {
            return new FragmentPuzzleshareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzleshare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids. No positive value from the table misses a case, because the
    // table holds exactly 1 to 7.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // For known layouts the first view must still carry a tag, but no binding is built here, so
    // this overload returns null in every case that does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. An unknown tag also gives 0, through the null
    // check on tmpVal.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all", and ids 1 and 2 are the variable names "hint" and "question".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hint");
      sKeys.put(2, "question");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, so both tables must
   * change together for getLayoutId and getDataBinder to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_game_play_0", com.miterix.spellingbee.R.layout.fragment_game_play);
      sKeys.put("layout/fragment_game_qod_0", com.miterix.spellingbee.R.layout.fragment_game_qod);
      sKeys.put("layout/fragment_help_0", com.miterix.spellingbee.R.layout.fragment_help);
      sKeys.put("layout/fragment_hint_0", com.miterix.spellingbee.R.layout.fragment_hint);
      sKeys.put("layout/fragment_level_0", com.miterix.spellingbee.R.layout.fragment_level);
      sKeys.put("layout/fragment_puzzleshare_0", com.miterix.spellingbee.R.layout.fragment_puzzleshare);
      sKeys.put("layout/fragment_settings_0", com.miterix.spellingbee.R.layout.fragment_settings);
    }
  }
}
