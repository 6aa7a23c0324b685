/*
 * Renders a multiple-choice question (fill mode 4) as a numbered HTML label plus one CheckBox per
 * option, rebuilt on every bind. The item's fillValue holds the selected option codes joined by
 * '|', and fillName holds the matching option names. Each click rewrites both fields from the set
 * of codes and refreshes the frame that marks an unanswered required question. A group heading
 * appears above the first item when it has a group. It also appears above any item whose non-empty
 * group differs from the previous item's.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 陈列检查提交信息 检查项类型：多选样式
 * <p>
 * 通用多选模板
 */
public class FillMode_CheckBox implements ItemViewDelegate<InspectTemplate_Item> {
    /**
     * The full question list, read only to compare an item's group with the group of the item
     * before it.
     */
    private List<InspectTemplate_Item> items;

    public FillMode_CheckBox(List<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_check_box;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Only the fill mode decides; position is ignored.
        return item.getItem().getFillMode() == 4;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, int position) {
        TextView tvGroup = holder.getView(R.id.tv_group);
        // The first item shows its group whenever it has one. Later items show it only when it is
        // non-empty and differs from items[position-1], so consecutive items of one group share a
        // single heading.
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group,false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group,true);
                tvGroup.setText(item.getItemGroup());
            } else {
                holder.setVisible(R.id.v_group,false);
                tvGroup.setVisibility(View.GONE);
            }
        }

        // Questions are numbered from 1, and the blue tag marks the question as multi-select.
        holder.setText(R.id.tv_question, Html.fromHtml(new StringBuilder().append(String.valueOf(position + 1)).append(". ")
                .append(item.getItem().getName())
                .append(!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                .append(item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                .append(" <font  color=\"#6699FF\">[ 多选 ]</font>")
                .append(!TextUtils.isEmpty(item.getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>" : "")
                .toString()));
        final LinearLayout answerLayout = holder.getView(R.id.ll_answer);
        setBackground(item,answerLayout);
        // Old checkboxes are removed because the holder may be recycled from a question with
        // different options.
        answerLayout.removeAllViews();
        //多选框的个数
        int count = item.getItem().getOptions().size();

        for (int i = 0; i < count; i++) {
            final CheckBox checkBox = new CheckBox(holder.getConvertView().getContext());

            checkBox.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.checkbox));
            checkBox.setPadding(30, 20, 20, 20);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setTextSize(16);//改变文字大小

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // fillValue must be non-null here, since split is called on it. The current
                    // codes become a set, the clicked box's code is added or removed, and both
                    // fields are rebuilt from the set. With fillValue "A|B", unchecking B leaves
                    // {A}, giving fillValue "A" and fillName equal to option A's name. Joined
                    // order follows HashSet iteration, not option order.
                    Set<String> fillNames = new HashSet<>(Arrays.asList(item.getFillValue().split("\\|")));
                    if (((CheckBox) view).isChecked()) {
                        fillNames.add(view.getTag().toString());
                    } else {
                        fillNames.remove(view.getTag().toString());
                    }
                    item.setFillName("");
                    item.setFillValue("");
                    for (String s : fillNames) {
                        if (item.getFillValue().equals("")) {
                            item.setFillValue(s);
                        } else {
                            item.setFillValue((new StringBuilder()).append(item.getFillValue()).append("|").append(s).toString());
                        }
                        // A code with no matching option stays in fillValue but adds nothing to
                        // fillName; the loop stops at the first option with that code.
                        for (InspectItemOption o : item.getItem().getOptions()) {
                            if (s.equals(o.getCode())) {
                                if (item.getFillName().equals("")) {
                                    item.setFillName(o.getName());
                                } else {
                                    item.setFillName((new StringBuilder()).append(item.getFillName()).append("|").append(o.getName()).toString());
                                }
                                break;
                            }
                        }
                    }
                    // Drops one leading '|' from each field if present.
                    item.setFillValue(item.getFillValue().substring(item.getFillValue().startsWith("|") ? 1 : 0));
                    item.setFillName(item.getFillName().substring(item.getFillName().startsWith("|") ? 1 : 0));
                    setBackground(item,answerLayout);

                }
            });

            checkBox.setText(item.getItem().getOptions().get(i).getName());
            checkBox.setTag(item.getItem().getOptions().get(i).getCode());
            // A box starts checked when its option code appears among the '|'-separated codes in
            // fillValue.
            checkBox.setChecked(Arrays.asList(item.getFillValue().split("\\|")).contains(item.getItem().getOptions().get(i).getCode()));
            answerLayout.addView(checkBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }
    private void setBackground(InspectTemplate_Item item,LinearLayout answerLayout){
        // The red frame shows when the question is required (isMustFill 1) and no option name is
        // stored.
        answerLayout.setBackgroundResource(item.getFillName().length() == 0&&item.getIsMustFill()==1?R.drawable.bg_ll_frame_red:R.drawable.bg_ll_frame);
    }
}
