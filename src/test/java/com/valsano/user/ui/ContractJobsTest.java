/*
 * Covers a company's inquiries, its contracts and the payee accounts used to agree them. Contracts
 * come from order(), which posts a CreateOrderBean as the logged-in member so the seller side
 * sends a contract for the list to show. openContracts chains launch, company setup, one ten-ton
 * order for price 5001 and the path to the contract list, and leaves the list on screen for the
 * caller. The tests cover agreeing, rejecting, paging the list, and adding a payee account with
 * its guarantee letter.
 */
package com.valsano.user.ui;

import static com.valsano.user.ui.TradeSteps.text;
import static com.belbeto.activity.AppDriver.toast;
import static com.valsano.user.ui.TradeSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ListView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.valsano.base.picselector.SpaceImageDetailActivity;
import com.valsano.home.model.CreateOrderBean;
import com.valsano.user.model.ContactAccountBean;

import api.service.ApiService;
import app.network2.ApiClient;
import common.ApiConfig;
import customer.CustomerServiceApi;

import java.io.File;
import java.nio.file.Files;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company's inquiries and contracts, and the payee accounts that contracts are agreed with. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void inquiryIsFoundAndALineQuoted() {
        app.launch();
        TradeSteps.withCompany(app, "13617010005");
        app.tap("resourceLayout");
        app.tap("inquiryPic");
        type(app, "searchEdit", "热轧");
        app.tap("searchBtn");
        // Only one inquiry matches the search word, so the list holds exactly one item before its
        // row is tapped.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        app.tap("采购热轧板卷Q235B 200吨");
        assertEquals("InquiryDetailActivity", app.current().getClass().getSimpleName());
        app.tap("offerBtn");
        type(app, "priceEdit", "3650");
        type(app, "addressEdit", "宝钢");
        app.tap("okBtn");
        assertEquals("报价成功", toast());
        // loaded again: the line keeps the quote and offers to quote anew
        assertEquals("3650", text(app, "priceEdit"));
        assertEquals("宝钢", text(app, "addressEdit"));
        assertTrue(app.find("newBtn").isShown());
    }

    /** Orders a product as the confirm-order screen does; the seller sends its contract. */
    public static void order(String priceId, String tons) {
        CreateOrderBean bean = new CreateOrderBean();
        bean.setPriceId(priceId);
        bean.setTotalTon(tons);
        // memberId is read from the MMKV store through TradeSteps.kv, so a member must be logged
        // in before order runs.
        bean.setMemberId(TradeSteps.kv("memberID"));
        // blockingFirst waits for the server's reply, so the contract exists before any screen is
        // opened.
        ApiClient.create(CustomerServiceApi.class).createOrder(bean).blockingFirst();
    }

    private void openContracts(String mobile) {
        app.launch();
        TradeSteps.withCompany(app, mobile);
        order("5001", "10");
        app.tap("resourceLayout");
        app.tap("rightPic");
        // A new contract starts in review and shows the tonnage just ordered.
        assertEquals("审核中", text(app, "contractState"));
        assertEquals("10吨", text(app, "contractTon"));
    }

    @Test
    public void contractIsAgreedWithANewPayeeAccountAndItsFileRead() throws Exception {
        openContracts("13617010006");
        String number = text(app, "contractNumber");
        app.tap("contractNumber");
        // Ten tons make 38000.00, which is 3800.00 per ton for price 5001.
        assertEquals("总金额：38000.00元", text(app, "tv_tatoal_money"));
        assertEquals("10吨", text(app, "tv_count"));
        // Before the contract is agreed there is no button to read its file.
        assertFalse(app.screen().contains("#readContactBtn"));
        app.tap("tv_contract_agree");
        app.tap("tv_ok");
        // Confirming with no payee account is refused, so the test adds one from the agree popup.
        assertEquals("请选择或添加户头", toast());
        app.tap("addHeader");
        type(app, "companyName", "上海钢贸有限公司");
        type(app, "bankName", "工商银行");
        type(app, "accountName", "6222020200001234");
        app.tap("passBtn");
        app.tap("select_From_Album");
        // The photo fills the proof picture that the account form requires before okBtn saves it.
        app.step("photo");
        app.tap("okBtn");
        // back on the contract, the new account is offered and chosen
        assertEquals("上海钢贸有限公司", text(app, "companyName"));
        app.tap("tv_ok");
        assertEquals("合同已确认", toast());
        // Once agreed, the agree button is gone from the detail.
        assertFalse(app.screen().contains("#tv_contract_agree"));

        app.tap("readContactBtn");
        app.step("allow");
        // The file is named after the contract number read before tapping, and its first bytes
        // must be the PDF header.
        File pdf = new File(app.current().getExternalFilesDir(null), number + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        app.step("back");
        // Back on the list, the agreed contract reads as passed.
        assertEquals("已通过", text(app, "contractState"));
    }

    @Test
    public void contractIsRejectedWithAReason() {
        openContracts("13617010007");
        app.tap("contractNumber");
        app.tap("tv_contract_disagree");
        app.tap("tv_ok");
        // Rejecting needs a reason; the empty remark is refused before the reason is typed.
        assertEquals("请填写驳回原因", toast());
        type(app, "et_remark", "规格不符");
        app.tap("tv_ok");
        assertEquals("ContractListActivity", app.current().getClass().getSimpleName());
        assertEquals("未通过", text(app, "contractState"));
    }

    @Test
    public void moreContractsAreAddedBelowAndKeptWhenNoMoreCome() {
        app.launch();
        TradeSteps.withCompany(app, "13617010015");
        // Twenty-one one-ton orders make 21 contracts, one more than the first page of 20 shows.
        for (int i = 0; i < 21; i++) {
            order("5001", "1");
        }
        app.tap("resourceLayout");
        app.tap("rightPic");
        ListView list = (ListView) app.find("lv_contract");
        assertEquals(20, list.getAdapter().getCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.find("contract_lv_layout");
        refresh.autoLoadMore();
        app.settle();
        // The first load-more brings the single remaining contract. A second load-more finds none
        // and leaves 21 rows, with the list still visible.
        assertEquals(21, list.getAdapter().getCount());
        refresh.autoLoadMore();
        app.settle();
        assertEquals(21, list.getAdapter().getCount());
        assertTrue(list.isShown());
    }

    @Test
    public void payeeAccountIsAddedWithItsGuaranteeLetter() throws Exception {
        app.launch();
        Members.logIn(app, "13617010008");
        // as the contract's agree popup opens it for a buyer without a company
        String customer = "M" + TradeSteps.kv("memberID");
        app.current().startActivityForResult(new Intent(app.current(), ContactHeaderActivity.class)
                .putExtra("customerID", customer).putExtra("contractID", "").putExtra("customerAccountId", "0"), 10001);
        app.settle();
        Activity screen = app.current();
        // performClick is used instead of tap, so peekNextStartedActivity reads the help page's
        // intent before settle.
        app.find("helpBtn").performClick();
        assertEquals(ApiConfig.BASE_URL + "Commitment.html", shadowOf(screen).peekNextStartedActivity().getDataString());
        app.settle();
        app.tap("exampleImg");
        assertTrue(app.current() instanceof SpaceImageDetailActivity);
        app.step("back");
        app.tap("downloadBtn");
        app.tap("copyBtn");
        assertEquals("https://service.example/Images/chengnuohan/baozhenghan.docx", String.valueOf(
                screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));
        app.tap("share_weichat");
        assertEquals("您尚未安装微信!", toast());
        app.tap("share_button_cancel");

        // Save checks run in order: the name first, then the guarantee letter picture.
        app.tap("okBtn");
        assertEquals("请输入用户名", toast());
        type(app, "companyName", "李四");
        type(app, "bankName", "建设银行");
        type(app, "accountName", "6217000010002000");
        app.tap("okBtn");
        assertEquals("请上传保证函", toast());
        app.tap("passBtn");
        app.tap("select_From_Album");
        app.step("photo");
        app.tap("okBtn");
        // A complete form finishes the screen with RESULT_OK for its caller.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ContactAccountBean saved = ApiClient.create(ApiService.class).getCustomerAccountList(customer)
                .blockingFirst().getData().get(0);
        // The saved account is read back from the server with verify status 1 right after saving.
        assertEquals("李四 6217000010002000 1", saved.getAccountName() + " " + saved.getAccountNumber()
                + " " + saved.getVerifyStatus());
    }
}
