/*
 * Pins the password encoding to a fixed value and checks it matches the encoding
 * EncryptionModeTool uses for login, running under Robolectric.
 */
package com.syravel.welifeshop.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordEncryptionToolTest {

    @Test
    public void passwordBecomesBase64OfItsReversedMd5() {
        // md5("123456") = e10adc3949ba59abbe56e057f20f883e, reversed, then Base64.
        assertEquals("ZTG7BSHkItW9UJWaRzSjKdVaGGFuVry1DDExIVLcBLB=", PasswordEncryptionTool.encryption("123456"));
    }

    @Test
    public void aPasswordSetHereMatchesTheOneLoginSends() {
        // Both encoders must give the same string for the same input; otherwise a password set
        // through this tool would not match at login.
        assertEquals(EncryptionModeTool.encryptionPassword("abc"), PasswordEncryptionTool.encryption("abc"));
    }

    @Test
    public void anEmptyPasswordStaysEmptySoEmptyChecksStillCatchIt() {
        // The expected result is an empty string, not an encoding of nothing.
        assertEquals("", PasswordEncryptionTool.encryption(""));
    }
}
