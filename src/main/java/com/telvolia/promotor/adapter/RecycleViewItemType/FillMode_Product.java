/*
 * Renders a product-selection question (fill mode 12): numbered title and a text box listing the
 * chosen product short names, one per line. Tapping the answer frame rebuilds the current
 * selection from that text, looks up each product id in the Room database, and opens
 * ProductPicDialog with the list and a comma-joined string of classify names. When the dialog
 * saves, the list is encoded into "|"-terminated id and name strings on the item, and the names
 * are shown one per line. The database is queried synchronously, both when binding and on tap.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.ScreenUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.dialog.ProductPicDialog;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.VisitWorkItem_PromotionInProduct;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class FillMode_Product implements ItemViewDelegate<InspectTemplate_Item> {
    private List<InspectTemplate_Item> items;
    private Context context;

    public FillMode_Product(Context context, List<InspectTemplate_Item> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Only mode 12 is claimed, which FillMode_EditText leaves to this delegate.
        return item.getItem().getFillMode() == 12;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_product;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {

        // This row has no group header; only the title and answer box are bound.
        holder.setText(R.id.tv_question, Html.fromHtml(String.valueOf(position + 1)
                + ". " + item.getItem().getName()
                + (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (!TextUtils.isEmpty(item.getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>"
                + item.getItem().getSubTitle() + "</small></font>" : "")));
        final LinearLayout view = (LinearLayout) holder.getView(R.id.ll_answer);
        setBackground(item, view);
        final TextView tv_answer = (TextView) holder.getView(R.id.tv_answer);
        tv_answer.setText(item.getFillName());
        tv_answer.setMinHeight(ScreenUtil.dip2px(item.getItem().getFillMode() == 2 ? 80 : 40));
        // Classify names are joined with a trailing comma, so ["A","B"] gives "A,B,". A null or
        // empty result gives "". This is recomputed on every bind.
        String finalStr = "";
        List<String> GroupNames = AppDatabase.getInstance().productDao().findClssifyName();
        if (GroupNames != null && GroupNames.size() > 0) {
            for (String GroupName : GroupNames) {
                finalStr += GroupName + ",";
            }

        }
        final String finalStr1 = finalStr;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<VisitWorkItem_PromotionInProduct> productList = new ArrayList<>();
                // The current selection is rebuilt from the displayed text, one short name per
                // line or per "|"-terminated entry, and each id is looked up by that name.
                if (!tv_answer.getText().toString().equals("")) {
                    // Inside the character class, '|' is a literal, so both newlines and pipes
                    // split. For example, "Cola\nTea\n" gives ["Cola","Tea"], because split drops
                    // trailing empty strings.
                    String[] gName = tv_answer.getText().toString().split("[\\n|]");
                    for (String s : gName) {
                        // Each shown name is turned back into a product id. The name itself is
                        // kept as the remark.
                        int i = AppDatabase.getInstance().productDao().findIDByShortName(s);
                        VisitWorkItem_PromotionInProduct product = new VisitWorkItem_PromotionInProduct();
                        product.setProduct(i);
                        product.setRemark(s);
                        productList.add(product);
                    }

                }
                // onSave reads productList back, so what gets saved is whatever that list holds
                // when the dialog calls onSave.
                new ProductPicDialog(context, productList, finalStr1, new ProductPicDialog.ProductPicListener() {
                    @Override
                    public void onSave() {
                        StringBuilder fillStr = new StringBuilder();
                        StringBuilder fillValue = new StringBuilder();
                        StringBuilder answernaem = new StringBuilder();
                        for (VisitWorkItem_PromotionInProduct p : productList) {
                            // Example: products 3 "Cola" and 7 "Tea" give value "3|7|", name
                            // "Cola|Tea|" and display text "Cola\nTea\n".
                            fillValue.append(p.getProduct() + "|");
                            fillStr.append(p.getRemark() + "|");
                            answernaem.append(p.getRemark() + "\n");
                        }
                        item.setFillValue(fillValue.toString());
                        item.setFillName(fillStr.toString());
                        tv_answer.setText(answernaem.toString());
                    }
                }).show();
            }
        });
    }

    /**
     * Red only when the must-fill flag is 1 and the fill name is empty. The name is not trimmed.
     */
    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        if (item.getFillName().length() == 0 && item.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
