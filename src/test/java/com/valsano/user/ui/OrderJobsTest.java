/*
 * Takes a member from ordering through My orders and the order detail to payment, shipping and
 * receipt. order() buys three tons from the home screen's mill listing and lands on My orders.
 * giveCompany, openZgbAccount and setPayPassword set up the company, the payment account and the
 * pay password straight through ApiService. Tab rows are read from the fragments the pager adapter
 * holds. AppDriver.server() and PaySteps drive the bank side.
 */
package com.valsano.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.valsano.user.R;
import com.valsano.user.fragment.BaseOrderFragment;
import com.valsano.user.model.ManageEnterpriseInfoBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import api.service.ApiService;
import app.network2.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My orders and the order detail. Each order is 3 t of sale 5002 of the server's data file
 * (3790 元/吨, so ¥11370.00), ordered on the confirm-order screen of mill direct sales, which
 * then opens My orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final AppDriver app = new AppDriver();

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void order() {
        app.tap("menu_home");
        app.tap("gczxLayout");
        // The sale row is found by its listing text, which carries the 3790 per-ton price.
        app.tap("沙钢  Φ12  3790元/吨");
        app.tap("tv_buy");
        app.step("type:et_count=3");
        app.tap("tv_ok");
        app.tap("tv_ok");
    }

    private static ApiService api() {
        return ApiClient.create(ApiService.class);
    }

    /**
     * The member's own company, made through the company screens' request; the account tab
     * reloads the member (and its company) when the main screen comes back.
     */
    private String giveCompany(String mobile) {
        ManageEnterpriseInfoBean company = new ManageEnterpriseInfoBean();
        // memberID is kept as a string in MMKV and parsed for the bean; a missing or non-numeric
        // value throws here.
        company.setMemberID(Integer.parseInt(MMKV.defaultMMKV().decodeString("memberID")));
        company.setEnterPriseName("测试钢贸" + mobile);
        // The request's result is the new company id, which openZgbAccount needs as epId.
        String epId = api().manageEnterpriseInfo(company).blockingFirst().getResult();
        // Opening a home page and going back returns to the main screen, which reloads the member
        // with its company.
        app.tap("menu_home");
        app.tap("gczxLayout");
        app.step("back");
        return epId;
    }

    /** A ZGB account opened with the account-opening request (company, licence and ID card). */
    private void openZgbAccount(String mobile, String epId) {
        // A small body typed as PNG serves as the uploaded licence picture.
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The upload's msg carries the stored file's url, which is reused for the ID card fields
        // and the licence field.
        String url = api().uploadMultipleImage(2, 1, Collections.singletonList(
                MultipartBody.Part.createFormData("file", "licence.png", png))).blockingFirst().getMsg();
        Map<String, String> apply = new HashMap<>();
        apply.put("MemberId", MMKV.defaultMMKV().decodeString("memberID"));
        apply.put("epId", epId);
        apply.put("enterPriseName", "测试钢贸" + mobile);
        apply.put("legalPersonName", "张三");
        apply.put("legalPersonIDCard", "11010519491231002X");
        apply.put("legalPersonIDCardLicense", url);
        apply.put("legalPersonIDCardBackLicense", url);
        apply.put("smallThreeLicensesMergedOne", url);
        assertEquals(200, api().applyZgb(apply).blockingFirst().getStatuscode());
        AppDriver.server().passDays(1); // the bank's review
    }

    /** A pay password set with the SMS code, as the pay-password screens do. */
    private void setPayPassword(String mobile, String password) {
        Map<String, String> send = new HashMap<>();
        send.put("mobile", mobile);
        send.put("validateType", "3");
        api().sendVcode(send).blockingFirst();
        Map<String, String> set = new HashMap<>();
        set.put("memberID", MMKV.defaultMMKV().decodeString("memberID"));
        set.put("payPassword", CryptoUtils.encrypt(password));
        set.put("confirmPayPassword", CryptoUtils.encrypt(password));
        set.put("validateCode", AppDriver.server().lastSmsCode(mobile));
        assertEquals(200, api().setPayPassword(set).blockingFirst().getStatuscode());
    }

    /** The fragment of My orders' tab at position (0 all ... 5 completed). */
    private Fragment tab(int position) {
        // vp_message is read off MyOrderActivity, so this works only while My orders is the
        // current screen.
        return ((FragmentPagerAdapter) ((MyOrderActivity) app.current()).vp_message.getAdapter()).getItem(position);
    }

    /** The rows each tab shows, by tab position. */
    private String rowsByTab() {
        int[] rows = new int[6];
        for (int i = 0; i < rows.length; i++) {
            RecyclerView list = tab(i).getView().findViewById(R.id.orderRecycleView);
            // A hidden list counts as 0 rows, whatever its adapter holds.
            rows[i] = list.isShown() ? list.getAdapter().getItemCount() : 0;
        }
        return Arrays.toString(rows);
    }

    @Test
    public void tabsPagingCancelAndAccountRows() {
        app.launch();
        Members.logIn(app, "13933000001");
        giveCompany("13933000001");
        order();
        assertTrue(app.current() instanceof MyOrderActivity);
        // The new order shows in the all tab and in the second tab, in the contract-confirmation
        // state.
        assertEquals("[1, 1, 0, 0, 0, 0]", rowsByTab());
        assertEquals("等待买家确认合同", text("stateTv"));

        SmartRefreshLayout refresh = tab(0).getView().findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        app.settle();
        // Load-more asks for page 2, but with one order the row counts stay the same.
        assertEquals(2, ((BaseOrderFragment) tab(0)).pageIndex);
        assertEquals("[1, 1, 0, 0, 0, 0]", rowsByTab());

        app.tap("closeBtn");
        assertEquals("订单已关闭", AppDriver.toast());
        // The closed order leaves the all tab's list.
        assertTrue(rowsByTab().startsWith("[0, "));

        app.step("back");
        app.step("back");
        app.tap("menu_account");
        app.tap("tv_daifukuan");
        // The account tab's pending-payment row opens My orders on tab 2.
        assertEquals(2, ((MyOrderActivity) app.current()).vp_message.getCurrentItem());
        // When My orders opens again, the closed order is in the all tab and in tab 5.
        assertEquals("[1, 0, 0, 0, 0, 1]", rowsByTab());
    }

    @Test
    public void detailConfirmContractPayNeedsZgbAndContractFile() {
        app.launch();
        Members.logIn(app, "13933000002");
        order();
        app.tap("orderNoTv");
        assertTrue(app.current() instanceof MyOrderDetailActivity);
        assertEquals("确认合同", text("okBtn"));
        app.tap("okBtn");
        assertEquals("合同已确认，请尽快付款", AppDriver.toast());
        assertEquals("立即付款", text("okBtn"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = app.current().getExternalFilesDir(null);
        // Counting files before the tap proves the contract download adds exactly one file.
        int before = dir.list().length;
        app.tap("contactLayout");
        File[] files = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        assertEquals(before + 1, dir.list().length);
        assertTrue(new String(readAll(files[0])).startsWith("%PDF"));

        app.tap("okBtn");
        // Paying with no ZGB account is refused and opens the account-opening screen.
        assertEquals("请先开通中钢宝", AppDriver.toast());
        assertTrue(app.current() instanceof OpenZGBActivity);
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            // The IOException is rethrown as an AssertionError, so the test fails at the read with
            // its cause attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void orderIsPaidShippedAndReceivedAfterAWrongPayPassword() throws java.io.IOException {
        String mobile = "13933000003";
        app.launch();
        Members.logIn(app, mobile);
        // giveCompany runs first because the account application needs the company id it returns.
        openZgbAccount(mobile, giveCompany(mobile));
        order();
        app.tap("orderNoTv");
        assertTrue(app.screen().contains("#contactLayout"));
        app.tap("okBtn");

        app.tap("okBtn");
        // The first pay attempt with no pay password set leads to PayVerifyActivity.
        assertEquals("请先设置密码", AppDriver.toast());
        assertTrue(app.current() instanceof PayVerifyActivity);
        app.step("back");
        setPayPassword(mobile, "123456");

        app.tap("okBtn");
        // The account is open but empty, so the balance popup shows zero against 3 × 3790 =
        // 11370.00.
        assertEquals("余额不足(￥0.0)", text("moneyTv"));
        assertEquals("11370.00", text("orderMoneyTv"));
        app.step("back"); // the balance popup closed by back leaves the order undimmed
        assertEquals(1f, app.current().getWindow().getAttributes().alpha, 0f);
        app.tap("okBtn");
        View pay = app.find("okBtn");
        assertFalse(pay.isClickable());
        // An empty wallet keeps the pay button off, and only the bank's transfer notice can fill
        // one; the button is pressed here anyway to reach the password step.
        pay.performClick();
        app.settle();
        app.step("type:payPasswordInput=654321");
        // One wrong password leaves four tries.
        assertEquals("支付密码错误，还可输入4次", text("payPasswordError"));
        app.tap("payPasswordClose");
        assertEquals("立即付款", text("okBtn"));

        // A 20000 transfer, marked B followed by the mobile, covers the 11370.00 order.
        com.valsano.pay.PaySteps.bankTransfer("20000", "B" + mobile);
        app.tap("okBtn");
        app.tap("okBtn");
        app.step("type:payPasswordInput=123456");
        assertEquals("支付成功", text("payResultMessage"));
        app.tap("payResultButton");
        app.step("wait:1"); // the seller ships
        app.step("back");
        app.tap("orderNoTv");
        // After shipping, the detail's button turns to confirm receipt, and confirming removes the
        // bottom bar.
        assertEquals("确认收货", text("okBtn"));
        app.tap("okBtn");
        assertTrue(AppDriver.toast().matches("已确认[收提]货")); // delivery or pick-up, as the order was placed
        assertFalse(app.screen().contains("#bottomLayout"));
    }
}
