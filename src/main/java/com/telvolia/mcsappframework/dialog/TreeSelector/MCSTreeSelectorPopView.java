/*
 * Shows a full-screen popup for picking a path down a tree of nodes, one tab per level above a
 * list of the nodes at the current level. Nodes are read only through reflection: getName and
 * getID for labels and matching, and getChildren(UniversalInterface), which hands child lists to a
 * callback. check_array holds the pick for each level keyed by tab index and is shared by the
 * item, tab, adapter and confirm handlers. Picking a list item records it, renames its tab, loads
 * its children, and adds a "请选择" tab when there is a deeper level. The confirm button validates
 * the depth, then reports the picks, the joined tab names and the last pick's ID.
 */
package com.telvolia.mcsappframework.dialog.TreeSelector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.UniversalInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MCSTreeSelectorPopView<T> extends PopupWindow implements View.OnClickListener {

    /**
     * 选择对话框监听
     *
     * @param <T>
     */
    public interface SelectedListener<T> {
        /**
         * Receives the picks keyed by level, the tab names joined with no separator, and the
         * deepest pick's getID value parsed as an int.
         */
        void setValue(SparseArray<T> checkArray, String fullName, int id);
    }

    /**
     * Placeholder tab text; handlers compare tab text to it to tell an unpicked level from a
     * picked one.
     */
    private final String pleaseSelect = "请选择";
    //监听
    private MCSTreeSelectorPopView.SelectedListener mListener;
    private Context mContext;
    /**
     * True when the last node picked from the list has children; confirm is refused while it is
     * true and isCheckAll is set.
     */
    private boolean isNext;

    private int listTextSelectedColor = Color.RED;
    private int listTextNormalColor = Color.BLACK;
    private int sureTextColor = Color.BLACK;

    private boolean isCheckAll = false;

    private ListView lv_List;
    private TabLayout tl_TabLayout;
    private MCSTreeSelectorPopView<T>.TreeAdaper adaper;

    //基础列表
    private ArrayList<T> base_list;
    //点击后列表
    private ArrayList<T> node_list;
    /**
     * Key is the tab index of the level; index lookups like get(size - 1) assume keys run 0..n-1
     * without gaps.
     */
    private SparseArray<T> check_array = new SparseArray<>();
    private T baseNode;

    //最小层级
    private int minSelectCount = 0;

    public MCSTreeSelectorPopView() {
        //设置弹出窗体的大小
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // A background drawable together with outside touchability lets a touch outside the window
        // dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBottom);

        node_list = new ArrayList<>();
        base_list = new ArrayList<>();

    }

    /**
     * Must run once before showing: init reads the colors and lists set here. Both lists get their
     * own copy of params.node_list, but a supplied check_array is used directly, so the caller's
     * array changes as the user picks.
     */
    public void Build(McsTreeSelectorPopViewBuilder<T>.BuilderParams params) {
        this.minSelectCount = params.minSelectCount;
        this.listTextNormalColor = params.listTextNormalColor;
        this.listTextSelectedColor = params.listTextSelectedColor;
        this.sureTextColor = params.sureTextColor;
        if (params.check_array != null)
            this.check_array = params.check_array;
        baseNode = params.baseNode;
        this.base_list.addAll(params.node_list);
        this.node_list.addAll(params.node_list);
        this.mContext = params.mContext;
        this.mListener = params.mListener;
        this.isCheckAll = params.isCheckAll;
        init(this.mContext);
    }

    /**
     * Tabs for preset picks are added before the tab listener is registered, so selecting the last
     * one does not trigger a reload.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_treeselector, null);
        this.setContentView(view);

        view.findViewById(R.id.tv_Sure).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_Sure)).setTextColor(sureTextColor);

        lv_List = (ListView) view.findViewById(R.id.lv_list);
        lv_List.setOnItemClickListener(itemClickListener);

        adaper = new TreeAdaper(context, R.layout.list_text_item, node_list);
        lv_List.setAdapter(adaper);

        tl_TabLayout = (TabLayout) view.findViewById(R.id.tl_TabLayout);

        // With no roots given, the roots come from baseNode's children; the list shows them only
        // when at most one level is preset, since deeper presets load a lower level below.
        if (base_list.size() == 0)
            if (baseNode != null) getchild_init(baseNode, check_array.size() <= 1);

        if (check_array.size() > 0) {

            for (int i = 0; i < check_array.size(); i++) {
                tl_TabLayout.addTab(tl_TabLayout.newTab().setText(getInvokeFiled(check_array.get(i), "Name").toString()), i == check_array.size() -
                        1);
            }

            // With picks A, B, C preset, this loads B's children, the level C was picked from, and
            // updateIsNext records whether C has children.
            if (check_array.size() > 1) {
                getchild(check_array.get(check_array.size() - 2), true);
            }
            updateIsNext(check_array.get(check_array.size() - 1));
        } else {
            tl_TabLayout.addTab(tl_TabLayout.newTab().setText(pleaseSelect), true);
        }
        tl_TabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Removes tabs and their picks from the end down to tabIndex; with 4 tabs and tabIndex 2, tabs
     * 3 and 2 and keys 3 and 2 go.
     */
    private void tabLayoutRemoveAfter(int tabIndex) {

        for (int i = tl_TabLayout.getTabCount() - 1; i >= tabIndex; i--) {
            tl_TabLayout.removeTabAt(i);
            check_array.remove(i);
        }
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Re-picking on a level that already has a name drops every deeper level first, so
            // stale picks do not survive a change higher up.
            if (!pleaseSelect.equals(tl_TabLayout.getTabAt(tl_TabLayout.getSelectedTabPosition()).getText()))
                tabLayoutRemoveAfter(tl_TabLayout.getSelectedTabPosition() + 1);
            // SparseArray.append falls back to a plain put when the key is not past the end, so a
            // re-pick replaces the entry for this level.
            check_array.append(tl_TabLayout.getSelectedTabPosition(), node_list.get(position));

            getchild(node_list.get(position), false);
        }
    };
    /*tablayout点击事件*/
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pleaseSelect.equals(tab.getText()))
                return;

            // Tab 0 shows the root list; any other tab shows the children of the node picked on
            // the tab before it.
            if (tab.getPosition() == 0) {
                node_list.clear();
                node_list.addAll(base_list);
                adaper.notifyDataSetChanged();
                smoothScrollToPosition(0);
            } else if (check_array != null && check_array.size() >= tab.getPosition() - 1) {
                getchild(check_array.get(tab.getPosition() - 1), true);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Only sets isNext from the node's child count; nothing is displayed. Reflection failures are
     * printed and leave isNext unchanged.
     */
    private void updateIsNext(final T node) {
        try {
            UniversalInterface callback = new UniversalInterface<Void, List<T>>() {
                @Override
                public Void todo(List<T> cities) {
                    isNext = cities.size() > 0;
                    return null;
                }
            };
            node.getClass().getMethod("getChildren", UniversalInterface.class).invoke(node, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化列表
     *
     * @param top
     * @param notify
     */
    private void getchild_init(final T top, final boolean notify) {
        Class cls = top.getClass();
        try {
            UniversalInterface callback = new UniversalInterface<Void, List<T>>() {
                @Override
                public Void todo(List<T> cities) {
                    if (cities.size() > 0) {
                        base_list.clear();
                        base_list.addAll(cities);
                        if (notify) {
                            node_list.clear();
                            node_list.addAll(cities);
                            adaper.notifyDataSetChanged();
                            smoothScrollToPosition(0);
                        }
                    }
                    return null;
                }
            };
            Method m = cls.getMethod("getChildren", UniversalInterface.class);
            m.invoke(top, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param top      获点击项的子级对象
     * @param tabClick tabLayout自行点击
     */
    private void getchild(final T top, final boolean tabClick) {
        Class cls = top.getClass();
        try {

            Method getName = cls.getMethod("getName");
            Object nameObj = getName.invoke(top);
            final String name = nameObj == null ? "" : nameObj.toString();
            if (!tabClick)
                tl_TabLayout.getTabAt(tl_TabLayout.getSelectedTabPosition()).setText(name);

            UniversalInterface callback = new UniversalInterface<Void, List<T>>() {
                @Override
                public Void todo(List<T> cities) {
                    // isNext records whether the last picked node has children, which onClick
                    // checks for isCheckAll. With no children the list keeps the current level.
                    if (cities.size() > 0) {
                        if (!tabClick) isNext = true;
                        node_list.clear();
                        node_list.addAll(cities);
                        if (tl_TabLayout.getTabCount() - 1 == tl_TabLayout.getSelectedTabPosition() && !tabClick)
                            tl_TabLayout.addTab(tl_TabLayout.newTab().setText(pleaseSelect), true);
                    } else {
                        if (!tabClick) isNext = false;
                    }
                    adaper.notifyDataSetChanged();
                    // A tab switch scrolls the list to the row picked on that tab; an item pick
                    // leaves the scroll alone.
                    if (tabClick) smoothScrollToPosition(tl_TabLayout.getSelectedTabPosition());

                    return null;
                }
            };
            Method m = cls.getMethod("getChildren", UniversalInterface.class);
            m.invoke(top, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls to the row whose ID matches the pick at targetIndex, compared as ints. IDs that fail
     * to parse are skipped; with no match the list scrolls to row 0, and with no pick at that
     * level it does not scroll.
     */
    private void smoothScrollToPosition(int targetIndex) {

        if (check_array.size() <= targetIndex)
            return;

        int item_index = 0;
        for (int i = 0; i < node_list.size(); i++) {
            try {
                if (Integer.parseInt(getInvokeFiled(check_array.get(targetIndex), "ID").toString()) == Integer.parseInt(getInvokeFiled
                        (node_list.get
                                (i), "ID").toString())) item_index = i;
            } catch (Exception ex) {
            }
        }
        lv_List.smoothScrollToPosition(item_index);
    }

    @Override
    public void onClick(View v) {

        // isNext reflects only the last node picked from the list, or the last preset pick.
        if (isCheckAll && isNext) {
            MessageTools.showLongToast("请精确到最后一层级");
            return;
        }
        if (check_array.size() < minSelectCount) {
            MessageTools.showLongToast("至少需要选择至第" + minSelectCount + "层级");
            return;
        }
        // A null ID on the last pick closes the popup without calling the listener; a parse
        // failure or listener exception is swallowed and the popup still closes.
        if (check_array.size() > 0 && mListener != null) {
            Object sure_res = getInvokeFiled(check_array.get(check_array.size() - 1), "ID");
            if (sure_res == null) {
                this.dismiss();
                return;
            } else {
                try {
                    mListener.setValue(check_array, getFullName(), Integer.parseInt(sure_res.toString()));
                } catch (Exception e) {

                }
            }
        }
        this.dismiss();
    }

    /**
     * Tabs "A", "B", "请选择" give "AB".
     */
    private String getFullName() {
        StringBuilder fullname = new StringBuilder();
        for (int i = 0; i < tl_TabLayout.getTabCount(); i++) {
            if (!pleaseSelect.equals(tl_TabLayout.getTabAt(i).getText()))
                fullname.append(tl_TabLayout.getTabAt(i).getText());
        }
        return fullname.toString();
    }

    /**
     * Calls the public no-argument getter "get" + fieldname; any failure is printed and yields
     * null.
     */
    private Object getInvokeFiled(T source, String fieldname) {
        Object res = null;
        Class cls = source.getClass();
        try {
            Method m = cls.getMethod("get" + fieldname);
            res = m.invoke(source);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Renders nodes by name and marks the row matching the selected tab's pick with " ✓" and the
     * selected color.
     */
    class TreeAdaper extends CommonAdapter<T> {
        public TreeAdaper(Context context, int layoutId, List<T> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, T item, int position) {
            viewHolder.setTextColor(R.id.tv, listTextNormalColor);
            String itemname = "";
            Object sure_res = getInvokeFiled(item, "Name");
            if (sure_res != null) {
                itemname = String.valueOf(sure_res);
                viewHolder.setText(R.id.tv, itemname);
            }
            // Rows are matched to the pick by name, not ID, so nodes sharing a name on one level
            // are all marked.
            if (check_array != null && check_array.size() > tl_TabLayout.getSelectedTabPosition()) {
                Object array_res = getInvokeFiled(check_array.get(tl_TabLayout.getSelectedTabPosition()), "Name");
                boolean isSelected = (array_res != null && array_res.toString().equals(itemname));
                viewHolder.setText(R.id.tv, isSelected ? itemname + " ✓" : itemname);
                viewHolder.setTextColor(R.id.tv, isSelected ? listTextSelectedColor : listTextNormalColor);//选中的颜色
            }
        }
    }

}
