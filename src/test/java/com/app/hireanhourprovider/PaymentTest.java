/*
 * Covers package buying through PayToCompanyActivity and PayActivity against ApiServer, whose
 * payment gateway reports unpaid. openPackages signs in and waits for the package list. buy taps
 * Buy Now, handles the offer or penalty sheet when the test passes the amount it expects, and
 * returns the intent that would open PayActivity, so amounts are checked without paying. payScreen
 * opens PayActivity directly for package 1. The last two tests read the server's records after a
 * failed and a successful payment.
 */
package com.app.hireanhourprovider;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.PayActivity;
import com.app.hireanhourprovider.activity.PayToCompanyActivity;
import com.app.hireanhourprovider.rest.ApiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** The packages and the payment, with the gateway's stand-in answering unpaid. */
public class PaymentTest extends AppTestBase {
    private PayToCompanyActivity screen;
    private RecyclerView list;

    private void openPackages(String login, String password) {
        MainActivity main = signIn(login, password);
        main.findViewById(R.id.tvPackages).performClick();
        screen = follow(main, PayToCompanyActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
    }

    /** Taps Buy Now, and Pay on the sheet if one opens; returns the payment screen's intent. */
    private Intent buy(int position, String payable) {
        row(list, position).findViewById(R.id.btnBuyNow).performClick();
        // A null payable means no sheet should show, so the next screen is awaited right away. A
        // sheet that did open would leave nextScreen waiting until it timed out.
        if (payable != null) {
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnPayNow) != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals(payable, text(sheet.findViewById(R.id.tvPayableAmount).getRootView(), R.id.tvPayableAmount));
            sheet.findViewById(R.id.btnPayNow).performClick();
        }
        return nextScreen(screen, PayActivity.class);
    }

    private PayActivity payScreen(String amount) {
        signIn(EMAIL, PASSWORD);
        // The extras match what buy returns for package 1, so the screen opens as if it had been
        // reached from the list.
        Intent intent = new Intent().putExtra("packageId", "1").putExtra("amount", amount).putExtra("days", "30");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void thePackagesOfTheProvidersPaymentTypeAreListed() {
        openPackages(EMAIL, PASSWORD);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Monthly Plan", text(row(list, 0), R.id.tvPlan));
        assertEquals("Payable Amount: ₹ 999", text(row(list, 0), R.id.tvPayableAmount));
        assertEquals("Offer: Pay before expiry date & get ₹200 Off.", text(row(list, 1), R.id.tvOffer));
    }

    @Test
    public void buyNowWithNoDiscountOrPenaltyOpensThePaymentAtOnce() {
        openPackages(EMAIL, PASSWORD);
        Intent pay = buy(0, null);
        assertEquals("1", pay.getStringExtra("packageId"));
        assertEquals("999", pay.getStringExtra("amount"));
        assertEquals("30", pay.getStringExtra("days"));
    }

    @Test
    public void withinTheGraceDaysThePaymentOpensAtTheBasePrice() {
        openPackages(EMAIL, PASSWORD);
        assertEquals("4499", buy(2, null).getStringExtra("amount"));
    }

    @Test
    public void longAfterExpiryThePenaltySheetAddsTheFee() {
        // Signs in as a second provider from the server's data whose expiry is long past, so its
        // first package brings up the penalty sheet.
        openPackages("9000000102", "meena123");
        assertEquals("949", buy(0, "₹ 949").getStringExtra("amount"));
    }

    @Test
    public void beforeExpiryTheOfferSheetTakesOffTheDiscount() throws IOException {
        // A payment is recorded through the API first, so the provider is no longer expired. The
        // third package's discount is then blanked, so its sheet must show the full 4499 while the
        // second package's sheet takes off the discount.
        ApiUtils.getClient().makePayment(USER_ID, "1", "999", "30", "razorpay", "pay_offer").execute();
        server.data().getAsJsonArray("packages").get(2).getAsJsonObject().addProperty("discount_price", "");
        openPackages(EMAIL, PASSWORD);
        assertEquals("2299", buy(1, "₹ 2299").getStringExtra("amount"));
        assertEquals("4499", buy(2, "₹ 4499").getStringExtra("amount"));
    }

    @Test
    public void withTheGatewayUnpaidNothingIsBought() {
        PayActivity pay = payScreen("999");
        pay.findViewById(R.id.btnPay).performClick();
        await(() -> "Payment failed, nothing was bought".equals(lastToast()));
        // With the gateway unpaid, an order is created but no payment is stored, and the expiry
        // stays three days back.
        assertEquals(1, server.data().getAsJsonArray("orders").size());
        assertEquals(0, server.data().getAsJsonArray("payments").size());
        assertEquals(LocalDate.now().minusDays(3).toString(), provider(USER_ID).get("expire_on").getAsString());
    }

    @Test
    public void aSuccessfulPaymentIsRecordedAndExtendsTheExpiry() {
        PayActivity pay = payScreen("999");
        // The gateway's success callback is invoked directly with a payment id. The screen must
        // then finish, store that id and move the expiry 30 days from today.
        pay.onPaymentSuccess("pay_test_1");
        await(pay::isFinishing);
        assertEquals("Payment Successful", lastToast());
        assertEquals("pay_test_1", server.data().getAsJsonArray("payments").get(0).getAsJsonObject().get("pay_ref_id").getAsString());
        assertEquals(LocalDate.now().plusDays(30).toString(), provider(USER_ID).get("expire_on").getAsString());
    }
}
