/*
 * Bottom popup with a single wheel over a list of items, which reports the chosen index to a
 * SelectedListener when OK is pressed. The constructors build the wheel, pick a start index and
 * size the window to the screen width and 240 dp. showAtLocation closes the popup again, with a
 * toast, when there is nothing to choose.
 */
package com.telvolia.promotor.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.ScreenUtil;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapters.ArrayWheelAdapter;
import com.telvolia.promotor.R;

import java.util.List;

public class ChoicePopView<T> extends PopupWindow implements View.OnClickListener {
    private WheelView wv_choice;
    private Context mContext;
    private SelectedListener mListener;
    private boolean isCyclic=false;
    private List<T> mDatas;
    private String dTextData;

    public ChoicePopView(Context context, List<T> datas, String textData, SelectedListener listener) {
        // Starts in the middle: 5 items give index 2, 4 items give 2, and a null list gives 0.
        this(context, datas, textData, datas == null ? 0 : (datas.size()) / 2, listener);//默认居中
    }

    public ChoicePopView(Context context, List<T> datas, String textData, int curindex, SelectedListener listener) {
        mContext = context;
        mListener = listener;
        mDatas = datas;
        dTextData = textData;

        initViews(context);

        // Runs after initViews, so the wheel and its adapter already exist.
        wv_choice.setCurrentItem(curindex);

        setWidth(ScreenUtil.getScreenWidth());
        setHeight(ScreenUtil.dip2px(240));
        setFocusable(true);
        // A background together with outside-touchable lets taps outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_popview, null);
        setContentView(view);

        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        wv_choice = view.findViewById(R.id.wv_choice);
        wv_choice.setVisibleItems(5);
        // isCyclic is still false at this point, so the wheel does not wrap.
        wv_choice.setCyclic(isCyclic);
        setAdapter();
    }


    private void setAdapter() {
        // With no data the wheel gets no adapter, and showAtLocation later dismisses the popup.
        if (mDatas == null) {
            return;
        }
        ArrayWheelAdapter datachoiceadapter = new ArrayWheelAdapter<T>(mContext, mDatas, dTextData);
        datachoiceadapter.setTextSize(16);
        wv_choice.setViewAdapter(datachoiceadapter);
    }

    @Override
    public void onClick(View view) {
        // Every click closes the popup; only the OK button reports the wheel's current index.
        dismiss();
        if (view.getId() == R.id.bt_ok) {
            this.mListener.choice(wv_choice.getCurrentItem());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first and then closed right away when the list is null or empty.
        super.showAtLocation(parent, gravity, x, y);
        if (mDatas == null || mDatas.size() == 0) {
            MessageTools.showLongToast("没有数据！");
            dismiss();
        }
    }


    public interface SelectedListener {
        public void choice(int index);
    }

}
