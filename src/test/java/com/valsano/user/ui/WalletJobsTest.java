/*
 * Drives the wallet flow from the account tab's balance row. toApplication logs a member in, saves
 * a company name through ApiService and taps through to the opening form. fillApplication types
 * the company, name and ID number, picks three album photos and submits. openWallet chains both,
 * waits for the review and leaves the result screen, so later tests start with an opened wallet.
 * The tests check the opening, the balance and account info, setting the pay password, the records
 * by type and month, the SMS code and password rules, and the rejections of the form and of the
 * review.
 */
package com.valsano.user.ui;

import static com.belbeto.activity.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import api.service.ApiService;
import app.network2.ApiClient;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.tencent.mmkv.MMKV;
import com.valsano.user.model.ManageEnterpriseInfoBean;

import java.io.IOException;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet from the account tab's balance row: opening it, the balance, the pay password, the records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The same ID number is typed into the form and expected back in the account info. A
     * 13-character number is refused in the rejection test.
     */
    private static final String ID_CARD = "11010519491231002X";

    private final AppDriver app = new AppDriver();

    /** A member whose company the company screen has saved (its own tests drive that screen), on the application form. */
    private void toApplication(String mobile, String company) {
        app.launch();
        Members.logIn(app, mobile);
        ManageEnterpriseInfoBean info = new ManageEnterpriseInfoBean();
        // memberID is stored in MMKV as a string and parsed to int here. Integer.parseInt throws
        // if the value is missing or not numeric, so the login must come first.
        info.setMemberID(Integer.parseInt(MMKV.defaultMMKV().decodeString("memberID")));
        info.setEnterPriseName(company);
        ApiClient.create(ApiService.class).manageEnterpriseInfo(info).blockingFirst();
        // Launching again after the save reloads the app before the account tab is opened.
        app.launch();
        app.tap("menu_account");
        app.tap("balanceLayout");
        // Until the wallet is opened, the balance row leads to OpenZGBActivity.
        assertTrue(app.screen(), app.screen().startsWith("== OpenZGBActivity"));
        app.tap("tv_auth");
    }

    /** A photo picked from the album for one of the three rows. */
    private void pickPhoto(String row) {
        app.tap(row);
        app.tap("select_From_Album");
        app.step("photo");
    }

    private void fillApplication(String company) throws IOException {
        // The fields are filled in the same order that the rejection test shows the form checks
        // them: company, name, ID, then photos.
        app.step("type:et_companyName=" + company);
        app.step("type:et_name=张三");
        app.step("type:et_cardID=" + ID_CARD);
        pickPhoto("ll_card_front");
        pickPhoto("ll_card_back");
        pickPhoto("ll_licenses");
        app.tap("btn_submit");
    }

    private void openWallet(String mobile) throws IOException {
        // The name saved to the company profile and the one typed into the form are the same, and
        // the review passes. anIncompleteOrWrongApplication types a different name and is turned
        // down.
        toApplication(mobile, "钢铁" + mobile + "有限公司");
        fillApplication("钢铁" + mobile + "有限公司");
        app.step("wait:1"); // the bank's review
        app.tap("payResultButton");
    }

    @Test
    public void openTheWalletAccount() throws IOException {
        toApplication("13911400001", "钢铁13911400001有限公司");
        assertTrue(app.screen(), app.screen().contains("#topTitle \"开通中钢宝\""));
        fillApplication("钢铁13911400001有限公司");
        assertTrue(app.screen(), app.screen().contains("#payResultMessage \"资料正在审核中,请耐心等待\""));
        app.tap("payResultButton");
        app.tap("balanceLayout");
        // While the review is pending the balance row opens ReviewActivity. After the one-second
        // wait, back lands on MainActivity showing a 0.0 balance.
        assertTrue(app.screen(), app.screen().startsWith("== ReviewActivity"));
        app.step("wait:1"); // the bank's review
        app.step("back");
        // reviewed: the balance row shows the balance instead of "未开通"
        assertTrue(app.screen(), app.screen().startsWith("== MainActivity") && app.screen().contains("#balance_status \"0.0\""));
    }

    @Test
    public void balanceFrozenAmountPayPasswordStateAndAccountInfo() throws IOException {
        openWallet("13911400002");
        app.tap("balanceLayout");
        String balance = app.screen();
        assertTrue(balance, balance.contains("#tv_amount \"0.0\"") && balance.contains("#tv_freezeFund \"冻结金额  0.0\""));
        assertTrue(balance, balance.contains("#tv_passStatus \"未设置\""));
        app.tap("srl_account_info");
        String info = app.screen();
        assertTrue(info, info.contains("#et_companyName \"钢铁13911400002有限公司\"") && info.contains("#et_cardID \"" + ID_CARD + "\""));
        // The account info shows the submitted data with no submit button.
        assertTrue(info, !info.contains("#btn_submit"));
    }

    @Test
    public void setThePayPassword() throws IOException {
        openWallet("13911400003");
        app.tap("balanceLayout");
        app.tap("srl_pay_pwd");
        // The number is masked, keeping its first three and last two digits.
        assertTrue(app.screen(), app.screen().contains("#tv_phone \"请验证账号139******03\""));
        app.tap("btn_send");
        // lastSmsCode reads the code the test server sent to that number, so the test types the
        // real code.
        app.step("type:et_verifyCode=" + AppDriver.server().lastSmsCode("13911400003"));
        app.tap("btn_next");
        app.step("type:et_pwd=246810");
        app.step("type:et_pwd_confirm=246810");
        app.tap("btn_confirm");
        assertTrue(app.screen(), app.screen().startsWith("== SetPasswrodStatusActivity"));
        app.tap("btn_confirm");
        assertTrue(app.screen(), app.screen().startsWith("== BalanceActivity") && app.screen().contains("#tv_passStatus \"已设置\""));
    }

    /** Records by type and month, then one record's detail; the record is a bank transfer in, of which the bank tells the server. */
    @Test
    public void transactionsByTypeAndMonthThenADetail() throws Exception {
        openWallet("13911400004");
        // PaySteps.bankTransfer has the server record a transfer in of 1000 before the records are
        // opened.
        com.valsano.pay.PaySteps.bankTransfer("1000", "B13911400004");
        app.tap("balanceLayout");
        app.tap("rightTitle");
        String list = app.screen();
        assertTrue(list, list.contains("#tv_title \"充值\"") && list.contains("#tv_amount \"+1000.00\""));
        app.tap("item_record");
        String detail = app.screen();
        assertTrue(detail, detail.contains("#tv_price \"+ 1000.00\"") && detail.contains("#tv_productName \"银行转账充值\""));
        assertTrue(detail, detail.contains("#tv_supperlier \"钢铁13911400004有限公司\"") && detail.contains("#tv_chargeNo \"ZGB"));
        app.step("back");

        app.tap("ll_tradingPicker");
        app.tap("提现");
        // The only record is the top-up, so filtering by 提现 shows none, and 全部交易类型 brings it back.
        assertTrue(app.screen(), app.screen().contains("#tv_dealType \"提现\"") && app.screen().contains("暂无交易记录"));
        app.tap("ll_tradingPicker");
        app.tap("全部交易类型");
        assertTrue(app.screen(), app.screen().contains("#item_record"));
        app.tap("ll_datePicker");
        YearMonth before = YearMonth.now().minusMonths(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, hence getMonthValue() minus 1:
        // month 5 is passed as 4. The day is set to 1, but only year and month are checked.
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        String month = app.screen();
        // The label pads the month to two digits, so month 5 reads 05.
        assertTrue(month, month.contains("#tv_date \"" + before.getYear() + "年" + String.format("%02d", before.getMonthValue()) + "月\""));
        // Last month holds no records, because the transfer was recorded during this test.
        assertTrue(month, month.contains("暂无交易记录") && !month.contains("#item_record"));
    }

    @Test
    public void wrongSmsCodeAndThePayPasswordRules() throws IOException {
        openWallet("13911400005");
        app.tap("balanceLayout");
        app.tap("srl_pay_pwd");
        app.tap("btn_next");
        assertEquals("验证码不能为空", toast());
        app.tap("btn_send");
        String code = AppDriver.server().lastSmsCode("13911400005");
        // Changes only the first digit so the wrong code keeps the right length: a leading 1
        // becomes 2, any other digit becomes 1. For 123456 it types 223456.
        app.step("type:et_verifyCode=" + (code.startsWith("1") ? "2" : "1") + code.substring(1));
        app.tap("btn_next");
        assertEquals("验证码错误", toast());
        assertTrue(app.screen().startsWith("== PayVerifyActivity"));
        app.step("type:et_verifyCode=" + code);
        app.tap("btn_next");

        // Five digits fail the length check, then an empty confirmation is refused. A mismatched
        // confirmation keeps SetPayPasswordActivity open and shows tv_error instead of a toast.
        app.step("type:et_pwd=12345");
        app.step("type:et_pwd_confirm=12345");
        app.tap("btn_confirm");
        assertEquals("请输入6位支付密码", toast());
        app.step("type:et_pwd=123456");
        app.step("type:et_pwd_confirm=");
        app.tap("btn_confirm");
        assertEquals("支付密码不能为空", toast());
        app.step("type:et_pwd_confirm=654321");
        app.tap("btn_confirm");
        assertTrue(app.screen(), app.screen().startsWith("== SetPayPasswordActivity"));
        assertEquals(View.VISIBLE, app.find("tv_error").getVisibility());
    }

    /** What the form turns down, and what the review turns down: that application opens again with the cause. */
    @Test
    public void anIncompleteOrWrongApplication() throws IOException {
        toApplication("13911400006", "钢铁13911400006有限公司");
        app.tap("btn_submit");
        assertEquals("请输入公司名称", toast());
        app.step("type:et_companyName=钢铁13911400006有限公司");
        app.tap("btn_submit");
        assertEquals("请输入姓名", toast());
        app.step("type:et_name=张三");
        // A 13-character number fails the ID check.
        app.step("type:et_cardID=1101051949123");
        app.tap("btn_submit");
        assertEquals("请输入合法的法人身份证号", toast());
        app.step("type:et_cardID=" + ID_CARD);
        app.tap("btn_submit");
        assertEquals("请上传法人身份证人像照", toast());

        // Submits with a company name unlike the one saved by toApplication. After the review, the
        // balance row opens EditZGBInfoActivity with the failure cause and the typed name kept.
        fillApplication("另一家钢铁有限公司");
        app.step("wait:1");
        app.tap("payResultButton");
        app.tap("balanceLayout");
        String again = app.screen();
        assertTrue(again, again.startsWith("== EditZGBInfoActivity") && again.contains("\"资料审核失败\""));
        assertTrue(again, again.contains("企业名称与企业信息不一致") && again.contains("#et_companyName \"另一家钢铁有限公司\""));
    }
}
