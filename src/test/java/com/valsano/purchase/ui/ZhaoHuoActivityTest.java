/*
 * Starts ZhaoHuoActivity with a plain intent from the launched app, checks that it shows two tabs,
 * and checks that excelBtn opens WordExcelActivity on an order-file list with nothing in it.
 */
package com.valsano.purchase.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belbeto.activity.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The find-goods screen, which nothing in the app opens: started with the plain intent it reads. */
@RunWith(RobolectricTestRunner.class)
public class ZhaoHuoActivityTest {

    @Test
    public void twoTabsAndTheExcelButtonOpensTheOrderFiles() {
        AppDriver app = new AppDriver();
        app.launch();
        app.current().startActivity(new Intent(app.current(), ZhaoHuoActivity.class));
        app.settle();
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("== ZhaoHuoActivity") && screen.contains("\"快捷找货\"") && screen.contains("\"详细找货\""));
        // The file list must be empty here and show its empty view.
        app.tap("excelBtn");
        String files = app.screen();
        assertTrue(files, files.startsWith("== WordExcelActivity") && files.contains("#topTitle \"订单文件\""));
        assertTrue(files, files.contains("#emptyView \"暂无文件\""));
    }
}
