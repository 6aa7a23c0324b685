/*
 * Shows a checkable list of the database's products under a header per group name and writes the
 * user's choice back to the caller. onCreate builds the headers and one check box per matching
 * product, tags each box with its Product, pre-checks it when the caller's list holds that ID, and
 * keeps the boxes in build order. Save turns the checked boxes into new entries and notifies the
 * listener; cancel only dismisses.
 */
package com.telvolia.promotor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.model.VisitWorkItem_PromotionInProduct;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Product picker: the database's products, grouped by the given classify names ("A,B,"), with the given selection
 * checked. Saving rewrites that selection in place (Product = ID, Remark = short name) and calls onSave.
 */
public class ProductPicDialog extends Dialog {
    /**
     * The caller's own list; on save it is emptied and refilled, so the caller must not rely on
     * the entries it held before.
     */
    private final ArrayList<VisitWorkItem_PromotionInProduct> selected;
    private final String classifyNames;
    private final ProductPicListener listener;
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    public interface ProductPicListener {
        void onSave();
    }

    public ProductPicDialog(Context context, ArrayList<VisitWorkItem_PromotionInProduct> selected, String classifyNames, ProductPicListener listener) {
        super(context);
        this.selected = selected;
        this.classifyNames = classifyNames;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_pic);
        LinearLayout llProducts = findViewById(R.id.ll_products);
        List<Product> products = AppDatabase.getInstance().productDao().findAll();
        // split drops trailing empty strings, so "A,B," yields A and B; an inner empty piece as in
        // "A,,B" is skipped by the next line. A name given twice, as "A,A", builds two groups, and
        // a product checked in both is saved twice.
        for (String classify : classifyNames.split(",")) {
            if (TextUtils.isEmpty(classify)) continue;
            TextView header = new TextView(getContext());
            header.setText(classify);
            llProducts.addView(header);
            for (Product product : products) {
                // classify is never null here, so a product whose classify name is null matches no
                // group and gets no box.
                if (!classify.equals(product.getClassifyName())) continue;
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(product.getShortName());
                checkBox.setTag(product);
                for (VisitWorkItem_PromotionInProduct p : selected) {
                    // The loop does not stop at a match; any entry with this ID checks the box.
                    if (p.getProduct() == product.getID()) checkBox.setChecked(true);
                }
                checkBoxes.add(checkBox);
                llProducts.addView(checkBox);
            }
        }
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            // Clearing first means unchecked products drop out and the list ends up in group
            // order, then product order.
            selected.clear();
            for (CheckBox checkBox : checkBoxes) {
                if (!checkBox.isChecked()) continue;
                Product product = (Product) checkBox.getTag();
                VisitWorkItem_PromotionInProduct p = new VisitWorkItem_PromotionInProduct();
                p.setProduct(product.getID());
                p.setRemark(product.getShortName());
                selected.add(p);
            }
            // Called before dismiss, when the list already holds the new selection.
            listener.onSave();
            dismiss();
        });
    }
}
