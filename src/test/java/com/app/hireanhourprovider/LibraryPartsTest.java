/*
 * Checks the pieces the screens are built from: the generated view bindings, the OTP input field
 * from an external library, and the progress dialog in Utilities. A LoginActivity is set up fresh
 * before each test to give a real context and inflater. None of these tests touch the network, so
 * the class runs under Robolectric directly instead of through AppTestBase and its server.
 */
package com.app.hireanhourprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;

import com.app.hireanhourprovider.activity.LoginActivity;
import com.app.hireanhourprovider.databinding.MessagePopupBinding;
import com.app.hireanhourprovider.databinding.NewRequestLayoutBinding;
import com.app.hireanhourprovider.databinding.OfferLayoutBinding;
import com.app.hireanhourprovider.databinding.PackageLayoutBinding;
import com.app.hireanhourprovider.databinding.ReasonsLayoutBinding;
import com.app.hireanhourprovider.utils.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.aabhasjindal.otptextview.OTPEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The parts the screens are built from. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private Activity activity;

    @Before
    public void openAScreen() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void eachBindingBindsItsLayout() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each binding is inflated on its own, and its field must carry the id from its layout,
        // which shows that the binding matches that layout.
        assertEquals(R.id.btnClose, MessagePopupBinding.inflate(inflater).btnClose.getId());
        assertEquals(R.id.tvUserName, NewRequestLayoutBinding.inflate(inflater).tvUserName.getId());
        assertEquals(R.id.btnPayNow, OfferLayoutBinding.inflate(inflater).btnPayNow.getId());
        assertEquals(R.id.btnBuyNow, PackageLayoutBinding.inflate(inflater).btnBuyNow.getId());
        assertEquals(R.id.tvReason, ReasonsLayoutBinding.inflate(inflater).tvReason.getId());
    }

    @Test
    public void theOtpFieldTakesDigitsAndKeepsTheCaretAtTheEnd() {
        OTPEditText otp = new OTPEditText(activity);
        assertEquals(InputType.TYPE_CLASS_NUMBER, otp.getInputType());
        assertEquals(Color.TRANSPARENT, otp.getCurrentTextColor());
        otp.setText("1234");
        // Even when a middle range is selected, both ends are expected at 4, the end of the four
        // digits.
        otp.setSelection(1, 2);
        assertEquals(4, otp.getSelectionStart());
        assertEquals(4, otp.getSelectionEnd());
    }

    @Test
    public void theProgressDialogShowsAndDismisses() {
        Utilities utilities = new Utilities(activity);
        // Dismissing before anything has been shown must not throw, so dismissDialog can be called
        // in any order.
        utilities.dismissDialog();
        utilities.showDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        utilities.dismissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
