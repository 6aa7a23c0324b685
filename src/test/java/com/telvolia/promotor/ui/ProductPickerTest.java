package com.telvolia.promotor.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.dialog.ProductPicDialog;
import com.telvolia.promotor.model.VisitWorkItem_PromotionInProduct;
import com.telvolia.promotor.room.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The result form's product picker (FillMode 12) over the rows shipped in assets/basedata.json. */
public class ProductPickerTest extends AppTestBase {

    @Test
    public void productPickerGroupsByClassifyAndEditsTheSelectionInPlace() {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        // As FillMode_Product passes them: the classify names joined "A,B," and the selection rebuilt from short names.
        StringBuilder classifies = new StringBuilder();
        for (String name : AppDatabase.getInstance().productDao().findClssifyName())
            classifies.append(name).append(",");
        ArrayList<VisitWorkItem_PromotionInProduct> selection = new ArrayList<>();
        VisitWorkItem_PromotionInProduct tea = new VisitWorkItem_PromotionInProduct();
        tea.setProduct(AppDatabase.getInstance().productDao().findIDByShortName("绿茶"));
        tea.setRemark("绿茶");
        selection.add(tea);
        int[] saves = new int[1];

        ProductPicDialog dialog = new ProductPicDialog(form, selection, classifies.toString(), () -> saves[0]++);
        dialog.show();
        ViewGroup products = dialog.findViewById(R.id.ll_products);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < products.getChildCount(); i++) {
            View v = products.getChildAt(i);
            shown.add((v instanceof CheckBox ? (((CheckBox) v).isChecked() ? "[x] " : "[ ] ") : "") + ((TextView) v).getText());
        }
        // Groups in the DAO's order (GROUP BY ClassifyName), products in the shipped order.
        assertEquals(Arrays.asList("乳品", "[ ] 纯牛奶", "[ ] 酸奶", "零食", "[ ] 薯片", "[ ] 苏打饼干", "[ ] 牛肉干",
                "饮料", "[ ] 矿泉水", "[x] 绿茶", "[ ] 橙汁"), shown);

        ((CheckBox) products.getChildAt(9)).setChecked(false);
        ((CheckBox) products.getChildAt(2)).setChecked(true);
        assertTrue(dialog.findViewById(R.id.bt_save).performClick());
        assertEquals(1, saves[0]);
        assertEquals(1, selection.size());
        assertEquals(8, selection.get(0).getProduct());
        assertEquals("酸奶", selection.get(0).getRemark());
    }
}
