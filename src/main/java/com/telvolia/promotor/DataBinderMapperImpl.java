/*
 * Picks the generated data-binding class for a layout, given its resource id and root-view tag,
 * and maps tags and variable ids back to resource ids and names. getDataBinder turns a resource id
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the string expected for that layout, and builds the matching binding. getLayoutId runs
 * the other way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString uses
 * InnerBrLookup. Adding a layout means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case and an InnerLayoutIdLookup entry, all with the same tag string.
 */
package com.telvolia.promotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.databinding.ActivityAttendanceListBindingImpl;
import com.telvolia.promotor.databinding.ActivityClientLocationBindingImpl;
import com.telvolia.promotor.databinding.ActivityInitBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectAttendanceAddBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectResultHistoryBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectResultSubmitBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskDetailBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskListBindingImpl;
import com.telvolia.promotor.databinding.ActivityLoginBindingImpl;
import com.telvolia.promotor.databinding.ActivityMainTabBindingImpl;
import com.telvolia.promotor.databinding.ActivityNetWorkSwitchSetBindingImpl;
import com.telvolia.promotor.databinding.ActivityUploadProgressBindingImpl;
import com.telvolia.promotor.databinding.LayoutNavigationBindingImpl;
import com.telvolia.promotor.databinding.LayoutSearchOfTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once at class initialisation, so instances hold no state
 * of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCELIST = 1;

  private static final int LAYOUT_ACTIVITYCLIENTLOCATION = 2;

  private static final int LAYOUT_ACTIVITYINIT = 3;

  private static final int LAYOUT_ACTIVITYINSPECTATTENDANCEADD = 4;

  private static final int LAYOUT_ACTIVITYINSPECTRESULTHISTORY = 5;

  private static final int LAYOUT_ACTIVITYINSPECTRESULTSUBMIT = 6;

  private static final int LAYOUT_ACTIVITYINSPECTTASKCLIENT = 7;

  private static final int LAYOUT_ACTIVITYINSPECTTASKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYINSPECTTASKLIST = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAINTAB = 11;

  private static final int LAYOUT_ACTIVITYNETWORKSWITCHSET = 12;

  private static final int LAYOUT_ACTIVITYUPLOADPROGRESS = 13;

  private static final int LAYOUT_LAYOUTNAVIGATION = 14;

  private static final int LAYOUT_LAYOUTSEARCHOFTIME = 15;

  /**
   * The initial capacity of 15 matches the fifteen entries put below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are R.layout resource ids and values are the local constants above, which the switch in
    // getDataBinder dispatches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_list, LAYOUT_ACTIVITYATTENDANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_location, LAYOUT_ACTIVITYCLIENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_attendance_add, LAYOUT_ACTIVITYINSPECTATTENDANCEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_result_history, LAYOUT_ACTIVITYINSPECTRESULTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_result_submit, LAYOUT_ACTIVITYINSPECTRESULTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_client, LAYOUT_ACTIVITYINSPECTTASKCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_detail, LAYOUT_ACTIVITYINSPECTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_list, LAYOUT_ACTIVITYINSPECTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_switch_set, LAYOUT_ACTIVITYNETWORKSWITCHSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_progress, LAYOUT_ACTIVITYUPLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation, LAYOUT_LAYOUTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_of_time, LAYOUT_LAYOUTSEARCHOFTIME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not registered here looks up as 0, skips the whole block and ends in
    // the null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag was not inflated as a data-binding layout, so the call fails rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.activity_login maps to 10, reaches the LAYOUT_ACTIVITYLOGIN case,
      // and tag "layout/activity_login_0" yields an ActivityLoginBindingImpl. If that view instead
      // carried "layout/activity_init_0", the case throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCELIST: {
          if ("layout/activity_attendance_list_0".equals(tag)) {
            return new ActivityAttendanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTLOCATION: {
          if ("layout/activity_client_location_0".equals(tag)) {
            return new ActivityClientLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINIT: {
          if ("layout/activity_init_0".equals(tag)) {
            return new ActivityInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTATTENDANCEADD: {
          if ("layout/activity_inspect_attendance_add_0".equals(tag)) {
            return new ActivityInspectAttendanceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_attendance_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTRESULTHISTORY: {
          if ("layout/activity_inspect_result_history_0".equals(tag)) {
            return new ActivityInspectResultHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_result_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTRESULTSUBMIT: {
          if ("layout/activity_inspect_result_submit_0".equals(tag)) {
            return new ActivityInspectResultSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_result_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKCLIENT: {
          if ("layout/activity_inspect_task_client_0".equals(tag)) {
            return new ActivityInspectTaskClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKDETAIL: {
          if ("layout/activity_inspect_task_detail_0".equals(tag)) {
            return new ActivityInspectTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKLIST: {
          if ("layout/activity_inspect_task_list_0".equals(tag)) {
            return new ActivityInspectTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKSWITCHSET: {
          if ("layout/activity_net_work_switch_set_0".equals(tag)) {
            return new ActivityNetWorkSwitchSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_work_switch_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPROGRESS: {
          if ("layout/activity_upload_progress_0".equals(tag)) {
            return new ActivityUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATION: {
          if ("layout/layout_navigation_0".equals(tag)) {
            return new LayoutNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHOFTIME: {
          if ("layout/layout_search_of_time_0".equals(tag)) {
            return new LayoutSearchOfTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_of_time is invalid. Received: " + tag);
        }
      }
    }
    // Returning null for a layout not handled here lets the caller try other mappers, such as
    // those from collectDependencies.
    return null;
  }

  /**
   * Overload for layouts with several root views. Only the first view's tag is checked, and a null
   * or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case is registered here, so a known layout id passes the tag check and still returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no registered layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_0" gives R.layout.activity_login. An unknown tag gives
    // null from the HashMap, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a variable id into its name, such as 1 into "vm". SparseArray.get returns null for an
    // id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base-adapters mapper as this mapper's single dependency, so its bindings are also
    // found alongside the layouts registered here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names keyed by the same integers as the BR constants. As a nested class it is
   * initialised on first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "click");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key must be exactly the tag string that a
   * case there compares against, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_attendance_list_0", R.layout.activity_attendance_list);
      sKeys.put("layout/activity_client_location_0", R.layout.activity_client_location);
      sKeys.put("layout/activity_init_0", R.layout.activity_init);
      sKeys.put("layout/activity_inspect_attendance_add_0", R.layout.activity_inspect_attendance_add);
      sKeys.put("layout/activity_inspect_result_history_0", R.layout.activity_inspect_result_history);
      sKeys.put("layout/activity_inspect_result_submit_0", R.layout.activity_inspect_result_submit);
      sKeys.put("layout/activity_inspect_task_client_0", R.layout.activity_inspect_task_client);
      sKeys.put("layout/activity_inspect_task_detail_0", R.layout.activity_inspect_task_detail);
      sKeys.put("layout/activity_inspect_task_list_0", R.layout.activity_inspect_task_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      sKeys.put("layout/activity_net_work_switch_set_0", R.layout.activity_net_work_switch_set);
      sKeys.put("layout/activity_upload_progress_0", R.layout.activity_upload_progress);
      sKeys.put("layout/layout_navigation_0", R.layout.layout_navigation);
      sKeys.put("layout/layout_search_of_time_0", R.layout.layout_search_of_time);
    }
  }
}
